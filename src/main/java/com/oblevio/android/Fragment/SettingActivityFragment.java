/*
 * Shows the signed-in user's account settings inside HomeActivity and lets the user edit their
 * name and alternate email, sign out, share an invitation, send feedback, or open the terms and
 * privacy screens. onCreateView binds the views, restyles the host toolbar through ChangeTop,
 * fills the fields from the cached AppConstant.userProfileData and then asks the server for a
 * fresh profile. Edits are submitted from the host's toolbar icon, which stays hidden until a text
 * field is touched. Each request goes through APICommunicator with one of the Volley listener
 * fields below, which parse the JSON reply and treat a response_status above zero as success.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Activity.ChangePasswordActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.LoginActivity;
import com.oblevio.android.Activity.Terms;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Model.UserProfileData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

/**
 * Silences Android lint's check on fragment classes. The class declares no constructor, so the
 * implicit no-argument one is the one the framework uses to recreate it.
 */
@SuppressLint("ValidFragment")
public class SettingActivityFragment extends BaseFragment {


    /**
     * The fields are filled by ButterKnife.bind in onCreateView from ids in fragment_settings and
     * are null before that.
     */
    @Bind(R.id.vTerms)
    LinearLayout vTerms;
    @Bind(R.id.vInviteMembers)
    LinearLayout vInviteMembers;
    @Bind(R.id.vSendFeedback)
    LinearLayout vSendFeedback;
    @Bind(R.id.appVersion)
    TextView txtAppVersion;
    @Bind(R.id.laySignOut)
    RelativeLayout laySignOut;
    @Bind(R.id.lastName)
    EditText etlastName;
    @Bind(R.id.firstName)
    EditText etfirstName;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.emailAlternet)
    EditText emailAlternet;
    @Bind(R.id.vPrivacy)
    LinearLayout vPrivacy;
    @Bind(R.id.vPassword)
    LinearLayout vPassword;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Starts as an empty profile and is replaced in onCreateView by the object cached in
     * AppConstant. successListenerP later replaces the cached object, not this reference, so
     * openDialog keeps the names from the time the view was created.
     */
    private UserProfileData userProfileData = new UserProfileData();
    MenuItem menuItem;
    private boolean isMenuSeen = false;
    public final static int PICKFILE_REQUEST_CODE = 22;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Created in onCreateView and used only by successListener to clear the stored login on
     * sign-out.
     */
    private MyPreferences mPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View inflatedView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come first because ChangeTop and every line below read the bound fields.
        // For example, ChangeTop takes its keyboard window token from email.
        ButterKnife.bind(this, inflatedView);
        ChangeTop();
        // Shows the cached profile at once. callUserProfile then fetches the current profile, and
        // successListenerP overwrites these four fields when the reply arrives. getUser_detail()
        // must be non-null here, as nothing guards it.
        userProfileData = AppConstant.userProfileData;
        mPreferences = new MyPreferences(getActivity());
        etfirstName.setText(userProfileData.getUser_detail().getFirst_name());
        etlastName.setText(userProfileData.getUser_detail().getLast_name());
        email.setText(userProfileData.getUser_detail().getEmail());
        emailAlternet.setText(userProfileData.getUser_detail().getAlternate_email());
        callUserProfile();
        // Clears the shared image-change flag. onResume clears it as well and also drops
        // Utils.bitmap when the flag is set.
        Utils.isImageChange = false;
        // Prefixing an empty string turns curr_version into text whatever its type, so setText
        // always receives a CharSequence.
        txtAppVersion.setText("" + Utils.curr_version);

            // All four field listeners share one pattern: touching a field shows its cursor and
            // reveals the done icon that ChangeTop hid. Returning false leaves the touch to the
            // EditText, so focus and cursor placement still happen.
            etfirstName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    etfirstName.setCursorVisible(true);
                    isMenuSeen = true;
                    ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
                    return false;
                }
            });
            etlastName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    etlastName.setCursorVisible(true);
                    isMenuSeen = true;
                    ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
                    return false;
                }
            });
            email.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    email.setCursorVisible(true);
                    isMenuSeen = true;
                    ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
                    return false;
                }
            });
            emailAlternet.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    emailAlternet.setCursorVisible(true);
                    isMenuSeen = true;
                    ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
                    return false;
                }
            });
        ((HomeActivity) getActivity()).getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles the done icon. Offline, it shows the internet dialog and sends nothing.
                // Online, the first and last names must both be non-empty before callEditProfile
                // runs; otherwise a toast names the first empty one. The icon is hidden again only
                // when successListenerUser handles a reply.
                try {
                    if (Utils.isConnected(getContext())) {
                        // Only an empty string fails these checks, so a name made only of spaces
                        // passes and is sent.
                        if (etfirstName.getText().toString() != null && !etfirstName.getText().toString().equals("")) {
                            if (etlastName.getText().toString() != null && !etlastName.getText().toString().equals("")) {

                                // Sends the first name, last name and alternate email. The primary
                                // email field is shown but not submitted.
                                callEditProfile();
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Flag 0 hides the keyboard at once. The hide after the
                                // connectivity branch runs again on every path, including failed
                                // validation and offline.
                                imm.hideSoftInputFromWindow(email.getWindowToken(), 0);

                            }else {
                                Utils.ToastCustomActivity(getActivity(), "Last name is empty.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                            }
                        }else {
                            Utils.ToastCustomActivity(getActivity(), "First name is empty.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                        }

                        // Reached after both valid and invalid input, so the done icon stays
                        // available for another attempt.
                        isMenuSeen = false;
                        ((HomeActivity) getActivity()).getIcon().setVisibility(View.VISIBLE);
                    } else {
                        Utils.showInternetDialog(getActivity(), "", "");
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each row below forwards to a handler that checks connectivity before acting and hides
        // the keyboard afterwards, whatever the outcome.
        vPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePasswordClick();
            }
        });
        vInviteMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteMembersClick();
            }
        });
        laySignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignOutclickClick();
            }
        });
        vSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendFeedbackClick();
            }
        });
        vTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendTermsClick();
            }
        });
        vPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendPrivacyClick();
            }
        });
        return inflatedView;
    }

    /**
     * Opens ChangePasswordActivity only when online; offline, it shows the internet dialog
     * instead. In both cases the keyboard is then hidden using email's window token, as in the
     * handlers that follow.
     */
    void onChangePasswordClick() {
        if (Utils.isConnected(getActivity())) {
            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds a two-button support-library dialog. Cancel has a null listener, so it only dismisses
     * the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Needs a connection like the other rows. Offline, it shows the internet dialog instead of the
     * share sheet.
     */
    void onInviteMembersClick() {
        if (Utils.isConnected(getActivity())) {
            openDialog();
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only asks for confirmation here. The sign-out request is sent from the Yes button of that
     * dialog.
     */
    void onSignOutclickClick() {
        if (Utils.isConnected(getActivity())) {
            showLogoutDialog(getActivity(), "Logout", "Are you sure you want to logout?");
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void onSendFeedbackClick() {
        if (Utils.isConnected(getActivity())) {
            openSendFeedbackEmailIntent();
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void onSendTermsClick() {
        if (Utils.isConnected(getActivity())) {
            openTerms();
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    void onSendPrivacyClick() {
        if (Utils.isConnected(getActivity())) {
            openPrivacy();
        } else {
            Utils.showInternetDialog(getActivity(), "", "");
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds an ACTION_VIEW intent on a mailto URI with subject and body extras, then wraps it in
     * a chooser titled for feedback. Launching the chooser is left to
     * Utils.startActivityWithIntent.
     */
    private void openSendFeedbackEmailIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:feedback@company.example"));


        String appVersion = "v" + Utils.getApplicationVersion(getActivity());
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "Sent from my device.");
        final Intent emailIntent = Intent.createChooser(intent, "Send Feedback...");
        Utils.startActivityWithIntent(getActivity(), emailIntent);
    }


    /**
     * The terms and privacy rows open the same Terms activity. The only difference from
     * openPrivacy is the value of the "from" extra.
     */
    private void openTerms() {
        Intent intent = new Intent(getActivity(), Terms.class);
        intent.putExtra("from", "terms");
        startActivity(intent);
    }

    private void openPrivacy() {
        Intent intent = new Intent(getActivity(), Terms.class);
        intent.putExtra("from", "privacy");
        startActivity(intent);
    }

    /**
     * Shares a plain-text invitation through ACTION_SEND. The subject begins with the first and
     * last names joined by a space; for example, first "A" and last "B" give "A B has invited
     * you...".
     */
    private void openDialog() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareBody = "Hey there!\n\nI’ve been using Vado and I have found it so much easier to stay up to date with my classes and all the extra curricular activities on campus. Check it out and let’s connect!\n http://www.company.example\n\nRegards";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, userProfileData.getUser_detail().getFirst_name() + " " + userProfileData.getUser_detail().getLast_name() + " has invited you to connect on Vado.");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    /**
     * Inflates alert_dialog into a framework AlertDialog whose window background is transparent,
     * so only the inflated layout is visible. The title text is set but its view is hidden,
     * leaving just the message. button_ok is relabelled Yes, and button_try_again only dismisses
     * the dialog.
     */
    public void showLogoutDialog(Activity mActivity, String str_title, CharSequence str_msg) {

        View convertView = LayoutInflater.from(mActivity).inflate(R.layout.alert_dialog, null);
        final android.app.AlertDialog deleteDialog = new android.app.AlertDialog.Builder(mActivity).create();
        deleteDialog.setView(convertView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvHeader, tvMsg;
        TextView btnOk;
        View btnTryagain;
        tvHeader = (TextView) convertView.findViewById(R.id.tvtitle);
        tvHeader.setText("" + str_title);
        tvHeader.setVisibility(View.GONE);
        tvMsg = (TextView) convertView.findViewById(R.id.tvmsg);
        tvMsg.setText("" + str_msg);
        btnOk = (TextView) convertView.findViewById(R.id.button_ok);
        btnOk.setText("Yes");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar shown here is hidden again by successListener or
                // errorLoginListener when the sign-out request returns.
                progressBar.setVisibility(View.VISIBLE);
                    callSignOutAPI();
                deleteDialog.dismiss();
            }
        });
        btnTryagain = convertView.findViewById(R.id.button_try_again);
        btnTryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Handles the sign-out reply. On a positive response_status, it clears the stored user JSON
     * and the login flag, resets the saved server URL, opens LoginActivity in a fresh task,
     * cancels this app's notifications and finishes the host. Any other status only hides the
     * progress bar.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(final String response) {
            try {
                progressBar.setVisibility(View.INVISIBLE);
                Log.e("Login response", response);
                JSONObject jsonObj = new JSONObject(response);

                int status_code = jsonObj.getInt("response_status");
                if (status_code > 0) {
                    // getContext() is null once the fragment is detached, so a reply that arrives
                    // after that ends in the outer catch.
                    Utils.ToastCustomActivity(getContext(), "User logout successfully.", R.drawable.info, getContext().getResources().getColor(R.color.theme_blue));
                    mPreferences.setUserJson("");
                    mPreferences.setLogin(false);
                    // Stores Configuration.SERVER_TEST_URL as the saved server URL for the next
                    // login.
                    mPreferences.setUrl(Configuration.SERVER_TEST_URL);
                    Configuration.SERVER_TEST_URL = Configuration.SERVER_TEST_URL;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the existing task, so Back from
                    // the login screen cannot return to the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Has its own try block so that a failure while cancelling notifications still
                    // lets the host finish below.
                    try {
                        ((NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE))
                                .cancelAll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    getActivity().finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Handles the profile reply. On a positive response_status, the parsed profile replaces the
     * app-wide AppConstant.userProfileData and refreshes the four text fields. The inner try keeps
     * a failure while filling the fields separate from parse failures; both are only printed.
     */
    public Response.Listener<String> successListenerP = new Response.Listener<String>() {
        @Override
        public void onResponse(final String response) {
            try {
                Log.e("UserProfile-res", response);
                JSONObject jsonObj = new JSONObject(response);

                int status_code = jsonObj.getInt("response_status");
                if (status_code > 0) {
                    AppConstant.userProfileData = ResponseParser.getInstance().userProfileModel(jsonObj);
                    try {
                        etfirstName.setText(AppConstant.userProfileData.getUser_detail().getFirst_name());
                        etlastName.setText(AppConstant.userProfileData.getUser_detail().getLast_name());
                        email.setText(AppConstant.userProfileData.getUser_detail().getEmail());
                        emailAlternet.setText(AppConstant.userProfileData.getUser_detail().getAlternate_email());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Used for the profile fetch. It sorts the Volley error by type, but no branch takes any
     * action, so a failed fetch leaves the cached values on screen.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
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
     * Handles the edit-profile reply, which arrives as raw bytes. The done icon is hidden first,
     * whatever the status. The body is then decoded with the charset named in the response headers
     * (Volley's parser falls back to ISO-8859-1 when none is given) before JSON parsing.
     */
    public Response.Listener<NetworkResponse> successListenerUser = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {

            try {

                ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
                String json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                JSONObject jsonObj = new JSONObject(json);
                int status_code = jsonObj.getInt("response_status");
                if (status_code > 0) {
                    Utils.ToastCustomActivity(getActivity(), "Your account settings have been changed successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                } else {
                        // Stays empty when none of the three checked keys is present, and then the
                        // toast shows an empty message.
                        String getlocationerror ="";
                    // Keys are checked in a fixed order: alternate_email, then first_name, then
                    // last_name. Only the first match is shown. For example, errors
                    // {"first_name":["Required."]} makes getString return ["Required."], which the
                    // substring trims to Required.
                    if (jsonObj.getJSONObject("errors").toString().contains("alternate_email")) {
                         getlocationerror = ((JSONObject) jsonObj.get("errors")).
                                getString("alternate_email").
                                toString();
                         // error messages arrive wrapped, e.g. ["..."]; strip the wrapper
                         if (getlocationerror!=null && !getlocationerror.equalsIgnoreCase("")){
                             getlocationerror = getlocationerror.substring(2, getlocationerror.length()-2);
                         }
                     }else if (jsonObj.getJSONObject("errors").toString().contains("first_name")) {
                        getlocationerror = ((JSONObject) jsonObj.get("errors")).
                                getString("first_name").
                                toString();
                        if (getlocationerror!=null && !getlocationerror.equalsIgnoreCase("")){
                            getlocationerror = getlocationerror.substring(2, getlocationerror.length()-2);
                        }
                    }else if (jsonObj.getJSONObject("errors").toString().contains("last_name")) {
                        getlocationerror = ((JSONObject) jsonObj.get("errors")).
                                getString("last_name").
                                toString();
                        if (getlocationerror!=null && !getlocationerror.equalsIgnoreCase("")){
                            getlocationerror = getlocationerror.substring(2, getlocationerror.length()-2);
                        }
                    }
                    Utils.ToastCustomActivity(getActivity(), "" + getlocationerror, R.drawable.info, getResources().getColor(R.color.theme_blue));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Shared failure handler for sign-out and profile edits. It only hides the progress bar, so
     * the user sees no message.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            progressBar.setVisibility(View.INVISIBLE);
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
     * Checks the connection again because it runs from the confirmation dialog. Offline, it shows
     * Utils.ToastCustom and sends nothing.
     */
    private void callSignOutAPI() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator customerAuthAPICommunicator = new APICommunicator();
            customerAuthAPICommunicator.callSignOutAPI(getActivity(), successListener, errorLoginListener);
        } else
            Utils.ToastCustom(getActivity());
    }

    /**
     * Wrapped in try so that an exception while queuing the request is printed instead of
     * propagating out of onCreateView.
     */
    private void callUserProfile() {
        if (Utils.isConnected(getActivity())) {
            try {
                APICommunicator customerAuthAPICommunicator = new APICommunicator();
                customerAuthAPICommunicator.callUserProfileAPI(getActivity(), successListenerP, errorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Utils.ToastCustom(getActivity());
    }

    /**
     * Reads the three fields at call time, after the done-icon handler has checked that both names
     * are non-empty.
     */
    private void callEditProfile() {
        if (Utils.isConnected(getActivity())) {
            APICommunicator customerAuthAPICommunicator = new APICommunicator();
            customerAuthAPICommunicator.callEditProfile(getActivity(), etfirstName.getText().toString(),etlastName.getText().toString(), emailAlternet.getText().toString(), successListenerUser, errorLoginListener);
        } else
            Utils.ToastCustom(getActivity());
    }

    /**
     * Consumes the shared image-change flag. If it was set, the flag is cleared and the shared
     * bitmap is released.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isImageChange) {
            Utils.isImageChange = false;
            Utils.bitmap = null;
        }
    }

    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a garbage-collection pass, which the VM may ignore.
        System.gc();
    }

    /**
     * The toolbar belongs to HomeActivity, so ChangeTop restyles it each time this fragment
     * becomes visible again. The user-visible hint is kept as the opposite of the hidden flag.
     */
    @Override
    public void onHiddenChanged(boolean bHidden) {
        super.onHiddenChanged(bHidden);
        super.setUserVisibleHint(!bHidden);
        if (!bHidden) {
            ChangeTop();
        }
    }

    /**
     * Restyles HomeActivity's toolbar for this screen: title and colours, the back arrow, a hidden
     * down arrow, and the done icon loaded but hidden until a field is touched. The host must be a
     * HomeActivity and the views must be bound, since email supplies the keyboard token.
     */
    public void ChangeTop() {
        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("Settings");
        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.done);
        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);
        // Elevation is 15 dp converted to pixels using the display density; for example, that is
        // 30 px at density 2.0. setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Animates from the colour held in Utils.colorFrom to theme_red over 500 ms. Each step is
        // applied to the toolbar background and, on API 21 and up, to the status bar.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.theme_red));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                try {
                    int colorValue = (Integer) animator.getAnimatedValue();
                    if (((HomeActivity) getActivity()).getToolbar() != null)
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(colorValue);
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getActivity().getWindow();
                        // The status bar colour only takes effect while the window draws system
                        // bar backgrounds, so this flag is set before setStatusBarColor.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(colorValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();
    }


}
