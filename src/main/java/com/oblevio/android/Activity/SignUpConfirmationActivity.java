/*
 * Shows the email-confirmation step. onCreate reads the email address from the starting intent,
 * gives the toolbar a fixed title and an up arrow, and then shows the confirmation fragment with
 * that address as its argument. Back behaves as in the sign-up screen: the activity finishes when
 * one fragment entry remains.
 */
package com.oblevio.android.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Fragment.SignUpConfirmationFragment;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;

public class SignUpConfirmationActivity extends BaseActivity
{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private String emailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_confirm_activity);
        ButterKnife.bind(this);
        // getStringExtra gives null when the intent has no email extra, and that null is passed to
        // the fragment unchanged.
        emailAddress = getIntent().getStringExtra(AppConstant.PARA_EMAIL);
        setupToolbar();
        // Runs after emailAddress is read, because the fragment's arguments are built from it.
        loadSignUpConfirmationFragment();
    }

    /**
     * The email address is the fragment's only argument.
     */
    private void loadSignUpConfirmationFragment()
    {
        final Bundle args = new Bundle();
        Fragment fragment = new SignUpConfirmationFragment();
        args.putString(AppConstant.PARA_EMAIL, emailAddress);
        fragment.setArguments(args);
        popBackStack();
        changeFragment(fragment, true);
    }

    private void setupToolbar()
    {
        if (mToolbar != null)
        {
            // The title is set on the toolbar before setSupportActionBar installs it.
            String title = "Confirm Email";
            mToolbar.setTitle(title);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorBlue));
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Exactly one back-stack entry finishes the activity. Any other count goes to the default
        // back handling.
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
