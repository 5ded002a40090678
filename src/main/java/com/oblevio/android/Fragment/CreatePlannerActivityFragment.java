/*
 * Runs a form for creating an event. onCreateView binds the views, clears the shared static
 * selection state in Utils and Config, and loads member names from the local users table into an
 * adapter. The date and time pickers fill their fields and check that the start is not before
 * today and the end is not before the start. They keep the chosen dates in edtStartDateStr and
 * edtEndDateStr and set isCurrent for the time check. Address, time zone and members are chosen in
 * other activities, and onResume reads them back from shared static fields. The create button
 * builds comma-separated user and group id lists, validates the form and posts it through
 * APICommunicator; successListener1 or errorListener then dismisses the progress dialog and
 * reports the result.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.oblevio.android.Activity.AddMemberActivity;
import com.oblevio.android.Activity.GoogleSearchList;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.TimeZoneSearchList;
import com.oblevio.android.Adapter.AnimalsAdapter;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the click listener, so one onClick dispatch serves the four date and time fields
 * and the create button. Every other view gets its own anonymous listener.
 */
@SuppressLint("ValidFragment")
public class CreatePlannerActivityFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.edtStartDate)
    TextView edtStartDate;
    @Bind(R.id.etDesc)
    EditText etDesc;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.edtEndDate)
    TextView edtEndDate;
    @Bind(R.id.edtStartTime)
    TextView edtStartTime;
    @Bind(R.id.edtEndTime)
    TextView edtEndTime;
    @Bind(R.id.etAdd)
    TextView etAdd;
    @Bind(R.id.etTimeZone)
    TextView etTimeZone;
    @Bind(R.id.etAddDetails)
    TextView etAddDetails;
    @Bind(R.id.btnCreate)
    Button btnCreate;
    @Bind(R.id.etMember)
    TextView etMember;
    /**
     * Built in onCreateView over MemberListDatabase; row 0 is the "- Select Member -" placeholder.
     */
    public ArrayAdapter<String> dataAdapter;
    /**
     * Names and ids of selectable members. Index 0 of each list is the placeholder, whose id is
     * "-1".
     */
    List<String> MemberListDatabase, MemberListDatabaseID;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreateView and read once there for the users table.
     */
    DataBaseHelper dh;
    @Bind(R.id.mySwitch)
    SwitchCompat mySwitch;
    /**
     * True while the chosen start date is today and no end date has been picked. The time picker
     * then refuses times earlier than now. Picking an end date, or having the start rejected, sets
     * it back to false.
     */
    boolean isCurrent = false;
    /**
     * Sent to the API as the string "1" or "0"; the switch listener keeps it in step with
     * mySwitch.
     */
    String rsvp_required = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive menu item callbacks in onOptionsItemSelected.
        setHasOptionsMenu(true);
    }


    /**
     * Starting values for the pickers, refreshed from the current clock each time a picker opens.
     */
    private int mYear;
    private int mMonth;

    private int mDay;

    private int mHour;

    private int mMinute;
    /**
     * Cannot be cancelled by the user. It is shown just before each add-event API call and
     * dismissed by both response listeners.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_create_event, container, false);
        // Must run before any view field is touched below, because the fields are null until
        // bound.
        ButterKnife.bind(this, rootView);
        ChangeTop();
        // Clears selections left in shared static state by an earlier form, so address, members,
        // member chips and time zone start empty.
        Utils.selectedAddress = null;
        Config.autoCompleteIdUsers.clear();
        Config.autoCompleteEvent.clear();
        Utils.timename = "";
        dh = new DataBaseHelper(getActivity());
        edtStartDate.setOnClickListener(this);
        edtEndDate.setOnClickListener(this);
        edtStartTime.setOnClickListener(this);
        edtEndTime.setOnClickListener(this);
        btnCreate.setOnClickListener(this);


        // The name cursor stays hidden until the first touch. The listener returns false so the
        // touch still reaches the EditText for focus and keyboard.
        etName.setCursorVisible(false);
        etName.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                etName.setCursorVisible(true);
                return false;
            }
        });


        // The address is chosen in a separate activity; onResume shows whatever
        // Utils.selectedAddress holds when this screen resumes.
        etAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressAdd = new Intent(getActivity(), GoogleSearchList.class);
                startActivity(addressAdd);
            }
        });


        // Time zone selection; onResume shows Utils.timezone once and then clears it.
        etTimeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressAdd = new Intent(getActivity(), TimeZoneSearchList.class);
                startActivity(addressAdd);

            }
        });

        etMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addressAdd = new Intent(getActivity(), AddMemberActivity.class);
                addressAdd.putExtra("from", "Event");
                startActivity(addressAdd);
            }
        });
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The switch state alone decides the RSVP flag sent with the event.
                if (isChecked) {

                    rsvp_required = "1";
                } else {
                    rsvp_required = "0";
                }
            }
        });
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        MemberListDatabase = new ArrayList<String>();
        MemberListDatabaseID = new ArrayList<String>();

        // The placeholder goes first so that real members start at index 1 in both lists.
        MemberListDatabase.add("- Select Member -");
        MemberListDatabaseID.add("-1");
        // Adds one "first last" name per row of the users table, walking by count from the first
        // row. The cursor is closed whenever it is non-null, including when it has no rows.
        Cursor cur = dh.getAllData("users");
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();

            for (int i = 0; i < cur.getCount(); i++) {


                MemberListDatabase.add(cur.getString(cur.getColumnIndex("first_name")) + " " + cur.getString(cur.getColumnIndex("last_name")));


                cur.moveToNext();
            }

        }
        if (cur != null) {
            cur.close();
        }
        // Creating adapter for spinner
        dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_layout, MemberListDatabase) {


            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                spinnerTarget = ((TextView) view.findViewById(R.id.spinnerTarget));
                spinnerTarget.setTextColor(Color.parseColor("#000000"));
                return view;
            }

        };


        return rootView;

    }

    /**
     * A fragment that is hidden and then shown again does not get onCreateView again, so the
     * toolbar is restyled here each time it becomes visible. The user-visible hint follows the
     * hidden state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }
    }

    TextView spinnerTarget;


    /**
     * Hides the keyboard first, then dispatches on the clicked view. Either date field opens a
     * date picker, either time field opens a time picker, and the button starts createEvent. v is
     * final so the picker callbacks know which field opened them.
     */
    @Override
    public void onClick(final View v) {
        InputMethodManager imm = (InputMethodManager) this
                .getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtStartDate.getWindowToken(), 0);
        if (v == edtStartDate || v == edtEndDate) {

            // Process to get Current Date
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Launch Date Picker Dialog
            DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int Dyear,
                                              int Dmonth, int Dday) {
                            // Display Selected date in textbox

                            Calendar cal = Calendar.getInstance();

                            cal.set(Dyear, Dmonth, Dday, 0, 0, 0);
                            cal.getTimeInMillis();
                            cal.set(Dyear, Dmonth, Dday, 0, 0, 0);
                            cal.getTimeInMillis();

                            if (v == edtStartDate) {
                                // Display text is M-dd-yyyy. The month comes from the picker
                                // 0-based, hence the +1, and only the day is padded. For example,
                                // Dmonth 2 and Dday 7 display as "3-07-" followed by the year,
                                // while the stored string is the year followed by "-3-07".
                                edtStartDate.setText((Dmonth + 1) + "-" + ((Dday < 10) ? "0" + Dday : Dday)
                                        + "-" + Dyear);
                                edtStartDateStr = "" + Dyear + "-" + (Dmonth + 1) + "-" + ((Dday < 10) ? "0" + Dday : Dday);
                                // Clears the matching time so it has to be chosen, and checked,
                                // again after each date change.
                                edtStartTime.setText("");

                            } else {
                                edtEndDate.setText((Dmonth + 1) + "-" + ((Dday < 10) ? "0" + Dday : Dday)
                                        + "-" + Dyear);
                                edtEndDateStr = "" + Dyear + "-" + (Dmonth + 1) + "-" + ((Dday < 10) ? "0" + Dday : Dday);
                                edtEndTime.setText("");
                                isCurrent = false;

                            }

                            if (edtStartDateStr != "" || edtEndDateStr != "") {
                                String currentdate = "", startdate = "", enddate = "";

                                startdate = "" + edtStartDateStr;
                                enddate = "" + edtEndDateStr;
                                // The stored y-M-dd strings are parsed with yyyy-MM-dd;
                                // SimpleDateFormat's MM also accepts the unpadded month.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date currentdateStr1 = new Date();
                                // Today is formatted and parsed the same way, so both values are
                                // midnight of their day and compare by day only.
                                currentdate = "" + DateFormat.format("yyyy-MM-dd", currentdateStr1.getTime());

                                // If no start date is stored yet, parsing the empty start string
                                // throws and the catch skips every check below. This applies even
                                // when only an end date was picked.
                                try {
                                    long milliscurrent = sdf.parse("" + currentdate).getTime();
                                    long ms_startdate = sdf.parse(startdate).getTime();

                                    // A start before today is rejected, and both its display and
                                    // its stored string are cleared. This check runs on every date
                                    // pick, end-date picks included, against the stored start.
                                    if (milliscurrent > ms_startdate) {
                                        Utils.ToastCustomActivity(getActivity(), "Start date should not be earlier then Current date.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                                        isCurrent = false;
                                        edtStartDate.setText("");
                                        edtStartDateStr = "";
                                    } else {
                                        if (!enddate.equals("")) {
                                            long ms_enddate = sdf.parse(enddate).getTime();
                                            long diff = (ms_enddate - ms_startdate);
                                            // An end date on the same day as the start is allowed,
                                            // because diff is 0; only a negative difference clears
                                            // the end display.
                                            if (diff < 0) {
                                                Utils.ToastCustomActivity(getActivity(), "End date should not be earlier then Start date.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                                                edtEndDate.setText("");
                                            }
                                        } else {
                                            // With no end date set, isCurrent follows whether the
                                            // start is today.
                                            isCurrent = milliscurrent == ms_startdate;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }, mYear, mMonth, mDay);
            dpd.show();
        }


        if (v == edtStartTime || v == edtEndTime) {

            // Process to get Current Time
            final Calendar c = Calendar.getInstance();
            // The time picker opens on the current hour and minute.
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd = new TimePickerDialog(getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Display Selected time in textbox
                            Calendar datetime = Calendar.getInstance();
                            // datetime keeps today's date and takes the chosen hour and minute, so
                            // the comparison with c, the current time, only tests the time of day.
                            Calendar c = Calendar.getInstance();
                            datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            datetime.set(Calendar.MINUTE, minute);
                            // A time is accepted when isCurrent is false or the chosen time is not
                            // before now. For example, with isCurrent true at 14:30, picking 14:10
                            // is rejected and the field is cleared.
                            if (edtStartDate.getText().toString() != null && !isCurrent || datetime.getTimeInMillis() >= c.getTimeInMillis()) {

                                int hour = hourOfDay % 12;
                                if (v == edtStartTime) {
                                    // Stored as 24-hour HH:mm with both parts padded. For example,
                                    // hour 9 and minute 5 become "09:05", the form that the later
                                    // HH:mm parses expect.
                                    edtStartTime
                                            .setText(new StringBuilder()
                                                    .append((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay).append(":")
                                                    .append((minute < 10) ? "0" + minute : minute));
                                } else {
                                    edtEndTime
                                            .setText(new StringBuilder()
                                                    .append((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay).append(":")
                                                    .append((minute < 10) ? "0" + minute : minute));
                                }
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "Time should not be earlier then current time.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                                if (v == edtStartTime) {
                                    edtStartTime.setText("");
                                } else {
                                    edtEndTime.setText("");
                                }
                            }
                            // Checks the full start and end date-times again. If either half is
                            // incomplete, for example no end time yet, parsing throws
                            // ParseException and nothing is cleared. Otherwise an end that is not
                            // strictly after the start clears the end time.
                            if (edtStartDateStr != "" || edtEndDateStr != "" || edtStartTime.getText().toString() != "") {
                                String startdate = "", enddate = "";
                                startdate = "" + edtStartDateStr + " " + edtStartTime.getText();
                                enddate = "" + edtEndDateStr + " " + edtEndTime.getText();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                try {
                                    long ms_startdate = sdf.parse(startdate).getTime();
                                    long ms_enddate = sdf.parse(enddate).getTime();
                                    long diff = (ms_enddate - ms_startdate);
                                    if (diff <= 0) {
                                        Utils.ToastCustomActivity(getActivity(), "End date should not be earlier then Start date.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                                        edtEndTime.setText("");
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }, mHour, mMinute, false);
            tpd.show();

        }
        if (v == btnCreate) {
            createEvent();
        }

    }

    /**
     * Picker dates in y-M-dd form, used both for the checks and for the request. Each is empty
     * until its date is chosen, and the start is reset to empty when rejected.
     */
    String edtEndDateStr = "", edtStartDateStr = "";

    /**
     * Splits Config.autoCompleteIdUsers into two comma lists. Negative entries go to
     * Config.idGroups with the minus removed; the rest go to Config.idUsers. Each id is added with
     * a leading comma and the first comma is cut afterwards. For example, [5, -3, 8] gives idUsers
     * "5,8" and idGroups "3". Both lists are reset first so repeated taps do not pile up ids.
     */
    private void createEvent() {
        Config.idGroups = "";
        Config.idUsers = "";
        for (int i = 0; i < Config.autoCompleteIdUsers.size(); i++) {

            // negative ids stand for groups
            if (Config.autoCompleteIdUsers.get(i) < 0) {
                Config.idGroups = Config.idGroups + "," + Config.autoCompleteIdUsers.get(i).toString().replace("-", "");
            } else {
                Config.idUsers = Config.idUsers + "," + String.valueOf(Config.autoCompleteIdUsers.get(i));
            }
        }
        if (Config.idGroups != null && Config.idGroups.length() > 0) {
            Config.idGroups = Config.idGroups.substring(1, Config.idGroups.length());
        }
        if (Config.idUsers != null && Config.idUsers.length() > 0) {
            Config.idUsers = Config.idUsers.substring(1, Config.idUsers.length());
        }

        callAddEvent();


    }

    /**
     * Validates in order: connectivity, then a non-blank name, then a start date and time. Each
     * failure shows its own toast and sends nothing.
     */
    private void callAddEvent() {
        if (Utils.isConnected(getActivity())) {


            if (etName != null && !etName.getText().toString().trim().equals("")) {
                if (edtStartDate != null && !edtStartDateStr.toString().trim().equals("") && edtStartTime != null && !edtStartTime.getText().toString().trim().equals("")) {
                    String startdate = "";
                    String enddate = "";
                    String actualStartDate = "";
                    String actualEndDate = "";
                    // Start date and time in the y-M-dd HH:mm form, matching the parser below.
                    startdate = "" + edtStartDateStr + " " + edtStartTime.getText();
                    // An end is only used when both its date and its time are filled; otherwise
                    // enddate stays empty.
                    if (edtEndDateStr.trim().length() != 0 && edtEndTime.getText().toString().trim().length() != 0) {

                        enddate = "" + edtEndDateStr + " " + edtEndTime.getText();


                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        long ms_startdate = 0;
                        if (!startdate.trim().equalsIgnoreCase("")) {

                            ms_startdate = sdf.parse(startdate).getTime();
                        }
                        // ms_enddate stays 0 to mean that no complete end was given.
                        long ms_enddate = 0;
                        if (!enddate.equalsIgnoreCase("")) {

                            ms_enddate = sdf.parse(enddate).getTime();

                        }
                        // No complete end: actualEndDate stays empty and only the start is sent,
                        // with no ordering check.
                        if (ms_enddate == 0) {
                            // Seconds are appended for the API, so "09:05" goes out as "09:05:00"
                            // after the stored date.
                            actualStartDate = edtStartDateStr + " " + edtStartTime.getText().toString() + ":" + "00";

                            if (edtEndDateStr.trim().length() != 0 && edtEndTime.getText().toString().trim().length() != 0) {

                                actualEndDate = edtEndDateStr + " " + edtEndTime.getText().toString() + ":" + "00";
                            }

                            progressDialog.show();

                            // Sends the form text, the shared id lists, Utils.timename and
                            // rsvp_required. The result arrives in successListener1 or
                            // errorListener, and each one dismisses the dialog shown just above.
                            new APICommunicator().callAddEventAPI(getActivity(), etName.getText().toString(), etDesc.getText().toString(), actualStartDate, actualEndDate, etAdd.getText().toString(),
                                    etAddDetails.getText().toString(), Config.idUsers, Config.idGroups, Utils.timename, rsvp_required, successListener1, errorListener);
                        } else {
                            long diff = (ms_enddate - ms_startdate);
                            // With an end present, it must be strictly after the start; an equal
                            // time falls through to the error toast.
                            if (diff > 0) {
                                actualStartDate = edtStartDateStr + " " + edtStartTime.getText().toString() + ":" + "00";

                                if (edtEndDateStr.trim().length() != 0 && edtEndTime.getText().toString().trim().length() != 0) {

                                    actualEndDate = edtEndDateStr + " " + edtEndTime.getText().toString() + ":" + "00";
                                }

                                progressDialog.show();

                                new APICommunicator().callAddEventAPI(getActivity(), etName.getText().toString(), etDesc.getText().toString(), actualStartDate, actualEndDate, etAdd.getText().toString(),
                                        etAddDetails.getText().toString(), Config.idUsers, Config.idGroups, Utils.timename, rsvp_required, successListener1, errorListener);
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "End date should not be earlier then Start date.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                            }
                        }


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.ToastCustomActivity(getActivity(), "Please enter Event Start date and Time.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }

            } else {
                Utils.ToastCustomActivity(getActivity(), "Please enter Event Name.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            }

        } else {
            // Offline: nothing is sent and only the generic Utils.ToastCustom message appears.
            Utils.ToastCustom(getActivity());
        }
    }


    /**
     * A response_status above 0 means success: it toasts, sets Utils.isCreateEvent and leaves
     * through back navigation. Otherwise it shows the first message in errors.start_date, or
     * response_message if that message is empty. A missing key or JSON that does not parse ends in
     * the catch with the generic failure toast.
     */
    public Response.Listener<String> successListener1 = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            progressDialog.dismiss();
            try {
                Log.e("AddEvent-res", response);
                JSONObject res = new JSONObject(response);
                int status = res.getInt("response_status");
                if (status > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Event has been created successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    Utils.isCreateEvent = true;
                    getActivity().onBackPressed();

                } else {
                    String err = "";

                    JSONObject errors = res.getJSONObject("errors");

                    JSONArray jsonArray = errors.getJSONArray("start_date");
                    err = jsonArray.get(0).toString();
                    if (!err.equalsIgnoreCase("")) {
                        Utils.ToastCustomActivity(getActivity(), err, R.drawable.info, getResources().getColor(R.color.theme_blue));
                    } else {
                        Utils.ToastCustomActivity(getActivity(), res.getString("response_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    }
                }

            } catch (Exception e) {
                Utils.ToastCustomActivity(getActivity(), "Some problem to create the event, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                e.printStackTrace();
            }

        }
    };
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Every Volley error dismisses the dialog and shows a generic message to the user.
            progressDialog.dismiss();
            Utils.ToastCustomActivity(getActivity(), "Some problem to create the event, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            if (volleyError instanceof NetworkError || volleyError instanceof ClientError || volleyError instanceof ServerError || volleyError instanceof AuthFailureError || volleyError instanceof ParseError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
            }

        }
    };
    /**
     * Expects a boolean status and, when it is false, shows msg in a dialog. A missing key is
     * caught and only logged.
     */
    public Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {

            try {
                Boolean status = response.getBoolean("status");
                if (!status) {
                    showDialog("Vado", response.getString("msg"), getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if (volleyError instanceof NetworkError || volleyError instanceof ClientError || volleyError instanceof ServerError || volleyError instanceof AuthFailureError || volleyError instanceof ParseError || volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError) {
            }
        }
    };



    /**
     * Runs on each return from the picker activities. The address is shown whenever
     * Utils.selectedAddress is set. The time zone is shown once and then cleared, so a later
     * resume does not apply it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.selectedAddress != null) {
            etAdd.setText(Utils.selectedAddress);
        }
        if (Utils.timezone != null && !Utils.timezone.equalsIgnoreCase("")) {
            etTimeZone.setText(Utils.timezone);
            Utils.timezone = "";
        }
        // The grid is looked up through the activity and rebuilt on every resume over the shared
        // Config member lists, so members added elsewhere appear here.
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);

        // Shows selected members in two columns.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AnimalsAdapter(getActivity(), Config.autoCompleteEvent,Config.autoCompleteIdUsers);
        mRecyclerView.setAdapter(mAdapter);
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
     * Restyles the host toolbar for this screen: title, hidden logo and arrow, up button,
     * elevation and keyboard pan mode. It then animates the toolbar, and the status bar on API 21
     * and up, from Utils.colorFrom to theme_yellow. It casts the host to HomeActivity every time,
     * so any other host activity throws ClassCastException here.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Add Event");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        (((HomeActivity) getActivity()).getIcon()).setVisibility(View.GONE);

        (((HomeActivity) getActivity()).getIcon()).setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // Elevation is given as 15 dp and converted to pixels for the current display density.
        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }

        // The keyboard pans the window instead of resizing it while this form is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_yellow));
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // getActivity returns null once the fragment is detached, so the catch keeps an
                // animation still running from crashing the app.
                try {
                    int color = (Integer) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null) {

                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(color);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        // setStatusBarColor has effect only when this flag is set on the window.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        colorAnimation.start();
    }
}
