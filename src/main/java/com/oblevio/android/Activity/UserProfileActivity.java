/*
 * Screen that shows the signed-in user's profile: name, first education, photo, follower counts,
 * and stacked sections for education, work, organizations, awards, aspiration, publications,
 * research and journals. onCreate binds the views, hides the "view more" links and registers
 * listeners. Each onResume stores the current user id in Config.selectedUserProfileId and calls
 * callUserProfile. On a positive response_status, successListener saves the parsed model in
 * AppConstant.userProfileData, then setUserProfileData rebuilds every section and loadBackdrop
 * fills both header views. The static flags Utils.isImageChange and Utils.isFromCreate, plus
 * Utils.bitmap, decide whether the photo is reloaded from the network or kept as set locally.
 * onOffsetChanged shows the toolbar header only when the app bar is fully collapsed, and onClick
 * opens EducationDetail with a section path and color.
 */
package com.oblevio.android.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.header_view_title)
    CampusknotTextView header_view_title;
    @Bind(R.id.header_view_sub_title)
    CampusknotTextView header_view_sub_title;
    @Bind(R.id.header_view_sub_title2)
    CampusknotTextView header_view_sub_title2;
    @Bind(R.id.ivProfilePhoto)
    ImageView ivProfilePhoto;
    @Bind(R.id.tvFollowers)
    CampusknotTextView tvFollowers;
    @Bind(R.id.tvFollowing)
    CampusknotTextView tvFollowing;
    @Bind(R.id.btnFollow)
    CardView btnFollow;
    @Bind(R.id.toolbar_header_view)
    HeaderView toolbarHeaderView;
    @Bind(R.id.float_header_view)
    HeaderView floatHeaderView;
    @Bind(R.id.llEduction)
    LinearLayout llEduction;
    @Bind(R.id.llWorkexperience)
    LinearLayout llWorkexperience;
    @Bind(R.id.llOrganization)
    LinearLayout llOrganization;
    @Bind(R.id.llAwards_Honore)
    LinearLayout llAwards_Honore;
    @Bind(R.id.llAspiration)
    LinearLayout llAspiration;
    @Bind(R.id.llJournal_Article)
    LinearLayout llJournal_Article;
    @Bind(R.id.llResearch_Work)
    LinearLayout llResearch_Work;
    @Bind(R.id.llPublications)
    LinearLayout llPublications;
    @Bind(R.id.llFollowers)
    LinearLayout llFollowers;
    @Bind(R.id.llFollowing)
    LinearLayout llFollowing;
    @Bind(R.id.tvViewMoreEducation)
    CampusknotTextView tvViewMoreEducation;
    @Bind(R.id.tvViewMoreWorkexperience)
    CampusknotTextView tvViewMoreWorkexperience;
    @Bind(R.id.tvViewMoreOrganization)
    CampusknotTextView tvViewMoreOrganization;
    @Bind(R.id.tvViewMoreAwards_Honore)
    CampusknotTextView tvViewMoreAwards_Honore;
    @Bind(R.id.tvViewMoreAspiration)
    CampusknotTextView tvViewMoreAspiration;
    @Bind(R.id.tvViewMoreJournal_Article)
    CampusknotTextView tvViewMoreJournal_Article;
    @Bind(R.id.tvViewMoreResearch_Work)
    CampusknotTextView tvViewMoreResearch_Work;
    @Bind(R.id.tvViewMorePublications)
    CampusknotTextView tvViewMorePublications;
    @Bind(R.id.image_button_setting)
    ImageButton image_button_setting;
    @Bind(R.id.cam)
    ImageButton cam;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Non-cancelable "Please wait..." dialog built in onCreate.
     */
    private ProgressDialog progressDialog;
    /**
     * True while toolbarHeaderView is GONE. onOffsetChanged flips it on each show/hide transition
     * so visibility is only set when the state actually changes.
     */
    private boolean isHideToolbarView = false;
    /**
     * Starts as an empty model and is replaced by AppConstant.userProfileData in
     * setUserProfileData. loadBackdrop and the click listeners read whichever instance was stored
     * last.
     */
    private UserProfileData userProfileData=new UserProfileData();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Must follow setContentView, since the binder looks the ids up in the content view just
        // set.
        ButterKnife.bind(this);
        getIntent().getStringExtra("userId");
        // A single space keeps the collapsing toolbar from showing any visible title, leaving the
        // custom header views to show the name.
        collapsingToolbarLayout.setTitle(" ");
        // INVISIBLE rather than GONE, so the follow button still takes up its place in the layout.
        btnFollow.setVisibility(View.INVISIBLE);
        // All eight "view more" links start hidden; setUserProfileData makes a link visible only
        // when that section's count is above 2.
        tvViewMoreEducation.setVisibility(View.GONE);
        tvViewMoreWorkexperience.setVisibility(View.GONE);
        tvViewMoreOrganization.setVisibility(View.GONE);
        tvViewMoreAwards_Honore.setVisibility(View.GONE);
        tvViewMoreAspiration.setVisibility(View.GONE);
        tvViewMoreJournal_Article.setVisibility(View.GONE);
        tvViewMoreResearch_Work.setVisibility(View.GONE);
        tvViewMorePublications.setVisibility(View.GONE);

        // These views all share this activity's onClick, which switches on the view id.
        tvViewMoreEducation.setOnClickListener(this);
        tvViewMoreWorkexperience.setOnClickListener(this);
        tvViewMoreOrganization.setOnClickListener(this);
        tvViewMoreAwards_Honore.setOnClickListener(this);
        tvViewMoreAspiration.setOnClickListener(this);
        tvViewMoreJournal_Article.setOnClickListener(this);
        tvViewMoreResearch_Work.setOnClickListener(this);
        tvViewMorePublications.setOnClickListener(this);
        image_button_setting.setOnClickListener(this);
        llFollowers.setOnClickListener(this);
        llFollowing.setOnClickListener(this);
        // Makes onOffsetChanged run on every scroll step of the app bar.
        appBarLayout.addOnOffsetChangedListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Static flag read in setUserProfileData; while it is true the profile photo is always
        // loaded from the profile's image URLs.
        Utils.isFromCreate=true;
    }

    @Override
    public void onResume() {
        // Stores the current user id as a string ("" + forces the conversion) just before the
        // profile request is issued.
        Config.selectedUserProfileId=""+Config.currentUserId;
        try {
            // Only sends the request; the screen is filled later by successListener or
            // errorListener.
            callUserProfile();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Shows a bitmap already held in Utils right away, without waiting for the network.
        if(Utils.isImageChange && Utils.bitmap!=null) {
            ivProfilePhoto.setImageBitmap(Utils.bitmap);
        }
        // Set to true after each resume. setUserProfileData then reloads the photo from its URLs
        // only when isFromCreate is also true, so a locally set bitmap is not overwritten by the
        // older server image.
        Utils.isImageChange =true;
        super.onResume();
    }

    /**
     * Rebuilds the whole profile UI from AppConstant.userProfileData; it is called from
     * successListener after each successful response. Header texts are set first, then the photo
     * and counts, then each section layout is cleared and refilled. Finally the "view more" links
     * are revealed. Any exception from missing data escapes to successListener, which catches it
     * and still runs loadBackdrop.
     */
    private void setUserProfileData() {
        // One LayoutParams object is shared by every date and description row that gets a bottom
        // margin below.
        AppBarLayout.LayoutParams layoutMarginParams = new AppBarLayout.LayoutParams
                (AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.WRAP_CONTENT);

        int marginDp = 15;
        // 15dp is converted to pixels for the current screen; at a density of 2.0 this gives a
        // 30px bottom margin after each entry's last row.
        layoutMarginParams.setMargins(0,0,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics()));

        Typeface fontBold = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

        // Uses the model that successListener has just stored, not a copy kept by this activity.
        userProfileData=AppConstant.userProfileData;
        // String concatenation turns a null first or last name into the text "null".
        header_view_title.setText(""+userProfileData.getUser_detail().getFirst_name()+" "+userProfileData.getUser_detail().getLast_name());
        // The education count guards get(0); the code relies on the list having at least one item
        // whenever the count is positive.
        if(userProfileData.getUser_detail().getEducation_counts()>0){
            header_view_sub_title.setText(userProfileData.getUser_educations().get(0).getUniversity().toString().trim());
        }
        if(userProfileData.getUser_detail().getEducation_counts()>0) {
            // A non-blank major gives "Degree in Major", for example "BSc" and "Physics" become
            // "BSc in Physics"; otherwise only the degree is shown.
            if(( userProfileData.getUser_educations().get(0).getMajor()!=null && userProfileData.getUser_educations().get(0).getMajor().trim().length()>0)) {
                header_view_sub_title2.setText("" + userProfileData.getUser_educations().get(0).getDegree().trim() + " in " + userProfileData.getUser_educations().get(0).getMajor().trim());
            }
            else
            {
                header_view_sub_title2.setText("" + userProfileData.getUser_educations().get(0).getDegree().trim());
            }

        }
        // The spinner is hidden here, on successful data, or in errorListener.
        progressBar.setVisibility(View.GONE);
        // The photo is loaded from the network only on the first fill after onCreate, or when
        // isImageChange is false; the flag is then cleared.
        if(!Utils.isImageChange || Utils.isFromCreate) {
            Utils.isImageChange =false;
            // Either image URL being non-empty is enough to try the network; with neither, a
            // drawable built from the user's initials is used.
            if (userProfileData.getUser_detail().getUser_profile_image() != null && !userProfileData.getUser_detail().getUser_profile_image().equalsIgnoreCase("") ||
                    (userProfileData.getUser_detail().getUser_profile_og_image() != null && !userProfileData.getUser_detail().getUser_profile_og_image().equalsIgnoreCase(""))) {
                String primaryImage = userProfileData.getUser_detail().getUser_profile_image();
                // Prefers user_profile_image and falls back to user_profile_og_image when the
                // first is null or empty. Either image is resized to 400x400 before display.
                Picasso.with(this).load(primaryImage != null && !primaryImage.equalsIgnoreCase("") ? primaryImage : userProfileData.getUser_detail().getUser_profile_og_image()).resize(400, 400).into(ivProfilePhoto, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        try {
                            // When the first load fails, the og image is tried next. A second
                            // failure shows the drawable built from the names.
                            Picasso.with(UserProfileActivity.this).load(userProfileData.getUser_detail().getUser_profile_og_image()).resize(400, 400).into(ivProfilePhoto, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    ivProfilePhoto.setImageDrawable(Utils.getTextDrawble(UserProfileActivity.this, userProfileData.getUser_detail().getFirst_name(), userProfileData.getUser_detail().getLast_name()));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                ivProfilePhoto.setImageDrawable(Utils.getTextDrawble(this,userProfileData.getUser_detail().getFirst_name(),userProfileData.getUser_detail().getLast_name()));
            }
        }
        tvFollowers.setText(""+userProfileData.getUser_detail().getFollower_count());
        tvFollowing.setText(""+userProfileData.getUser_detail().getFollowing_count());

        // Both the camera button and the photo open ChangePic with the same bundle: no list,
        // position -1, and both image URLs. The listeners are set again on every refresh,
        // replacing the previous ones.
        cam.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i=new Intent(UserProfileActivity.this, ChangePic.class);
                Bundle bu=new Bundle();
                bu.putSerializable("ARRAYLIST",null);
                bu.putInt("Position", -1);
                bu.putString("Path",userProfileData.getUser_detail().getUser_profile_image());
                bu.putString("Pathog",userProfileData.getUser_detail().getUser_profile_og_image());
                i.putExtra("BUNDLE", bu);
                startActivity(i);
            }
        });

        ivProfilePhoto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent i=new Intent(UserProfileActivity.this, ChangePic.class);
                Bundle bu=new Bundle();
                bu.putSerializable("ARRAYLIST",null);
                bu.putInt("Position", -1);
                bu.putString("Path",userProfileData.getUser_detail().getUser_profile_image());
                bu.putString("Pathog",userProfileData.getUser_detail().getUser_profile_og_image());
                i.putExtra("BUNDLE", bu);
                startActivity(i);
            }
        });
        //EDUCATION ------------START-----------
        llEduction.removeAllViews();
        llWorkexperience.removeAllViews();
        llOrganization.removeAllViews();
        llAwards_Honore.removeAllViews();
        llAspiration.removeAllViews();
        llPublications.removeAllViews();
        llResearch_Work.removeAllViews();
        llJournal_Article.removeAllViews();
        // Each education entry adds: university in bold 17dp, degree line, an optional
        // classification, then the date range, which carries the bottom margin that separates
        // entries.
        for(int i=0;i<userProfileData.getUser_educations().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_educations().get(i).getUniversity().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llEduction.addView(title);

            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            if((userProfileData.getUser_educations().get(i).getMajor() !=null && userProfileData.getUser_educations().get(i).getMajor().trim().length()>0)) {
                desc1.setText(userProfileData.getUser_educations().get(i).getDegree().trim() +" in "+userProfileData.getUser_educations().get(i).getMajor().trim());
            }else {
                desc1.setText(userProfileData.getUser_educations().get(i).getDegree().trim());
            }
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llEduction.addView(desc1);

            // The classification row is only added when the value is non-blank after trimming.
            if(userProfileData.getUser_educations().get(i).getClassification() !=null && userProfileData.getUser_educations().get(i).getClassification().trim().length()>0) {
                CampusknotTextView classifica = new CampusknotTextView(UserProfileActivity.this);
                classifica.setText("Classification: "+userProfileData.getUser_educations().get(i).getClassification().trim());
                classifica.setTextColor(Color.parseColor("#696666"));
                classifica.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                llEduction.addView(classifica);
            }

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            // FormatedDate turns each year string into a Date, or null when it is missing or not
            // in yyyy-MM-dd form. Utils formats both ends, joined by " - ".
            desc2.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getStart_year())) +" - "+Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getEnd_year())));
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc2.setLayoutParams(layoutMarginParams);
            llEduction.addView(desc2);

        }
        //EDUCATION ------------END-----------
        //WORK EXPERIENCE ------------START-----------
        for(int i=0;i<userProfileData.getUser_work_experience().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_work_experience().get(i).getCompany_name().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llWorkexperience.addView(title);

            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText(userProfileData.getUser_work_experience().get(i).getJob_title().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llWorkexperience.addView(desc1);

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            desc2.setText(userProfileData.getUser_work_experience().get(i).getJob_description() != null ? userProfileData.getUser_work_experience().get(i).getJob_description().trim() : "");
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            // The description view is always built but is only added when its trimmed text is
            // non-empty; the same pattern repeats for awards, publications, research and journals.
            if(userProfileData.getUser_work_experience().get(i).getJob_description() !=null && userProfileData.getUser_work_experience().get(i).getJob_description().trim().length()>0) {
                llWorkexperience.addView(desc2);
            }

            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getStart_year()))+" - "+Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getEnd_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc3.setLayoutParams(layoutMarginParams);
            llWorkexperience.addView(desc3);

        }
        //WORK EXPERIENCE ------------END-----------
        //ORGANIZATION ------------START-----------
        for(int i=0;i<userProfileData.getUser_organizations().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_organizations().get(i).getCommittee_name().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llOrganization.addView(title);


            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText(userProfileData.getUser_organizations().get(i).getPost().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llOrganization.addView(desc1);


            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getStart_year()))+" - "+Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getEnd_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc3.setLayoutParams(layoutMarginParams);
            llOrganization.addView(desc3);

        }
        //ORGANIZATION ------------END-----------
        //AWARDS ------------START-----------
        for(int i=0;i<userProfileData.getUser_award_honours().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_award_honours().get(i).getAward_title().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llAwards_Honore.addView(title);


            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText(userProfileData.getUser_award_honours().get(i).getAward_issuer().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llAwards_Honore.addView(desc1);

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            desc2.setText(userProfileData.getUser_award_honours().get(i).getAward_description() != null ? userProfileData.getUser_award_honours().get(i).getAward_description().trim() : "");
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            if(userProfileData.getUser_award_honours().get(i).getAward_description() !=null && userProfileData.getUser_award_honours().get(i).getAward_description().trim().length()>0) {
                llAwards_Honore.addView(desc2);
            }

            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_award_honours().get(i).getAwarded_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc3.setLayoutParams(layoutMarginParams);
            llAwards_Honore.addView(desc3);

        }

        //AWARDS ------------END-----------
        //ASPIRATION ------------START-----------

        if(userProfileData.getUser_detail().getAspiration() !=null && userProfileData.getUser_detail().getAspiration().length()>0) {
            CampusknotTextView desc3 = new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(userProfileData.getUser_detail().getAspiration().trim());
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            desc3.setLayoutParams(layoutMarginParams);
            llAspiration.addView(desc3);
        }

        //ASPIRATION ------------END-----------
        //PUBLICATIONS ------------START-----------

        for(int i=0;i<userProfileData.getUser_publications().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_publications().get(i).getPublication_title().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llPublications.addView(title);

            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_publications().get(i).getPublication_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llPublications.addView(desc3);

            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText("By: "+userProfileData.getUser_publications().get(i).getPublication_author().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            llPublications.addView(desc1);



            CampusknotTextView url=new CampusknotTextView(UserProfileActivity.this);
            url.setText(userProfileData.getUser_publications().get(i).getPublication_url().trim());
            // The untrimmed URL is captured as a final local so each row's listener opens its own
            // link.
            final String website=userProfileData.getUser_publications().get(i).getPublication_url();
            url.setTextColor(Color.parseColor("#067BE5"));
            url.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If no app can handle the link, or the URL is rejected, the exception is
                        // printed and the tap does nothing.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(browserIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            llPublications.addView(url);

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            desc2.setText(userProfileData.getUser_publications().get(i).getPublication_description() != null ? userProfileData.getUser_publications().get(i).getPublication_description().trim() : "");
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc2.setLayoutParams(layoutMarginParams);
            if(userProfileData.getUser_publications().get(i).getPublication_description()!=null && userProfileData.getUser_publications().get(i).getPublication_description().trim().length()>0) {
                llPublications.addView(desc2);
            }


        }
        //PUBLICATIONS ------------END-----------
        //RESEARCH WORK ------------START-----------
        for(int i=0;i<userProfileData.getUser_research_work().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_research_work().get(i).getResearch_title().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llResearch_Work.addView(title);

            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_research_work().get(i).getResearch_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llResearch_Work.addView(desc3);

            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText("By: "+userProfileData.getUser_research_work().get(i).getResearch_author().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llResearch_Work.addView(desc1);

            CampusknotTextView url=new CampusknotTextView(UserProfileActivity.this);
            url.setText(userProfileData.getUser_research_work().get(i).getResearch_url().trim());
            final String website=userProfileData.getUser_research_work().get(i).getResearch_url();
            url.setTextColor(Color.parseColor("#067BE5"));
            url.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(browserIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            llResearch_Work.addView(url);

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            desc2.setText(userProfileData.getUser_research_work().get(i).getResearch_description() != null ? userProfileData.getUser_research_work().get(i).getResearch_description().trim() : "");
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc2.setLayoutParams(layoutMarginParams);
            if(userProfileData.getUser_research_work().get(i).getResearch_description()!=null && userProfileData.getUser_research_work().get(i).getResearch_description().trim().length()>0) {
                llResearch_Work.addView(desc2);
            }


        }


        //RESEARCH WORK ------------END-----------
        //JOURNAL & ARTICLE ------------START-----------
        for(int i=0;i<userProfileData.getUser_journal_articals().size();i++){
            CampusknotTextView title=new CampusknotTextView(UserProfileActivity.this);
            title.setText(userProfileData.getUser_journal_articals().get(i).getJournal_title().trim());
            title.setTypeface(fontBold);
            title.setTextColor(Color.parseColor("#566270"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            llJournal_Article.addView(title);


            CampusknotTextView desc3=new CampusknotTextView(UserProfileActivity.this);
            desc3.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_journal_articals().get(i).getJournal_year())));
            desc3.setTextColor(Color.parseColor("#696666"));
            desc3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            llJournal_Article.addView(desc3);


            CampusknotTextView desc1=new CampusknotTextView(UserProfileActivity.this);
            desc1.setText("By: " + userProfileData.getUser_journal_articals().get(i).getJournal_author().trim());
            desc1.setTextColor(Color.parseColor("#696666"));
            desc1.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            desc1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llJournal_Article.addView(desc1);


            CampusknotTextView url=new CampusknotTextView(UserProfileActivity.this);
            url.setText(userProfileData.getUser_journal_articals().get(i).getJournal_url().trim());
            final String website=userProfileData.getUser_journal_articals().get(i).getJournal_url();
            url.setTextColor(Color.parseColor("#067BE5"));
            url.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(browserIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            llJournal_Article.addView(url);

            CampusknotTextView desc2=new CampusknotTextView(UserProfileActivity.this);
            desc2.setText(userProfileData.getUser_journal_articals().get(i).getJournal_description() != null ? userProfileData.getUser_journal_articals().get(i).getJournal_description().trim() : "");
            desc2.setTextColor(Color.parseColor("#696666"));
            desc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            desc2.setLayoutParams(layoutMarginParams);
            if(userProfileData.getUser_journal_articals().get(i).getJournal_description()!=null && userProfileData.getUser_journal_articals().get(i).getJournal_description().trim().length()>0) {
                llJournal_Article.addView(desc2);
            }

        }

        //JOURNAL & ARTICLE ------------END-----------

        if(userProfileData.getUser_detail().getEducation_counts()>2){
            tvViewMoreEducation.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getwork_experience_counts()>2){
            tvViewMoreWorkexperience.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getOrganizations_count()>2){
            tvViewMoreOrganization.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getAward_honours_count()>2){
            tvViewMoreAwards_Honore.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getJournal_articals_count()>2){
            tvViewMoreJournal_Article.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getResearch_work_count()>2){
            tvViewMoreResearch_Work.setVisibility(View.VISIBLE);
        }
        if(userProfileData.getUser_detail().getPublications_count()>2){
            tvViewMorePublications.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared field that FormatedDate overwrites and returns, so each call's result replaces the
     * previous one.
     */
    Date date = null;
    /**
     * Parses a yyyy-MM-dd string into a Date in the default time zone. DateFormat.parse(String)
     * need not consume the whole string, so only a valid leading part must match. A null or
     * unparseable input returns null.
     */
    private Date FormatedDate(String datestring) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                if(datestring!=null){
                    date = format.parse(datestring);
                }else {
                    date =null;
                }

            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return date;

    }



    /**
     * Fills both header views with the same name, university and degree text after
     * setUserProfileData has run. On Lollipop and newer it first changes the window flags so the
     * app draws the status bar background itself instead of a translucent one. Without education,
     * subtitle and description stay empty strings. Any exception, such as missing user details, is
     * printed and leaves the headers as they were.
     */
    @SuppressWarnings("deprecation")
    private void loadBackdrop() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            String title = userProfileData.getUser_detail().getFirst_name()+" "+ userProfileData.getUser_detail().getLast_name();
            String subTitle = "";
            String discription = "";
            if (userProfileData.getUser_detail().getEducation_counts()>0) {
                subTitle = userProfileData.getUser_educations().get(0).getUniversity();
                if (userProfileData.getUser_educations().get(0).getMajor() != null && userProfileData.getUser_educations().get(0).getMajor().trim().length() > 0) {
                    // Unlike setUserProfileData, the degree here is not trimmed; only the major
                    // is.
                    discription = userProfileData.getUser_educations().get(0).getDegree()+ " in " + userProfileData.getUser_educations().get(0).getMajor().trim();
                }else {
                    discription = userProfileData.getUser_educations().get(0).getDegree();
                }
            }
            toolbarHeaderView.bindTo(title, subTitle, discription);
            floatHeaderView.bindTo(title, subTitle, discription);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The home/up item is consumed and does nothing else; all other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The percentage is the collapsed fraction of the app bar. With a range of 300, an offset of
     * -300 gives 1 and shows the toolbar header, while -150 gives 0.5 and hides it. When the range
     * is 0 the division yields NaN or infinity; neither branch matches, so nothing changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;

        }
    }

    @Override
    public void onClick(View view) {

        // Each "view more" link opens EducationDetail with a "type" path, passed exactly as
        // written, and a resolved section color int.
        switch (view.getId()) {
            case R.id.tvViewMoreEducation:
                Intent intent1 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent1.putExtra("type","/user/user-education");
                intent1.putExtra("color",getResources().getColor(R.color.educationColor));
                startActivity(intent1);
                break;
            case R.id.tvViewMoreWorkexperience:
                Intent intent2 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent2.putExtra("type","/user/user-work-experience");
                intent2.putExtra("color", getResources().getColor(R.color.workExpColor));
                startActivity(intent2);
                break;
            case R.id.tvViewMoreOrganization:
                Intent intent3 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent3.putExtra("type", "//user/user-organization");
                intent3.putExtra("color", getResources().getColor(R.color.OrgColor));
                startActivity(intent3);
                break;
            case R.id.tvViewMoreAwards_Honore:
                Intent intent4 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent4.putExtra("type", "//user/user-award");
                intent4.putExtra("color",getResources().getColor(R.color.AwardColor));
                startActivity(intent4);
                break;
            // The aspiration link has no action.
            case R.id.tvViewMoreAspiration:

                break;
            case R.id.tvViewMoreJournal_Article:
                Intent intent5 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent5.putExtra("type", "/user/user-journal");
                intent5.putExtra("color",getResources().getColor(R.color.JournamColor));
                startActivity(intent5);
                break;
            case R.id.tvViewMoreResearch_Work:
                Intent intent6 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent6.putExtra("type", "/user/user-research-work");
                intent6.putExtra("color",getResources().getColor(R.color.ResearchColor));
                startActivity(intent6);
                break;
            case R.id.tvViewMorePublications:
                Intent intent7 = new Intent(UserProfileActivity.this, EducationDetail.class);
                intent7.putExtra("type", "/user/user-publication");
                intent7.putExtra("color",getResources().getColor(R.color.PublicationColor));
                startActivity(intent7);
                break;
            // The settings button, followers and following only react when there is no connection,
            // by showing the internet dialog.
            case R.id.image_button_setting:
                if (Utils.isConnected(UserProfileActivity.this)) {
                } else {
                    Utils.showInternetDialog(this,"","");
                }
                break;
            case R.id.llFollowers:
            case R.id.llFollowing:
                if (Utils.isConnected(UserProfileActivity.this)){
                }else{
                    Utils.showInternetDialog(this,"","");
                }
                break;

        }

    }

    /**
     * Handles the profile response. The raw body is logged, then response_status must be positive
     * before the parsed model replaces AppConstant.userProfileData. Any other status leaves the
     * screen and spinner unchanged. setUserProfileData has its own catch so that loadBackdrop
     * still runs if the section rebuild fails partway. JSON errors fall to the outer catch.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("UserProfile-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    AppConstant.userProfileData = ResponseParser.getInstance().userProfileModel(jsonObject);
                    try {
                        setUserProfileData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    loadBackdrop();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Any request failure hides the spinner and shows the same toast; the error subtype is tested
     * but changes nothing.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBar.setVisibility(View.GONE);
            Utils.ToastCustomActivity(UserProfileActivity.this, "Could not load profile. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));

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
     * Sends the profile request only when Utils reports a connection; otherwise it shows the
     * custom toast and leaves the current screen as it is. Exceptions thrown while building the
     * request are printed, not rethrown.
     */
    private void callUserProfile() {

        if (Utils.isConnected(UserProfileActivity.this)) {
            try {
                new APICommunicator().callUserProfileAPI(UserProfileActivity.this, successListener, errorListener);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Utils.ToastCustom(UserProfileActivity.this);
        }
    }

    /**
     * Replaces whatever is in R.id.container with the given fragment under the tag "mContent",
     * optionally adding it to the back stack, with a fade. commitAllowingStateLoss does not throw
     * if the activity state is already saved, but the change may then be lost on restore.
     */
    @Override
    public void changeFragment(Fragment targetFragment, boolean addToStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, targetFragment, "mContent");
        if (addToStack) {
            ft.addToBackStack(null);
        }
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commitAllowingStateLoss();
    }
}
