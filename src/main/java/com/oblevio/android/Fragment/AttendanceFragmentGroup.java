/*
 * Shows a paged list of attendance summaries for groups and opens a detail screen when a row is
 * tapped. Loads start from onActivityCreated, pull-to-refresh, the error screen's button, the
 * footer retry label or onResume. These reset currentPage, itemCount, isLoading and the shared
 * attendanceList before calling callAttendanceListGroupAPI. Responses go to successListener or
 * errorLoginListener, which build or extend the adapter and switch mProgressLayout between its
 * loading, content and error states. A scroll listener installed by setupFeed asks for the next
 * page as the user nears the end, and it shares that paging state with the request code.
 */
package com.oblevio.android.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.oblevio.android.Adapter.AttendanceGroupAdapter;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Model.AttendanceGroupData;
import com.oblevio.android.Model.GroupListData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class AttendanceFragmentGroup extends BaseFragment
{
    private View mRootView;
    private Context mContext;

    private Bundle mBundle;
    /**
     * It is registered when the fragment becomes visible and unregistered when it is hidden or its
     * view is destroyed. It acts only when getConnectivityStatus returns a text containing
     * "Connected".
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context, Intent intent ) {
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                attendanceList.size();
            }
        }
    };
    @Bind (R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind (R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind (R.id.textViewBackgroundFeeds)
    TextView textViewBackgroundFeeds;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton btnCreate;
    @Bind(R.id.progressBarCenter)
    ProgressBar progressBarCenter;
    private AttendanceGroupAdapter attendanceAdapter;
    Bookends<AttendanceGroupAdapter> bookendAdapter;
    private LoadingView mLoadingView;
    /**
     * Paging state. itemCount is the row count seen when the last page arrived, and currentPage is
     * the page number sent to the server. bufferItemCount sets how many rows from the end the next
     * page is requested.
     */
    private int firstVisibleItem, visibleItemCount, currentPage = 1, bufferItemCount = 3, totalItemCount, itemCount = 0;
    /**
     * True while a page is awaited, which stops the scroll listener from sending a second request
     * for the same page.
     */
    private boolean isLoading = true;
    boolean isRefresh,showProgress;
    RelativeLayout mTabLayout;
    /**
     * Holds every row loaded so far across pages. The click handler reads it by row index, so its
     * order must match the adapter's rows.
     */
    ArrayList<AttendanceGroupData> attendanceList = new ArrayList<>();
    ArrayList<GroupListData> groupList = new ArrayList<>();
    /**
     * Index of the row last tapped, parsed from that row's tag.
     */
    int pos = 0;
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        currentPage = 1;
        // Without a parent container no view is built, and the bound fields stay unset.
        if (container == null) {
            return null;
        }
        mRootView = inflater.inflate(R.layout.fragment_attendance_course, null);
        // Fills the @Bind fields through the generated ViewBinder. Every later use of rvFeed,
        // mProgressLayout or progressBarCenter depends on this call.
        ButterKnife.bind(this,mRootView);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pulling is turned off until onItemsLoadComplete turns it back on, so
                        // repeated pulls cannot start overlapping first-page requests.
                        swipeRefreshLayout.setEnabled(false);
                        Utils.isAttendance=false;
                        attendanceList.clear();
                        setupLoadingView();
                        currentPage = 1;
                        isLoading = true;
                        itemCount = 0;
                        if (Utils.isConnected(getActivity()))
                        {
                            callAttendanceListGroupAPI(false,true);
                        }
                        else
                        {
                            setNoInternetEmptyView();
                            onItemsLoadComplete();
                        }
                    }
                }
        );
        return mRootView;
    }

    void onItemsLoadComplete() {
        // The spinner is hidden at once, and pulling is allowed again after 1000 ms. This runs
        // when a response arrives, or at once when there is no connection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );

        // mContext is first set here, and setupLoadingView and the request code use it, so those
        // calls must come after this line.
        mContext        = getActivity();
        mBundle         = getArguments();
        Utils.isAttendance=false;
        attendanceList.clear();
        setupLoadingView();
        currentPage = 1;
        isLoading = true;
        itemCount = 0;
        try {
            // Failures are caught so that a registration error does not stop the first load.
            Utils.registerNetworkBroadcastForNougat(getActivity(),broadcastReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (Utils.isConnected(getActivity()))
        {
            // Only a fragment created without arguments loads data by itself. The retry paths
            // check the same condition.
            if (mBundle == null)
            {
                callAttendanceListGroupAPI(false,true);
                attendanceList.clear();
            }
        }
        else
        {
            setNoInternetEmptyView();
        }

    }

    private void setupLoadingView()
    {
        try
        {
            mLoadingView = new LoadingView(mContext);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mLoadingView.setLongClickable(false);
    }
    /**
     * Builds a new adapter from one page of rows and adds mLoadingView as a footer. The layout
     * manager's item count is therefore one higher than the number of data rows.
     */
    private void setupFeed( final ArrayList<AttendanceGroupData> arrayList )
    {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(linearLayoutManager);
        attendanceAdapter = new AttendanceGroupAdapter(mContext, arrayList, onClickListenerWholeScreen);
        bookendAdapter = new Bookends<>(attendanceAdapter);
        bookendAdapter.addFooter( mLoadingView );
        rvFeed.setAdapter( bookendAdapter );
        // Removes any scroll listener from an earlier setupFeed call, so only one pagination
        // listener reacts to scrolling.
        rvFeed.clearOnScrollListeners();
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
                visibleItemCount = linearLayoutManager.getChildCount();
                // The footer row is subtracted. For example, 10 data rows plus the footer gives 11
                // items and totalItemCount 10.
                totalItemCount = linearLayoutManager.getItemCount() - 1;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // A smaller count than before means the list was reset. The baseline drops with
                // it, and an empty list waits for fresh data.
                if (totalItemCount < itemCount) {
                    itemCount = totalItemCount;
                    if (totalItemCount == 0) {
                        isLoading = true;
                    }
                }

                // New rows arrived since the last check, so the page is marked complete and
                // currentPage moves on. With 10 rows and itemCount 0, itemCount becomes 10 and
                // currentPage goes from 1 to 2.
                if (isLoading && totalItemCount > itemCount) {
                    isLoading = false;
                    itemCount = totalItemCount;
                    currentPage++;
                }

                // Requests the next page once the last row is within bufferItemCount rows of the
                // bottom. With 10 rows, 6 visible and the first visible row at 2, 10 - 6 = 4 and 2
                // + 3 = 5, so page 2 is requested. isRefresh true makes the response add rows to
                // the existing adapter.
                if (!isLoading && totalItemCount - visibleItemCount <= firstVisibleItem + bufferItemCount) {
                    callAttendanceListGroupAPI(true,false);
                    isLoading = true;
                }
            }
        });
    }
    /**
     * The flags are kept in fields because the asynchronous success listener reads them. Each
     * request sets isRefresh back to its own value before its response is handled.
     */
    private void callAttendanceListGroupAPI(boolean isRefresh,boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(mContext)) {
                // The centre spinner shows for every request. The full-screen loader shows only
                // when showProgress is set and it is not already showing.
                progressBarCenter.setVisibility(View.VISIBLE);
                if(showProgress && !mProgressLayout.isLoading())
                {
                    mProgressLayout.showLoading();
                }
                APICommunicator apiCommunicator = new APICommunicator();
                final boolean requestRefresh = isRefresh;
                // The page number is captured when the request is sent so its response can be
                // compared with currentPage when it arrives.
                final int requestPage = currentPage;
                apiCommunicator.callAttendanceListGroupAPI(getActivity(), currentPage + "", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response for any page other than the current one is dropped. For
                        // example, a page-2 response that arrives after a pull-to-refresh has set
                        // currentPage back to 1 is ignored.
                        if (requestPage == currentPage) {
                            AttendanceFragmentGroup.this.isRefresh = requestRefresh;
                            successListener.onResponse(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (requestPage == currentPage) {
                            AttendanceFragmentGroup.this.isRefresh = requestRefresh;
                            errorLoginListener.onErrorResponse(error);
                        }
                    }
                });
            } else
            {
                // When offline, no request is sent. A toast is shown, and the pull spinner is
                // cleared so the user can pull again.
                Utils.ToastCustom(mContext);
                onItemsLoadComplete();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A response_status above zero marks success. Other responses, and a JSON parse failure, fall
     * back to setEmptyView.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try{

                onItemsLoadComplete();
                Log.e("AttendanceListGroup-res",response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0)
                {
                        ArrayList<AttendanceGroupData> arrayList = ResponseParser.getInstance().getattendanceGroupList(jsonObject).getData();
                        if (arrayList != null) {
                            progressBarCenter.setVisibility(View.GONE);
                            if (!arrayList.isEmpty()) {
                                attendanceList.addAll(arrayList);
                                // A first-page load builds a new feed from just this page. Later
                                // pages are added to the current adapter, and the Bookends wrapper
                                // is notified so its footer position moves too.
                                if (!isRefresh)
                                {
                                    setupFeed(arrayList);
                                } else
                                {
                                    attendanceAdapter.addItemsToList(arrayList);
                                    bookendAdapter.notifyDataSetChanged();
                                }

                                if (!mProgressLayout.isContent()) {
                                    mProgressLayout.showContent();
                                }
                            }
                            else
                            {
                                // The page came back empty, so loading stops. The full error
                                // screen shows only if no rows were loaded at all, and the footer
                                // spinner gives way to a blank label that cannot be clicked.
                                setEmptyView(attendanceList);
                                setGridFooterStatus("", false, false);

                            }
                        }
                        else
                        {
                            setEmptyView(attendanceList);
                        }
                    }
                    else
                    {
                        setEmptyView(attendanceList);
                        setGridFooterStatus("", false, false);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    setEmptyView(attendanceList);
                }

        }
    };

    /**
     * Hides both spinners and shows either the error screen or the rows already loaded.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            onItemsLoadComplete();
            progressBarCenter.setVisibility(View.GONE);
            setEmptyView(attendanceList);
            // For a next-page request, the loading flag is lowered so the scroll listener can try
            // that page again when the user scrolls.
            if (isRefresh)
            {
                isLoading = false;
            }
            if (error instanceof NetworkError)
            {
            }
            else if (error instanceof ClientError)
            {
            }
            else if (error instanceof ServerError)
            {
            }
            else if (error instanceof AuthFailureError)
            {
            }
            else if (error instanceof ParseError)
            {
            }
            else if (error instanceof NoConnectionError)
            {
            }
            else if (error instanceof TimeoutError)
            {
            }

        }
    };

    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener()
    {
        @Override
        public void onClick( View view )
        {
            // The row index is read as text under the R.string.app_name tag key, and
            // Integer.valueOf throws if it is not a number.
            pos = Integer.valueOf(view.getTag(R.string.app_name).toString().trim());
            // The bounds check guards against a tap on a row whose data has since been cleared
            // from attendanceList.
            if (attendanceList != null && attendanceList.size() > pos)
            {
                Bundle args;
                args = new Bundle();
                args.putString("from", "Group");
                args.putString("idUser", "" +attendanceList.get(pos).getId_user());
                args.putString("id_creator", "" +attendanceList.get(pos).getId_creator());
                args.putInt("idLec", attendanceList.get(pos).getId_group_lecture());
                args.putString("name", attendanceList.get(pos).getCourse_name());
                args.putString("id_group", "" +attendanceList.get(pos).getId_group());
                args.putString("Semester", attendanceList.get(pos).getSemester());
                args.putString("Professor", attendanceList.get(pos).getFirst_name()+" "+attendanceList.get(pos).getLast_name());
                args.putString("txtAtt", "" +attendanceList.get(pos).getPresent_lectures_count());
                args.putString("txtSick", "" +attendanceList.get(pos).getSick_leave_lectures_count());
                args.putString("txtLate", "" +attendanceList.get(pos).getLate_lectures_count());
                // Absences are all lectures minus present, sick and late. For example, 20 - 14 - 2
                // - 1 gives 3.
                args.putString("txtAbs",""+(attendanceList.get(pos).getAll_lectures_count()-attendanceList.get(pos).getPresent_lectures_count()-attendanceList.get(pos).getSick_leave_lectures_count()-attendanceList.get(pos).getLate_lectures_count()));
                args.putString("txtTotalAtt",""+attendanceList.get(pos).getAll_lectures_count());
                args.putString("member_type", "" + attendanceList.get(pos).getMember_type());
                args.putString("id", "" + attendanceList.get(pos).getId_group());
                args.putString("gname", "" + attendanceList.get(pos).getGroup_name());
                args.putString("TotalAttendance", attendanceList.get(pos).getPresent_lectures_count()+"/"+ attendanceList.get(pos).getAll_lectures_count());
                // The detail screen gets the row's identifiers, counts and display strings as
                // text. idLec is the only value passed as an int.
                mFragmentNavigation.pushFragment(new AttendanceDetailActivityFragment(args));
            }
        }
    };
    /**
     * The error screen with its Refresh button shows only when nothing is loaded. It is not shown
     * again if it is already up. Otherwise the content view is brought back.
     */
    private void setEmptyView(ArrayList<AttendanceGroupData> arrayList) {
        progressBarCenter.setVisibility(View.GONE);
        if (arrayList == null || arrayList.isEmpty()) {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError( getResources().getDrawable( R.drawable.ic_comingsoon ), "No Attendance data found!", "No attendance has been taken in this group yet. Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList() );
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else
        {
            try
            {
                if(!mProgressLayout.isContent())
                {
                    mProgressLayout.showContent();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
    private void setNoInternetEmptyView() {
        progressBarCenter.setVisibility(View.GONE);
        // The layout is switched to its empty state and then to the no-connection error, so the
        // error view is the one left showing.
        setNoInternetEmptyViewBlank();
        try {
            mProgressLayout.showError( getResources().getDrawable( R.drawable.ic_comingsoon ), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.<Integer>emptyList() );
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setNoInternetEmptyViewBlank() {
        try {
            mProgressLayout.showEmpty();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick( View view ) {
            // Retries only for a fragment without arguments. It resets paging and reloads page 1
            // with the full-screen loader.
            if (mBundle == null) {
                Utils.isAttendance=false;
                attendanceList.clear();
                setupLoadingView();
                currentPage = 1;
                isLoading = true;
                itemCount = 0;
                callAttendanceListGroupAPI(false,true);
            }
        }
    };
    /**
     * isInvisible true shows the footer spinner and hides the label. False hides the spinner and
     * shows the label with the given text.
     */
    private void setGridFooterStatus( String label, boolean isInvisible, boolean isClickable )
    {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById( R.id.progress );
        // Tints the footer spinner with a fixed color in MULTIPLY mode, and this runs on every
        // call.
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);

        final TextView txtLabel    = (TextView) mLoadingView.findViewById( R.id.progress_label );

        if( isInvisible )
        {
            txtLabel.setVisibility( View.GONE );
            progress.setVisibility( View.VISIBLE );
        }
        else
        {
            progress.setVisibility( View.GONE );
            txtLabel.setVisibility( View.VISIBLE );
            txtLabel.setText( label );
        }

        // When clickable, tapping the label shows the spinner if online, then resets paging and
        // asks for page 1.
        if( isClickable )
        {
            //Set click listener to retry
            txtLabel.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view )
                {
                    if( Utils.isConnected( mContext ) )
                    {
                        txtLabel.setVisibility( View.GONE );
                        progress.setVisibility( View.VISIBLE );
                    }

                    if( mBundle == null)
                    {
                        Utils.isAttendance=false;
                        attendanceList.clear();
                        setupLoadingView();
                        currentPage = 1;
                        isLoading = true;
                        itemCount = 0;
                        // isRefresh true here means the returned rows are added to the current
                        // adapter rather than used to build a new feed.
                        callAttendanceListGroupAPI(true,false);
                    }
                }
            });
        }
        else
        {
            txtLabel.setOnClickListener( null );
        }

        // Redraws the rows after the footer changes. Before the first page arrives there is no
        // adapter yet.
        if( attendanceAdapter != null )
        {
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // unregisterReceiver throws if the receiver is not registered, for example after
            // setUserVisibleHint has already removed it, so the failure is caught.
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        // Reloads from page 1 only when Utils.isAttendance is true. The flag is cleared first, so
        // one setting causes one reload.
        if(Utils.isAttendance)
        {
            Utils.isAttendance=false;
            attendanceList.clear();
            setupLoadingView();
            currentPage = 1;
            isLoading = true;
            itemCount = 0;
            if (Utils.isConnected(getActivity()))
            {
                if (mBundle == null)
                {
                    callAttendanceListGroupAPI(false,true);
                    attendanceList.clear();
                }
            }
            else
            {
                setNoInternetEmptyView();
            }
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registration follows the fragment's visibility. getActivity() can be null before the
        // fragment is attached, and unregistering twice throws, so both calls are wrapped.
        if (isVisibleToUser) {
            try {
                Utils.registerNetworkBroadcastForNougat(getActivity(),broadcastReceiver);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        } else {

            try {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
}
