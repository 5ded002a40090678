/*
 * Shows a three-page notifications screen (groups, planner, other) inside HomeActivity, with a tab
 * strip over a pager and count badges on the first two tabs. onCreateView binds the views, builds
 * the pager, restyles the shared toolbar through ChangeTop, resets the shared notification state
 * in Config and starts a request whose success listener fills the badges. Config.type picks the
 * opening page, both on creation and each time onHiddenChanged shows the fragment again.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.oblevio.android.Model.NotificationOtherModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class NotificationsFragment extends BaseFragment {

    Context c;
    Toolbar mToolbar;
    ProgressDialog mDialog;

    @Bind(R.id.tab_group)
    TabLayout tabGroup;
    @Bind(R.id.tab_view_pager)
    ViewPager tabViewPager;
    @Bind(R.id.tab_badge1)
    TextView tab_badge1;
    @Bind(R.id.tab_badge2)
    TextView tab_badge2;

    /**
     * Gives other code the groups badge, and getTabbadge2Button gives the planner badge; both are
     * null until onCreateView has bound the views.
     */
    public TextView getTabbadgeButton() {
        return tab_badge1;
    }

    public TextView getTabbadge2Button() {
        return tab_badge2;
    }

    @Bind(R.id.rrTab)
    RelativeLayout rrTab;

    private View mRootView;

    /**
     * Set in onAttach, which runs before onCreateView, so callNotificationOtherListAPI can use it
     * for the connectivity check and the offline toast.
     */
    private Context mContext;
    private MyPreferences mPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no parent container the fragment shows no UI, so nothing is inflated, bound or
        // requested.
        if (container == null) {
            return null;
        }

        // Inflating with a null root leaves the layout root's layout_ attributes without a parent
        // to apply to. ButterKnife.bind must come next, because every bound field is null before
        // it.
        mRootView = inflater.inflate(R.layout.fragment_notifications, null);
        ButterKnife.bind(this, mRootView);
        setupViewPager(tabViewPager);
        ChangeTop();
        // The shared list and counter are cleared before the request starts, so each newly created
        // view begins from empty.
        Config.arr.clear();
        Config.notificationCounter=0;
        callNotificationOtherListAPI();

        // Fades rrTab from Utils.colorFrom to theme_purple over 500 ms, setting its background on
        // each frame. ChangeTop above has already started a similar animation that also colors the
        // toolbar and the status bar.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_purple));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int color = (int) animator.getAnimatedValue();
                rrTab.setBackgroundColor(color);
            }

        });
        colorAnimation.start();
        Utils.setTabNotificationIcon();
        tabGroup.setupWithViewPager(tabViewPager);
        tabGroup.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Selecting any of the three tabs moves the pager to that page, sets
        // Config.notificationCounter back to 0 and calls Utils.setTabNotificationIcon, so the
        // three cases behave the same.
        tabGroup.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabViewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0: {
                        Config.notificationCounter = 0;
                        Utils.setTabNotificationIcon();
                        break;
                    }
                    case 1: {
                        Config.notificationCounter = 0;
                        Utils.setTabNotificationIcon();
                        break;
                    }
                    case 2: {
                        Config.notificationCounter = 0;
                        Utils.setTabNotificationIcon();
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Case is ignored: G opens Groups (0), E opens Planner (1), and O, null or any other value
        // opens Other (2). Unlike onHiddenChanged, this path leaves Config.type set.
        if (Config.type!=null && Config.type.equalsIgnoreCase("G"))
            tabViewPager.setCurrentItem(0);
        else if (Config.type!=null && Config.type.equalsIgnoreCase("E"))
            tabViewPager.setCurrentItem(1);
        else if (Config.type!=null && Config.type.equalsIgnoreCase("O"))
            tabViewPager.setCurrentItem(2);
        else
            tabViewPager.setCurrentItem(2);

        // cancelAll removes the notifications this app has posted. A failure here, such as a null
        // context, is only printed, and the view is still returned.
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) getContext().getSystemService(ns);
            nMgr.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
        return mRootView;
    }

    /**
     * This order fixes the page indices used elsewhere: Groups is 0, Planner 1 and Other 2,
     * matching the Config.type mapping and the badges.
     */
    private void setupViewPager(ViewPager viewPager) {
        GroupTabAdapter adapter = new GroupTabAdapter(getChildFragmentManager());
        adapter.addFrag(new NotificationGroupFragment(), "Groups");
        adapter.addFrag(new NotificationEventFragment(), "Planner");
        adapter.addFrag(new NotificationOtherFragment(), "Other");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    private void initUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onCreateView does not run again when a hidden fragment is shown, so this reapplies the
     * toolbar styling and the page choice. The user-visible hint follows !hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
            try {
                if (Config.type!=null && Config.type.equalsIgnoreCase("G"))
                    tabViewPager.setCurrentItem(0);
                else if (Config.type!=null && Config.type.equalsIgnoreCase("E"))
                    tabViewPager.setCurrentItem(1);
                else if (Config.type!=null && Config.type.equalsIgnoreCase("O"))
                    tabViewPager.setCurrentItem(2);
                else
                    tabViewPager.setCurrentItem(2);
                // Clearing Config.type makes the choice one-shot, so a later show with no new type
                // lands on Other (2). An error such as an unbound pager is printed, not thrown.
                Config.type=null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restyles HomeActivity's shared toolbar for this screen, then hides the keyboard and animates
     * the header colors. The fragment needs an attached HomeActivity host, or the casts and
     * getActivity() calls fail.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Notifications");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);

        // setElevation exists only from Lollipop on. The app bar is flattened to 0 dp and rrTab is
        // raised to 15 dp, which is 30 px at a density of 2.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, getResources().getDisplayMetrics()));
            rrTab.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics()));
        }


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rrTab.getWindowToken(), 0);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_purple));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame colors rrTab, the toolbar and, on API 21 and later, the status bar.
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect. A frame that arrives once getActivity() returns null throws, and the
                // catch prints the exception.
                try {
                    int color = (int) animator.getAnimatedValue();
                    rrTab.setBackgroundColor(color);
                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }

                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        colorAnimation.start();
        try {
            ((HomeActivity) getActivity()).getTabLayout().setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every Volley error ends the same way: mDialog is dismissed if it exists, and the error
     * subtype has no other effect.
     */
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
            if (mDialog != null)
                mDialog.dismiss();
        }
    };

    /**
     * Without a connection no request is sent and a custom toast is shown instead, so the badges
     * keep their current state.
     */
    private void callNotificationOtherListAPI() {
        if (Utils.isConnected(mContext))
            new APICommunicator().callNotificationOtherListAPI(getActivity(), "1", successListener3, errorLoginListener);
        else
            Utils.ToastCustom(mContext);
    }


    /**
     * Badges change only when response_status is above 0: event_requests_count goes to tab_badge2
     * and group_requests_count to tab_badge1. A count of "3" makes the badge visible with "3",
     * while "0" leaves that badge as it was. Bad JSON or a non-numeric count is caught and
     * printed, and no badge is updated after that point.
     */
    public Response.Listener<String> successListener3 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                JSONObject jsonObject = new JSONObject(response);
                Log.e("Notification Frang-res", response);
                if (jsonObject.getInt("response_status") > 0) {
                    NotificationOtherModel groups = ResponseParser.getInstance().getNotificationOtherList(jsonObject);
                    if (Integer.parseInt(groups.getEvent_requests_count()) > 0) {
                        tab_badge2.setVisibility(View.VISIBLE);
                        tab_badge2.setText("" + groups.getEvent_requests_count());
                    }
                    if (Integer.parseInt(groups.getGroup_requests_count()) > 0) {
                        tab_badge1.setVisibility(View.VISIBLE);
                        tab_badge1.setText("" + groups.getGroup_requests_count());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
