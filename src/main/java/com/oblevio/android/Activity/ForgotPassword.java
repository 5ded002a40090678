/*
 * onSubmit checks the trimmed email locally, first for emptiness and then for format through
 * Utils.isEmailValid, before any network work. Only when a connection is available does it start
 * callForgotPasswordAPI behind a progress dialog. Both listeners dismiss that dialog: the success
 * listener branches on response_status, and the error listener covers transport failures with a
 * fixed message. The screen stays open after either outcome until Cancel is pressed.
 */
package com.oblevio.android.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

/**
 * Asks the server to mail a password reset link to the typed email, then shows its message:
 * data.success_message, or the plain string errors.email.
 */
public class ForgotPassword extends BaseActivity {

    EditText edtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        edtEmail = (EditText) findViewById(R.id.edtEmail);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void onSubmit() {
        // Trimmed before both checks, so surrounding spaces neither fail validation nor reach the
        // server.
        String email = edtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Utils.ToastCustomActivity(this, "Enter email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return;
        } else if (!Utils.isEmailValid(email)) {
            Utils.ToastCustomActivity(this, "Invalid email address.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            return;
        }
        // The connectivity check follows validation, so an invalid address never produces the
        // offline toast.
        if (Utils.isConnected(this)) {
            showProgressDialog(this, "Requesting password...");
            new APICommunicator().callForgotPasswordAPI(this, email, successListener, errorListener);
        } else {
            Utils.ToastCustom(this);
        }
    }

    Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            dismissProgressDialog();
            try {
                // The raw body is logged at error level before parsing, whatever its status.
                Log.e("Forgot response", "" + response);
                JSONObject obj = new JSONObject(response);
                if (obj.getInt("response_status") > 0) {
                    // The field is cleared only on success; after a failure the typed address
                    // stays for correction.
                    edtEmail.setText("");
                    showDialog(getResources().getString(R.string.app_name), obj.getJSONObject("data").getString("success_message"));
                } else {
                    // A non-positive status is read as an email error; if errors.email is missing,
                    // the exception is only logged and no message appears.
                    showDialog(getResources().getString(R.string.app_name), obj.getJSONObject("errors").getString("email"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reached for timeouts and HTTP error statuses; the server's own message is not shown here.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            showDialog(getResources().getString(R.string.app_name), "There is some network problem occurs, Please try again.");
        }
    };
}
