/*
 * Shows the detail of one grade group: semester and admin labels, a list of categories fetched
 * from the server, and a fallback layout when that list is empty. Its four strings come in through
 * the constructor, are copied into the arguments Bundle and are read back in onCreate, so a
 * re-created fragment gets the same values. onCreateView binds the views, restyles the host
 * toolbar, shows the progress bar and starts the request. The Volley success listener parses the
 * reply and hands it to setupGroup; the error listener hides the progress bar and shows a toast.
 * The host must be a HomeActivity, since ChangeTop casts to it.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.GradeDetailAdapterList;
import com.oblevio.android.Model.GradesDetailData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

/**
 * Lint's check on fragment constructors is suppressed because this fragment takes its data through
 * constructor arguments; that constructor also keeps the data in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class GradesDetailActivityFragment extends BaseFragment {
    /**
     * Set by the constructor and again from the arguments in onCreate; group_name titles the
     * toolbar, and idGrade picks what callGradeListAPI requests.
     */
    String group_name;
    String semester;
    String name;
    String idGrade;

    /**
     * These five are assigned when onCreateView binds the layout, and both listeners and
     * setupGroup use them.
     */
    @Bind(R.id.rvGroup)
    RecyclerView mRecyclerView;
    @Bind(R.id.txtSem)
    TextView txtSem;
    @Bind(R.id.txtAdmin)
    TextView txtAdmin;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.layout_main)
    LinearLayout layout_main;


    /**
     * Kept as a field, and bookendAdapter wraps it again for the RecyclerView.
     */
    private GradeDetailAdapterList gradeAdapter;

    /**
     * idGrade selects the grade requested from the server, group_name becomes the toolbar title,
     * and semester and name fill the two header labels. They are also kept in the arguments, so
     * onCreate reads them back when the system re-creates the fragment.
     */
    public GradesDetailActivityFragment(String group_name, String semester, String name, String idGrade) {
        this.group_name = group_name;
        this.semester = semester;
        this.name = name;
        this.idGrade = idGrade;
        Bundle bundle = new Bundle();
        bundle.putString("group_name", group_name);
        bundle.putString("semester", semester);
        bundle.putString("name", name);
        bundle.putString("idGrade", idGrade);
        setArguments(bundle);
    }

    /**
     * Used when the system re-creates the fragment; the fields are then filled only from the saved
     * arguments.
     */
    public GradesDetailActivityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Bundle must already be set here, or getString is called on null; the four-argument
        // constructor always sets one.
        Bundle bundle = getArguments();
        group_name = bundle.getString("group_name");
        semester = bundle.getString("semester");
        name = bundle.getString("name");
        idGrade = bundle.getString("idGrade");
        // Routes menu selections to onOptionsItemSelected, which passes every item on to the
        // superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.grades_details, container, false);
        ButterKnife.bind(this, rootView);

        ChangeTop();
        txtSem.setText("Semister : " + semester);
        txtAdmin.setText("Admin : " + name);

        // The spinner is brought above the list while loading, and the fallback layout stays
        // hidden until setupGroup knows whether the list is empty.
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);

        layout_main.setVisibility(View.GONE);

        // Runs on every onCreateView, so rebuilding this view fetches the grades again.
        callGradeListAPI();

        return rootView;

    }

    /**
     * Offline, the progress bar is hidden and a dialog shown; otherwise it stays visible until a
     * listener runs. Exceptions are logged with the caller's line from stack element 2, then
     * swallowed.
     */
    private void callGradeListAPI() {
        try {
            if (Utils.isConnected(getActivity())) {
                APICommunicator api = new APICommunicator();
                // idGrade + "" turns a null idGrade into the text "null" rather than passing null.
                api.callGradeDetailAPI(getActivity(), idGrade + "", successListenerGrades, errorLoginListener);
            } else {
                progressBar.setVisibility(View.GONE);
                Utils.showInternetDialog(getActivity(), "", "");
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    public void showToast(String msg) {
        Utils.ToastCustomActivity(getActivity(), msg, R.drawable.info, getResources().getColor(R.color.theme_blue));
    }

    public Response.Listener<String> successListenerGrades = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                progressBar.setVisibility(View.GONE);
                Log.e("FeedList-res", response);
                // The body must be a JSON object holding an integer response_status; malformed
                // text or a missing key throws JSONException, which is logged and leaves only the
                // header labels showing.
                JSONObject jobj = new JSONObject(response);
                int response_status = jobj.getInt("response_status");
                // A status of zero or below does nothing more: neither the list nor the fallback
                // layout is shown.
                if (response_status > 0) {
                    GradesDetailData gradesDetailData = ResponseParser.getInstance().getGradesDetailData(jobj);
                    setupGroup(gradesDetailData);
                }
            } catch (Exception e) {
                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }

        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The toast needs resources from the activity, so it is shown only while the fragment
            // is attached.
            progressBar.setVisibility(View.GONE);
            if (isAdded())
                showToast("Unable to load grades. Please try again.");
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
        }
    };

    /**
     * With one or more main categories, the fallback stays hidden and the list gets a vertical
     * LinearLayoutManager and its adapter; with zero, only layout_main is made visible.
     */
    private void setupGroup(GradesDetailData gradesDetailData) {

        if (gradesDetailData.getaCategories().getGradesDetailaMainCategoriesData().size() > 0) {
            layout_main.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            gradeAdapter = new GradeDetailAdapterList(getActivity(), gradesDetailData.getaCategories().getGradesDetailaMainCategoriesData(), gradesDetailData.getaCategories());
            // The RecyclerView gets the Bookends wrapper, not gradeAdapter directly.
            bookendAdapter = new Bookends<>(gradeAdapter);
            mRecyclerView.setAdapter(bookendAdapter);

        } else {
            layout_main.setVisibility(View.VISIBLE);
        }

    }

    Bookends<GradeDetailAdapterList> bookendAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hidden fragment reports itself as not visible; when shown again it reapplies its
        // toolbar styling.
        super.setUserVisibleHint(!hidden);
        if (hidden == false)
            ChangeTop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restyles the shared HomeActivity chrome: group_name as the title (a null shows as "null"), a
     * primary-coloured title, hidden icon and down arrow, up navigation, and a raised app bar.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("" + group_name);
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // setElevation exists only from Lollipop, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        // Keeps the keyboard hidden on entry and lets the window resize when it appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ValueAnimator colorAnimation;
        // Fades from Utils.colorFrom to theme_grade over 500 ms, and ArgbEvaluator blends each
        // colour channel separately for the frames in between.
        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_grade));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    // Each frame paints the toolbar and, on Lollipop and later, the status bar
                    // with one colour; setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
                    // setStatusBarColor take effect.
                    int color = (int) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception ex) {
                    // Catching here keeps a frame that runs after the fragment detaches from
                    // crashing.
                    ex.printStackTrace();
                }
            }

        });
        colorAnimation.start();
    }


}
