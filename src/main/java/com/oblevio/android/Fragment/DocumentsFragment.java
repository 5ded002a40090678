/*
 * Shows the Documents screen inside a HomeActivity as three swipeable tabs: own documents, shared
 * documents and groups. onCreateView binds the views, builds the pager, restyles the host toolbar
 * through ChangeTop, resets the shared notification state in Config and Utils, starts a
 * notification-list request and checks storage permission. Tapping a tab moves the pager, and
 * reselecting the groups tab broadcasts a refresh request. ChangeTop runs again whenever the
 * fragment is un-hidden, replaying a 500 ms color animation across the tab strip, toolbar and
 * status bar.
 */
package com.oblevio.android.Fragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.GroupTabAdapter;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

/**
 * Must be hosted by a HomeActivity, because ChangeTop casts getActivity() to it and any other host
 * throws ClassCastException. mContext is set in onAttach and is read by the connectivity check,
 * the permission check and the dialog builder.
 */
public class DocumentsFragment extends BaseFragment {
    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.rrTab)
    RelativeLayout rrTab;
    FloatingActionButton btnCreate;
    private View mRootView;
    ProgressDialog mDialog;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Without a parent container no view is built and null is returned, so none of the setup
        // below runs: no bindings, no API call and no permission check.
        if (container == null)
            return null;

        // With a null root, layout attributes on the layout's top element are not resolved against
        // a parent.
        mRootView = inflater.inflate(R.layout.fragment_documents, null);
        // Binding must come before setupViewPager and ChangeTop, which read the bound tabViewPager
        // and rrTab.
        ButterKnife.bind(this, mRootView);
        setupViewPager(tabViewPager);

        ChangeTop();

        // Resets the shared static notification state before requesting a fresh notification list.
        Config.arr.clear();
        Config.notificationCounter = 0;
        callNotificationOtherListAPI();
        Utils.setTabNotificationIcon();
        Utils.isExpand = false;
        checksStoragePermission();



        tabGroup.setupWithViewPager(tabViewPager);
        // With three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs does
        // not recreate a page.
        tabViewPager.setOffscreenPageLimit(3);
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener moves the pager itself, so tapping a tab changes the page;
                // positions 0, 1 and 2 follow the page order set in setupViewPager.
                tabViewPager.setCurrentItem(tab.getPosition());

                switch (tab.getPosition()) {
                    case 0:
                        Utils.isExpand = false;
                        break;
                    case 1:
                        break;
                    case 2:
                        tabViewPager.setCurrentItem(2);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        // Reselecting the groups tab asks it to reload
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("TAG_REFRESH"));

                        break;

                }

            }
        });

        return mRootView;
    }

    /**
     * Adding pages in this order fixes the tab positions used by the listeners: 0 is My Docs, 1 is
     * Shared with me and 2 is Groups. The Groups title ends in a down-pointing triangle character.
     * Every page is a child fragment owned by this fragment's child fragment manager.
     */
    private void setupViewPager(ViewPager viewPager) {
        GroupTabAdapter adapter = new GroupTabAdapter(getChildFragmentManager());
        adapter.addFrag(new MyDocsDocumentsFragment(), "My Docs");
        adapter.addFrag(new SharedDocumentsFragment(), "Shared with me");
        adapter.addFrag(new GroupsDocumentsFragment(), "Groups     " + '\u25BC');
        viewPager.setAdapter(adapter);
    }

    private void callNotificationOtherListAPI() {
        // When offline, no request is sent and only the custom toast is shown; mContext must
        // already have been set by onAttach.
        if (Utils.isConnected(mContext)) {
            APICommunicator mApiCommunicator = new APICommunicator();
            mApiCommunicator.callNotificationOtherListAPI(getActivity(), "1", successListener3, errorLoginListener);
        } else {
            Utils.ToastCustom(mContext);
        }

    }

    public Response.Listener<String> successListener3 = new Response.Listener<String>() {


        @Override
        public void onResponse(String response) {
            try {

                // Malformed JSON, a missing response_status key or a failure inside ResponseParser
                // all land in the catch block and are only printed.
                JSONObject mObjectLogin = new JSONObject(response);
                Log.e("Document-res", response + "");

                // Only a positive response_status counts as success and is parsed.
                if (mObjectLogin.getInt("response_status") > 0) {
                    ResponseParser.getInstance().getNotificationOtherList(mObjectLogin).getTotal().intValue();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {

            } else if (error instanceof ClientError) {

            } else if (error instanceof ServerError) {

            } else if (error instanceof AuthFailureError) {

            } else if (error instanceof ParseError) {


            } else if (error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {


            }
            // Whatever the Volley error type, the progress dialog is dismissed if one exists.
            if (mDialog != null) {
                mDialog.dismiss();
            }

        }
    };

    /**
     * The request code sent with the storage permission request; because the request goes through
     * getActivity(), the result is delivered to the host activity.
     */
    int PICKFILE_REQUEST_CODE = 22;

    public void checksStoragePermission() {
        // Runtime permissions exist only from API 23, so on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (mContext.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");
                // This dialog is shown only when a rationale is due; otherwise the system prompt
                // is requested directly.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    showMessageOKCancel("You need to allow camera usage",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Runs only after the user taps OK; any exception from the
                                        // request is printed, not rethrown.
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                PICKFILE_REQUEST_CODE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog and no permission request is made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps the user-visible hint in step with show/hide transactions: a hidden fragment is
        // marked not visible.
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the Documents toolbar styling and the color
            // animation are reapplied to the shared toolbar.
            ChangeTop();

        }
    }

    /**
     * Sets up HomeActivity's toolbar for this screen: a fixed title and title color, the logo icon
     * shown, the down-arrow hidden, no up button, and a non-clickable toolbar. Needs rrTab bound
     * and getActivity() non-null.
     */
    public void ChangeTop() {


        ((HomeActivity) getActivity()).getToolbar().setClickable(false);

        ((HomeActivity) getActivity()).updateToolbarTitle("Documents");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);

        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        // Shadow moves from the app bar (0 dp) to the tab strip (15 dp), so it falls below the
        // tabs. applyDimension converts dp to pixels; for example, 15 dp at density 2.0 gives 30
        // px.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

            rrTab.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        // Closes any open soft keyboard, using the tab strip's window token.
        InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(rrTab.getWindowToken(), 0);

        // Animates from the color held in Utils.colorFrom to the Documents theme color.
        // ArgbEvaluator blends each ARGB channel separately, so the middle frames are in-between
        // colors.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_document));
        colorAnimation.setDuration(500); // milliseconds

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    // Each frame applies the same color to the tab strip, the toolbar and, on API
                    // 21 and later, the status bar.
                    int color = (int) animator.getAnimatedValue();
                    rrTab.setBackgroundColor(color);
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        // A status bar color only takes effect once the window draws system bar
                        // backgrounds.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    // If the fragment is detached mid-animation, getActivity() returns null; the
                    // failing frame is printed instead of crashing.
                    e.printStackTrace();
                }

            }
        });

        colorAnimation.start();
    }
}
