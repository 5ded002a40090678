/*
 * Runs the login screen. It checks the email and password, posts them with the Android id and the
 * push token to the server's /login endpoint through a Volley queue created on first use, and
 * opens HomeActivity on success. A second flow sends a forgot-password request and shows the
 * server's message in a dialog. The progress bar and errorMsg are static, so the static
 * hideProgress can hide the spinner and leave a message that the login error listener later
 * toasts. ButterKnife.bind in onCreate must run before any bound view is used.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.ProfileDetails;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;
import com.oblevio.android.Views.CampusknotEditText;
import com.oblevio.android.Views.CampusknotTextView;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are static so that the static hideProgress can reach them. mProgress is set in
     * onCreate. errorMsg is cleared on each login attempt, set by hideProgress and read by the
     * login error listener.
     */
    static Context mContext;
    static ProgressBar mProgress;
    static String errorMsg = "";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edtEmail)
    CampusknotEditText mEdtEmail;
    @Bind(R.id.edtPassword)
    CampusknotEditText mEdtPassword;
    @Bind(R.id.btnDone)
    Button mBtnDone;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_LableNiceToMeetYou)
    CampusknotTextView tv_LableNiceToMeetYou;
    MyPreferences mPreferences;
    /**
     * validateFields fills these and callLoginAPI reads them, so validation must run before the
     * request is built.
     */
    private String mEmail, mPassword;
    private RequestQueue mQueue;

    /**
     * Handles a raw String login response. A positive response_status stores the raw JSON, the
     * login flag and the parsed profile, then opens HomeActivity and finishes this screen. Any
     * other status shows the invalid-credentials dialog.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Login response", response);
                // getInt throws when response_status is missing or the body is not JSON. The catch
                // only logs it, so no dialog appears, but the spinner is still hidden below.
                if (new JSONObject(response).getInt("response_status") > 0) {
                    mPreferences.setUserJson(response);
                    mPreferences.setLogin(true);
                    AppConstant.profileDetails = new ResponseParser().getLoginResponse(response);
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.app_name), getResources().getString(R.string.msg_invalid_credential));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the spinner is hidden on success, on failure and on a
            // parse exception alike.
            mProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Whatever the Volley error type, the only effect is hiding the spinner.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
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
            mProgress.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to happen before the lines below touch tv_LableNiceToMeetYou, mBtnDone or
        // ll, otherwise those fields are still null.
        ButterKnife.bind(this);
        mContext = this;
        // The progress bar is not a ButterKnife field, so it is looked up directly and stored in
        // the static field.
        mProgress = (ProgressBar) findViewById(R.id.pBar);

        animateText(getResources().getString(R.string.lbl_nice_to_see), tv_LableNiceToMeetYou);
        setupToolbar();
        mPreferences = new MyPreferences(LoginActivity.this);
        mBtnDone.setOnClickListener(this);
        // Touching the background layout closes the soft keyboard. If nothing has focus,
        // getCurrentFocus returns null; the resulting exception is caught.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the touch unconsumed, so ll and its children still get
                // the normal event handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                // Clearing the message first means a message left by an earlier hideProgress call
                // is not toasted when this attempt fails.
                errorMsg = "";
                if (validateFields()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    callLoginAPI();
                }


                break;
        }

    }

    /**
     * The message is stored only once some LoginActivity has set mProgress in onCreate; before
     * that the call does nothing.
     */
    public static void hideProgress(String msg) {
        if (mProgress != null) {
            errorMsg = msg;
            mProgress.setVisibility(View.GONE);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupToolbar, acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorBlue));
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The checks run in a fixed order: empty email, then empty password, then email format. Only
     * the first failure is toasted. For example, with both fields empty the user sees only "Enter
     * email address.".
     */
    private boolean validateFields() {
        mEmail = mEdtEmail.getText().toString();
        mPassword = mEdtPassword.getText().toString();

        if (TextUtils.isEmpty(mEmail)) {
            Utils.ToastCustomActivity((this), "Enter email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return false;
        } else if (TextUtils.isEmpty(mPassword)) {
            Utils.ToastCustomActivity((this), "Enter password.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return false;
        } else {
            if (Utils.isEmailValid(mEmail)) {
                return true;
            } else {
                Utils.ToastCustomActivity((this), "Invalid email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                return false;
            }

        }
    }

    /*Login API*/

    /**
     * API CALL
     */
    private void callLoginAPI() {
        // Connectivity is checked first. Without a connection only the internet dialog appears and
        // no request is queued.
        if (Utils.isConnected(this)) {
            // Without a push token nothing is sent. The token is fetched instead, so a later tap
            // on Done can include it.
            if (Utils.refreshedToken != null) {
                // bringToFront draws the spinner above the form while the request is running.
                mProgress.bringToFront();
                mProgress.setVisibility(View.VISIBLE);

                // The body carries the email, password, Android id and push token. Results go to
                // the listeners returned by successListener() and errorLoginListener(), not to the
                // fields with the same names.
                CustomRequest request = new CustomRequest<>(this, this, Request.Method.POST,
                        Configuration.SERVER_TEST_URL + "/login", getClass(), null,
                        RequestJsonGenerator.getInstance().getLoginAPIRequestBody(mEmail, mPassword,
                                Utils.getAndroidId(this),
                                Utils.refreshedToken),
                        successListener(), errorLoginListener());

                // One request queue is created on the first attempt and reused afterwards.
                if (mQueue == null) {
                    mQueue = Volley.newRequestQueue(this, ApplicationController.httpStack);
                }
                mQueue.add(request);
            } else {
                Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();
            }
        } else {
            Utils.showInternetDialog(LoginActivity.this, "", "");
        }
    }

    /**
     * Builds the listener for a login that arrives as a parsed ProfileDetails. A non-null profile
     * marks the user as logged in, puts the profile in AppConstant, sets
     * Config.selectedUserProfileId to "0", opens HomeActivity and finishes. A null profile shows
     * the invalid-credentials dialog.
     */
    private Response.Listener<ProfileDetails> successListener() {
        return new Response.Listener<ProfileDetails>() {
            @Override
            public void onResponse(ProfileDetails response) {
                try {
                    Log.e("asdfghjkjl", "" + response);
                    if (response != null) {
                        mPreferences.setLogin(true);
                        new ResponseParser();
                        AppConstant.profileDetails = response;
                        Config.selectedUserProfileId = "0";
                        final Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showDialog(getResources().getString(R.string.app_name), getResources().getString(R.string.msg_invalid_credential));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Builds the login error listener. It toasts errorMsg only when it is non-null and non-empty,
     * which is the case when hideProgress was called with a message after the last Done tap.
     */
    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorMsg != null) {
                    if (!errorMsg.equalsIgnoreCase("")) {
                        Utils.ToastCustomActivity((LoginActivity.this), errorMsg, R.drawable.info, getResources().getColor(R.color.theme_blue));
                    }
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
    }




    /*FORGOT PASSWORD PAGE CALL*/

    public void onForgotPassword(View view) {
        final Intent intent = new Intent(LoginActivity.this, ForgotPassword.class);
        startActivity(intent);
    }
/*FORGOT PASSWORD API CALL*/

    public void onForgotPassword1(View view) {
        mEmail = mEdtEmail.getText().toString();

        if (TextUtils.isEmpty(mEmail)) {
            Utils.ToastCustomActivity((this), "Enter email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return;
        } else if (!Utils.isEmailValid(mEmail)) {
            Utils.ToastCustomActivity((this), "Invalid email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return;
        }

        /*FORGOT API CALL*/
        if (Utils.isConnected(this)) {
            showProgressDialog(this,"Requesting password...");
            new APICommunicator().callForgotPasswordAPI(this, mEmail, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("Forgot response", "" + response);
                        JSONObject obj1 = new JSONObject(response);

                        String msg = "";
                        // A positive status shows data.success_message. Otherwise errors.email is
                        // shown. A missing key throws, and the catch only logs it, so no dialog
                        // appears.
                        if (obj1.getInt("response_status") > 0) {
                            JSONObject obj2 = obj1.getJSONObject("data");
                            msg = obj2.getString("success_message");
                        } else {
                            JSONObject obj2 = obj1.getJSONObject("errors");
                            msg = obj2.getString("email");
                        }
                        showDialog(getResources().getString(R.string.app_name), msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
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
            });
        } else {
            // Without a connection only a toast is shown and no request is made.
            Utils.ToastCustom(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen hides any leftover spinner and clears errorMsg through
        // hideProgress with an empty message.
        hideProgress("");
    }

    @Override
    protected void onDestroy() {
        // The queue exists only after a login request has been queued. Stopping it here, before
        // super, ends dispatching for this activity's requests.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
}
