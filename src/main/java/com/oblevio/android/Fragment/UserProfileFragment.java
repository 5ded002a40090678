/*
 * Shows the signed-in user's own profile. Each resume sends a profile request; the success
 * listener parses the JSON into the shared AppConstant.userProfileData, setUserProfileData
 * rebuilds the header, photo, counts and one list section per kind of entry from that model, and
 * loadBackdrop fills the two header views. Views come from ButterKnife binding in onCreateView,
 * which has to run before any other method touches them. The app bar offset callback turns the
 * compact toolbar header on at full collapse and off otherwise, and clicks are split between
 * onClick, which dispatches on view id, and per-view listeners created while rendering. Static
 * flags in Utils (isFromCreate, isImageChange, bitmap, colorFrom) are shared with other screens
 * and decide whether the remote photo is reloaded.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.oblevio.android.Activity.ChangePic;
import com.oblevio.android.Activity.EducationDetail;
import com.oblevio.android.Activity.HeaderView;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Registered as its own app bar offset listener and as the shared click listener for the settings
 * button, the eight view-more links and the follower and following rows.
 */
public class UserProfileFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private ProgressDialog progressDialog;
    SimpleDateFormat tmp;
    /**
     * True while the compact toolbar header is hidden. Starting at false means the first offset
     * callback below full collapse hides it. onOffsetChanged flips the flag only when the state
     * changes, so setVisibility is not called on every scroll frame.
     */
    private boolean isHideToolbarView = false;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar_header_view)
    HeaderView toolbarHeaderView;
    @Bind(R.id.float_header_view)
    HeaderView floatHeaderView;

    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The large header title and its two subtitles, filled by setUserProfileData from the name and
     * the first education entry.
     */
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
    /**
     * This and the next seven ll* containers are emptied and refilled with newly created text
     * views, one group per entry, each time setUserProfileData runs.
     */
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

    /**
     * The view-more links start GONE and are shown only when the matching count in the user detail
     * exceeds two; each opens the full list in EducationDetail.
     */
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

    /**
     * Holds the last result of FormatedDate, which writes here and then returns the value; null
     * when the last input was missing or unparseable.
     */
    Date date = null;

    @Bind(R.id.image_button_setting)
    ImageButton image_button_setting;

    @Bind(R.id.cam)
    ImageButton cam;

    /**
     * Starts as an empty model and is replaced by AppConstant.userProfileData whenever
     * setUserProfileData runs; the photo and camera listeners read it at click time, so they use
     * the data current at that moment.
     */
    private UserProfileData userProfileData = new UserProfileData();
    private View mRootView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Without a parent container no view is built and nothing is bound, so every @Bind field
        // stays null.
        if (container == null) {
            return null;
        }


        // Inflated without a parent; the fragment manager attaches the returned view.
        mRootView = inflater.inflate(R.layout.activity_user_profile, null);

        // Binding comes before ChangeTop, which needs header_view_title's window token, and before
        // every listener setup below.
        ButterKnife.bind(this, mRootView);

        ChangeTop();

        // A blank title leaves the collapsing toolbar with no text of its own; the name appears in
        // the header views instead.
        collapsingToolbarLayout.setTitle(" ");

        // INVISIBLE rather than GONE, so the follow button keeps its space in the layout while
        // showing the user's own profile.
        btnFollow.setVisibility(View.INVISIBLE);


        tvViewMoreEducation.setVisibility(View.GONE);
        tvViewMoreWorkexperience.setVisibility(View.GONE);
        tvViewMoreOrganization.setVisibility(View.GONE);
        tvViewMoreAwards_Honore.setVisibility(View.GONE);
        tvViewMoreAspiration.setVisibility(View.GONE);
        tvViewMoreJournal_Article.setVisibility(View.GONE);
        tvViewMoreResearch_Work.setVisibility(View.GONE);
        tvViewMorePublications.setVisibility(View.GONE);


        // These all go to onClick below, which tells them apart by view id; the camera button and
        // the photo get their own listeners in setUserProfileData.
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


        // Every app bar movement now reaches onOffsetChanged, which toggles the compact toolbar
        // header.
        appBarLayout.addOnOffsetChangedListener(this);


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Makes setUserProfileData load the remote photo on the next response; nothing in this
        // class sets it back to false.
        Utils.isFromCreate = true;

        return mRootView;
    }

    /**
     * Each resume points the selected profile id at the signed-in user and requests the profile
     * again; the result arrives through successListener.
     */
    @Override
    public void onResume() {
        // String concatenation turns the id into text whatever its type, so 42 becomes "42".
        Config.selectedUserProfileId = "" + Config.currentUserId;


        try {
            callUserProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bitmap kept in Utils is shown right away when the flag says the picture changed, so a
        // new photo appears before any network result.
        if (Utils.isImageChange) {
            if (Utils.bitmap != null)
                ivProfilePhoto.setImageBitmap(Utils.bitmap);
        }
        // When the response is handled after this line, setUserProfileData skips the remote photo
        // unless isFromCreate is also true, which keeps a just-changed local bitmap from being
        // replaced.
        Utils.isImageChange = true;
        super.onResume();
    }


    /**
     * Receives the raw response body of the profile request started in callUserProfile.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {

                Log.e("UserProfile-res", response);
                JSONObject responseJson = new JSONObject(response);
                // Only a positive response_status counts as success; otherwise nothing changes and
                // the progress bar stays as it was.
                if (responseJson.getInt("response_status") > 0) {
                    // The parsed model goes into the shared AppConstant slot, which
                    // setUserProfileData reads instead of taking a parameter.
                    AppConstant.userProfileData = ResponseParser.getInstance().userProfileModel(responseJson);
                    // A separate try block means a rendering failure still lets loadBackdrop fill
                    // the header views.
                    try {
                        setUserProfileData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadBackdrop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Each Volley error type has its own branch, and none of them acts; a failed request
            // only hides the spinner.
            progressBar.setVisibility(View.GONE);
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
     * Redraws everything from AppConstant.userProfileData and can run many times, after each
     * response and on each setUserVisibleHint call, so it clears every section before adding to
     * it. Any exception, such as from unbound views or a missing list, stops it where it is and is
     * caught by the caller.
     */
    private void setUserProfileData() {
        // One shared layout-params object with a 15dp bottom margin, set on the last line of each
        // entry to space entries apart. For example, at a display density of 2.0, 15dp becomes 30
        // pixels.
        AppBarLayout.LayoutParams param = new AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getContext().getResources().getDisplayMetrics());
        param.setMargins(0, 0, 0, pixels);
        // Medium font for the first line of each entry, loaded once here and reused for all
        // entries.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

        userProfileData = AppConstant.userProfileData;

        header_view_title.setText(userProfileData.getUser_detail().getFirst_name() + " " + userProfileData.getUser_detail().getLast_name());
        // The count in user_detail, not the list size, decides whether get(0) is tried; a positive
        // count with an empty list throws and ends this method.
        if (userProfileData.getUser_detail().getEducation_counts() > 0)
            header_view_sub_title.setText(userProfileData.getUser_educations().get(0).getUniversity().trim());
        if (userProfileData.getUser_detail().getEducation_counts() > 0) {
            // A major turns the line into, for example, "BSc in Physics"; a null or blank major
            // leaves just the degree.
            if (userProfileData.getUser_educations().get(0).getMajor() != null && userProfileData.getUser_educations().get(0).getMajor().trim().length() > 0) {
                header_view_sub_title2.setText(userProfileData.getUser_educations().get(0).getDegree().trim() + " in " + userProfileData.getUser_educations().get(0).getMajor().trim());
            } else {
                header_view_sub_title2.setText(userProfileData.getUser_educations().get(0).getDegree().trim());
            }
        }

        // The spinner is hidden as soon as the header text is set, before the sections are built.
        progressBar.setVisibility(View.GONE);

        // The remote photo is loaded when no local change is pending or the fragment was just
        // created. Clearing isImageChange here lets later responses keep reloading the photo until
        // onResume sets the flag again.
        if (Utils.isImageChange == false || Utils.isFromCreate == true) {
            Utils.isImageChange = false;

            // Either URL being non-empty is enough to try Picasso; when both are empty, the
            // initials drawable is used at once.
            if (userProfileData.getUser_detail().getUser_profile_image() != null && !userProfileData.getUser_detail().getUser_profile_image().equalsIgnoreCase("") || userProfileData.getUser_detail().getUser_profile_og_image() != null && !userProfileData.getUser_detail().getUser_profile_og_image().equalsIgnoreCase("")) {
                // Falls back to the original image, then to a text drawable of the initials
                String primaryImage = userProfileData.getUser_detail().getUser_profile_image();
                // Both load attempts are resized to 400 by 400 pixels before display.
                Picasso.with(ivProfilePhoto.getContext())
                        .load(primaryImage != null && !primaryImage.equalsIgnoreCase("") ? primaryImage : userProfileData.getUser_detail().getUser_profile_og_image())
                        .resize(400, 400)
                        .into(ivProfilePhoto, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {

                                        // When the first load already used the original image,
                                        // this retries the same URL once before falling back.
                                        try {
                                            Picasso.with(ivProfilePhoto.getContext())
                                                    .load(userProfileData.getUser_detail().getUser_profile_og_image())
                                                    .resize(400, 400)
                                                    .into(ivProfilePhoto, new Callback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    ivProfilePhoto.setImageDrawable(
                                                                            Utils.getTextDrawble(getContext(), userProfileData.getUser_detail().getFirst_name(),
                                                                                    userProfileData.getUser_detail().getLast_name()));
                                                                }
                                                            }

                                                    );
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                        );

            } else {
                ivProfilePhoto.setImageDrawable(Utils.getTextDrawble(getActivity(), userProfileData.getUser_detail().getFirst_name(),
                        userProfileData.getUser_detail().getLast_name()));
            }
        }

        // Concatenating with an empty string turns the numeric counts into text, so 12 becomes
        // "12".
        tvFollowers.setText("" + userProfileData.getUser_detail().getFollower_count());
        tvFollowing.setText("" + userProfileData.getUser_detail().getFollowing_count());

        // The camera button and the photo open ChangePic with the same bundle: no list, position
        // -1, and the current and original image paths. Both listeners are replaced on every run.
        cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePic.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", userProfileData.getUser_detail().getUser_profile_image());
                bundle.putString("Pathog", userProfileData.getUser_detail().getUser_profile_og_image());
                intent.putExtra("BUNDLE", bundle);
                getActivity().startActivity(intent);
            }
        });

        ivProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePic.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", userProfileData.getUser_detail().getUser_profile_image());
                bundle.putString("Pathog", userProfileData.getUser_detail().getUser_profile_og_image());
                intent.putExtra("BUNDLE", bundle);
                getActivity().startActivity(intent);
            }
        });

        // Emptying each container first keeps repeated runs from stacking duplicate entries.
        llEduction.removeAllViews();
        llWorkexperience.removeAllViews();
        llOrganization.removeAllViews();
        llAwards_Honore.removeAllViews();
        llAspiration.removeAllViews();
        llPublications.removeAllViews();
        llResearch_Work.removeAllViews();
        llJournal_Article.removeAllViews();


        // Each education entry adds up to four lines: the university, the degree (with the major
        // if present), an optional classification, and a date range carrying the spacing margin.
        for (int i = 0; i < userProfileData.getUser_educations().size(); i++) {
            CampusknotTextView tv = new CampusknotTextView(getActivity());
            tv.setText(userProfileData.getUser_educations().get(i).getUniversity().trim());
            tv.setTypeface(tf);
            tv.setTextColor(Color.parseColor("#566270"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llEduction.addView(tv);

            CampusknotTextView tvdegree = new CampusknotTextView(getActivity());
            if (userProfileData.getUser_educations().get(i).getMajor() != null && userProfileData.getUser_educations().get(i).getMajor().trim().length() > 0) {
                tvdegree.setText(userProfileData.getUser_educations().get(i).getDegree().trim() + " in " + userProfileData.getUser_educations().get(i).getMajor().trim());
            } else {
                tvdegree.setText(userProfileData.getUser_educations().get(i).getDegree().trim());
            }
            tvdegree.setTextColor(Color.parseColor("#696666"));
            tvdegree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llEduction.addView(tvdegree);

            if (userProfileData.getUser_educations().get(i).getClassification() != null && userProfileData.getUser_educations().get(i).getClassification().trim().length() > 0) {
                CampusknotTextView tvClassification = new CampusknotTextView(getActivity());
                tvClassification.setText("Classification: " + userProfileData.getUser_educations().get(i).getClassification().trim());
                tvClassification.setTextColor(Color.parseColor("#696666"));
                tvClassification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                llEduction.addView(tvClassification);
            }

            CampusknotTextView tvyear = new CampusknotTextView(getActivity());
            // Each date string goes through FormatedDate, so a missing or unparseable value
            // reaches Utils.getCustomMonthYearString as null.
            tvyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getStart_year()))
                    + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getEnd_year())));
            tvyear.setTextColor(Color.parseColor("#696666"));
            tvyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvyear.setLayoutParams(param);
            llEduction.addView(tvyear);
        }

        // Work entries: company, job title, a description only when it is non-blank, then the date
        // range.
        for (int i = 0; i < userProfileData.getUser_work_experience().size(); i++) {
            CampusknotTextView tv = new CampusknotTextView(getActivity());
            tv.setText(userProfileData.getUser_work_experience().get(i).getCompany_name().trim());
            tv.setTypeface(tf);
            tv.setTextColor(Color.parseColor("#566270"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llWorkexperience.addView(tv);

            CampusknotTextView tvjob = new CampusknotTextView(getActivity());
            tvjob.setText(userProfileData.getUser_work_experience().get(i).getJob_title().trim());
            tvjob.setTextColor(Color.parseColor("#696666"));
            tvjob.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llWorkexperience.addView(tvjob);

            CampusknotTextView tvjobdetail = new CampusknotTextView(getActivity());
            // The text is set even when empty, but the view is added only for a non-blank
            // description.
            tvjobdetail.setText(userProfileData.getUser_work_experience().get(i).getJob_description() != null ? userProfileData.getUser_work_experience().get(i).getJob_description().trim() : "");
            tvjobdetail.setTextColor(Color.parseColor("#696666"));
            tvjobdetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (userProfileData.getUser_work_experience().get(i).getJob_description() != null && userProfileData.getUser_work_experience().get(i).getJob_description().trim().length() > 0) {
                llWorkexperience.addView(tvjobdetail);
            }

            CampusknotTextView tvyear = new CampusknotTextView(getActivity());
            tvyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getStart_year()))
                    + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getEnd_year())));
            tvyear.setTextColor(Color.parseColor("#696666"));
            tvyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvyear.setLayoutParams(param);
            llWorkexperience.addView(tvyear);
        }

        // Organization entries: committee name, post, then the date range with the spacing margin.
        for (int i = 0; i < userProfileData.getUser_organizations().size(); i++) {
            CampusknotTextView tv = new CampusknotTextView(getActivity());
            tv.setText(userProfileData.getUser_organizations().get(i).getCommittee_name().trim());
            tv.setTypeface(tf);
            tv.setTextColor(Color.parseColor("#566270"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llOrganization.addView(tv);
            CampusknotTextView tvpost = new CampusknotTextView(getActivity());
            tvpost.setText(userProfileData.getUser_organizations().get(i).getPost().trim());
            tvpost.setTextColor(Color.parseColor("#696666"));
            tvpost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llOrganization.addView(tvpost);
            CampusknotTextView tvduraiton = new CampusknotTextView(getActivity());
            tvduraiton.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getStart_year()))
                    + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getEnd_year())));
            tvduraiton.setTextColor(Color.parseColor("#696666"));
            tvduraiton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvduraiton.setLayoutParams(param);
            llOrganization.addView(tvduraiton);
        }
        // Award entries: title, issuer, an optional description and a single award date.
        for (int i = 0; i < userProfileData.getUser_award_honours().size(); i++) {
            CampusknotTextView tvtitle = new CampusknotTextView(getActivity());
            tvtitle.setText(userProfileData.getUser_award_honours().get(i).getAward_title().trim());
            tvtitle.setTypeface(tf);
            tvtitle.setTextColor(Color.parseColor("#566270"));
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llAwards_Honore.addView(tvtitle);

            CampusknotTextView tvissuer = new CampusknotTextView(getActivity());
            tvissuer.setText(userProfileData.getUser_award_honours().get(i).getAward_issuer().trim());
            tvissuer.setTextColor(Color.parseColor("#696666"));
            tvissuer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llAwards_Honore.addView(tvissuer);

            CampusknotTextView tvdescription = new CampusknotTextView(getActivity());
            tvdescription.setText(userProfileData.getUser_award_honours().get(i).getAward_description() != null ? userProfileData.getUser_award_honours().get(i).getAward_description().trim() : "");
            tvdescription.setTextColor(Color.parseColor("#696666"));
            tvdescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (userProfileData.getUser_award_honours().get(i).getAward_description() != null && userProfileData.getUser_award_honours().get(i).getAward_description().trim().length() > 0) {
                llAwards_Honore.addView(tvdescription);
            }

            CampusknotTextView tvdyear = new CampusknotTextView(getActivity());
            tvdyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_award_honours().get(i).getAwarded_year())));
            tvdyear.setTextColor(Color.parseColor("#696666"));
            tvdyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvdyear.setLayoutParams(param);
            llAwards_Honore.addView(tvdyear);
        }

        // The aspiration is one free-text paragraph from user_detail rather than a list, and it
        // has no view-more link.
        if (userProfileData.getUser_detail().getAspiration() != null && userProfileData.getUser_detail().getAspiration().length() > 0) {
            CampusknotTextView tvaspiration = new CampusknotTextView(getActivity());
            tvaspiration.setText(userProfileData.getUser_detail().getAspiration().trim());
            tvaspiration.setTextColor(Color.parseColor("#696666"));
            tvaspiration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvaspiration.setLayoutParams(param);
            llAspiration.addView(tvaspiration);
        }


        // Publication entries: title, date, an italic author line, a blue link line and an
        // optional description that carries the spacing margin; the link line is added even when
        // the URL is empty.
        for (int i = 0; i < userProfileData.getUser_publications().size(); i++) {
            CampusknotTextView tvtitle = new CampusknotTextView(getActivity());
            tvtitle.setText(userProfileData.getUser_publications().get(i).getPublication_title().trim());
            tvtitle.setTypeface(tf);
            tvtitle.setTextColor(Color.parseColor("#566270"));
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llPublications.addView(tvtitle);

            CampusknotTextView tvyear = new CampusknotTextView(getActivity());
            tvyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_publications().get(i).getPublication_year())));
            tvyear.setTextColor(Color.parseColor("#696666"));
            tvyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llPublications.addView(tvyear);

            CampusknotTextView tvname = new CampusknotTextView(getActivity());
            tvname.setText("By: " + userProfileData.getUser_publications().get(i).getPublication_author().trim());
            tvname.setTextColor(Color.parseColor("#696666"));
            tvname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvname.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            llPublications.addView(tvname);

            CampusknotTextView tvpublicationurl = new CampusknotTextView(getActivity());
            tvpublicationurl.setText(userProfileData.getUser_publications().get(i).getPublication_url() != null ? userProfileData.getUser_publications().get(i).getPublication_url().trim() : "");
            // Captured as a final local in each pass, so each link's listener opens its own
            // entry's URL rather than the last one's.
            final String publication_url = userProfileData.getUser_publications().get(i).getPublication_url();
            tvpublicationurl.setTextColor(Color.parseColor("#067BE5"));
            tvpublicationurl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvpublicationurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse throws on a null URL, and startActivity throws when no app handles
                    // the link; both are caught, and the tap then does nothing.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(publication_url));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llPublications.addView(tvpublicationurl);

            CampusknotTextView tvpublicationdes = new CampusknotTextView(getActivity());
            tvpublicationdes.setText(userProfileData.getUser_publications().get(i).getPublication_description() != null ? userProfileData.getUser_publications().get(i).getPublication_description().trim() : "");
            tvpublicationdes.setTextColor(Color.parseColor("#696666"));
            tvpublicationdes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvpublicationdes.setLayoutParams(param);
            if (userProfileData.getUser_publications().get(i).getPublication_description() != null && userProfileData.getUser_publications().get(i).getPublication_description().trim().length() > 0) {
                llPublications.addView(tvpublicationdes);
            }

        }

        // Research entries follow the same five-line pattern as publications, using the research
        // fields.
        for (int i = 0; i < userProfileData.getUser_research_work().size(); i++) {
            CampusknotTextView tvtitle = new CampusknotTextView(getActivity());
            tvtitle.setText(userProfileData.getUser_research_work().get(i).getResearch_title().trim());
            tvtitle.setTypeface(tf);
            tvtitle.setTextColor(Color.parseColor("#566270"));
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llResearch_Work.addView(tvtitle);

            CampusknotTextView tvyear = new CampusknotTextView(getActivity());
            tvyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_research_work().get(i).getResearch_year())));
            tvyear.setTextColor(Color.parseColor("#696666"));
            tvyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llResearch_Work.addView(tvyear);

            CampusknotTextView tvname = new CampusknotTextView(getActivity());
            tvname.setText("By: " + userProfileData.getUser_research_work().get(i).getResearch_author().trim());
            tvname.setTextColor(Color.parseColor("#696666"));
            tvname.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            tvname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llResearch_Work.addView(tvname);

            CampusknotTextView tvresearchurl = new CampusknotTextView(getActivity());
            tvresearchurl.setText(userProfileData.getUser_research_work().get(i).getResearch_url() != null ? userProfileData.getUser_research_work().get(i).getResearch_url().trim() : "");
            final String research_url = userProfileData.getUser_research_work().get(i).getResearch_url();
            tvresearchurl.setTextColor(Color.parseColor("#067BE5"));
            tvresearchurl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvresearchurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(research_url));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llResearch_Work.addView(tvresearchurl);

            CampusknotTextView tvresearchdesc = new CampusknotTextView(getActivity());
            tvresearchdesc.setText(userProfileData.getUser_research_work().get(i).getResearch_description() != null ? userProfileData.getUser_research_work().get(i).getResearch_description().trim() : "");
            tvresearchdesc.setTextColor(Color.parseColor("#696666"));
            tvresearchdesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvresearchdesc.setLayoutParams(param);
            if (userProfileData.getUser_research_work().get(i).getResearch_description() != null && userProfileData.getUser_research_work().get(i).getResearch_description().trim().length() > 0) {
                llResearch_Work.addView(tvresearchdesc);
            }

        }

        // Journal articles follow the same pattern again, reading from the journal list.
        for (int i = 0; i < userProfileData.getUser_journal_articals().size(); i++) {
            CampusknotTextView tvtitle = new CampusknotTextView(getActivity());
            tvtitle.setText(userProfileData.getUser_journal_articals().get(i).getJournal_title().trim());
            tvtitle.setTypeface(tf);
            tvtitle.setTextColor(Color.parseColor("#566270"));
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            llJournal_Article.addView(tvtitle);

            CampusknotTextView tvyear = new CampusknotTextView(getActivity());
            tvyear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_journal_articals().get(i).getJournal_year())));
            tvyear.setTextColor(Color.parseColor("#696666"));
            tvyear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llJournal_Article.addView(tvyear);

            CampusknotTextView tvname = new CampusknotTextView(getActivity());
            tvname.setText("By: " + userProfileData.getUser_journal_articals().get(i).getJournal_author().trim());
            tvname.setTextColor(Color.parseColor("#696666"));
            tvname.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            tvname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            llJournal_Article.addView(tvname);

            CampusknotTextView tvjournalurl = new CampusknotTextView(getActivity());
            tvjournalurl.setText(userProfileData.getUser_journal_articals().get(i).getJournal_url() != null ? userProfileData.getUser_journal_articals().get(i).getJournal_url().trim() : "");
            final String journal_url = userProfileData.getUser_journal_articals().get(i).getJournal_url();
            tvjournalurl.setTextColor(Color.parseColor("#067BE5"));
            tvjournalurl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvjournalurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(journal_url));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llJournal_Article.addView(tvjournalurl);

            CampusknotTextView tvjournaldesc = new CampusknotTextView(getActivity());
            tvjournaldesc.setText(userProfileData.getUser_journal_articals().get(i).getJournal_description() != null ? userProfileData.getUser_journal_articals().get(i).getJournal_description().trim() : "");
            tvjournaldesc.setTextColor(Color.parseColor("#696666"));
            tvjournaldesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvjournaldesc.setLayoutParams(param);
            if (userProfileData.getUser_journal_articals().get(i).getJournal_description() != null && userProfileData.getUser_journal_articals().get(i).getJournal_description().trim().length() > 0) {
                llJournal_Article.addView(tvjournaldesc);
            }
        }


        // Like the header, these checks use the counts in user_detail, not the number of list
        // items drawn; an education_counts of 3 shows the link, while 2 keeps it hidden.
        if (userProfileData.getUser_detail().getEducation_counts() > 2) {
            tvViewMoreEducation.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getwork_experience_counts() > 2) {
            tvViewMoreWorkexperience.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getOrganizations_count() > 2) {
            tvViewMoreOrganization.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getAward_honours_count() > 2) {
            tvViewMoreAwards_Honore.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getJournal_articals_count() > 2) {
            tvViewMoreJournal_Article.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getResearch_work_count() > 2) {
            tvViewMoreResearch_Work.setVisibility(View.VISIBLE);
        }
        if (userProfileData.getUser_detail().getPublications_count() > 2) {
            tvViewMorePublications.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses a yyyy-MM-dd string into a Date, stores it in the date field and returns it.
     * DateFormat.parse reads from the start and ignores trailing text, so "2016-05-01 10:00:00"
     * gives 1 May 2016. Null input or a ParseException yields null.
     */
    private Date FormatedDate(String joiningdate) {
        try {
            // A new formatter is built on each call, since SimpleDateFormat keeps mutable parsing
            // state.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (joiningdate != null)
                    date = simpleDateFormat.parse(joiningdate);
                else
                    date = null;
            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Fills both header views from userProfileData with the full name and, when there is
     * education, the first entry's university and degree line; these strings are not trimmed,
     * unlike the texts set in setUserProfileData.
     */
    private void loadBackdrop() {
        try {
            // On Lollipop and later, dropping the translucent status flag and enabling system bar
            // drawing lets the window paint the status bar color that ChangeTop's animation sets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            String title, subtitle1, subtitle2;
            title = userProfileData.getUser_detail().getFirst_name() + " " + userProfileData.getUser_detail().getLast_name();
            subtitle1 = "";
            subtitle2 = "";

            if (userProfileData.getUser_detail().getEducation_counts() > 0) {
                subtitle1 = userProfileData.getUser_educations().get(0).getUniversity();
                if (userProfileData.getUser_educations().get(0).getMajor() != null && userProfileData.getUser_educations().get(0).getMajor().trim().length() > 0) {
                    subtitle2 = userProfileData.getUser_educations().get(0).getDegree() + " in " + userProfileData.getUser_educations().get(0).getMajor().trim();
                } else {
                    subtitle2 = userProfileData.getUser_educations().get(0).getDegree();
                }
            }

            // Both header views get identical text; the toolbar one is made visible only at full
            // collapse, by onOffsetChanged.
            toolbarHeaderView.bindTo(title, subtitle1, subtitle2);
            floatHeaderView.bindTo(title, subtitle1, subtitle2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The home item is consumed without any action, so nothing else reacts to it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage is how far the app bar has collapsed: with a scroll range of 300, an offset
        // of -150 gives 0.5 and -300 gives 1.0. A range of 0 gives NaN or infinity, and then
        // neither branch runs.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // Show the toolbar header only while the app bar is fully collapsed
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Dispatches by id the clicks of the views registered in onCreateView. The settings and
     * follow-list actions need a connection and a navigation callback, while the view-more links
     * start EducationDetail without any connectivity check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_button_setting:
                // When offline, a dialog is shown instead; when online with no navigation
                // callback, the tap does nothing.
                if (Utils.isConnected(getActivity())) {
                    if (mFragmentNavigation != null)
                        mFragmentNavigation.pushFragment(new SettingActivityFragment());
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
                break;
            case R.id.tvViewMoreEducation: {
                // EducationDetail receives an API path in "type" and a section color in "color";
                // the other view-more cases differ only in those two values.
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "/user/user-education");
                intent.putExtra("color", getResources().getColor(R.color.educationColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMoreWorkexperience: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "/user/user-work-experience");
                intent.putExtra("color", getResources().getColor(R.color.workExpColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMoreOrganization: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "//user/user-organization");
                intent.putExtra("color", getResources().getColor(R.color.OrgColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMoreAwards_Honore: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "//user/user-award");
                intent.putExtra("color", getResources().getColor(R.color.AwardColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMoreJournal_Article: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "/user/user-journal");
                intent.putExtra("color", getResources().getColor(R.color.JournamColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMoreResearch_Work: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "/user/user-research-work");
                intent.putExtra("color", getResources().getColor(R.color.ResearchColor));
                startActivity(intent);
                break;
            }
            case R.id.tvViewMorePublications: {
                Intent intent = new Intent(getActivity(), EducationDetail.class);
                intent.putExtra("type", "/user/user-publication");
                intent.putExtra("color", getResources().getColor(R.color.PublicationColor));
                startActivity(intent);
                break;
            }
            // Followers and Following push the same fragment class, told apart by the label passed
            // to its constructor.
            case R.id.llFollowers: {
                if (Utils.isConnected(getActivity())) {
                    if (mFragmentNavigation != null)
                        mFragmentNavigation.pushFragment(new FollowersActivityFragment("Followers"));
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
                break;

            }
            case R.id.llFollowing: {
                if (Utils.isConnected(getActivity())) {
                    if (mFragmentNavigation != null)
                        mFragmentNavigation.pushFragment(new FollowersActivityFragment("Following"));
                } else {
                    Utils.showInternetDialog(getActivity(), "", "");
                }
                break;

            }

        }
    }


    /**
     * Sends the profile request with the two listeners above, or shows a toast when offline; in
     * that case nothing is sent and neither listener runs.
     */
    private void callUserProfile() {
        if (Utils.isConnected(getActivity())) {
            try {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callUserProfileAPI(getActivity(), successListener, errorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.ToastCustom(getActivity());
        }
    }

    /**
     * Replaces the content of R.id.container with the given fragment and adds the change to the
     * back stack when isBack is set; commitAllowingStateLoss lets the commit go through even after
     * the activity state has been saved.
     */
    public void changeFragment(Fragment targetFragment, boolean isBack) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, targetFragment, "mContent");
        if (isBack)
            transaction.addToBackStack(null);
        transaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each call re-renders from the stored profile. When it runs before onCreateView, the bound
     * views are still null, and the exception that follows is caught here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);

        try {
            setUserProfileData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles show and hide transactions. When shown, the fragment restyles the activity toolbar
     * and registers the network receiver through Utils. When hidden, it unregisters the receiver;
     * unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);

        if (!hidden) {    //when is not hidden
            ChangeTop();
            try {
                Utils.registerNetworkBroadcastForNougat(getContext(), broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                getContext().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * The same instance is passed to both register and unregister, which Android needs in order to
     * match the two calls.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reload the profile once connectivity is back
            if (HomeActivity.getConnectivityStatus(context).contains("Connected")) {
                // Going through onResume rather than callUserProfile also resets the selected
                // profile id to the current user and reruns the cached-bitmap check.
                onResume();
            }
        }

    };

    /**
     * Restyles the HomeActivity toolbar for this screen and animates the toolbar and status bar
     * color to theme_red; getActivity() has to be a HomeActivity, or the first cast throws
     * ClassCastException.
     */
    public void ChangeTop() {

        ((HomeActivity) getActivity()).getToolbar().setClickable(false);

        ((HomeActivity) getActivity()).updateToolbarTitle("Profile");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(false);

        // Zero elevation removes the activity app bar's shadow above this screen's own collapsing
        // header.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        }

        int colorTo = getResources().getColor(R.color.theme_red);

        // The animation starts from the shared Utils.colorFrom, whatever color it holds, and ends
        // at theme_red after 500 ms; ArgbEvaluator blends each channel, so halfway between black
        // and white gives mid grey.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, colorTo);
        colorAnimation.setDuration(500); // milliseconds

        InputMethodManager imm = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses header_view_title's window token, so binding has to be done before this runs.
        imm.hideSoftInputFromWindow(header_view_title.getWindowToken(), 0);

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    // Each frame paints the blended color on the toolbar and, on Lollipop and
                    // later, on the status bar; a frame that arrives after the fragment has left
                    // its activity throws, and the exception is caught.
                    int colorD = (Integer) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(colorD);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(colorD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();

    }

    /**
     * Unregisters the network receiver; if it was never registered or was already removed on hide,
     * the exception thrown is caught.
     */
    @Override
    public void onDestroy() {
        try {
            getContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
