/*
 * Lets the user change their password by typing the old password, the new one and a confirmation,
 * then pressing Done. A click first runs a local check, which also copies the three texts into
 * fields, and then the request is sent through APICommunicator with two listener objects. The
 * success listener reads response_status from the reply and shows either a confirmation or a
 * server error message in a custom dialog. The error listener shows a generic toast. The dialog's
 * OK button closes the screen.
 */
package com.oblevio.android.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    // EditText
    @Bind(R.id.edtOldPassword)
    EditText mEdtOldPassword;
    @Bind(R.id.edtNewPassword)
    EditText mEdtNewPassword;
    @Bind(R.id.edtConfirmPassword)
    EditText mEdtConfirmPassword;

    @Bind(R.id.btnDone)
    Button btnDone;

    // Strings
    private String mOldPassword, mNewPassword, mConfirmPassword;

    // Other
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ButterKnife.bind(this);
        mPreferences = new MyPreferences(ChangePasswordActivity.this);
        setupToolbar();

        btnDone.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow reports itself as android.R.id.home and is handled like the back key.
        if (item.getItemId() == android.R.id.home)
        {

            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle("Settings");
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorBlue));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view in the window supplies the token needed to hide the keyboard; the old
                // password field is simply used for that.
                InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtOldPassword.getWindowToken(), 0);
                finish();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: for example old "a", new
     * "abc", confirm "abd" passes three checks and stops at the mismatch. The raw texts are cached
     * in fields, so whitespace-only input counts as non-empty.
     */
    private boolean validateFields() {

        boolean isValid = false;

        mOldPassword = mEdtOldPassword.getText().toString();
        mNewPassword = mEdtNewPassword.getText().toString();
        mConfirmPassword = mEdtConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(mOldPassword)) {
            Utils.ToastCustomActivity(ChangePasswordActivity.this, "Enter old password.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        } else if (TextUtils.isEmpty(mNewPassword)) {
            Utils.ToastCustomActivity(ChangePasswordActivity.this, "Enter new password.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        } else if (TextUtils.isEmpty(mConfirmPassword)) {
            Utils.ToastCustomActivity(ChangePasswordActivity.this, "Enter confirm password.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        } else if (!mNewPassword.equals(mConfirmPassword)) {
            Utils.ToastCustomActivity(ChangePasswordActivity.this, "Password doesn't matched.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        } else {
            isValid = true;
        }

        return isValid;
    }

    private void callChangePasswordAPI() {
        // The request reads the cached strings, so it depends on validateFields having run just
        // before. When offline, no request is made and no progress dialog opens.
        if (Utils.isConnected(ChangePasswordActivity.this)) {
            showProgressDialog(ChangePasswordActivity.this, "Changing password...");
            APICommunicator api = new APICommunicator();
            api.callChangePasswordAPI(ChangePasswordActivity.this, mOldPassword, mNewPassword, mConfirmPassword, successListener, errorLoginListener);
        } else {
            Utils.ToastCustom(ChangePasswordActivity.this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // btnDone is the only view registered with this listener.
            case R.id.btnDone:
                if (validateFields()) {
                    callChangePasswordAPI();
                }
                break;
        }

    }

    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // Closing the progress dialog before parsing keeps it from staying open when the reply
            // cannot be parsed.
            dismissProgressDialog();

            try {
                JSONObject jsonObject_ = new JSONObject(response);

                int res = jsonObject_.getInt("response_status");
                // A positive status counts as success and clears the fields; zero or negative
                // takes the error branch.
                if(res > 0){

                    showDialog("Password changed successfully.");
                    mEdtOldPassword.setText("");
                    mEdtNewPassword.setText("");
                    mEdtConfirmPassword.setText("");

                }
                else {

                    // contains searches the serialized errors object, so the text matches anywhere
                    // in it, key or value. Because new_password is tested first, only its message
                    // is shown when both keys are present.
                    if(jsonObject_.getJSONObject("errors").toString().contains("new_password")){
                        String errorS = jsonObject_.getJSONObject("errors").getString("new_password").toString();

                        if ((errorS != null) && (!errorS.equalsIgnoreCase("")))
                        {
                            // This strips two characters from each end; for a one-element array
                            // such as ["Too short."], the 14-character text becomes Too short. A
                            // value shorter than four characters throws here.
                            errorS = errorS.substring(2,errorS.length()-2);
                        }

                        showDialog(""+errorS);
                    }
                    else if(jsonObject_.getJSONObject("errors").toString().contains("current_password")){
                        String errorS = jsonObject_.getJSONObject("errors").getString("current_password").toString();

                        if ((errorS != null) && (!errorS.equalsIgnoreCase("")))
                        {
                            errorS = errorS.substring(2,errorS.length()-2);
                        }

                        showDialog(""+errorS);
                    }
                    else{
                        // This is the fallback message when the errors object names neither field.
                        showDialog("Passwords do not match.");
                    }
                }


            } catch (Exception e) {
                // A missing key, a non-JSON reply or a failed substring ends here: a stack trace
                // is printed and no dialog appears.
                e.printStackTrace();
            }
        }
    };


    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            // The progress dialog closes and a generic failure message is shown; none of the type
            // checks below leads to any further action.
            dismissProgressDialog();
            Utils.ToastCustomActivity(ChangePasswordActivity.this, "Unable to change password. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));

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
     * Reuses the shared alert_dialog layout as a one-button message box. The transparent window
     * background lets the layout's own background show.
     */
    public void showDialog(String msg){
        View view= (LayoutInflater.from(ChangePasswordActivity.this)).inflate(R.layout.alert_dialog,null);
        final AlertDialog deleteDialog= new AlertDialog.Builder(ChangePasswordActivity.this).create();
        deleteDialog.setView(view);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView subjectTV=(TextView)view.findViewById(R.id.tvtitle);
        // The title, second button and divider are hidden so that only the message and OK remain.
        subjectTV.setVisibility(View.GONE);

        TextView msgTV=(TextView)view.findViewById(R.id.tvmsg);
        msgTV.setText(""+msg);

        TextView okTV=(TextView)view.findViewById(R.id.button_ok);
        okTV.setText("OK");
        okTV.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the activity as well as the dialog, so the screen ends after the
                // success dialog and after each error dialog from the success listener.
                finish();
                deleteDialog.dismiss();
            }

        });
        View cancelTV=view.findViewById(R.id.button_try_again);
        cancelTV.setVisibility(View.GONE);
        View lineV=view.findViewById(R.id.viewLineSingle);
        lineV.setVisibility(View.GONE);
        deleteDialog.show();
    }

}
