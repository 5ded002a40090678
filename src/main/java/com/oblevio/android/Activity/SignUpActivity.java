/*
 * Hosts the sign-up flow. onCreate inflates the layout, binds and styles the toolbar, then shows
 * the email sign-up fragment. A back press closes the activity when the fragment back stack holds
 * exactly one entry, so the first sign-up screen is never popped on its own.
 */
package com.oblevio.android.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Fragment.SignUpEmailFragment;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;

public class SignUpActivity extends BaseActivity
{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);
        // Binding has to happen before setupToolbar, because setupToolbar reads mToolbar.
        ButterKnife.bind(this);
        setupToolbar();
        loadSignUpEmailFragment();
    }

    private void loadSignUpEmailFragment()
    {
        final Bundle args = new Bundle();
        Fragment fragment = new SignUpEmailFragment();
        fragment.setArguments(args);
        popBackStack();
        changeFragment(fragment, true);
    }

    private void setupToolbar()
    {
        // When the layout has no toolbar, no action bar is installed and no up arrow is shown.
        if (mToolbar != null)
        {
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorBlue));
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed()
    {
        // With exactly one entry the activity finishes. With zero entries, or two or more, the
        // default handling runs and pops the top fragment when there is one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
