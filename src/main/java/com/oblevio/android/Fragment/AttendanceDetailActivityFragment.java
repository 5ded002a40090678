/*
 * Shows a member's attendance for a group in one of two ways: a month calendar with a slide-up
 * sheet of records for each day, or an admin list. It also offers a button that starts creating
 * attendance. onCreateView reads everything from the argument Bundle, styles the HomeActivity
 * toolbar through ChangeTop, and chooses one of two Volley requests from the viewer's id and
 * member_type. The member response fills the parallel lists DataList, startDates and
 * idUserPreOrAbs, then posts calendarUpdater, which gives day strings and markers to the
 * CalendarAdapter. Tapping a day collects that day's records, and DisplayAttandance draws up to
 * eight of them in the sheet. The admin response instead fills DataListAdmin and sets a
 * RecyclerView adapter, and the month buttons move the shared GregorianCalendar and call
 * refreshCalendar.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.github.fabtransitionactivity.SheetLayout;
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Adapter.AttendanceAdminViewAdapterRec;
import com.oblevio.android.Adapter.CalendarAdapter;
import com.oblevio.android.Model.AttendanceGroupAdminCalData;
import com.oblevio.android.Model.AttendanceGroupCalModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Arguments arrive through the constructor, which also hands them to setArguments so onCreate
 * reads them back when the system re-creates the fragment. This suppresses the lint check that
 * flags that constructor.
 */
@SuppressLint("ValidFragment")
public class AttendanceDetailActivityFragment extends BaseFragment implements SheetLayout.OnFabAnimationEndListener {
    /**
     * Set by the Bundle constructor or by onCreate from getArguments. onCreateView and ChangeTop
     * read it directly, so it must be non-null before the view is created.
     */
    private Bundle args;
    ArrayList<String> event;
    /**
     * The "from" argument. It is passed to the admin list adapter and checked when the button
     * animation ends.
     */
    String from;
    /**
     * nIdGroup and sSemester are sent with the member request. id and gname are also read from the
     * arguments.
     */
    String id, gname, sSemester, nIdGroup;
    @Bind(R.id.btnNext)
    ImageButton btnNext;
    @Bind(R.id.btnPrevious)
    ImageButton btnPrevious;
    @Bind(R.id.tvSection)
    TextView tvSection;
    @Bind(R.id.tvProfessor)
    TextView tvProfessor;
    @Bind(R.id.txtAtt)
    TextView txtAtt;
    @Bind(R.id.txtSick)
    TextView txtSick;
    @Bind(R.id.txtLate)
    TextView txtLate;
    @Bind(R.id.txtAbs)
    TextView txtAbs;
    @Bind(R.id.txtTotalAtt)
    TextView txtTotalAtt;
    /**
     * The admin records list. It gets a vertical layout manager in onCreateView and a new adapter
     * on each admin response.
     */
    @Bind(R.id.listView_Followerlist)
    RecyclerView listView_Followerlist;
    /**
     * Rows 1 to 8 of the slide-up sheet. DisplayAttandance shows as many rows as there are
     * records, up to eight.
     */
    @Bind(R.id.lat1)
    LinearLayout lat1;
    @Bind(R.id.lat2)
    LinearLayout lat2;
    @Bind(R.id.lat3)
    LinearLayout lat3;
    @Bind(R.id.lat4)
    LinearLayout lat4;
    @Bind(R.id.lat5)
    LinearLayout lat5;
    @Bind(R.id.lat6)
    LinearLayout lat6;
    @Bind(R.id.lat7)
    LinearLayout lat7;
    @Bind(R.id.lat8)
    LinearLayout lat8;
    /**
     * Header of the sheet, showing the day of the first record.
     */
    @Bind(R.id.textViewDate)
    TextView textViewDate;
    /**
     * Time text for rows 1 to 8, filled by getDateAttendance.
     */
    @Bind(R.id.textViewT1)
    TextView textViewT1;
    @Bind(R.id.textViewT2)
    TextView textViewT2;
    @Bind(R.id.textViewT3)
    TextView textViewT3;
    @Bind(R.id.textViewT4)
    TextView textViewT4;
    @Bind(R.id.textViewT5)
    TextView textViewT5;
    @Bind(R.id.textViewT6)
    TextView textViewT6;
    @Bind(R.id.textViewT7)
    TextView textViewT7;
    @Bind(R.id.textViewT8)
    TextView textViewT8;
    /**
     * Code text for rows 1 to 8, such as P, L, A or EA, colored by getColorAttendance.
     */
    @Bind(R.id.textViewA1)
    TextView textViewA1;
    @Bind(R.id.textViewA2)
    TextView textViewA2;
    @Bind(R.id.textViewA3)
    TextView textViewA3;
    @Bind(R.id.textViewA4)
    TextView textViewA4;
    @Bind(R.id.textViewA5)
    TextView textViewA5;
    @Bind(R.id.textViewA6)
    TextView textViewA6;
    @Bind(R.id.textViewA7)
    TextView textViewA7;
    @Bind(R.id.textViewA8)
    TextView textViewA8;
    /**
     * llCal and llCountLbl are hidden in the admin branch and shown in the calendar branch of
     * onCreateView.
     */
    @Bind(R.id.llCal)
    LinearLayout llCal;
    @Bind(R.id.llCountLbl)
    LinearLayout llCountLbl;
    /**
     * Visible only while the admin request is running. Both listeners hide it again.
     */
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    /**
     * A backdrop shown while the sheet is open. Tapping it closes the sheet.
     */
    @Bind(R.id.textViewBackground)
    TextView textViewBackground;
    /**
     * The button that expands into mSheetLayout. It is hidden for creators and for member_type A.
     */
    @Bind(R.id.btnCreate)
    FloatingActionButton btnCreate;
    /**
     * The sheet that SlideUp moves in from the bottom. It is raised in front before and after each
     * show.
     */
    @Bind(R.id.slideView)
    RelativeLayout sliderView;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.bottom_sheet)
    SheetLayout mSheetLayout;
    @Bind(R.id.title)
    TextView title;

    /**
     * The calendar grid adapter. It is built in onCreateView with month and the day-click
     * listener, and calendarUpdater gives it items and items2.
     */
    public CalendarAdapter adapter;
    /**
     * Created by the first successful member response and null until then. While it is null,
     * refreshCalendar does not post calendarUpdater.
     */
    public Handler handler;
    /**
     * Day strings given to the adapter and rebuilt from startDates on each calendarUpdater run.
     * Index i therefore matches DataList index i, and the day-click listener depends on that.
     */
    public ArrayList<String> items;
    /**
     * Parallel lists: index i of startDates and idUserPreOrAbs describes record i of DataList.
     */
    public ArrayList<String> startDates = new ArrayList<String>();
    /**
     * One marker per record: empty for no attendance id or type A, "P" or "L" followed by the id
     * for those types, and the bare id otherwise.
     */
    public ArrayList<String> idUserPreOrAbs = new ArrayList<String>();
    /**
     * Member records from the latest member response, in response order. The day-click listener
     * reads them by the index shared with items.
     */
    ArrayList<AttendanceGroupCalModel> DataList = new ArrayList<AttendanceGroupCalModel>();
    /**
     * Admin records from the latest admin response. The list adapter is given this list itself.
     */
    ArrayList<AttendanceGroupAdminCalData> DataListAdmin = new ArrayList<AttendanceGroupAdminCalData>();
    /**
     * Marker lookup for the adapter, keyed by day string. When a day is already present, the key
     * becomes i + "repeat" + day. It is never cleared, so keys from earlier runs stay in it.
     */
    public HashMap<String, String> items2;
    /**
     * The month shown by the grid and title. setNextMonth and setPreviousMonth change it in place.
     */
    public GregorianCalendar month;
    /**
     * Controls sliderView. It starts hidden and a day tap shows it.
     */
    private SlideUp slideUp;

    /**
     * The idUser argument. It is compared with Config.currentUserId to choose between the admin
     * list and the calendar.
     */
    String idUser;
    /**
     * id_creator comes from the arguments. pos holds the day string of the last tapped calendar
     * cell.
     */
    String id_creator = "", pos = "";

    /**
     * Takes args from getArguments when that is non-null. This covers the no-argument constructor
     * after the system re-creates the fragment. A null result keeps whatever the constructor
     * stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            args = mBundle;
        }
        // Registers the fragment for the options menu, so onOptionsItemSelected receives item
        // clicks.
        setHasOptionsMenu(true);
    }

    /**
     * Used by the system when it re-creates the fragment; the Bundle comes back from the arguments.
     */
    public AttendanceDetailActivityFragment() {
    }

    /**
     * Fragment.setArguments throws once the fragment's state has been saved, so the Bundle is
     * attached here at construction time.
     */
    public AttendanceDetailActivityFragment(Bundle args) {
        this.args = args;
        setArguments(args);
    }

    /**
     * Order matters here. bind must come before any field use, and ChangeTop and the argument
     * reads need args. The request starts before month, items, items2 and adapter are created
     * further down. Volley delivers its listener later on the main thread, after this method has
     * returned, so those objects exist by then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.attendance_details, container, false);

        // Fills every @Bind field from rootView. Nothing below may touch a view field before this
        // call.
        ButterKnife.bind(this, rootView);

        ChangeTop();
        // Changes the process-wide default locale. Every SimpleDateFormat and DateFormat built
        // later without an explicit locale uses it, so month names and AM/PM appear in English.
        Locale.setDefault(Locale.US);

        // All values come from the constructor's Bundle, kept in the arguments. A missing string
        // key gives null here.
        from = args.getString("from");
        id = args.getString("id");
        gname = args.getString("gname");
        nIdGroup = args.getString("id_group");
        sSemester = args.getString("Semester");
        id_creator = args.getString("id_creator");
        // getInt returns 0 when idLec is absent, and that 0 is then sent as the lecture id in the
        // admin request.
        int idLec = args.getInt("idLec");

        // Reads Semester from args again; sSemester holds the same value.
        tvSection.setText("Semester : " + args.getString("Semester"));
        tvProfessor.setText("Admin : " + args.getString("Professor"));

        // Each count is shown exactly as given. A missing key appears as the text "null", because
        // concatenating "" with null yields that word.
        txtAtt.setText("" + args.getString("txtAtt"));
        txtSick.setText("" + args.getString("txtSick"));
        txtLate.setText("" + args.getString("txtLate"));
        txtAbs.setText("" + args.getString("txtAbs"));
        txtTotalAtt.setText("" + args.getString("txtTotalAtt"));

        // Both start hidden. The progress bar appears only for the admin request, and the backdrop
        // only while the sheet is open.
        progressBarrv.setVisibility(View.GONE);
        textViewBackground.setVisibility(View.GONE);
        idUser = args.getString("idUser");

        // Links the button to the sheet so expandFab can animate out of it. This fragment receives
        // onFabAnimationEnd when that animation finishes.
        mSheetLayout.setFab(btnCreate);
        mSheetLayout.setFabAnimationEndListener(this);
        btnCreate.setBackgroundTintList(ColorStateList.valueOf(getResources()
                .getColor(R.color.color_attendance)));
        btnCreate.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.ic_edit_white_24dp));

        // The button is hidden when the viewer created the record set or when member_type is A. A
        // null id_creator skips the test and leaves the button visible.
        if (id_creator != null) {
            if (id_creator.equalsIgnoreCase(Config.currentUserId) || args.getString("member_type").equalsIgnoreCase("A")) {
                btnCreate.setVisibility(View.GONE);
            }
        }

        // A click only starts the expand animation. Navigation happens in onFabAnimationEnd.
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FloatingActionButtonClick();
            }
        });

        // The admin list is used when the viewer is the user being shown, or when member_type is A
        // or C; the calendar and count rows are hidden then. Any other case, including a null
        // idUser, shows the calendar and loads member records. member_type is read only when
        // idUser is non-null and differs from the current user.
        if (idUser != null && (idUser.equalsIgnoreCase(Config.currentUserId) || args.getString("member_type").equalsIgnoreCase("A") || args.getString("member_type").equalsIgnoreCase("C"))) {
            llCal.setVisibility(View.GONE);
            llCountLbl.setVisibility(View.GONE);
            callGetAttendanceGroupAdminDetailAPI(idLec);
        } else {
            llCal.setVisibility(View.VISIBLE);
            llCountLbl.setVisibility(View.VISIBLE);
            callGetAttendanceGroupDetailAPI();
        }

        // getInstance uses the default zone and locale, and with the US locale set above it gives
        // a GregorianCalendar, so the cast holds.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        // These containers are created anew for each view, and calendarUpdater fills them.
        items = new ArrayList<String>();
        items2 = new HashMap<String, String>();

        // The adapter receives month and onClickListenerWholeScreen, so taps on day cells come
        // back to this fragment.
        adapter = new CalendarAdapter(getActivity(), month, onClickListenerWholeScreen);

        gridview.setAdapter(adapter);
        // MMMM yyyy gives the full month name and a four-digit year.
        title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

//onclick for previous month image

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month moves first and the grid is redrawn after. refreshCalendar reads the
                // moved month for both the grid and the title.
                setPreviousMonth();
                refreshCalendar();
            }
        });
//onclick for next month image

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as for the previous button: change month, then redraw.
                setNextMonth();
                refreshCalendar();
            }
        });

        // Raises the sheet above its siblings so it draws over the calendar when shown.
        sliderView.bringToFront();

        // The sheet slides up from the bottom and starts hidden. Both listener callbacks are
        // empty.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {

                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {

                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        // The backdrop closes the sheet when tapped and then hides itself.
        textViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp.hide();
                textViewBackground.setVisibility(View.GONE);
            }
        });

        // A vertical list for the admin records. setHasFixedSize tells the RecyclerView that item
        // changes never change its own size.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listView_Followerlist.setNestedScrollingEnabled(true);
        listView_Followerlist.setLayoutManager(mLayoutManager);
        listView_Followerlist.setHasFixedSize(true);

        // Keeps up to 20 off-screen item views ready, so they can reappear without being rebound.
        listView_Followerlist.setItemViewCacheSize(20);
        listView_Followerlist.setDrawingCacheEnabled(true);
        listView_Followerlist.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // Hides the sheet and backdrop once more after setup, so a new view always starts with
        // them closed.
        slideUp.hide();
        textViewBackground.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Handles the member attendance response and fills the calendar dates.
     */
    public Response.Listener<String> successListenerGroup = new Response.Listener<String>() {
        // Runs on the main thread. Any exception, such as JSON without response_status or a
        // failure inside the loop, is printed and ends the update. That leaves the three lists
        // filled only up to the failing record, and calendarUpdater is not posted.
        @Override
        public void onResponse(String response) {//parsing the response and storing in getters and setters
            try {
                // Cleared before each refill, so the latest member response decides their content.
                startDates.clear();
                idUserPreOrAbs.clear();
                DataList.clear();
                Log.e("PostDetails-res", response);
                JSONObject jResponse = new JSONObject(response);

                // With a response_status of zero or below, or an empty data list, the lists stay
                // cleared and nothing is posted. items and items2 then keep their earlier content
                // until calendarUpdater runs again.
                if (jResponse.getInt("response_status") > 0) {
                    ArrayList<AttendanceGroupCalModel> mPostdtl = ResponseParser.getInstance().getAttendanceGroupCalDetail(jResponse);
                    if (mPostdtl != null && !mPostdtl.isEmpty()) {
                        DataList.addAll(mPostdtl);
                        for (int i = 0; i < mPostdtl.size(); i++) {
                            // created_at is converted with Utils.getCustomDateStringToZone2, and
                            // its first ten characters become the day key. A result shorter than
                            // ten characters throws, which ends the loop through the catch below.
                            String dt1 = Utils.getCustomDateStringToZone2(DataList.get(i).getCreated_at(), true);
                            String dt2 = dt1.substring(0, 10);
                            startDates.add(dt2);
                            // Examples: type P with attendance id 42 gives "P42", and type L gives
                            // "L42". Type A or no id gives an empty string, and any other type
                            // gives "42".
                            if (DataList.get(i).getId_user_attendance() == null) {
                                idUserPreOrAbs.add("");
                            } else if (DataList.get(i).getAttendance_type().equalsIgnoreCase("A")) {
                                idUserPreOrAbs.add("");
                            } else if (DataList.get(i).getAttendance_type().equalsIgnoreCase("P")) {
                                idUserPreOrAbs.add("P" + DataList.get(i).getId_user_attendance());
                            } else if (DataList.get(i).getAttendance_type().equalsIgnoreCase("L")) {
                                idUserPreOrAbs.add("L" + DataList.get(i).getId_user_attendance());
                            } else {
                                idUserPreOrAbs.add("" + DataList.get(i).getId_user_attendance());
                            }
                        }

                        // A Handler made here binds to the main looper this listener runs on.
                        // Posting runs the calendar update after this callback returns, and the
                        // stored handler lets refreshCalendar post it again later.
                        handler = new Handler();
                        handler.post(calendarUpdater);

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Handles the admin attendance response and fills the list.
     */
    public Response.Listener<String> successListenerAdminGroup = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {//parsing the response and storing in getters and setters
            try {
                // Both listeners share startDates and idUserPreOrAbs. After this clear, a later
                // calendarUpdater run adds nothing to items.
                startDates.clear();
                idUserPreOrAbs.clear();
                DataListAdmin.clear();
                Log.e("PostDetails-res", response);
                JSONObject jResponse = new JSONObject(response);
                // The bar is hidden once the response parses as JSON, whatever its status. A body
                // that fails to parse throws before this line and leaves the bar visible.
                progressBarrv.setVisibility(View.GONE);
                if (jResponse.getInt("response_status") > 0) {
                    ArrayList<AttendanceGroupAdminCalData> mPostdtl = ResponseParser.getInstance().getAttendanceGroupAdminCalDetail(jResponse).getData();
                    if (mPostdtl != null && !mPostdtl.isEmpty()) {
                        DataListAdmin.addAll(mPostdtl);

                        // Each successful response sets a new adapter, given DataListAdmin itself
                        // together with from.
                        listView_Followerlist.setAdapter(new AttendanceAdminViewAdapterRec(getActivity(), DataListAdmin, from));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * listener on volley error
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        // Hides the progress bar started by the admin request. The toast is skipped once the
        // fragment is detached, because showToast needs getActivity and getResources.
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarrv.setVisibility(View.GONE);
            if (isAdded())
                showToast("Unable to load attendance. Please try again.");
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
     * Fills the sheet's eight rows from mLst. All rows are hidden first, then rows 1 to min(size,
     * 8) are shown and filled in order, so records after the eighth are not shown. Each row gets
     * the record's time from getDateAttendance and a code: SL shows as EA, a null type as A, and
     * any other type as it is, colored by getColorAttendance. It throws ParseException when a
     * created_at does not match yyyy-MM-dd HH:mm:ss.
     */
    private void DisplayAttandance(ArrayList<AttendanceGroupCalModel> mLst) throws ParseException {
        lat1.setVisibility(View.GONE);
        lat2.setVisibility(View.GONE);
        lat3.setVisibility(View.GONE);
        lat4.setVisibility(View.GONE);
        lat5.setVisibility(View.GONE);
        lat6.setVisibility(View.GONE);
        lat7.setVisibility(View.GONE);
        lat8.setVisibility(View.GONE);
        // The header shows the day of the first record. The day-click listener passes records
        // collected for one tapped day.
        textViewDate.setText(getDateTop(mLst.get(0).getCreated_at()));
        // The tests run from largest to smallest. A size of 5, for example, fails the 8, 7 and 6
        // tests and fills rows 1 to 5, leaving rows 6 to 8 hidden from the reset above.
        if (mLst.size() >= 8) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            lat7.setVisibility(View.VISIBLE);
            lat8.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            // A null type is shown as absent (A) with the matching color.
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }

            textViewT4.setText(getDateAttendance(mLst.get(3).getCreated_at()));
            if(mLst.get(3).getAttendance_type()!=null) {
                if (mLst.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("" + "EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText("" + mLst.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(mLst.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("" + "A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }

            textViewT5.setText(getDateAttendance(mLst.get(4).getCreated_at()));
            if(mLst.get(4).getAttendance_type()!=null) {
                if (mLst.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("" + "EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText("" + mLst.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(mLst.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("" + "A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }

            textViewT6.setText(getDateAttendance(mLst.get(5).getCreated_at()));
            if(mLst.get(5).getAttendance_type()!=null) {
                if (mLst.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("" + "EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText("" + mLst.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(mLst.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("" + "A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }

            textViewT7.setText(getDateAttendance(mLst.get(6).getCreated_at()));
            if(mLst.get(6).getAttendance_type()!=null) {
                if (mLst.get(6).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA7.setText("" + "EA");
                    textViewA7.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA7.setText("" + mLst.get(6).getAttendance_type());
                    textViewA7.setTextColor(getColorAttendance(mLst.get(6).getAttendance_type()));
                }
            } else {
                textViewA7.setText("" + "A");
                textViewA7.setTextColor(getColorAttendance("A"));
            }

            textViewT8.setText(getDateAttendance(mLst.get(7).getCreated_at()));
            if(mLst.get(7).getAttendance_type()!=null) {
                if (mLst.get(7).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA8.setText("" + "EA");
                    textViewA8.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA8.setText("" + mLst.get(7).getAttendance_type());
                    textViewA8.setTextColor(getColorAttendance(mLst.get(7).getAttendance_type()));
                }
            } else {
                textViewA8.setText("" + "A");
                textViewA8.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 7) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            lat7.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }

            textViewT4.setText(getDateAttendance(mLst.get(3).getCreated_at()));
            if(mLst.get(3).getAttendance_type()!=null) {
                if (mLst.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("" + "EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText("" + mLst.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(mLst.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("" + "A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }

            textViewT5.setText(getDateAttendance(mLst.get(4).getCreated_at()));
            if(mLst.get(4).getAttendance_type()!=null) {
                if (mLst.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("" + "EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText("" + mLst.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(mLst.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("" + "A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }

            textViewT6.setText(getDateAttendance(mLst.get(5).getCreated_at()));
            if(mLst.get(5).getAttendance_type()!=null) {
                if (mLst.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("" + "EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText("" + mLst.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(mLst.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("" + "A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }

            textViewT7.setText(getDateAttendance(mLst.get(6).getCreated_at()));
            if(mLst.get(6).getAttendance_type()!=null) {
                if (mLst.get(6).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA7.setText("" + "EA");
                    textViewA7.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA7.setText("" + mLst.get(6).getAttendance_type());
                    textViewA7.setTextColor(getColorAttendance(mLst.get(6).getAttendance_type()));
                }
            } else {
                textViewA7.setText("" + "A");
                textViewA7.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 6) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }

            textViewT4.setText(getDateAttendance(mLst.get(3).getCreated_at()));
            if(mLst.get(3).getAttendance_type()!=null) {
                if (mLst.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("" + "EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText("" + mLst.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(mLst.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("" + "A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }

            textViewT5.setText(getDateAttendance(mLst.get(4).getCreated_at()));
            if(mLst.get(4).getAttendance_type()!=null) {
                if (mLst.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("" + "EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText("" + mLst.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(mLst.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("" + "A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }

            textViewT6.setText(getDateAttendance(mLst.get(5).getCreated_at()));
            if(mLst.get(5).getAttendance_type()!=null) {
                if (mLst.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("" + "EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText("" + mLst.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(mLst.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("" + "A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 5) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }

            textViewT4.setText(getDateAttendance(mLst.get(3).getCreated_at()));
            if(mLst.get(3).getAttendance_type()!=null) {
                if (mLst.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("" + "EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText("" + mLst.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(mLst.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("" + "A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }

            textViewT5.setText(getDateAttendance(mLst.get(4).getCreated_at()));
            if(mLst.get(4).getAttendance_type()!=null) {
                if (mLst.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("" + "EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText("" + mLst.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(mLst.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("" + "A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 4) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }

            textViewT4.setText(getDateAttendance(mLst.get(3).getCreated_at()));
            if(mLst.get(3).getAttendance_type()!=null) {
                if (mLst.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("" + "EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText("" + mLst.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(mLst.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("" + "A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 3) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(mLst.get(2).getCreated_at()));
            if(mLst.get(2).getAttendance_type()!=null) {
                if (mLst.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("" + "EA");
                    // Passing the original type here gives the same blue as EA, because
                    // getColorAttendance treats SL and EA alike.
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                } else {
                    textViewA3.setText("" + mLst.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(mLst.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("" + "A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 2) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(mLst.get(1).getCreated_at()));
            if(mLst.get(1).getAttendance_type()!=null) {
                if (mLst.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("" + "EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText("" + mLst.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(mLst.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("" + "A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
        } else if (mLst.size() >= 1) {
            lat1.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(mLst.get(0).getCreated_at()));
            if (mLst.get(0).getAttendance_type() != null) {
                if (mLst.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(mLst.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(mLst.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("" + "A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
        }
    }

    /**
     * Maps a code to a color resource: P is green, EA or SL blue, L the late color, and anything
     * else, A included, red. atyp must be non-null, and every caller passes a literal or a type it
     * has already checked for null.
     */
    private int getColorAttendance(String atyp) {
        int color = getResources().getColor(R.color.theme_red);
        if (atyp.equalsIgnoreCase("P")) {
            color = getResources().getColor(R.color.theme_green);
        } else if (atyp.equalsIgnoreCase("EA") || atyp.equalsIgnoreCase("SL")) {
            color = getResources().getColor(R.color.theme_blue);
        } else if (atyp.equalsIgnoreCase("L")) {
            color = getResources().getColor(R.color.attendance_late);
        } else {
            color = getResources().getColor(R.color.theme_red);
        }
        return color;
    }

    /**
     * Parses a GMT timestamp in yyyy-MM-dd HH:mm:ss form and returns its clock time in
     * Config.currentTimeZone. Example: a time part of 14:05:00 gives 2:05 PM when the zone is GMT,
     * and 4:05 PM in a zone two hours ahead. TimeZone.getTimeZone falls back to GMT for an id it
     * does not recognize.
     */
    private String getDateAttendance(String date) throws ParseException {
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateObjj = outputFormat.parse(date);
        // h is an hour from 1 to 12 with no leading zero, and a is the AM/PM marker from the
        // default locale, set to US in onCreateView.
        SimpleDateFormat outputFormatt = new SimpleDateFormat("h:mm a");
        outputFormatt.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        return outputFormatt.format(dateObjj);
    }

    /**
     * Reads the date as GMT and shows its day in Config.currentTimeZone, as getDateAttendance
     * does. Example: "yyyy-MM-dd HH:mm:ss" input becomes "MMM dd, yyyy".
     */
    private String getDateTop(String date) throws ParseException {
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        outputFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateObjj = outputFormat.parse(date);
        // dd always gives two digits, so day 5 shows as 05.
        SimpleDateFormat outputFormatt = new SimpleDateFormat("MMM dd, yyyy");
        outputFormatt.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        return outputFormatt.format(dateObjj);
    }

    /**
     * At the last month of the year (index 11), it moves to the first month of the next year, day
     * 1. Otherwise it adds one month, which keeps the day of month but clamps it when the next
     * month is shorter; day 31 moving into a 30-day month becomes day 30.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Mirrors setNextMonth. From the first month it moves to the last month of the previous year,
     * day 1. Otherwise it subtracts one month with the same clamping, so day 31 going back into a
     * 30-day month becomes day 30.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }

    }

    /**
     * Uses getActivity and getResources, so it must only run while the fragment is attached.
     */
    public void showToast(String string) {
        Utils.ToastCustomActivity(getActivity(), string, R.drawable.info, getResources().getColor(R.color.theme_blue));
    }

    /**
     * Redraws the grid for the current month. The adapter recomputes its days, and calendarUpdater
     * is posted again only after the first member response has created handler, so the markers
     * come back on the new grid. Any exception is printed, and the title may then still show the
     * old month.
     */
    public void refreshCalendar() {

        try {
            adapter.refreshDays();
            adapter.notifyDataSetChanged();
            if (handler != null) {
                if (calendarUpdater != null) {
                    handler.post(calendarUpdater);
                }
            }
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds items from startDates, adds one marker per record to items2, and hands both to the
     * adapter. Example: startDates [D, E, D] on an empty items2 gives the keys D, E and
     * "2repeatD". Because items2 is never cleared, a day key left from an earlier run sends this
     * run's first record for that day to a repeat key, and the plain key keeps its earlier marker.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {
            items.clear();
            // idUserPreOrAbs must be at least as long as startDates. The member listener appends
            // to both in the same loop step.
            for (int i = 0; i < startDates.size(); i++) {
                items.add(startDates.get(i).toString());
                if (items2.containsKey(startDates.get(i).toString())) {
                    items2.put(i + "repeat" + startDates.get(i).toString(), idUserPreOrAbs.get(i).toString());
                } else {
                    items2.put(startDates.get(i).toString(), idUserPreOrAbs.get(i).toString());
                }
            }
            adapter.setItems(items, items2);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Sends the member request with nIdGroup, sSemester and the literal "1", and its results go to
     * successListenerGroup or errorListener. Without a connection it only calls Utils.ToastCustom
     * and sends nothing.
     */
    private void callGetAttendanceGroupDetailAPI() {
        try {
            if (Utils.isConnected(getActivity())) {
                (new APICommunicator()).callGetAttendanceMemberGroupDetailAPI(getActivity(), nIdGroup + "", sSemester, "1", successListenerGroup, errorListener);

            } else {
                Utils.ToastCustom(getActivity());
            }
        } catch (Exception ex) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ex.printStackTrace();
        }
    }

    /**
     * Shows the progress bar, then sends the admin request for idLec. The success listener hides
     * the bar once the response parses, and the error listener hides it on failure.
     */
    private void callGetAttendanceGroupAdminDetailAPI(int idLec) {
        try {
            if (Utils.isConnected(getActivity())) {
                progressBarrv.setVisibility(View.VISIBLE);
                (new APICommunicator()).callGetAttendanceGroupAdminDetailAPI(getActivity(), idLec + "", "1", successListenerAdminGroup, errorListener);
            } else {
                Utils.ToastCustom(getActivity());
            }
        } catch (Exception ex) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ex.printStackTrace();
        }
    }

    /**
     * Starts the sheet expansion from the button, and onFabAnimationEnd follows when it finishes.
     */
    public void FloatingActionButtonClick() {
        mSheetLayout.expandFab();
    }

    /**
     * When online, pushes a new CreateAttendanceGroupActivityFragment through mFragmentNavigation;
     * offline, it shows the internet dialog instead. contractFab runs in both cases, so the button
     * returns from the expanded sheet.
     */
    @Override
    public void onFabAnimationEnd() {
        if (Utils.isConnected(getActivity())) {
            if (from.equalsIgnoreCase("Course")) {
                mFragmentNavigation.pushFragment(new CreateAttendanceGroupActivityFragment());
            } else {
                mFragmentNavigation.pushFragment(new CreateAttendanceGroupActivityFragment());
            }
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        mSheetLayout.contractFab();
    }

    /**
     * Passes the visibility on as the user-visible hint. ChangeTop runs again each time the
     * fragment is shown, so the shared HomeActivity toolbar and status bar match this screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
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
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requires that the host activity is a HomeActivity and that args is set, because the casts
     * and the name argument read depend on both. It sets the toolbar title from the name argument,
     * hides the icon and down arrow, enables Up, raises the app bar and animates the bar colors.
     */
    public void ChangeTop() {//updates the toolbar and status bar for this screen
        (((HomeActivity) getActivity()))
                .getToolbar().setClickable(false);

        ((HomeActivity) getActivity()).updateToolbarTitle(""
                + args.getString("name"));

        ((HomeActivity) getActivity())
                .getToolbar()
                .setTitleTextColor(
                        getResources().getColor(R.color.colorPrimary));

        ((HomeActivity) getActivity()).getIcon()
                .setVisibility(View.GONE);

        ((HomeActivity) getActivity()).getIcon()
                .setImageResource(R.drawable.transparent_logo);

        ((HomeActivity) getActivity()).getImgDownarrow()
                .setVisibility(View.GONE);

        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(
                true);

        // setElevation exists only from API 21. Example: 15 dp at a display density of 2.0 gives
        // 30 px.
        if (Build.VERSION.SDK_INT >= 21) {
            float elevation = 15;
            float dp = elevation;
            Resources r = getResources();
            float px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp,
                    r.getDisplayMetrics());
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(px);
        }

        // Keeps the keyboard hidden on entry and lets the window resize when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Animates from Utils.colorFrom to the attendance color over 500 ms. ArgbEvaluator blends
        // each color channel, so the frames pass through intermediate colors.
        ValueAnimator colorAnim = ValueAnimator.ofObject(
                new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_attendance));

        colorAnim.setDuration(500);
        colorAnim
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(
                            ValueAnimator animator) {
                        // The try covers frames that run after the fragment has left its activity,
                        // when getActivity returns null.
                        try {
                            int col = (int) animator
                                    .getAnimatedValue();

                            ((HomeActivity) getActivity()).getToolbar()
                                    .setBackgroundColor(col);
                            if (Build.VERSION.SDK_INT >= 21) {
                                Window window = getActivity()
                                        .getWindow();
                                // setStatusBarColor takes effect only when this flag is set.
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(col);

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                });
        colorAnim.start();

    }

    /**
     * Collects the DataList records whose day string in items contains the tapped cell's tag, then
     * opens the sheet and shows them. Index i of items is used as index i of DataList, so both
     * must come from the same member response. Example: with items [D, E, D] and tag D, step 0
     * adds record 0 and shows [0], step 1 shows [0] again, and step 2 adds record 2 and shows [0,
     * 2]. A tag that matches nothing leaves the sheet closed.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the day string the tapped view carries under the key R.string.app_name.
            pos = view.getTag(R.string.app_name).toString().trim();
            ArrayList<AttendanceGroupCalModel> mLst = new ArrayList<AttendanceGroupCalModel>();

            int posc = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).contains(pos)) {
                    posc++;
                    mLst.add(DataList.get(i));
                }
                // The sheet opens once a record for the tapped day is found. Each later match
                // redraws it with the list so far, so it ends up showing every match.
                if (posc > 0) {
                    sliderView.bringToFront();

                    slideUp.show();
                    // The backdrop appears together with the sheet, and tapping it hides both.
                    textViewBackground.setVisibility(View.VISIBLE);
                    try {
                        DisplayAttandance(mLst);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    sliderView.bringToFront();
                }
            }
        }
    };
}
