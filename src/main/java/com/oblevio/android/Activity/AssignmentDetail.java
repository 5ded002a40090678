/*
 * Shows one member's attendance for a lecture as a month calendar, with a slide-up panel listing
 * the records of a tapped day. onCreate reads the caller's BUNDLE extra, fills the header labels,
 * and requests either the member detail or the admin detail through APICommunicator. A member
 * response becomes three index-aligned lists: DataList, startDates and idUserPreOrAbs.
 * calendarUpdater, posted on handler, copies them into items and items2 for CalendarAdapter. Cell
 * taps map back to DataList records, and the month buttons change the shared month before
 * refreshCalendar.
 */
package com.oblevio.android.Activity;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Adapter.CalendarAdapter;
import com.oblevio.android.Model.AttendanceGroupAdminCalData;
import com.oblevio.android.Model.AttendanceGroupCalModel;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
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
 * The listeners and the runnable below are instance fields, so they exist before onCreate runs and
 * can be passed to APICommunicator and CalendarAdapter from there.
 */
public class AssignmentDetail extends BaseActivity {

    /**
     * Stays null until the first non-empty member response. refreshCalendar checks it, so in the
     * admin path month navigation never re-posts calendarUpdater.
     */
    public Handler handler;
    //** Toolbar **//
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tvSection)
    TextView tvSection;
    @Bind(R.id.tvProfessor)
    TextView tvProfessor;
    @Bind(R.id.txtAtt)
    TextView txtAtt;
    @Bind(R.id.txtSick)
    TextView txtSick;

    @Bind(R.id.txtAbs)
    TextView txtAbs;
    @Bind(R.id.txtTotalAtt)
    TextView txtTotalAtt;

    @Bind(R.id.btnPrevious)
    ImageButton btnPrevious;
    @Bind(R.id.btnNext)
    ImageButton btnNext;
    @Bind(R.id.listView_Followerlist)
    ListView listView_Followerlist;
    /**
     * Passed to CalendarAdapter in onCreate and changed in place by setNextMonth and
     * setPreviousMonth. refreshCalendar then asks the adapter to rebuild its days and titles the
     * screen from this value.
     */
    public GregorianCalendar month;
    public ArrayList<String> items; // container to store calendar items which needs showing the event marker
    public HashMap<String, String> items2; // container to store calendar items which needs showing the event marker
    public CalendarAdapter adapter;
    /**
     * Row containers of the day panel, in display order. DisplayAttandance hides all eight, then
     * reveals one row per record.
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
    @Bind(R.id.textViewDate)
    TextView textViewDate;
    /**
     * Time column of the panel rows; each value comes from getDateAttendance for the record on
     * that row.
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
     * Attendance code column. DisplayAttandance writes the code and colours it through
     * getColorAttendance.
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
     * Visible only in the member path of onCreate, together with llCountLbl.
     */
    @Bind(R.id.llCal)
    LinearLayout llCal;
    @Bind(R.id.llCountLbl)
    LinearLayout llCountLbl;
    /**
     * Made visible by callGetAttendanceGroupAdminDetailAPI and hidden again by
     * successListenerAdminGroup or errorListener.
     */
    @Bind(R.id.progressBarrv)
    ProgressBar progressBarrv;
    /**
     * Backdrop that is shown together with the slide-up panel; tapping it hides both.
     */
    @Bind(R.id.textViewBackground)
    TextView textViewBackground;
    @Bind(R.id.btnCreate)
    FloatingActionButton btnCreate;
    /**
     * Compared case-insensitively with Config.currentUserId in onCreate to decide which request to
     * make.
     */
    String idUser;
    String id, from, gname;
    /**
     * Built with a HIDDEN start state at the bottom edge. A calendar tap shows it and a tap on
     * textViewBackground hides it.
     */
    private SlideUp slideUp;
    private View sliderView;
    /**
     * Both response listeners clear these lists before refilling them. Index i in each list
     * matches index i in DataList.
     */
    public ArrayList<String> startDates = new ArrayList<String>();
    /**
     * One status string per record, built in successListenerGroup. calendarUpdater stores it in
     * items2 under the date at the same index.
     */
    public ArrayList<String> idUserPreOrAbs = new ArrayList<String>();
    /**
     * Member-path records in response order. The tap listener reads this list at the indexes it
     * matches in items, which works because calendarUpdater copies startDates into items in the
     * same order.
     */
    ArrayList<AttendanceGroupCalModel> DataList = new ArrayList<>();
    /**
     * Filled only by successListenerAdminGroup; the calendar and the day panel read DataList
     * instead.
     */
    ArrayList<AttendanceGroupAdminCalData> DataListAdmin = new ArrayList<>();
    ArrayList<String> event;
    /**
     * Trimmed tag of the last tapped cell; empty until the first tap.
     */
    String pos = "";

    /**
     * Steps depend on their order. The layout is inflated before ButterKnife.bind, and bind runs
     * before setupToolbar and before any bound view is touched. Locale.setDefault runs before any
     * SimpleDateFormat is built, so later month names and AM/PM markers use US English.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assignment_details);
        // The caller must supply a Bundle under "BUNDLE". Without it, i is null and the getString
        // calls below throw.
        final Bundle i = getIntent().getBundleExtra("BUNDLE");
        ButterKnife.bind(this);
        setupToolbar(i.getString("name"));
        // This changes the default locale for the whole process, not only for this screen.
        Locale.setDefault(Locale.US);
        from = i.getString("from");
        id = i.getString("id");
        gname = i.getString("gname");
        // getInt returns 0 when "idLec" is absent, and that 0 is then sent as the lecture id.
        int idLecture = i.getInt("idLec");
        tvSection.setText("Semester : " + i.getString("Semester"));
        tvProfessor.setText("Admin : " + i.getString("Professor"));
        // The "" + prefix turns a missing value into the text "null" instead of passing null to
        // setText.
        txtAtt.setText("" + i.getString("txtAtt"));
        txtSick.setText("" + i.getString("txtSick"));
        txtAbs.setText("" + i.getString("txtAbs"));
        txtTotalAtt.setText("" + i.getString("txtTotalAtt"));
        progressBarrv.setVisibility(View.GONE);
        textViewBackground.setVisibility(View.GONE);
        this.idUser = i.getString("idUser");
        btnCreate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_orange_dark)));
        btnCreate.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.plus));
        // Chooses the admin request when the shown user is the signed-in user, or when member_type
        // is A or C. Because || short-circuits, member_type is read only when idUser differs from
        // Config.currentUserId, and in that case it must be present. A null idUser always takes
        // the member path.
        if (idUser != null && (idUser.equalsIgnoreCase(Config.currentUserId) || i.getString("member_type").equalsIgnoreCase("A") || i.getString("member_type").equalsIgnoreCase("C"))) {
            llCal.setVisibility(View.GONE);
            llCountLbl.setVisibility(View.GONE);
            // Admin path: the calendar and count labels are hidden, and the progress bar stays up
            // until one of the listeners hides it.
            callGetAttendanceGroupAdminDetailAPI(idLecture);
        } else {
            llCal.setVisibility(View.VISIBLE);
            llCountLbl.setVisibility(View.VISIBLE);
            // Member path: the reply goes to successListenerGroup, which is the only code that
            // fills the lists used by the calendar and the panel.
            callGetAttendanceGroupDetailAPI(idLecture);
        }
        // These are created after the request has started, yet the listeners use adapter, items
        // and items2. A reply must therefore not be delivered before onCreate returns.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        items = new ArrayList<String>();
        items2 = new HashMap<String, String>();
        // The adapter receives onClickListenerWholeScreen, which is how a cell tap reaches the
        // listener below.
        adapter = new CalendarAdapter(this, month, onClickListenerWholeScreen);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(adapter);
        TextView title = (TextView) findViewById(R.id.title);
        // The title is the full month name and the four-digit year, upper-cased.
        title.setText(DateFormat.format("MMMM yyyy", month).toString().toUpperCase());
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month changes first so that refreshCalendar rebuilds the grid for the new month.
                setPreviousMonth();
                refreshCalendar();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same order as the previous button: move month, then rebuild the grid and
                // re-apply the markers.
                setNextMonth();
                refreshCalendar();
            }
        });

        sliderView = findViewById(R.id.slideView);
        // Raises the panel above its siblings in the parent's drawing order so it is not covered
        // by the calendar. The tap listener repeats this each time it shows the panel.
        sliderView.bringToFront();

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

        textViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel and its backdrop together; they are never shown or hidden
                // separately in this class.
                slideUp.hide();
                textViewBackground.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Gathers every record whose calendar key contains the tapped cell's tag, in list order.
     * Example: if items is [d1, d2, d1] and the tag is d1, indexes 0 and 2 match, so calData holds
     * DataList entries 0 and 2, which become rows 1 and 2 of the panel.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        public void onClick(View v) {
            // Each cell must carry a tag under R.string.app_name; a cell without one makes
            // toString throw.
            pos = v.getTag(R.string.app_name).toString().trim();
            ArrayList<AttendanceGroupCalModel> calData = new ArrayList<>();
            int newVis = 0;
            // items and DataList have the same length only in the member path. In the admin path
            // items stays empty, so no tap opens the panel.
            for (int ii = 0; ii < items.size(); ii++) {
                if (items.get(ii).contains(pos)) {
                    newVis++;
                    calData.add(DataList.get(ii));
                }
            }
            // The panel opens when the day has at least one record. A day with no record does
            // nothing on tap. Because there is at least one record here, DisplayAttandance can
            // always read calData.get(0).
            if (newVis > 0) {
                sliderView.bringToFront();
                slideUp.show();
                textViewBackground.setVisibility(View.VISIBLE);
                // The panel is already showing at this point. A ParseException from the date
                // formatting stops the rows from being filled partway and is only printed.
                try {
                    DisplayAttandance(calData);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sliderView.bringToFront();
            }
        }
    };

    public void FloatingActionButtonClick(View v) {
        // When there is no connection, Utils.showInternetDialog is shown with two empty strings.
        if (Utils.isConnected(this)) {
            from.equalsIgnoreCase("Course");
        } else {
            Utils.showInternetDialog(this, "", "");
        }
    }

    /**
     * Rebuilds items from startDates in order and records each date's status in items2, then hands
     * both to the adapter and redraws the grid.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            items.clear();
            for (int i = 0; i < startDates.size(); i++) {
                items.add(startDates.get(i).toString());
                // A date that is already a key gets an extra key built from its index, "repeat"
                // and the date, so several records on one day all keep their status. Example:
                // startDates [d, d] with statuses ["P5", ""] gives items2 {d: "P5", "1repeatd":
                // ""}.
                if (items2.containsKey(startDates.get(i).toString())) {
                    items2.put("" + i + "repeat" + startDates.get(i).toString(), idUserPreOrAbs.get(i).toString());
                } else {
                    items2.put(startDates.get(i).toString(), idUserPreOrAbs.get(i).toString());
                }
            }
            // This changes adapter data and must run on the UI thread; it is only ever run through
            // handler.post.
            adapter.setItems(items, items2);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Both requests share this listener. It hides the progress bar and shows one toast whatever
     * the error type, and leaves every list unchanged.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBarrv.setVisibility(View.GONE);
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
     * Clears startDates, idUserPreOrAbs and DataList before parsing. As a result, a failed parse or a
     * non-positive response_status leaves the calendar data empty, not showing the previous
     * response.
     */
    public Response.Listener<String> successListenerGroup = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                startDates.clear();
                idUserPreOrAbs.clear();
                DataList.clear();
                Log.e("PostDetails-res", response);
                JSONObject json = new JSONObject(response);
                // A response_status of zero or less ends here without posting calendarUpdater. A
                // missing key throws and lands in the catch below.
                if (json.getInt("response_status") > 0) {
                    ArrayList<AttendanceGroupCalModel> groupDate = ResponseParser.getInstance().getAttendanceGroupCalDetail(json);
                    if (groupDate != null && !groupDate.isEmpty()) {
                        // DataList is filled before the loop, because the loop reads each record
                        // back from DataList by index.
                        DataList.addAll(groupDate);
                        for (int i = 0; i < groupDate.size(); i++) {
                            // The first ten characters of the converted created_at become the
                            // record's calendar key. A shorter result throws inside the loop,
                            // leaving the lists partly filled when the catch takes over.
                            String created_at = Utils.getCustomDateStringToZone2(DataList.get(i).getCreated_at(), true);
                            startDates.add(created_at.substring(0, 10));
                            // Maps a record to its status. No id_user_attendance or type A gives
                            // "", type P gives "P" plus the id, and any other type gives the bare
                            // id. Example: type P with id 42 gives "P42", type SL with id 7 gives
                            // "7". Every branch adds exactly one entry, which keeps this list
                            // aligned with DataList.
                            if (DataList.get(i).getId_user_attendance() == null) {
                                idUserPreOrAbs.add("");
                            } else {
                                if (DataList.get(i).getAttendance_type().equalsIgnoreCase("A")) {
                                    idUserPreOrAbs.add("");
                                } else {
                                    if (DataList.get(i).getAttendance_type().equalsIgnoreCase("P")) {
                                        idUserPreOrAbs.add("P" + DataList.get(i).getId_user_attendance());
                                    } else {
                                        idUserPreOrAbs.add(DataList.get(i).getId_user_attendance());
                                    }
                                }
                            }
                        }
                        // A new Handler is made on each non-empty response, bound to the looper of
                        // the thread running this listener. calendarUpdater runs after onResponse
                        // returns.
                        handler = new Handler();
                        handler.post(calendarUpdater);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Also clears the startDates and idUserPreOrAbs lists, which empties the calendar data.
     */
    public Response.Listener<String> successListenerAdminGroup = new Response.Listener<String>() {
        // Refills DataListAdmin only and never posts calendarUpdater, so the calendar, which this
        // path hides, is not refreshed.
        @Override
        public void onResponse(String response) {
            try {
                startDates.clear();
                idUserPreOrAbs.clear();
                DataListAdmin.clear();
                Log.e("PostDetails-res", response);
                JSONObject json = new JSONObject(response);
                // The progress bar is hidden only once the body has parsed as JSON. A body that is
                // not JSON goes straight to the catch.
                progressBarrv.setVisibility(View.GONE);
                if (json.getInt("response_status") > 0) {
                    // If getData returns null or an empty list, DataListAdmin stays empty.
                    ArrayList<AttendanceGroupAdminCalData> groupList = ResponseParser.getInstance().getAttendanceGroupAdminCalDetail(json).getData();
                    if (groupList != null && !groupList.isEmpty()) {
                        DataListAdmin.addAll(groupList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the panel's rows from calData. All rows are hidden first, then the branch for the size
     * shows rows 1 to n, where n = min(size, 8), so records past the eighth are not shown. Each
     * shown row gets a time from getDateAttendance and a code by one rule: null becomes "A", "SL"
     * becomes "EA", and anything else is shown as received. Example: 3 records show lat1 to lat3,
     * and rows 4 to 8 stay hidden.
     */
    private void DisplayAttandance(ArrayList<AttendanceGroupCalModel> calData) throws ParseException {
        // Hiding every row first clears rows left visible by an earlier day with more records.
        lat1.setVisibility(View.GONE);
        lat2.setVisibility(View.GONE);
        lat3.setVisibility(View.GONE);
        lat4.setVisibility(View.GONE);
        lat5.setVisibility(View.GONE);
        lat6.setVisibility(View.GONE);
        lat7.setVisibility(View.GONE);
        lat8.setVisibility(View.GONE);
        // The header shows the date of the first record only.
        textViewDate.setText(getDateTop(calData.get(0).getCreated_at()));
        // Branches are tested from eight down, so the first true condition fixes the row count.
        // Each branch repeats the same per-row rule for its rows.
        if (calData.size() >= 8) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            lat7.setVisibility(View.VISIBLE);
            lat8.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                // SL is displayed as EA and passed to getColorAttendance as EA, so it is shown in
                // blue.
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                // A record without an attendance type is shown as A, in red.
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
            textViewT4.setText(getDateAttendance(calData.get(3).getCreated_at()));
            if (calData.get(3).getAttendance_type() != null) {
                if (calData.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText(calData.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(calData.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
            textViewT5.setText(getDateAttendance(calData.get(4).getCreated_at()));
            if (calData.get(4).getAttendance_type() != null) {
                if (calData.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText(calData.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(calData.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }
            textViewT6.setText(getDateAttendance(calData.get(5).getCreated_at()));
            if (calData.get(5).getAttendance_type() != null) {
                if (calData.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText(calData.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(calData.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }
            textViewT7.setText(getDateAttendance(calData.get(6).getCreated_at()));
            if (calData.get(6).getAttendance_type() != null) {
                if (calData.get(6).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA7.setText("EA");
                    textViewA7.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA7.setText(calData.get(6).getAttendance_type());
                    textViewA7.setTextColor(getColorAttendance(calData.get(6).getAttendance_type()));
                }
            } else {
                textViewA7.setText("A");
                textViewA7.setTextColor(getColorAttendance("A"));
            }
            textViewT8.setText(getDateAttendance(calData.get(7).getCreated_at()));
            if (calData.get(7).getAttendance_type() != null) {
                if (calData.get(7).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA8.setText("EA");
                    textViewA8.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA8.setText(calData.get(7).getAttendance_type());
                    textViewA8.setTextColor(getColorAttendance(calData.get(7).getAttendance_type()));
                }
            } else {
                textViewA8.setText("A");
                textViewA8.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 7) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            lat7.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
            textViewT4.setText(getDateAttendance(calData.get(3).getCreated_at()));
            if (calData.get(3).getAttendance_type() != null) {
                if (calData.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText(calData.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(calData.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
            textViewT5.setText(getDateAttendance(calData.get(4).getCreated_at()));
            if (calData.get(4).getAttendance_type() != null) {
                if (calData.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText(calData.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(calData.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }
            textViewT6.setText(getDateAttendance(calData.get(5).getCreated_at()));
            if (calData.get(5).getAttendance_type() != null) {
                if (calData.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText(calData.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(calData.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }
            textViewT7.setText(getDateAttendance(calData.get(6).getCreated_at()));
            if (calData.get(6).getAttendance_type() != null) {
                if (calData.get(6).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA7.setText("EA");
                    textViewA7.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA7.setText(calData.get(6).getAttendance_type());
                    textViewA7.setTextColor(getColorAttendance(calData.get(6).getAttendance_type()));
                }
            } else {
                textViewA7.setText("A");
                textViewA7.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 6) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            lat6.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
            textViewT4.setText(getDateAttendance(calData.get(3).getCreated_at()));
            if (calData.get(3).getAttendance_type() != null) {
                if (calData.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText(calData.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(calData.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
            textViewT5.setText(getDateAttendance(calData.get(4).getCreated_at()));
            if (calData.get(4).getAttendance_type() != null) {
                if (calData.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText(calData.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(calData.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }
            textViewT6.setText(getDateAttendance(calData.get(5).getCreated_at()));
            if (calData.get(5).getAttendance_type() != null) {
                if (calData.get(5).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA6.setText("EA");
                    textViewA6.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA6.setText(calData.get(5).getAttendance_type());
                    textViewA6.setTextColor(getColorAttendance(calData.get(5).getAttendance_type()));
                }
            } else {
                textViewA6.setText("A");
                textViewA6.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 5) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            lat5.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
            textViewT4.setText(getDateAttendance(calData.get(3).getCreated_at()));
            if (calData.get(3).getAttendance_type() != null) {
                if (calData.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText(calData.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(calData.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
            textViewT5.setText(getDateAttendance(calData.get(4).getCreated_at()));
            if (calData.get(4).getAttendance_type() != null) {
                if (calData.get(4).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA5.setText("EA");
                    textViewA5.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA5.setText(calData.get(4).getAttendance_type());
                    textViewA5.setTextColor(getColorAttendance(calData.get(4).getAttendance_type()));
                }
            } else {
                textViewA5.setText("A");
                textViewA5.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 4) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            lat4.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
            textViewT4.setText(getDateAttendance(calData.get(3).getCreated_at()));
            if (calData.get(3).getAttendance_type() != null) {
                if (calData.get(3).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA4.setText("EA");
                    textViewA4.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA4.setText(calData.get(3).getAttendance_type());
                    textViewA4.setTextColor(getColorAttendance(calData.get(3).getAttendance_type()));
                }
            } else {
                textViewA4.setText("A");
                textViewA4.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 3) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            lat3.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
            textViewT3.setText(getDateAttendance(calData.get(2).getCreated_at()));
            if (calData.get(2).getAttendance_type() != null) {
                if (calData.get(2).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA3.setText("EA");
                    textViewA3.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA3.setText(calData.get(2).getAttendance_type());
                    textViewA3.setTextColor(getColorAttendance(calData.get(2).getAttendance_type()));
                }
            } else {
                textViewA3.setText("A");
                textViewA3.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 2) {
            lat1.setVisibility(View.VISIBLE);
            lat2.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
            textViewT2.setText(getDateAttendance(calData.get(1).getCreated_at()));
            if (calData.get(1).getAttendance_type() != null) {
                if (calData.get(1).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA2.setText("EA");
                    textViewA2.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA2.setText(calData.get(1).getAttendance_type());
                    textViewA2.setTextColor(getColorAttendance(calData.get(1).getAttendance_type()));
                }
            } else {
                textViewA2.setText("A");
                textViewA2.setTextColor(getColorAttendance("A"));
            }
        } else if (calData.size() >= 1) {
            lat1.setVisibility(View.VISIBLE);
            textViewT1.setText(getDateAttendance(calData.get(0).getCreated_at()));
            if (calData.get(0).getAttendance_type() != null) {
                if (calData.get(0).getAttendance_type().equalsIgnoreCase("SL")) {
                    textViewA1.setText("EA");
                    textViewA1.setTextColor(getColorAttendance("EA"));
                } else {
                    textViewA1.setText(calData.get(0).getAttendance_type());
                    textViewA1.setTextColor(getColorAttendance(calData.get(0).getAttendance_type()));
                }
            } else {
                textViewA1.setText("A");
                textViewA1.setTextColor(getColorAttendance("A"));
            }
        }
    }

    /**
     * Compares case-insensitively: P is green, EA is blue, and any other code, A included, is red.
     * A null argument would throw, which is why DisplayAttandance substitutes "A" for a null type.
     */
    private int getColorAttendance(String attendance_type) {
        int color = 0;
        if (attendance_type.equalsIgnoreCase("P")) {
            color = getResources().getColor(R.color.theme_green);
        } else {
            if (attendance_type.equalsIgnoreCase("EA")) {
                color = getResources().getColor(R.color.theme_blue);
            } else {
                color = getResources().getColor(R.color.theme_red);
            }
        }
        return color;
    }

    /**
     * Parses created_at as yyyy-MM-dd HH:mm:ss in GMT and formats the same instant as a 12-hour
     * time in Config.currentTimeZone. Example: 14:05:00 with the zone set to GMT gives "2:05 PM";
     * with a zone five hours behind GMT it gives "9:05 AM". Text that does not match the pattern
     * throws ParseException to the caller.
     */
    private String getDateAttendance(String created_at) throws ParseException {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        readFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = readFormat.parse(created_at);
        SimpleDateFormat displayFormat = new SimpleDateFormat("h:mm a");
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
        // Config.currentTimeZone yields GMT times.
        displayFormat.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        return displayFormat.format(date);
    }

    /**
     * Reads created_at as GMT and shows the calendar date in Config.currentTimeZone, as a
     * three-letter month, two-digit day and four-digit year, the same conversion as
     * getDateAttendance.
     */
    private String getDateTop(String created_at) throws ParseException {
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        readFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = readFormat.parse(created_at);
        String displayMsg = "";
        // Near midnight the zone shift can change the displayed day. For example, 23:30 GMT shown
        // in a zone one hour ahead falls on the next day.
        SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd, yyyy");
        displayFormat.setTimeZone(TimeZone.getTimeZone(Config.currentTimeZone));
        displayMsg = displayFormat.format(date);
        return displayMsg;
    }

    /**
     * Makes mToolbar the action bar, with an up arrow that finishes the activity and name as the
     * title. It also colours the toolbar, and on API 21 and later the status bar.
     */
    private void setupToolbar(String name) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("" + name);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.theme_blue));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_orange_dark));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
            // setStatusBarColor exists only from API 21, and it takes effect only when
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_orange_dark));
            }
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // This is outside the null check, so mAppBarLayout must be bound. Elevation 0 removes the
        // app bar's shadow.
        if (Build.VERSION.SDK_INT >= 21) {
            mAppBarLayout.setElevation(0);
        }
    }

    /**
     * In the last month of the year, jumps to the first month of the next year, on day 1.
     * Otherwise add moves one month and clamps the day to the new month's length, so 31 January
     * becomes 28 or 29 February.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    /**
     * In the first month of the year, jumps to the last month of the previous year, on day 1.
     * Otherwise add steps back one month with the same day clamping, so 31 March becomes 28 or 29
     * February.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    public void showToast(String message) {
        // Every message gets the info icon and the theme blue colour.
        Utils.ToastCustomActivity(this, message, R.drawable.info, getResources().getColor(R.color.theme_blue));
    }

    /**
     * Rebuilds the grid for month and updates the title, then re-posts calendarUpdater so the
     * markers are applied to the new days. Any exception is only printed.
     */
    public void refreshCalendar() {
        TextView title = (TextView) findViewById(R.id.title);
        try {
            adapter.refreshDays();
            adapter.notifyDataSetChanged();
            title.setText(DateFormat.format("MMMM yyyy", month));
            // handler is set only by a non-empty member response; before that, only the empty grid
            // is refreshed.
            if (handler != null && calendarUpdater != null) {
                handler.post(calendarUpdater);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the lecture id as a string together with the fixed argument "1", with replies going to
     * successListenerGroup or errorListener. When offline, Utils.ToastCustom is shown and nothing
     * is requested, so the calendar keeps no markers.
     */
    private void callGetAttendanceGroupDetailAPI(int idlecture) {
        try {
            if (Utils.isConnected(this)) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callGetAttendanceGroupDetailAPI(this,
                        idlecture + "", "1", successListenerGroup, errorListener);
            } else {
                Utils.ToastCustom(this);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Works like the member call but shows the progress bar first; successListenerAdminGroup or
     * errorListener hides it again.
     */
    private void callGetAttendanceGroupAdminDetailAPI(int idlecture) {
        try {
            if (Utils.isConnected(this)) {
                progressBarrv.setVisibility(View.VISIBLE);
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callGetAttendanceGroupAdminDetailAPI(this,
                        idlecture + "", "1", successListenerAdminGroup, errorListener);
            } else {
                Utils.ToastCustom(this);
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime to collect garbage; it gives no guarantee of when, or
        // whether, a collection happens.
        System.gc();
    }
}
