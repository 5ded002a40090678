/*
 * Shows one section of a selected user's profile (education, work experience, organisations,
 * awards, journal articles, research work or publications) as a vertical list of text rows built
 * in code. onCreate reads a section path and a colour from the launching intent, binds the views,
 * colours the toolbar and status bar, then hands the request to APICommunicator with two Volley
 * listeners. successListListener parses the JSON reply with ResponseParser, picks the section by
 * comparing the path string, stores the records in the matching list field and appends title,
 * detail, date and divider rows to llEduction. errorListListener turns failures into a toast or
 * dialog, and dates pass through FormatedDate, which leaves its result in the shared date field.
 */
package com.oblevio.android.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.oblevio.android.Model.UserAwardHonoursData;
import com.oblevio.android.Model.UserEductionsData;
import com.oblevio.android.Model.UserJournalArticalsData;
import com.oblevio.android.Model.UserOrganizationsData;
import com.oblevio.android.Model.UserPublicationsData;
import com.oblevio.android.Model.UserResearchWorkData;
import com.oblevio.android.Model.UserWorkExperienceData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class EducationDetail extends BaseActivity {

    /**
     * Container that receives every row built in successListListener; rows are only appended,
     * never removed, so each reply adds to what is already shown.
     */
    @Bind(R.id.llEduction)
    LinearLayout llEduction;
    /**
     * Path segment from the intent extra "type"; it forms the request path, and the success
     * listener uses it to choose which section to render by a case-insensitive comparison against
     * fixed strings such as "/user/user-education".
     */
    String type;
    /**
     * Records from the last successful reply, one list per section; only the list for the chosen
     * section is filled, and the others keep their empty initial lists.
     */
    ArrayList<UserEductionsData> educationList = new ArrayList<>();
    ArrayList<UserWorkExperienceData> UserWorkExperienceDataList = new ArrayList<>();
    ArrayList<UserOrganizationsData> OrganizationsList = new ArrayList<>();
    ArrayList<UserAwardHonoursData> UserAwardHonoursDataList = new ArrayList<>();
    ArrayList<UserJournalArticalsData> UserJournalArticalsDataList = new ArrayList<>();
    ArrayList<UserResearchWorkData> UserResearchWorkDataList = new ArrayList<>();
    ArrayList<UserPublicationsData> UserPublicationsDataList = new ArrayList<>();
    private List<String> mListCampus;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    SimpleDateFormat tmp;

    /**
     * Colour int from the intent extra "color", applied to the toolbar and the status bar; when
     * the extra is absent it is 0, which as an ARGB value is fully transparent.
     */
    int color;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.drawer_layout)
    RelativeLayout drawer_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks each id up in the content
        // view; a missing id makes findRequiredView throw.
        setContentView(R.layout.education_detail);
        // Binding has to come before setupToolbar and initUI, because both dereference mToolbar.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra leaves type null; the request path then starts with "null/", and the
        // success listener's equalsIgnoreCase calls throw into its catch, so nothing is rendered.
        type = intent.getStringExtra("type");
        color = intent.getIntExtra("color",0);
        setupToolbar();
        initUI();

        // The request is sent last, so the toolbar is fully set up before a reply can arrive and
        // set its title.
        callusereducationAPI(type);
    }


    /**
     * set title & color for toolbar
     */
    private void setupToolbar() {
        // Must run before getSupportActionBar below, so that the returned action bar is backed by
        // mToolbar.
        setSupportActionBar(mToolbar);
        // The title stays empty until a reply arrives; each section branch of the success listener
        // replaces it with the section name.
        mToolbar.setTitle("");
        mToolbar.setBackgroundColor(color);
        // setStatusBarColor exists from API 21, and the window only draws its own status bar
        // colour once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added before the
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }

        // Shows the up arrow; the listener below makes a tap on it close the activity rather than
        // navigate to a parent screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }
    /**
     * Sets the toolbar title colour from the colorPrimary resource and applies the intent colour
     * to the toolbar background and, from API 21, to the status bar, the same way setupToolbar
     * does.
     */
    private void initUI() {
        mToolbar.setBackgroundColor(color);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * call the profile section API for the selected user
     */
    private void callusereducationAPI(String type) {
        // When Utils.isConnected reports false no request is sent and Utils.ToastCustom is called
        // instead, so the list stays empty and the toolbar title stays blank.
        if (Utils.isConnected(this)) {
            // The path is the section plus the selected profile id read from Config at call time;
            // for example type "/user/user-education" and id 42 give "/user/user-education/42".
            // Both listeners are instance fields, initialised before onCreate runs, so they are
            // non-null here.
            new APICommunicator().callusereducationAPI(this, type+"/"+Config.selectedUserProfileId, successListListener, errorListListener);
        } else {
            Utils.ToastCustom(this);
        }
    }
    /**
     * Success listener for the profile section API
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        // Parses the reply and builds the rows for one section. Any exception, whether from JSON
        // parsing, a null record field or a missing font asset, ends in the catch at the bottom,
        // so rows already added stay on screen and the rest are skipped.
        @Override
        public void onResponse(String response) {
            try {

                // One LayoutParams object per row role is shared by every view of that role;
                // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams, so llEduction
                // accepts it. This one is for dividers: full width and 5 pixels high, since
                // LayoutParams sizes are in pixels, not dp.
                AppBarLayout.LayoutParams linear_leftMargin = new AppBarLayout.LayoutParams(
                        AppBarLayout.LayoutParams.MATCH_PARENT,
                        5
                );
                // Shared by every record title; changing this object after views are added changes
                // all of them.
                AppBarLayout.LayoutParams linear_title = new AppBarLayout.LayoutParams(
                        AppBarLayout.LayoutParams.WRAP_CONTENT,
                        AppBarLayout.LayoutParams.WRAP_CONTENT
                );
                AppBarLayout.LayoutParams linear_date = new AppBarLayout.LayoutParams(
                        AppBarLayout.LayoutParams.WRAP_CONTENT,
                        AppBarLayout.LayoutParams.WRAP_CONTENT
                );
                AppBarLayout.LayoutParams linear_subTitle = new AppBarLayout.LayoutParams(
                        AppBarLayout.LayoutParams.WRAP_CONTENT,
                        AppBarLayout.LayoutParams.WRAP_CONTENT
                );
                // This is 16dp in pixels. On a density-2.0 screen px is 32.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                // Titles get the margin on left, top and right, so each record starts that far
                // below the previous divider; subtitle and date rows only get side margins and sit
                // directly under the row above.
                linear_title.setMargins(px, px, px, 0);
                linear_subTitle.setMargins(px, 0, px, 0);
                linear_date.setMargins(px, 0, px, 0);
                // The divider has only a top margin, so it spans the whole width and sits one
                // margin below the last row of its record.
                linear_leftMargin.setMargins(0, px, 0, 0);

                // Both fonts are loaded from assets on every reply, and a missing asset throws
                // into the catch; face is set on each record's title row.
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/Roboto-Medium.ttf");

                Typeface face_light = Typeface.createFromAsset(getAssets(),
                        "fonts/Roboto-Light.ttf");


                // A malformed body or a missing response_status throws JSONException, which the
                // catch below absorbs.
                JSONObject json = new JSONObject(response);

                Log.e("campusList-res", "" + response);
                int response_status = json.getInt("response_status");
                // Status 1 means success; any other value renders nothing and shows
                // response_message in a dialog titled with the app name.
                if (response_status == 1) {
                    ResponseParser parser = new ResponseParser();

                    // Each branch compares type against one fixed path, ignoring case; a type
                    // matching none of them sets no title and adds no rows. Every branch stores
                    // the parsed list in its field, then for each record appends a title in face,
                    // its detail rows, a date row and a divider.
                    if (type.equalsIgnoreCase("/user/user-education")){
                        mToolbar.setTitle("Education");

                        educationList = parser.getUserEductionsDataList(json);

                        for (int i = 0; i < educationList.size(); i++) {

                           CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);

                            // University, and degree below, are trimmed without a null check, so
                            // the parser must supply both for each record.
                            txt.setText(educationList.get(i).getUniversity().trim() );
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            txt.setLayoutParams(linear_title);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);

                            // Major is optional: with degree "BSc" and major "Physics" the row
                            // reads "BSc in Physics", while a null or blank major leaves just
                            // "BSc".
                            if (educationList.get(i).getMajor()!=null &&  educationList.get(i).getMajor().trim().length()>0){
                                txt2.setText(educationList.get(i).getDegree().trim() +" in " + educationList.get(i).getMajor().trim());
                            }else{
                                txt2.setText(educationList.get(i).getDegree().trim());
                            }
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt2.setLayoutParams(linear_subTitle);
                            llEduction.addView(txt2);


                            // The classification row is created only for a non-blank value, giving
                            // for example "Classification: First".
                            if (educationList.get(i).getClassification()!=null &&  educationList.get(i).getClassification().trim().length()>0){
                                CampusknotTextView txtClassification = new CampusknotTextView(EducationDetail.this);
                                txtClassification.setText( "Classification: "+educationList.get(i).getClassification().trim());
                                txtClassification.setTextColor(Color.parseColor("#696666"));
                                txtClassification.setLayoutParams(linear_subTitle);
                                txtClassification.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                llEduction.addView(txtClassification);
                            }

                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            // Each side goes through FormatedDate and then
                            // Utils.getCustomMonthYearString, joined by " - ". The start side is
                            // fully evaluated before the end side calls FormatedDate again, so the
                            // shared date field being overwritten does not mix the two values.
                            txt3.setText(Utils.getCustomMonthYearString(FormatedDate(educationList.get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(educationList.get(i).getEnd_year())));
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt3.setLayoutParams(linear_date);
                            llEduction.addView(txt3);

                            // A text view with no text serves as the divider; its height and top
                            // margin come from linear_leftMargin.
                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);

                        }

                    }else if (type.equalsIgnoreCase("/user/user-work-experience")){
                        mToolbar.setTitle("Work Experience ");
                        // Company name becomes the title and job title the detail row; both are
                        // trimmed without null checks.
                        UserWorkExperienceDataList = parser.getUserWorkExperienceData(json);

                        for (int i=0;i<UserWorkExperienceDataList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);
                            txt.setText(UserWorkExperienceDataList.get(i).getCompany_name().trim());
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            txt.setLayoutParams(linear_title);

                            txt.setLayoutParams(linear_title);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);
                            txt2.setText(UserWorkExperienceDataList.get(i).getJob_title().trim());
                            txt2.setLayoutParams(linear_subTitle);
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt2.setLayoutParams(linear_subTitle);
                            llEduction.addView(txt2);

                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            // A null description falls back to "", but the view is attached only
                            // under the non-blank check below, so an empty row never takes up
                            // space.
                            txt3.setText(UserWorkExperienceDataList.get(i).getJob_description()!=null ? UserWorkExperienceDataList.get(i).getJob_description().trim() : "");
                            txt3.setLayoutParams(linear_subTitle);
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt3.setLayoutParams(linear_subTitle);
                            if (UserWorkExperienceDataList.get(i).getJob_description()!=null && UserWorkExperienceDataList.get(i).getJob_description().trim().length()>0){
                                llEduction.addView(txt3);
                            }

                            CampusknotTextView txt4 = new CampusknotTextView(EducationDetail.this);
                            // Same start-to-end date range as in the education branch, built the
                            // same way through FormatedDate.
                            txt4.setText(Utils.getCustomMonthYearString(FormatedDate(UserWorkExperienceDataList.get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(UserWorkExperienceDataList.get(i).getEnd_year())));
                            txt4.setTextColor(Color.parseColor("#696666"));
                            txt4.setLayoutParams(linear_date);
                            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            llEduction.addView(txt4);

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);

                        }
                    }else if (type.equalsIgnoreCase("//user/user-organization")){

                        // This branch is reached only when type equals "//user/user-organization"
                        // ignoring case, leading two slashes included; the award branch below
                        // likewise expects "//user/user-award".
                        mToolbar.setTitle("Organization");

                        // Committee name becomes the title and post the detail row; both are
                        // trimmed without null checks.
                        OrganizationsList = parser.getUserOrganizationsDataList(json);
                        for (int i=0;i<OrganizationsList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);
                            txt.setLayoutParams(linear_title);
                            txt.setText(OrganizationsList.get(i).getCommittee_name().trim());
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);
                            txt2.setText(OrganizationsList.get(i).getPost().trim());
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt2.setLayoutParams(linear_subTitle);
                            llEduction.addView(txt2);

                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            txt3.setText(Utils.getCustomMonthYearString(FormatedDate(OrganizationsList.get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(OrganizationsList.get(i).getEnd_year())));
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt3.setLayoutParams(linear_date);
                            llEduction.addView(txt3);

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);
                        }
                    }else if (type.equalsIgnoreCase("//user/user-award")){
                        mToolbar.setTitle("Awards & Honors ");

                        // Awards carry one date, so the date row further down shows a single
                        // formatted awarded year instead of a range.
                        UserAwardHonoursDataList = parser.getUserAwardHonoursDataList(json);

                        for (int i=0;i<UserAwardHonoursDataList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);
                            txt.setText(UserAwardHonoursDataList.get(i).getAward_title().trim());
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setLayoutParams(linear_title);
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);
                            txt2.setText(UserAwardHonoursDataList.get(i).getAward_issuer().trim());
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setLayoutParams(linear_subTitle);
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            llEduction.addView(txt2);

                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            // The description row is attached only when the text is non-blank, as
                            // in the work experience branch.
                            txt3.setText(UserAwardHonoursDataList.get(i).getAward_description()!=null ? UserAwardHonoursDataList.get(i).getAward_description().trim() : "");
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt3.setLayoutParams(linear_subTitle);
                            if (UserAwardHonoursDataList.get(i).getAward_description()!=null && UserAwardHonoursDataList.get(i).getAward_description().trim().length()>0)
                                llEduction.addView(txt3);

                            CampusknotTextView txt4 = new CampusknotTextView(EducationDetail.this);
                            txt4.setText(Utils.getCustomMonthYearString(FormatedDate(UserAwardHonoursDataList.get(i).getAwarded_year())));
                            txt4.setTextColor(Color.parseColor("#696666"));
                            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt4.setLayoutParams(linear_date);
                            llEduction.addView(txt4);

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);
                        }
                    }else if (type.equalsIgnoreCase("/user/user-journal")){
                        mToolbar.setTitle("Journal Article");

                        // Journal rows run title, date, italic author, link, description and
                        // divider; the link and the description are added only when non-blank,
                        // while author is always shown.
                        UserJournalArticalsDataList = parser.getUserJournalArticalsDataList(json);
                        for (int i=0;i<UserJournalArticalsDataList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);
                            txt.setText(UserJournalArticalsDataList.get(i).getJournal_title().trim());
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setLayoutParams(linear_title);
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);
                            // Here the single date uses the subtitle margins and comes right after
                            // the title, whereas in the first four sections the date row comes
                            // last.
                            txt2.setText(Utils.getCustomMonthYearString(FormatedDate(UserJournalArticalsDataList.get(i).getJournal_year())));
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt2.setLayoutParams(linear_subTitle);
                            llEduction.addView(txt2);

                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            txt3.setText("By: "+UserJournalArticalsDataList.get(i).getJournal_author().trim());
                            txt3.setLayoutParams(linear_subTitle);
                            txt3.setTextColor(Color.parseColor("#696666"));
                            // defaultFromStyle replaces the whole typeface with the default italic
                            // family; it does not italicise the face used for titles.
                            txt3.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            llEduction.addView(txt3);


                            // Link row: text in its own colour, opening the URL in another app
                            // when tapped.
                            final CampusknotTextView txt4 = new CampusknotTextView(EducationDetail.this);
                            txt4.setText(UserJournalArticalsDataList.get(i).getJournal_url()!=null ? UserJournalArticalsDataList.get(i).getJournal_url().trim() : "");
                            txt4.setLayoutParams(linear_subTitle);
                            // The listener captures the untrimmed value, so the shown text is
                            // trimmed but the opened URI keeps any surrounding spaces.
                            final String url = UserJournalArticalsDataList.get(i).getJournal_url();
                            txt4.setTextColor(Color.parseColor("#067BE5"));
                            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            // The listener is set even when the view is not added, but it can only
                            // fire on an added view, whose URL is non-blank, so Uri.parse never
                            // gets null here.
                            txt4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // If no installed app handles the URI, startActivity throws
                                    // ActivityNotFoundException, which is caught and printed, so
                                    // the tap simply does nothing.
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (UserJournalArticalsDataList.get(i).getJournal_url()!=null && UserJournalArticalsDataList.get(i).getJournal_url().trim().length()>0){
                                llEduction.addView(txt4);
                            }

                            CampusknotTextView txt5 = new CampusknotTextView(EducationDetail.this);
                            txt5.setText(UserJournalArticalsDataList.get(i).getJournal_description()!=null ? UserJournalArticalsDataList.get(i).getJournal_description().trim() : "");
                            txt5.setTextColor(Color.parseColor("#696666"));
                            txt5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            // The description uses the date-row params, which have the same
                            // side-only margins as the subtitle params.
                            txt5.setLayoutParams(linear_date);
                            if (UserJournalArticalsDataList.get(i).getJournal_description()!=null &&  UserJournalArticalsDataList.get(i).getJournal_description().trim().length()>0){
                                llEduction.addView(txt5);
                            }

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);
                        }
                    }else if (type.equalsIgnoreCase("/user/user-research-work")){
                        mToolbar.setTitle("Research Work");

                        // Research records use the same row order and the same conditions for link
                        // and description as journal articles.
                        UserResearchWorkDataList = parser.getUserResearchWorkDataDataList(json);
                        for (int i=0;i<UserResearchWorkDataList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);

                            txt.setText(UserResearchWorkDataList.get(i).getResearch_title().trim());
                            txt.setTypeface(face);
                            txt.setLayoutParams(linear_title);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);
                            txt2.setText(Utils.getCustomMonthYearString(FormatedDate(UserResearchWorkDataList.get(i).getResearch_year())));
                            txt2.setLayoutParams(linear_subTitle);
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            llEduction.addView(txt2);



                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            txt3.setText("By: "+UserResearchWorkDataList.get(i).getResearch_author().trim());
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setLayoutParams(linear_subTitle);
                            txt3.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            llEduction.addView(txt3);


                            CampusknotTextView txt4 = new CampusknotTextView(EducationDetail.this);
                            txt4.setText(UserResearchWorkDataList.get(i).getResearch_url()!=null ? UserResearchWorkDataList.get(i).getResearch_url().trim() : "");
                            // Captured for the click listener, untrimmed, while the shown text
                            // above is trimmed.
                            final String url = UserResearchWorkDataList.get(i).getResearch_url();
                            txt4.setLayoutParams(linear_subTitle);
                            txt4.setTextColor(Color.parseColor("#067BE5"));
                            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A URI that no app can open throws here and is only printed.
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (UserResearchWorkDataList.get(i).getResearch_url()!=null && UserResearchWorkDataList.get(i).getResearch_url().trim().length()>0){
                                llEduction.addView(txt4);
                            }

                            CampusknotTextView txt5 = new CampusknotTextView(EducationDetail.this);
                            txt5.setText(UserResearchWorkDataList.get(i).getResearch_description()!=null ? UserResearchWorkDataList.get(i).getResearch_description().trim() : "");
                            txt5.setTextColor(Color.parseColor("#696666"));
                            txt5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt5.setLayoutParams(linear_date);
                            if (UserResearchWorkDataList.get(i).getResearch_description()!=null && UserResearchWorkDataList.get(i).getResearch_description().trim().length()>0){
                                llEduction.addView(txt5);
                            }

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);
                        }
                    }else if (type.equalsIgnoreCase("/user/user-publication")){
                        mToolbar.setTitle("Publications");
                        // Publications follow the same row order as journal articles and research
                        // work: title, date, author, optional link, optional description, divider.
                        UserPublicationsDataList = parser.getUserPublicationsDataList(json);
                        for (int i=0;i<UserPublicationsDataList.size();i++){
                            CampusknotTextView txt = new CampusknotTextView(EducationDetail.this);
                            txt.setText(UserPublicationsDataList.get(i).getPublication_title().trim());
                            txt.setLayoutParams(linear_title);
                            txt.setTypeface(face);
                            txt.setTextColor(Color.parseColor("#566270"));
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                            llEduction.addView(txt);

                            CampusknotTextView txt2 = new CampusknotTextView(EducationDetail.this);

                            txt2.setText(Utils.getCustomMonthYearString(FormatedDate(UserPublicationsDataList.get(i).getPublication_year())));
                            txt2.setTextColor(Color.parseColor("#696666"));
                            txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt2.setLayoutParams(linear_subTitle);
                            llEduction.addView(txt2);



                            CampusknotTextView txt3 = new CampusknotTextView(EducationDetail.this);
                            txt3.setText("By: "+UserPublicationsDataList.get(i).getPublication_author().trim());
                            txt3.setLayoutParams(linear_subTitle);
                            txt3.setTextColor(Color.parseColor("#696666"));
                            txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt3.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                            llEduction.addView(txt3);


                            CampusknotTextView txt4 = new CampusknotTextView(EducationDetail.this);
                            txt4.setText(UserPublicationsDataList.get(i).getPublication_url()!=null ? UserPublicationsDataList.get(i).getPublication_url().trim() : "");
                            // Captured untrimmed for the click listener; the view is added only
                            // when this is non-blank, so the listener never parses null.
                            final String url = UserPublicationsDataList.get(i).getPublication_url();
                            txt4.setTextColor(Color.parseColor("#067BE5"));
                            txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt4.setLayoutParams(linear_subTitle);
                            txt4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (UserPublicationsDataList.get(i).getPublication_url()!=null && UserPublicationsDataList.get(i).getPublication_url().trim().length()>0){
                                llEduction.addView(txt4);
                            }

                            CampusknotTextView txt5 = new CampusknotTextView(EducationDetail.this);
                            txt5.setText(UserPublicationsDataList.get(i).getPublication_description()!=null ? UserPublicationsDataList.get(i).getPublication_description().trim() : "");
                            txt5.setTextColor(Color.parseColor("#696666"));
                            txt5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txt5.setLayoutParams(linear_date);
                            if (UserPublicationsDataList.get(i).getPublication_description()!=null && UserPublicationsDataList.get(i).getPublication_description().trim().length()>0){
                                llEduction.addView(txt5);
                            }

                            CampusknotTextView txt_divider = new CampusknotTextView(EducationDetail.this);
                            txt_divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                            txt_divider.setLayoutParams(linear_leftMargin);
                            llEduction.addView(txt_divider);
                        }
                    }
                }else {
                    // Reached for any status other than 1; a missing response_message throws into
                    // the catch, and then no dialog appears.
                    showDialog(getResources().getString(R.string.app_name), json.getString("response_message"), "aaaa");
                }


            } catch (Exception e) {
                // Only the stack trace is printed; the user sees no message for a parse or
                // rendering failure.
                e.printStackTrace();
            }
        }
    };
    /**
     * Holds the result of the latest FormatedDate call; each call overwrites it, so a caller must
     * use the returned value before the next call.
     */
    Date date = null;
    /**
     * Parses a "yyyy-MM-dd" string into a Date, returning null for null or unparsable input. A new
     * lenient SimpleDateFormat in the default time zone is made per call, so "2015-06-01" gives
     * local midnight on 1 June 2015, "2015-13-01" rolls over to January 2016, trailing text as in
     * "2015-06-01T10:00" is ignored, and "2015" alone fails and returns null.
     */
    private Date FormatedDate(String inputDate) {

        try {
           SimpleDateFormat EE_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // A null input skips parsing and sets the field to null.
                if (inputDate!=null)
                date = EE_MM_dd.parse(inputDate);
                else
                    date =null;
            } catch (ParseException e) {
               // On a parse failure the field is reset to null so an earlier call's date is not
               // returned.
               e.printStackTrace();
               date = null;
            }

        } catch (Exception e) {
        }

        // Returns the shared field, which this call has just set.
        return date;
    }

    /**
     * Error listener for the profile section API
     */
    Response.ErrorListener errorListListener = new Response.ErrorListener() {
        // Volley delivers this on the main thread, as it does the success callback, so toasts and
        // dialogs can be shown directly.
        @Override
        public void onErrorResponse(final VolleyError error) {
            // Network, server and timeout failures show a message; the other branches take no
            // action. The instanceof checks are tried in order and the first match wins, so
            // subclasses must come before their parents to get their own branch.
            if (error instanceof NetworkError) {
                // Shows the same Utils.ToastCustom used when the connectivity check fails before
                // sending.
                Utils.ToastCustom(EducationDetail.this);
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError || (error instanceof TimeoutError)) {
                // Server and timeout failures show a fixed retry message in a dialog titled with
                // the app name; a ClientError has already matched its earlier empty branch, so it
                // shows nothing.
                showDialog(getResources().getString(R.string.app_name), "Unable to load data. Please try again.");
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
        }
    };
    /**
     * With exactly one fragment on the back stack, back closes the activity instead of popping
     * that fragment; with none or several, the default handling runs.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Returns true without adding items, so the options menu has no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
