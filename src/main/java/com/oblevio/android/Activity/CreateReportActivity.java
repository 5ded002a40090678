/*
 * Checks the typed reason, then posts it with the entity id to /user/add-report through
 * VolleyClient's session-carrying POST. A progress dialog stays up until one of the two listeners
 * answers. The success listener reads response_status: a positive value toasts the server's
 * message and closes the screen, and any other value shows response_message in a dialog so the
 * user can retry.
 */
package com.oblevio.android.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.VolleyClient;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports the post or comment whose id comes in the extra "id_entity" (a comment also brings
 * "entity_type"), with the reason the user types. On success the server's message is toasted and the screen closes.
 */
public class CreateReportActivity extends BaseActivity {

    EditText etReason;
    /**
     * Read once in onCreate; null if the launching intent has no "id_entity".
     */
    String idEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_report);
        idEntity = getIntent().getStringExtra("id_entity");
        etReason = (EditText) findViewById(R.id.etReason);
        findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });
        findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void sendReport() {
        // Trimmed, so a reason of only spaces counts as empty and is refused before any
        // connectivity check.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            Utils.ToastCustomActivity(this, "Please enter the reason for reporting.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        } else if (Utils.isConnected(this)) {
            showProgressDialog(this, "Reporting...");
            Map<String, String> body = RequestJsonGenerator.getInstance().getReportBody(idEntity, reason);
            // The optional entity type is added to the generated body only when the intent carries
            // that extra.
            if (getIntent().hasExtra("entity_type")) body.put("entity_type", getIntent().getStringExtra("entity_type"));
            new VolleyClient().sendPostRequestWithHasMapAndSession(this, "/user/add-report", body, successListener, errorListener);
        } else {
            // Without a connection only a generic toast appears; no request is queued.
            Utils.ToastCustom(this);
        }
    }

    Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            dismissProgressDialog();
            try {
                JSONObject obj = new JSONObject(response);
                // Any positive response_status counts as success, and the toast text comes from
                // data.success_message.
                if (obj.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(CreateReportActivity.this, obj.getJSONObject("data").getString("success_message"), R.drawable.info, getResources().getColor(R.color.theme_blue));
                    finish();
                } else {
                    showDialog(getResources().getString(R.string.app_name), obj.getString("response_message"));
                }
            } catch (Exception e) {
                // A malformed body or a missing key is only logged; the progress dialog is already
                // gone and the screen stays open.
                e.printStackTrace();
            }
        }
    };

    /**
     * Every Volley failure, such as a timeout or an HTTP error status, ends here with the same
     * fixed message.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            showDialog(getResources().getString(R.string.app_name), "There is some network problem occurs, Please try again.");
        }
    };
}
