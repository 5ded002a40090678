/*
 * Screen that asks the server to send the account verification mail again, to the address passed
 * in the launching intent's "email" extra. Tapping resend checks connectivity and then hands the
 * address to APICommunicator along with two Volley listeners. The success listener parses the JSON
 * body and shows a one-button dialog; the error listener shows a toast for every failure. The
 * toolbar serves as the action bar, and its up arrow acts like back.
 */
package com.oblevio.android.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class VerificationResend extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btnResend) Button btnResend;
    /**
     * Static, so it is cleared in onDestroy when it still refers to this activity.
     */
    static Context mContext;
    /**
     * Null if the launching intent has no "email" extra; it is passed to the API call unchanged.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_resend);
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        email = intent.getStringExtra("email");
        setupToolbar();
        btnResend.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance being destroyed from clearing a reference
        // that a newer instance has already set.
        if (mContext == this) mContext = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnResend:
                // When offline, no request is sent; the internet dialog is shown with an empty
                // title and message.
                if (Utils.isConnected(this))
                    callVerificationAPI();
                else Utils.showInternetDialog(this, "", "");

                break;

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {


            // The up arrow enabled in setupToolbar arrives with this id.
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
            // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns
            // it here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The success dialog appears only when response_status is exactly 1. Any other status does
     * nothing visible. A body that is not JSON, or has no response_status, shows an error message.
     */
    public Response.Listener<String> successListner = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {

            JSONObject mSplashJSONObject;
            try {

                mSplashJSONObject = new JSONObject(response);
                Log.e("campusList-res", response);

                // getInt also accepts a numeric string such as "1".
                if (mSplashJSONObject.getInt("response_status") == 1) {

                    showSuccessDialog(VerificationResend.this, "Success", "We have sent you the verification mail again. If you could not locate it in your inbox, please check the spam folder.");

                }
            } catch (Exception e) {

                e.printStackTrace();
                // The catch also covers exceptions thrown while building the success dialog, not
                // just JSON parsing errors.
                Utils.ToastCustomActivity(VerificationResend.this, "Could not resend the verification mail. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));

            }

        }
    };

    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // The same toast appears for every VolleyError type. The type checks that follow
            // change nothing.
            Utils.ToastCustomActivity(VerificationResend.this, "Could not resend the verification mail. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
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


    private void callVerificationAPI() {

        APICommunicator conn = new APICommunicator();
        // Passing the activity's own listener fields sends the response back to this instance's
        // handlers.
        conn.callVerificationResendAPI(VerificationResend.this, email, successListner, errorLoginListener);

    }

    /**
     * Inflates the shared alert layout as a one-button message dialog. The title view is filled
     * but hidden, so only the message shows. The try-again button and its divider are hidden,
     * leaving OK, which just dismisses the dialog.
     */
    public void showSuccessDialog(Activity activity, String title, CharSequence message) {

        LayoutInflater factory = LayoutInflater.from(activity);
        final View deleteDialogView = factory.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(deleteDialogView);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvtitle = (TextView) deleteDialogView.findViewById(R.id.tvtitle);
        // Concatenating with "" turns a null title or message into the text "null" rather than
        // throwing.
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        ((TextView) deleteDialogView.findViewById(R.id.tvmsg)).setText("" + message);

        deleteDialogView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();

            }
        });

        deleteDialogView.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        deleteDialogView.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);


        deleteDialog.show();

    }


}
