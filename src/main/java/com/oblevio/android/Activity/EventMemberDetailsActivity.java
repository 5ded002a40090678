/*
 * Shows an event's guest list. onCreate binds the views, reads the eventId extra (-1 when absent)
 * and hosts an EventMembersDetailsFragment that receives that id, under a violet toolbar titled
 * "Guests". The Up arrow always closes the screen; Back closes it only when exactly one back-stack
 * entry remains.
 */
package com.oblevio.android.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Fragment.EventMembersDetailsFragment;
import com.oblevio.android.R;
import com.oblevio.android.UI.BaseActivity;

public class EventMemberDetailsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    String strGroupName;
    int eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_member_details);
        ButterKnife.bind(this);
        strGroupName = getIntent().getStringExtra("title");
        eventId = getIntent().getIntExtra("eventId", -1);
        mToolbar.setTitle("Guests");
        setupToolbar();
        initUI();
        setTitle("Guests");
    }

    /**
     * Returns true without adding items, so the toolbar carries no options.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Reports every selection as handled without acting on it; the Up arrow is served by the
     * toolbar's navigation listener instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    /**
     * This function is defining our toolbar
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }

            });
        }
    }

    private void initUI() {
        Fragment mfragment = new EventMembersDetailsFragment();
        Bundle bundle = new Bundle();
        // The fragment must read the id under this same AppConstant.INTENT_EVENT_ID key.
        bundle.putInt(AppConstant.INTENT_EVENT_ID, eventId);
        mfragment.setArguments(bundle);
        changeFragment(mfragment, false);
        setTitle("Guests");
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_violet));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        // Status bar colouring needs API 21; it takes the same theme_violet as the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_violet));
        }
    }

    @Override
    public void onBackPressed() {
        // When the back stack holds exactly one entry, the screen finishes instead of popping it.
        // With any other count, including zero, the default Back handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else
            super.onBackPressed();
    }
}
