/*
 * Shows another user's profile inside a HomeActivity and lets the viewer follow or unfollow that
 * user. onCreateView binds the layout, styles the host toolbar through ChangeTop and requests the
 * profile. successListener parses the reply into the shared AppConstant.userProfileDataOther;
 * setUserProfileData then fills the header and builds text rows for each education, job,
 * organization, award, publication, research and journal entry, and loadBackdrop fills the two
 * header views. The follow label is flipped at click time and a follow or unfollow request is
 * sent. errorListener serves all three requests and tells them apart by whether mProgressLayout is
 * loading. Config.selectedUserProfileId, static state this class only reads, picks the follow
 * target and the parser, and hides the button on one's own profile.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.EducationDetail;
import com.oblevio.android.Activity.HeaderView;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.UserAwardHonoursData;
import com.oblevio.android.Model.UserEductionsData;
import com.oblevio.android.Model.UserJournalArticalsData;
import com.oblevio.android.Model.UserOrganizationsData;
import com.oblevio.android.Model.UserProfileDataOther;
import com.oblevio.android.Model.UserPublicationsData;
import com.oblevio.android.Model.UserResearchWorkData;
import com.oblevio.android.Model.UserWorkExperienceData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Views.CampusknotTextView;
import com.oblevio.android.Views.ProgressActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;

/**
 * Suppresses the lint check that flags a fragment built through a constructor with an argument.
 * The follow state comes in through that constructor, which also keeps it in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class UserProfileSubFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * toolbarHeaderView and floatHeaderView both get the same name, university and degree in
     * loadBackdrop; onOffsetChanged toggles only toolbarHeaderView. Bound fields are null until
     * onCreateView calls ButterKnife.bind.
     */
    @Bind(R.id.toolbar_header_view)
    HeaderView toolbarHeaderView;
    @Bind(R.id.float_header_view)
    HeaderView floatHeaderView;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * The header title holds the capitalised full name. The two subtitles hold the first
     * education's university and its degree, with the major when one is present. All are set in
     * setUserProfileData.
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
    /**
     * btnFollow is the container whose visibility is switched. txtFollow is its label, and the
     * label's text also serves as the current follow state.
     */
    @Bind(R.id.btnFollow)
    CardView btnFollow;
    @Bind(R.id.txtFollow)
    TextView txtFollow;

    /**
     * Section containers that setUserProfileData empties and refills with generated text rows on
     * each profile response.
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
    /**
     * llFollowers and llFollowing are only click targets that open a followers or following list;
     * no rows are ever added to them.
     */
    @Bind(R.id.llFollowers)
    LinearLayout llFollowers;
    @Bind(R.id.llFollowing)
    LinearLayout llFollowing;

    /**
     * View-more links. Each profile response hides them all, and setUserProfileData shows a link
     * when the matching count in the user detail exceeds two. Each link opens EducationDetail for
     * one section.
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
     * Hidden in onCreateView and again on each profile response, so it never shows on this screen.
     */
    @Bind(R.id.image_button_setting)
    ImageButton image_button_setting;
    /**
     * Holds the whole profile body. It is invisible from onCreateView until setUserProfileData
     * starts, so an offline or failed load shows no section text.
     */
    @Bind(R.id.Lnested)
    LinearLayout nested;
    /**
     * Switches between loading, content and error states. errorListener reads its loading state to
     * decide which request failed.
     */
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.icon)
    ImageView icon;
    /**
     * Spinner over the profile photo, shown while Picasso loads and hidden on success or when the
     * name-based drawable is used instead.
     */
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    private ProgressDialog progressDialog;

    /**
     * True while onOffsetChanged has hidden toolbarHeaderView. It starts false, so the first
     * offset short of full collapse hides that view.
     */
    private boolean isHideToolbarView = false;
    /**
     * Starts as an empty model. setUserProfileData replaces it with the shared
     * AppConstant.userProfileDataOther instance, which loadBackdrop and the photo callbacks then
     * read.
     */
    private UserProfileDataOther userProfileData = new UserProfileDataOther();

    SimpleDateFormat dateFormat;

    /**
     * Holds the last result of FormatedDate and is shared across calls. Each call overwrites it,
     * so callers use the return value straight away.
     */
    Date date = null;

    /**
     * Holds the follow-relation id. "-1" hides the follow button. Null, "" or "0" mean not
     * following. Any other value means following. The constructor sets it, onCreate reads it back
     * from the arguments, and the profile response overwrites it.
     */
    String idFollow;

    /**
     * Used by the system when it re-creates the fragment; the value comes back from the arguments.
     */
    public UserProfileSubFragment() {
    }

    /**
     * The field copy serves this instance at once. onCreate reads the same key back from the
     * arguments, which also covers an instance made by the no-argument constructor.
     */
    public UserProfileSubFragment(String _idFollow) {
        this.idFollow = _idFollow;
        Bundle bundle = new Bundle();
        bundle.putString("idFollow", _idFollow);
        setArguments(bundle);
    }

    /**
     * Restores idFollow from the arguments when there are any. With no arguments the field keeps
     * whatever the constructor set, which is null for the no-argument constructor.
     * setHasOptionsMenu routes toolbar menu clicks to onOptionsItemSelected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            idFollow = mBundle.getString("idFollow");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_user_profile, container, false);
        ButterKnife.bind(this, view);
        // The offset listener is registered only when the collapsing toolbar's direct parent is an
        // AppBarLayout; otherwise toolbarHeaderView is never toggled.
        if (collapsingToolbarLayout.getParent() instanceof AppBarLayout) {
            ((AppBarLayout) collapsingToolbarLayout.getParent()).addOnOffsetChangedListener(this);
        }

        // Styles the host toolbar before any data arrives. ChangeTop casts the activity to
        // HomeActivity, so this fragment must be hosted there.
        ChangeTop();
        // The body stays invisible until a profile response is rendered, so a slow or failed load
        // shows only mProgressLayout's state.
        nested.setVisibility(View.INVISIBLE);
        image_button_setting.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        // First pass at the button, using the constructor value. For example, "-1" hides it, "0"
        // or "" shows "Follow", and "57" shows "Following". The profile response later applies the
        // same rules to the server's value.
        if (idFollow != null && idFollow.equalsIgnoreCase("-1")) {
            btnFollow.setVisibility(View.INVISIBLE);
        } else {
            if (idFollow != null && !idFollow.equalsIgnoreCase("") && !idFollow.equalsIgnoreCase("0")) {
                txtFollow.setText("Following");
            } else {
                txtFollow.setText("Follow");
            }
        }

        // Viewing one's own profile hides the button whatever idFollow says. The check runs after
        // the idFollow branch so that it wins.
        if (Config.selectedUserProfileId.equalsIgnoreCase(Config.currentUserId)) {
            btnFollow.setVisibility(View.INVISIBLE);
        }

        // MULTIPLY tints the spinner's indeterminate drawable grey.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);

        // The label flips before the request is sent, so the screen answers at once. callFollow
        // and callUnFollow set it back when offline, and errorListener flips it back when a follow
        // request fails.
        txtFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label is the state: "Follow" means not yet following, so a click
                // sends a follow. Any other text sends an unfollow.
                if (txtFollow.getText().equals("Follow")) {
                    txtFollow.setText("Following");
                    callFollow(Config.selectedUserProfileId);
                } else {
                    txtFollow.setText("Follow");
                    callUnFollow(Config.selectedUserProfileId);
                }

            }
        });

        // Called last, so every view the callbacks touch is bound and the follow listener is set.
        // showLoader true puts mProgressLayout into loading, which errorListener relies on.
        callUserProfile(false, true);
        return view;
    }

    /**
     * When offline, only a toast is shown and nothing is sent. The label flipped by the click
     * handler is set back.
     */
    private void callFollow(String user_id) {
        // The request targets Config.selectedUserProfileId, which the click handler passes in.
        // Success and failure come back through successListListener and errorListener, which
        // callUnFollow shares.
        if (Utils.isConnected(getActivity())) {
            new APICommunicator().callFollow(getActivity(), user_id, successListListener, errorListener);
        } else {
            txtFollow.setText("Follow");
            Utils.ToastCustom(getActivity());
        }

    }

    /**
     * Handles a successful follow or unfollow reply. It reads data.success_message and picks the
     * toast by whether that message contains "unfollow", a case-sensitive match. The label is left
     * alone because the click handler already flipped it. A reply without a data object or message
     * throws a JSON exception, which is caught and printed, so no toast appears.
     */
    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {

                JSONObject jsonResponse = null;
                JSONObject jsonData = null;

                jsonResponse = new JSONObject(response);
                jsonData = jsonResponse.getJSONObject("data");
                String result = jsonData.getString("success_message");
                if (result.contains("unfollow")) {
                    Utils.ToastCustomActivity(getActivity(), "Unfollow user Successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                } else {
                    Utils.ToastCustomActivity(getActivity(), "Follow user Successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Mirror of callFollow. When offline it restores "Following", because the click handler had
     * already switched the label to "Follow".
     */
    private void callUnFollow(String user_id) {
        if (Utils.isConnected(getActivity())) {
            new APICommunicator().callUnFollow(getActivity(), user_id, successListListener, errorListener);
        } else {
            txtFollow.setText("Following");
            Utils.ToastCustom(getActivity());
        }

    }

    /**
     * Shared by the profile request and both follow requests. isAdded stops the work once the
     * fragment is detached, where getResources would throw. A loading mProgressLayout means the
     * profile request failed, so the error state is shown. Otherwise a follow or unfollow failed
     * and the label flips back, so "Following" returns to "Follow". A follow failure that arrives
     * while the profile is still loading is taken for a profile failure, and the label keeps its
     * flipped text.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (!isAdded()) {
                return;
            }
            if (mProgressLayout.isLoading()) {
                setEmptyView(false);
            } else {
                txtFollow.setText(txtFollow.getText().equals("Follow") ? "Following" : "Follow");
            }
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
     * Handles the profile reply. The content state is shown before parsing, so a JSON failure
     * before rendering leaves content showing with the body still invisible. Only a
     * response_status above zero is rendered; zero or below leaves the screen empty. Volley
     * delivers this on the main thread, so the view work below is allowed here.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                if (!mProgressLayout.isContent()) {
                    mProgressLayout.showContent();
                }
                setEmptyView(true);

                Log.e("UserProfile-res", response);
                JSONObject jsonResponse = new JSONObject(response);

                if (jsonResponse.getInt("response_status") > 0) {
                    // A non-empty selected id is parsed into the shared userProfileDataOther and
                    // rendered. An empty id is parsed with the other parser into
                    // AppConstant.userProfileData, and nothing on screen changes.
                    if (!Config.selectedUserProfileId.equals("")) {
                        AppConstant.userProfileDataOther = ResponseParser.getInstance().userProfileModelOther(jsonResponse);
                        // Every view-more link is hidden first. setUserProfileData then shows only
                        // those whose count exceeds two, so a reload never leaves a link from an
                        // earlier response.
                        tvViewMoreEducation.setVisibility(View.GONE);
                        tvViewMoreWorkexperience.setVisibility(View.GONE);
                        tvViewMoreOrganization.setVisibility(View.GONE);
                        tvViewMoreAwards_Honore.setVisibility(View.GONE);
                        tvViewMoreAspiration.setVisibility(View.GONE);
                        tvViewMoreJournal_Article.setVisibility(View.GONE);
                        tvViewMoreResearch_Work.setVisibility(View.GONE);
                        tvViewMorePublications.setVisibility(View.GONE);

                        // Each link opens EducationDetail with a "type" extra naming the section's
                        // path and a "color" extra holding that section's colour resolved to an
                        // int. The listeners are set again on each response, replacing the
                        // previous ones.
                        tvViewMoreEducation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "/user/user-education");
                                intent.putExtra("color", getResources().getColor(R.color.educationColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMoreWorkexperience.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "/user/user-work-experience");
                                intent.putExtra("color", getResources().getColor(R.color.workExpColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMoreOrganization.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "//user/user-organization");
                                intent.putExtra("color", getResources().getColor(R.color.OrgColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMoreAwards_Honore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "//user/user-award");
                                intent.putExtra("color", getResources().getColor(R.color.AwardColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMoreJournal_Article.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "/user/user-journal");
                                intent.putExtra("color", getResources().getColor(R.color.JournamColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMoreResearch_Work.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "/user/user-research-work");
                                intent.putExtra("color", getResources().getColor(R.color.ResearchColor));
                                startActivity(intent);
                            }
                        });

                        tvViewMorePublications.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), EducationDetail.class);
                                intent.putExtra("type", "/user/user-publication");
                                intent.putExtra("color", getResources().getColor(R.color.PublicationColor));
                                startActivity(intent);
                            }
                        });

                        // Opening the list needs a connection and a navigation host; when
                        // mFragmentNavigation is null the click does nothing. Offline, the
                        // internet dialog is shown instead. The "Followers" argument is the only
                        // difference from the handler below.
                        llFollowers.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isConnected(getActivity())) {
                                    if (mFragmentNavigation != null) {
                                        mFragmentNavigation.pushFragment(new FollowersActivityFragment("Followers"));
                                    }
                                } else {
                                    Utils.showInternetDialog(getActivity(), "", "");
                                }

                            }
                        });

                        llFollowing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utils.isConnected(getActivity())) {
                                    if (mFragmentNavigation != null) {
                                        mFragmentNavigation.pushFragment(new FollowersActivityFragment("Following"));
                                    }
                                } else {
                                    Utils.showInternetDialog(getActivity(), "", "");
                                }

                            }
                        });

                        // A single space leaves the collapsing title visually blank; the name
                        // appears through the header views instead.
                        collapsingToolbarLayout.setTitle(" ");
                        // setUserProfileData must run before loadBackdrop. It copies
                        // AppConstant.userProfileDataOther into the userProfileData field that
                        // loadBackdrop reads; in the other order loadBackdrop would read the
                        // previous model, or the empty initial one on first load.
                        setUserProfileData();
                        loadBackdrop();
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        image_button_setting.setVisibility(View.GONE);

                        // The server's value replaces the constructor value in the field, while
                        // the arguments Bundle keeps the old one. The checks below give the same
                        // result setUserProfileData just applied from this same source.
                        idFollow = AppConstant.userProfileDataOther.getUser_detail().getId_user_follow();

                        if (idFollow != null && idFollow.equalsIgnoreCase("-1")) {
                            btnFollow.setVisibility(View.INVISIBLE);
                        } else {
                            if (idFollow != null && !idFollow.equalsIgnoreCase("") && !idFollow.equalsIgnoreCase("0")) {
                                btnFollow.setVisibility(View.VISIBLE);
                                txtFollow.setText("Following");
                            } else {
                                btnFollow.setVisibility(View.VISIBLE);
                                txtFollow.setText("Follow");
                            }
                        }

                        // Own profile again hides the button, taking precedence over the idFollow
                        // branch above.
                        if (Config.selectedUserProfileId.equalsIgnoreCase(Config.currentUserId)) {
                            btnFollow.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // The parsed model is stored for other screens; this fragment renders
                        // nothing from it.
                        AppConstant.userProfileData = ResponseParser.getInstance().userProfileModel(jsonResponse);
                    }
                    if (Config.selectedUserProfileId.equals("")) {
                    } else {

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Call user profile data API
     */
    private void callUserProfile(boolean isRefresh, boolean showLoader) {
        // Offline, only a toast is shown: mProgressLayout keeps its state and nested stays
        // invisible.
        if (Utils.isConnected(getActivity())) {
            // The loading state is what lets errorListener blame a failure on this request.
            // Without it, a profile failure would flip the follow label instead of showing the
            // error view.
            if (showLoader) {
                if (!mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
            }
            // Only exceptions thrown while issuing the call are caught here; network and server
            // failures come back through errorListener.
            try {
                new APICommunicator().callUserProfileAPI(getActivity(), successListener, errorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.ToastCustom(getActivity());
        }

    }

    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * true switches to content. false shows the error state with the coming-soon image, the "No
     * Events!" title and a "Refresh" button wired to errorClickListener. Each branch skips the
     * switch when that state is already showing.
     */
    private void setEmptyView(boolean isContent) {
        if (isContent) {
            if (!mProgressLayout.isContent()) {
                mProgressLayout.showContent();
            }
        } else {
            if (!mProgressLayout.isError()) {
                mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Events!", "", "Refresh", errorClickListener, Collections.emptyList());
            }
        }
    }

    /**
     * Renders userProfileDataOther into the views. It runs inside successListener's try, so a
     * field that throws, such as a null name or title that gets trimmed, stops rendering part way
     * and the exception is only printed.
     */
    public void setUserProfileData() {
        // The body is made visible first, so a failure later in this method leaves it visible with
        // the sections built so far.
        nested.setVisibility(View.VISIBLE);

        // Shared by the last row of each entry to leave a 10dp gap below it. For example, at
        // density 2.0 the margin is 20 px; a fractional result is truncated by the int cast.
        AppBarLayout.LayoutParams p = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics()));

        // The face in RobotoMediumFont is applied to the title row of each entry.
        Typeface RobotoMediumFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface RobotoLightFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");


        // From here on the field and AppConstant.userProfileDataOther are the same object.
        userProfileData = AppConstant.userProfileDataOther;

        // Upper-cases only the first letter, so "jane" becomes "Jane" and "mcDONALD" becomes
        // "McDONALD". An empty name makes substring(0, 1) throw.
        String fname = userProfileData.getUser_detail().getFirst_name().substring(0, 1).toUpperCase() + userProfileData.getUser_detail().getFirst_name().substring(1);
        String lname = userProfileData.getUser_detail().getLast_name().substring(0, 1).toUpperCase() + userProfileData.getUser_detail().getLast_name().substring(1);

        header_view_title.setText(fname + " " + lname);

        // Uses the first listed education, guarded by the server's count rather than the list
        // size. With a count of zero the subtitle keeps its layout text.
        if (userProfileData.getUser_detail().getEducation_counts() > 0) {
            header_view_sub_title.setText(userProfileData.getUser_educations().get(0).getUniversity().toString().trim());
        }
        // Shows the degree alone, or "degree in major" when a non-blank major exists. For example,
        // "BSc" and " Physics " give "BSc in Physics".
        if (userProfileData.getUser_detail().getEducation_counts() > 0 && userProfileData.getUser_detail().getEducation_counts() > 0) {
            if (userProfileData.getUser_educations().get(0).getMajor() != null && userProfileData.getUser_educations().get(0).getMajor().trim().length() > 0) {
                header_view_sub_title2.setText(userProfileData.getUser_educations().get(0).getDegree().trim() + " in " + userProfileData.getUser_educations().get(0).getMajor().trim());
            } else {
                header_view_sub_title2.setText(userProfileData.getUser_educations().get(0).getDegree().trim());
            }
        }

        // The spinner shows until one of the load paths below ends.
        progressBar.setVisibility(View.VISIBLE);
        // A photo is loaded when either the profile image or the og image is non-empty. The first
        // non-empty one is used, resized to 400x400 px. If it fails, the og image is tried once;
        // if that also fails, a drawable built from the names is shown. With both images empty,
        // the name drawable is used at once.
        if ((userProfileData.getUser_detail().getUser_profile_image() != null && !userProfileData.getUser_detail().getUser_profile_image().equalsIgnoreCase("")) || (userProfileData.getUser_detail().getUser_profile_og_image() != null && !userProfileData.getUser_detail().getUser_profile_og_image().equalsIgnoreCase(""))) {
            String primaryImage = userProfileData.getUser_detail().getUser_profile_image();
            Picasso.with(ivProfilePhoto.getContext()).load(primaryImage != null && !primaryImage.equalsIgnoreCase("") ? primaryImage : userProfileData.getUser_detail().getUser_profile_og_image()).resize(400, 400).into(ivProfilePhoto, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    // The second attempt falls back to the name drawable on its own failure. An
                    // exception while building this request is printed and leaves the spinner
                    // showing.
                    try {
                        Picasso.with(ivProfilePhoto.getContext()).load(userProfileData.getUser_detail().getUser_profile_og_image()).resize(400, 400).into(ivProfilePhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                ivProfilePhoto.setImageDrawable(Utils.getTextDrawble(getContext(), userProfileData.getUser_detail().getFirst_name(), userProfileData.getUser_detail().getLast_name()));
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            ivProfilePhoto.setImageDrawable(Utils.getTextDrawble(getActivity(), userProfileData.getUser_detail().getFirst_name(), userProfileData.getUser_detail().getLast_name()));
            progressBar.setVisibility(View.GONE);
        }

        tvFollowers.setText("" + userProfileData.getUser_detail().getFollower_count());
        tvFollowing.setText("" + userProfileData.getUser_detail().getFollowing_count());

        // Opens the photo viewer for a single image: no list, position -1 and the og image path.
        // That path is passed even when the primary image is the one on screen.
        ivProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PhotoDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ARRAYLIST", null);
                bundle.putInt("Position", -1);
                bundle.putString("Path", userProfileData.getUser_detail().getUser_profile_og_image());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
            }
        });
        //education details
        llEduction.removeAllViews();
        // Together with llEduction above, the section containers are emptied before rebuilding, so
        // a repeated response replaces rows instead of appending them.
        llAspiration.removeAllViews();
        llWorkexperience.removeAllViews();
        llOrganization.removeAllViews();
        llAwards_Honore.removeAllViews();
        llPublications.removeAllViews();
        llResearch_Work.removeAllViews();
        llJournal_Article.removeAllViews();

        // Each education adds, in order: the university (17dip, medium face, darker colour), the
        // degree line, a "Classification: " line only when one is non-blank, and a date range. The
        // date range carries the bottom margin that separates entries.
        for (int i = 0; i < userProfileData.getUser_educations().size(); i++) {
            CampusknotTextView textCollege = new CampusknotTextView(getActivity());
            textCollege.setText(userProfileData.getUser_educations().get(i).getUniversity().trim());
            textCollege.setTypeface(RobotoMediumFont);
            textCollege.setTextColor(Color.parseColor("#566270"));
            textCollege.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llEduction.addView(textCollege);

            CampusknotTextView textDegree = new CampusknotTextView(getActivity());
            if (userProfileData.getUser_educations().get(i).getMajor() != null && userProfileData.getUser_educations().get(i).getMajor().trim().length() > 0) {
                textDegree.setText(userProfileData.getUser_educations().get(i).getDegree().trim() + " in " + userProfileData.getUser_educations().get(i).getMajor().trim());
            } else {
                textDegree.setText(userProfileData.getUser_educations().get(i).getDegree().trim());
            }
            textDegree.setTextColor(Color.parseColor("#696666"));
            textDegree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llEduction.addView(textDegree);

            if (userProfileData.getUser_educations().get(i).getClassification() != null && userProfileData.getUser_educations().get(i).getClassification().trim().length() > 0) {
                CampusknotTextView textHonar = new CampusknotTextView(getActivity());
                textHonar.setText("Classification: " + userProfileData.getUser_educations().get(i).getClassification().trim());
                textHonar.setTextColor(Color.parseColor("#696666"));
                textHonar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                llEduction.addView(textHonar);
            }

            CampusknotTextView textDate = new CampusknotTextView(getActivity());
            // Both ends go through FormatedDate, so a null or badly formatted year reaches
            // getCustomMonthYearString as null.
            textDate.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_educations().get(i).getEnd_year())));
            textDate.setTextColor(Color.parseColor("#696666"));
            textDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textDate.setLayoutParams(p);
            llEduction.addView(textDate);

        }
        //Work Experience
        for (int i = 0; i < userProfileData.getUser_work_experience().size(); i++) {
            // Each job adds the company, the job title, the description only when it is non-blank,
            // and the dates with the entry gap. The description view is built either way but is
            // added only in that case.
            CampusknotTextView textCompany = new CampusknotTextView(getActivity());
            textCompany.setText(userProfileData.getUser_work_experience().get(i).getCompany_name().trim());
            textCompany.setTypeface(RobotoMediumFont);
            textCompany.setTextColor(Color.parseColor("#566270"));
            textCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llWorkexperience.addView(textCompany);

            CampusknotTextView textPosition = new CampusknotTextView(getActivity());
            textPosition.setText(userProfileData.getUser_work_experience().get(i).getJob_title().trim());
            textPosition.setTextColor(Color.parseColor("#696666"));
            textPosition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llWorkexperience.addView(textPosition);

            CampusknotTextView textDecription = new CampusknotTextView(getActivity());
            textDecription.setText(userProfileData.getUser_work_experience().get(i).getJob_description() != null ? userProfileData.getUser_work_experience().get(i).getJob_description().trim() : "");
            textDecription.setTextColor(Color.parseColor("#696666"));
            textDecription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            if (userProfileData.getUser_work_experience().get(i).getJob_description() != null && userProfileData.getUser_work_experience().get(i).getJob_description().trim().length() > 0) {
                llWorkexperience.addView(textDecription);
            }

            CampusknotTextView textDate = new CampusknotTextView(getActivity());
            textDate.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_work_experience().get(i).getEnd_year())));
            textDate.setTextColor(Color.parseColor("#696666"));
            textDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textDate.setLayoutParams(p);
            llWorkexperience.addView(textDate);
        }
        //Organization
        for (int i = 0; i < userProfileData.getUser_organizations().size(); i++) {
            // Each organization adds the committee, the post, and the dates with the entry gap.
            // Committee name and post are trimmed without a null check, so both must be present.
            CampusknotTextView textCom = new CampusknotTextView(getActivity());
            textCom.setText(userProfileData.getUser_organizations().get(i).getCommittee_name().trim());
            textCom.setTypeface(RobotoMediumFont);
            textCom.setTextColor(Color.parseColor("#566270"));
            textCom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llOrganization.addView(textCom);

            CampusknotTextView textPost = new CampusknotTextView(getActivity());
            textPost.setText(userProfileData.getUser_organizations().get(i).getPost().trim());
            textPost.setTextColor(Color.parseColor("#696666"));
            textPost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llOrganization.addView(textPost);

            CampusknotTextView textDates = new CampusknotTextView(getActivity());
            textDates.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getStart_year())) + " - " + Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_organizations().get(i).getEnd_year())));
            textDates.setTextColor(Color.parseColor("#696666"));
            textDates.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textDates.setLayoutParams(p);
            llOrganization.addView(textDates);
        }
        //Award
        for (int i = 0; i < userProfileData.getUser_award_honours().size(); i++) {
            // Each award adds the title, the issuer, the description when non-blank, and a single
            // date from the awarded year that carries the entry gap.
            CampusknotTextView textTitle = new CampusknotTextView(getActivity());
            textTitle.setText(userProfileData.getUser_award_honours().get(i).getAward_title().trim());
            textTitle.setTypeface(RobotoMediumFont);
            textTitle.setTextColor(Color.parseColor("#566270"));
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llAwards_Honore.addView(textTitle);

            CampusknotTextView textAwardIssuer = new CampusknotTextView(getActivity());
            textAwardIssuer.setText(userProfileData.getUser_award_honours().get(i).getAward_issuer().trim());
            textAwardIssuer.setTextColor(Color.parseColor("#696666"));
            textAwardIssuer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llAwards_Honore.addView(textAwardIssuer);

            CampusknotTextView textAwardDes = new CampusknotTextView(getActivity());
            textAwardDes.setText(userProfileData.getUser_award_honours().get(i).getAward_description() != null ? userProfileData.getUser_award_honours().get(i).getAward_description().trim() : "");
            textAwardDes.setTextColor(Color.parseColor("#696666"));
            textAwardDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            if (userProfileData.getUser_award_honours().get(i).getAward_description() != null && userProfileData.getUser_award_honours().get(i).getAward_description().trim().length() > 0) {
                llAwards_Honore.addView(textAwardDes);
            }

            CampusknotTextView textAwardsYear = new CampusknotTextView(getActivity());
            textAwardsYear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_award_honours().get(i).getAwarded_year())));
            textAwardsYear.setTextColor(Color.parseColor("#696666"));
            textAwardsYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textAwardsYear.setLayoutParams(p);
            llAwards_Honore.addView(textAwardsYear);
        }
        //Aspiration
        if (userProfileData.getUser_detail().getAspiration() != null && userProfileData.getUser_detail().getAspiration().length() > 0) {
            CampusknotTextView textAspiration = new CampusknotTextView(getActivity());
            textAspiration.setText(userProfileData.getUser_detail().getAspiration().trim());
            textAspiration.setTextColor(Color.parseColor("#696666"));
            textAspiration.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textAspiration.setLayoutParams(p);
            llAspiration.addView(textAspiration);
        }
        // Each publication adds the title, the year, an italic "By: " author, a blue URL row that
        // opens the link, and the description when non-blank. Only the description carries the
        // gap, so an entry without one has no extra margin below its URL.
        for (int i = 0; i < userProfileData.getUser_publications().size(); i++) {
            CampusknotTextView textTitle = new CampusknotTextView(getActivity());
            textTitle.setText(userProfileData.getUser_publications().get(i).getPublication_title().trim());
            textTitle.setTypeface(RobotoMediumFont);
            textTitle.setTextColor(Color.parseColor("#566270"));
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llPublications.addView(textTitle);

            CampusknotTextView textPublicationYear = new CampusknotTextView(getActivity());
            textPublicationYear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_publications().get(i).getPublication_year())));
            textPublicationYear.setTextColor(Color.parseColor("#696666"));
            textPublicationYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llPublications.addView(textPublicationYear);

            CampusknotTextView textPublicationAuthor = new CampusknotTextView(getActivity());
            textPublicationAuthor.setText("By: " + userProfileData.getUser_publications().get(i).getPublication_author().trim());
            textPublicationAuthor.setTextColor(Color.parseColor("#696666"));
            textPublicationAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textPublicationAuthor.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            llPublications.addView(textPublicationAuthor);

            CampusknotTextView textPublicationURL = new CampusknotTextView(getActivity());
            textPublicationURL.setText(userProfileData.getUser_publications().get(i).getPublication_url() != null ? userProfileData.getUser_publications().get(i).getPublication_url().trim() : "");
            // The untrimmed URL is captured for the click handler, while the row shows the trimmed
            // text.
            final String url1 = userProfileData.getUser_publications().get(i).getPublication_url();
            textPublicationURL.setTextColor(Color.parseColor("#067BE5"));
            textPublicationURL.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textPublicationURL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW lets an installed app handle the link. Uri.parse throws on a
                    // null URL, and startActivity throws when no app can open it; both are caught
                    // and printed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url1));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llPublications.addView(textPublicationURL);

            CampusknotTextView textPublicationDescription = new CampusknotTextView(getActivity());
            textPublicationDescription.setText(userProfileData.getUser_publications().get(i).getPublication_description() != null ? userProfileData.getUser_publications().get(i).getPublication_description().trim() : "");
            textPublicationDescription.setTextColor(Color.parseColor("#696666"));
            textPublicationDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textPublicationDescription.setLayoutParams(p);
            if (userProfileData.getUser_publications().get(i).getPublication_description() != null && userProfileData.getUser_publications().get(i).getPublication_description().trim().length() > 0) {
                llPublications.addView(textPublicationDescription);
            }

        }
        // Each research entry follows the publication layout: title, year, italic author, a
        // clickable URL, and the description with the gap when non-blank.
        for (int i = 0; i < userProfileData.getUser_research_work().size(); i++) {

            CampusknotTextView textResearchTitle = new CampusknotTextView(getActivity());
            textResearchTitle.setText(userProfileData.getUser_research_work().get(i).getResearch_title().trim());
            textResearchTitle.setTypeface(RobotoMediumFont);
            textResearchTitle.setTextColor(Color.parseColor("#566270"));
            textResearchTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llResearch_Work.addView(textResearchTitle);

            CampusknotTextView textResearchYear = new CampusknotTextView(getActivity());
            textResearchYear.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_research_work().get(i).getResearch_year())));
            textResearchYear.setTextColor(Color.parseColor("#696666"));
            textResearchYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llResearch_Work.addView(textResearchYear);

            CampusknotTextView textResearchAuth = new CampusknotTextView(getActivity());
            textResearchAuth.setText("By: " + userProfileData.getUser_research_work().get(i).getResearch_author().trim());
            textResearchAuth.setTextColor(Color.parseColor("#696666"));
            textResearchAuth.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            textResearchAuth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llResearch_Work.addView(textResearchAuth);

            CampusknotTextView textResearchURL = new CampusknotTextView(getActivity());
            textResearchURL.setText(userProfileData.getUser_research_work().get(i).getResearch_url() != null ? userProfileData.getUser_research_work().get(i).getResearch_url().trim() : "");
            // Captured per entry as a final local, so each row's handler opens its own URL.
            final String url = userProfileData.getUser_research_work().get(i).getResearch_url();
            textResearchURL.setTextColor(Color.parseColor("#067BE5"));
            textResearchURL.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textResearchURL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llResearch_Work.addView(textResearchURL);

            CampusknotTextView textResearchDes = new CampusknotTextView(getActivity());
            textResearchDes.setText(userProfileData.getUser_research_work().get(i).getResearch_description() != null ? userProfileData.getUser_research_work().get(i).getResearch_description().trim() : "");
            textResearchDes.setTextColor(Color.parseColor("#696666"));
            textResearchDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textResearchDes.setLayoutParams(p);
            if (userProfileData.getUser_research_work().get(i).getResearch_description() != null && userProfileData.getUser_research_work().get(i).getResearch_description().trim().length() > 0) {
                llResearch_Work.addView(textResearchDes);
            }
        }
        // Each journal article follows the same layout as research and publications, using the
        // journal fields.
        for (int i = 0; i < userProfileData.getUser_journal_articals().size(); i++) {

            CampusknotTextView textTitleJournal = new CampusknotTextView(getActivity());
            textTitleJournal.setText(userProfileData.getUser_journal_articals().get(i).getJournal_title().trim());
            textTitleJournal.setTypeface(RobotoMediumFont);
            textTitleJournal.setTextColor(Color.parseColor("#566270"));
            textTitleJournal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            llJournal_Article.addView(textTitleJournal);

            CampusknotTextView textJournalYearList = new CampusknotTextView(getActivity());
            textJournalYearList.setText(Utils.getCustomMonthYearString(FormatedDate(userProfileData.getUser_journal_articals().get(i).getJournal_year())));
            textJournalYearList.setTextColor(Color.parseColor("#696666"));
            textJournalYearList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llJournal_Article.addView(textJournalYearList);

            CampusknotTextView textJournalAuthorList = new CampusknotTextView(getActivity());
            textJournalAuthorList.setText("By: " + userProfileData.getUser_journal_articals().get(i).getJournal_author().trim());
            textJournalAuthorList.setTextColor(Color.parseColor("#696666"));
            textJournalAuthorList.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            textJournalAuthorList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            llJournal_Article.addView(textJournalAuthorList);

            CampusknotTextView textJournalURLList = new CampusknotTextView(getActivity());
            textJournalURLList.setText(userProfileData.getUser_journal_articals().get(i).getJournal_url() != null ? userProfileData.getUser_journal_articals().get(i).getJournal_url().trim() : "");
            final String urlJournal = userProfileData.getUser_journal_articals().get(i).getJournal_url();
            textJournalURLList.setTextColor(Color.parseColor("#067BE5"));
            textJournalURLList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textJournalURLList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urlJournal));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            llJournal_Article.addView(textJournalURLList);

            CampusknotTextView textJournalDescriptionJournal = new CampusknotTextView(getActivity());
            textJournalDescriptionJournal.setText(userProfileData.getUser_journal_articals().get(i).getJournal_description() != null ? userProfileData.getUser_journal_articals().get(i).getJournal_description().trim() : "");
            textJournalDescriptionJournal.setTextColor(Color.parseColor("#696666"));
            textJournalDescriptionJournal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            textJournalDescriptionJournal.setLayoutParams(p);
            if (userProfileData.getUser_journal_articals().get(i).getJournal_description() != null && userProfileData.getUser_journal_articals().get(i).getJournal_description().trim().length() > 0) {
                llJournal_Article.addView(textJournalDescriptionJournal);
            }

        }

        // A link appears when the server's count for its section exceeds two, so 3 educations show
        // the link and 2 do not. The counts come from the user detail, not from the list sizes
        // built above.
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

        // Same follow-button rules as in onCreateView, now read from the parsed user detail. The
        // own-profile check after it takes precedence.
        if (userProfileData.getUser_detail().getId_user_follow() != null && userProfileData.getUser_detail().getId_user_follow().equalsIgnoreCase("-1")) {
            btnFollow.setVisibility(View.INVISIBLE);
        } else {
            if (userProfileData.getUser_detail().getId_user_follow() != null && !userProfileData.getUser_detail().getId_user_follow().equalsIgnoreCase("") && !userProfileData.getUser_detail().getId_user_follow().equalsIgnoreCase("0")) {
                btnFollow.setVisibility(View.VISIBLE);
                txtFollow.setText("Following");
            } else {
                btnFollow.setVisibility(View.VISIBLE);
                txtFollow.setText("Follow");
            }
        }

        if (Config.selectedUserProfileId.equalsIgnoreCase(Config.currentUserId)) {
            btnFollow.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Parses a yyyy-MM-dd string with the device's default locale and time zone, so "2016-05-31"
     * gives 31 May 2016 at local midnight. Null input, or text that does not match such as "2016",
     * gives null. The default format is lenient, so "2016-13-01" rolls over to January 2017
     * instead of failing. The result is also stored in the date field.
     */
    private Date FormatedDate(String str_date1) {
        try {
            String str_date = "yyyy-MM-dd";

            SimpleDateFormat formatter = new SimpleDateFormat(str_date);

            try {
                if (str_date1 != null) {
                    date = formatter.parse(str_date1);
                } else {
                    date = null;
                }
            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return date;
    }


    /**
     * Gives both header views the capitalised full name. When education_counts is above zero, it
     * also gives them the first education's university and degree, with " in " and the trimmed
     * major when present. Otherwise both of those strings stay empty.
     */
    private void loadBackdrop() {
        String fname = userProfileData.getUser_detail().getFirst_name().substring(0, 1).toUpperCase() + userProfileData.getUser_detail().getFirst_name().substring(1);
        String lname = userProfileData.getUser_detail().getLast_name().substring(0, 1).toUpperCase() + userProfileData.getUser_detail().getLast_name().substring(1);

        String degree = "";
        String university = "";

        if (userProfileData.getUser_detail().getEducation_counts() > 0) {
            university = userProfileData.getUser_educations().get(0).getUniversity();
            if (userProfileData.getUser_educations().get(0).getMajor() != null && userProfileData.getUser_educations().get(0).getMajor().trim().length() > 0) {
                degree = userProfileData.getUser_educations().get(0).getDegree() + " in " + userProfileData.getUser_educations().get(0).getMajor().trim();
            } else {
                degree = userProfileData.getUser_educations().get(0).getDegree();
            }
        }
        toolbarHeaderView.bindTo(fname + " " + lname, university, degree);
        floatHeaderView.bindTo(fname + " " + lname, university, degree);

    }

    /**
     * The offset is 0 when the bar is expanded and turns negative as it collapses. The percentage
     * is its share of the scroll range: an offset of -150 of 300 gives 0.5, and -300 gives 1.0.
     * The flag limits changes to the two crossings: reaching 1.0 shows toolbarHeaderView, and
     * dropping below hides it. With a range of 0 at offset 0 the ratio is NaN, and neither branch
     * runs.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Called when a fragment transaction hides or shows this fragment. The visible hint follows
     * !hidden, and showing the fragment again re-applies the toolbar styling through ChangeTop.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.setUserVisibleHint(!hidden);
        if (!hidden) {
            ChangeTop();
        }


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

    /**
     * No menu item is handled here; every selection goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Styles the host toolbar for this screen: not clickable, titled "Profile", logo and down
     * arrow hidden, up navigation on, and the soft keyboard hidden in resize mode. Each call then
     * animates the toolbar, and the status bar on Lollipop and later, from Utils.colorFrom to
     * theme_red over 500 ms. Each HomeActivity cast throws ClassCastException under any other
     * host. The suppression covers the deprecated Resources.getColor(int).
     */
    @SuppressWarnings({"deprecation"})
    public void ChangeTop(){
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Profile");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        // Elevation exists only from Lollipop on; 15dp is converted to pixels for the current
        // density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        // The soft-input flags combine by OR: the keyboard stays hidden on entry, and the window
        // resizes when it appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // ArgbEvaluator blends each colour channel separately, so the colours in between are true
        // colour blends, not an interpolation of the raw int values.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_red));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame is guarded. Once the fragment is detached, getActivity returns null,
                // and the resulting exception is only printed while the animation keeps running.
                try {
                    int color = (int) animator.getAnimatedValue();
                    try {
                        if (((HomeActivity)getActivity()).getToolbar() != null) {
                            ((HomeActivity)getActivity()).getToolbar().setBackgroundColor(color);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            Window window = getActivity().getWindow();
                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor
                            // to take effect.
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        colorAnimation.start();
    }


}
