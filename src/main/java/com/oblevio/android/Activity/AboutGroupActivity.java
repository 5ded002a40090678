/*
 * Shows one group's about page. onCreate reads the group id from the launching intent, binds the
 * views and requests the group details, and successListener fills in the name, admin, category,
 * type and images from the parsed response. The Join and Decline handlers are wired only inside a
 * successful details response. Each hides both buttons, stores the choice in typeMsg and sends an
 * accept request using the request id copied from Config. successListListener then shows a dialog
 * whose text depends on typeMsg, and errorListener brings the buttons back.
 */
package com.oblevio.android.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.GroupDetailsAbout;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class AboutGroupActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tvDetailText)
    TextView tvDetailText;
    @Bind(R.id.tvAdmin)
    TextView tvAdmin;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.group_name)
    TextView tvGroupName;
    @Bind(R.id.button_join)
    Button buttonJoin;
    @Bind(R.id.button_Dec)
    Button button_Dec;
    @Bind(R.id.button_leave)
    Button buttonLeave;
    @Bind(R.id.progress)
    ProgressBar mProgress;
    @Bind(R.id.ivDocumentIcon)
    ImageView ivDocumentIcon;
    @Bind(R.id.ivDocumentIconAdmin)
    ImageView ivDocumentIconAdmin;
    @Bind(R.id.ivDocumentIconType)
    ImageView ivDocumentIconType;
    @Bind(R.id.group_icon)
    CircleImageView groupIcon;

    /**
     * mGroupId is the group whose details are loaded. id_group_req is the request id sent by
     * callAccept, copied from the static Config value once in onCreate.
     */
    private int mGroupId, id_group_req;
    GroupDetailsAbout groupDetailsAbout;
    /**
     * Set to "A" or "D" just before the accept request is sent, so successListListener can tell
     * which choice the response belongs to.
     */
    String typeMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_group);
        // Must follow setContentView so the ids exist, and must come before setupToolbar and the
        // progress tint, which both use bound fields.
        ButterKnife.bind(this);
        setupToolbar();

        // MULTIPLY tints the indeterminate spinner grey.
        mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#717171"), PorterDuff.Mode.MULTIPLY);
        // The extra must be a decimal integer string. A null or non-numeric value makes
        // Integer.parseInt throw and ends onCreate here.
        mGroupId = Integer.parseInt(getIntent().getStringExtra(AppConstant.INTENT_GROUP_ID));
        id_group_req = Config.id_group_req;
        callGroupDetailsAboutUSListAPI();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in setupToolbar, so it behaves like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Setup the toolbar
     */
    private void setupToolbar() {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // getSupportActionBar returns the toolbar just installed by setSupportActionBar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
            this.mToolbar.setBackgroundColor(Color.parseColor("#5E99DC"));
            // setStatusBarColor exists only from API 21. It takes effect only when
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so that flag is added first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#5E99DC"));
            }
        }
    }

    /**
     * Shows the spinner and sends the group id as a string. The success and error listeners each
     * hide the spinner again. When offline, only a toast is shown and the spinner stays hidden.
     */
    private void callGroupDetailsAboutUSListAPI() {
        if (Utils.isConnected(this)) {
            mProgress.setVisibility(View.VISIBLE);
            new APICommunicator().callGroupAboutUs(this, mGroupId + "", successListener, errorLoginListener);
        } else
            Utils.ToastCustom(this);
    }

    /**
     * Handles a failed details request. Every error type ends the same way: the spinner is hidden
     * and a retry toast is shown.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            dismissProgressDialog();
            if (error instanceof NetworkError || error instanceof ClientError || error instanceof ServerError || error instanceof AuthFailureError
                    || error instanceof ParseError || error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {

            }
            mProgress.setVisibility(View.GONE);
            Utils.ToastCustomActivity(AboutGroupActivity.this, "Some problem occurs, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    };

    public Response.Listener<String> successListener = new Response.Listener<String>() {


        // Only a response_status above zero fills the views. For zero or below, the page keeps its
        // layout defaults. Any parse or view exception is caught, and the spinner is still hidden
        // after the try block.
        @Override
        public void onResponse(String response) {

            try {
                Log.e("GroupDetailsEvents-res", response);
                JSONObject jsonObject = new JSONObject(response);

                int responseStatus = jsonObject.getInt("response_status");

                if (responseStatus > 0) {
                    groupDetailsAbout = ResponseParser.getInstance().getGroupDetailsAbout(jsonObject);
                    tvAdmin.setText(groupDetailsAbout.getFirstName() + " " + groupDetailsAbout.getLastName());
                    tvCategory.setText(groupDetailsAbout.getGroupCategoryName());
                    tvDetailText.setText(groupDetailsAbout.getAboutGroup());
                    tvGroupName.setText(groupDetailsAbout.getGroupName());
                    // The code "sec" is shown as "Invite Only". Any other value, including null,
                    // goes to setText as it is.
                    if (groupDetailsAbout.getGroupType() != null && groupDetailsAbout.getGroupType().equalsIgnoreCase("sec"))
                        tvType.setText("Invite Only");
                    else
                        tvType.setText(groupDetailsAbout.getGroupType());

                    ivDocumentIconType.setImageResource(getIconForType(groupDetailsAbout.getGroupType()));
                    // getIconForGroupCategory calls equals on the category name, so a null name
                    // throws here and skips every step below into the outer catch.
                    groupIcon.setImageResource(getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName()));
                    // The category icon set just above stays as the placeholder unless a non-blank
                    // image URL is given. In that case Glide replaces it asynchronously.
                    if (groupDetailsAbout.getGroupImage() != null && groupDetailsAbout.getGroupImage().trim().length() > 0) {
                        Glide.with(AboutGroupActivity.this).load(groupDetailsAbout.getGroupImage()).listener(new RequestListener<String, GlideDrawable>() {
                            // Returning false in both callbacks leaves Glide's normal handling in
                            // place; a failure is only logged.
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                e.printStackTrace();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(groupIcon);
                    } else {
                        groupIcon.setImageResource(getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName()));
                    }

                    ivDocumentIcon.setImageResource(getIconForGroupCategory(groupDetailsAbout.getGroupCategoryName()));

                    // With a non-blank profile URL, the admin picture is loaded through Glide.
                    // Otherwise the image is built from the admin's first and last names by
                    // Utils.getTextDrawble.
                    if (groupDetailsAbout.getUser_profile_image() != null && groupDetailsAbout.getUser_profile_image().trim().length() > 0) {
                        Glide.with(AboutGroupActivity.this).load(groupDetailsAbout.getUser_profile_image()).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                e.printStackTrace();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivDocumentIconAdmin);

                    } else {
                        ivDocumentIconAdmin.setImageDrawable(Utils.getTextDrawble(AboutGroupActivity.this, groupDetailsAbout.getFirstName(), groupDetailsAbout.getLastName()));
                    }

                    // Both buttons hide first, so a second tap cannot send another request while
                    // one is pending. typeMsg is set before the call because the success listener
                    // reads it.
                    buttonJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buttonJoin.setVisibility(View.INVISIBLE);
                            button_Dec.setVisibility(View.INVISIBLE);
                            typeMsg = "A";
                            callAccept(id_group_req + "", "A");
                        }
                    });
                    button_Dec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buttonJoin.setVisibility(View.INVISIBLE);
                            button_Dec.setVisibility(View.INVISIBLE);
                            typeMsg = "D";
                            callAccept(id_group_req + "", "D");
                        }
                    });


                    try {
                        mToolbar.setTitle(groupDetailsAbout.getGroupName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after the try block, so the spinner is hidden for every outcome, whether a
            // good status, a bad status or an exception.
            mProgress.setVisibility(View.GONE);
        }
    };

    /**
     * A null type falls into the first test and gets the public icon. "pub", "pvt" and "sec" are
     * matched ignoring case. Any other string keeps the public default, so "PVT" gives
     * private_group and "xyz" gives public_group.
     */
    private int getIconForType(String groupType) {


        int resId = R.drawable.public_group;
        if (groupType == null || groupType.equalsIgnoreCase("pub"))
            resId = R.drawable.public_group;
        else if (groupType.equalsIgnoreCase("pvt"))
            resId = R.drawable.private_group;
        else if (groupType.equalsIgnoreCase("sec"))
            resId = R.drawable.secret_group;
        return resId;
    }

    /**
     * Names are matched case-sensitively, so "athletic" falls through to ic_group_other. "Dorms"
     * and "Residential Halls" share one icon, and the initial dorms value is always overwritten
     * because the final else covers every unmatched name.
     */
    private int getIconForGroupCategory(String groupCategory) {

        int resId = R.drawable.ic_group_dorms;
        if (groupCategory.equals("Athletic"))
            resId = R.drawable.ic_group_athletic;
        else if (groupCategory.equals("Academic"))
            resId = R.drawable.ic_group_academic;
        else if (groupCategory.equals("Dorms"))
            resId = R.drawable.ic_group_dorms;
        else if (groupCategory.equals("Fraternity"))
            resId = R.drawable.ic_group_fraternity;
        else if (groupCategory.equals("Honor Society"))
            resId = R.drawable.ic_group_honor_society;
        else if (groupCategory.equals("Group Project"))
            resId = R.drawable.ic_group_project;
        else if (groupCategory.equals("Residential Halls"))
            resId = R.drawable.ic_group_dorms;
        else if (groupCategory.equals("Sorority"))
            resId = R.drawable.ic_group_sorority;
        else if (groupCategory.equals("Student Organization"))
            resId = R.drawable.ic_group_student_organisation;
        else if (groupCategory.equals("University Group"))
            resId = R.drawable.ic_group_university;
        else if (groupCategory.equals("Course Group"))
            resId = R.drawable.ic_group_course;
        else
            // "Other" and any unknown category
            resId = R.drawable.ic_group_other;
        return resId;
    }

    /**
     * id and type are passed unchanged to APICommunicator.callAccept. type is "A" or "D" from the
     * button handlers. When offline, only a toast is shown.
     */
    private void callAccept(String id, String type) {
        if (Utils.isConnected(this)) {
            new APICommunicator().callAccept(this, id, type, successListListener, errorListener);
        } else {
            Utils.ToastCustom(this);
        }
    }

    public Response.Listener<String> successListListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            // The response must hold a "data" object; without it getJSONObject throws and the
            // catch skips both the dialog and the toast. The message is chosen from typeMsg, so
            // "A" gives the member text and anything else, including null, gives the decline text.
            try {
                String message = "";
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                if (typeMsg != null && typeMsg.equalsIgnoreCase("A"))
                    message = "You are now a member of this group.";
                else
                    message = "You are decline this group.";

                if (jsonObject.getInt("response_status") > 0) {
                    showLogoutDialog(AboutGroupActivity.this, "Successful", message);
                } else {
                    Utils.ToastCustomActivity(AboutGroupActivity.this, "Some problem occurs, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                }


            } catch (Exception e) {
                e.printStackTrace();


            }
        }
    };


    /**
     * Builds an AlertDialog from the custom alert_dialog layout. The window background is set to
     * colour 0, which is fully transparent, so only the layout's own drawing shows. Concatenating
     * with "" turns title and message into Strings before setText. Both buttons only dismiss the
     * dialog.
     */
    public void showLogoutDialog(final Activity context, String title, CharSequence message) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        final AlertDialog continueDialog = new AlertDialog.Builder(context).create();
        continueDialog.setView(promptsView);
        continueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvtitle = (TextView) promptsView.findViewById(R.id.tvtitle);
        tvtitle.setText("" + title);
        TextView tvmsg = (TextView) promptsView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + message);

        promptsView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueDialog.dismiss();


            }
        });
        promptsView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continueDialog.dismiss();


            }
        });

        continueDialog.show();
    }

    /**
     * Handles a failed accept request. It shows Join and Decline again so the user can retry, then
     * shows the same retry toast for every error type.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            if (error instanceof NetworkError || error instanceof ClientError || error instanceof ServerError || error instanceof AuthFailureError
                    || error instanceof ParseError || error instanceof NoConnectionError) {

            } else if (error instanceof TimeoutError) {

            }
            buttonJoin.setVisibility(View.VISIBLE);
            button_Dec.setVisibility(View.VISIBLE);
            Utils.ToastCustomActivity(AboutGroupActivity.this, "Some problem occurs, try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
