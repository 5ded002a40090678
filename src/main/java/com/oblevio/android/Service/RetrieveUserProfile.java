/*
 * Requests the profile chosen by Config.selectedUserProfileId and stores the parsed result in
 * shared static fields. onHandleIntent only checks connectivity and hands the request to
 * APICommunicator with two listeners. The result arrives later: successListener picks the
 * own-profile or other-profile slot, and errorListener only logs. After a successful parse, the
 * selected id is rewritten to the id read back from the response.
 */
package com.oblevio.android.Service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

public class RetrieveUserProfile extends IntentService {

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
            // Logs the error and its stack trace; no shared profile field is changed, so earlier
            // cached data stays in place.
            Log.e("UserProfile-err", String.valueOf(error), error);

        }
    };
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        public void onResponse(String response) {
            try {
                Log.e("UserProfile-res", response);

                JSONObject jsonObject1 = new JSONObject(response);
                // Responses whose response_status is zero or negative are ignored; a malformed
                // body throws and ends in the catch below.
                if (jsonObject1.getInt("response_status") > 0) {

                    // Another user's id sends the parsed result into userProfileDataOther; "", "0"
                    // or my own id (my own profile) fills userProfileData.
                    if(!Config.selectedUserProfileId.equals("") && !Config.selectedUserProfileId.equals("0") && !Config.selectedUserProfileId.equals(Config.currentUserId)) {
                        AppConstant.userProfileDataOther = ResponseParser.getInstance().userProfileModelOther(jsonObject1);
                        // The selected id is replaced by the id from the parsed response, appended
                        // to an empty string to make a String.
                        Config.selectedUserProfileId = AppConstant.userProfileDataOther.getUser_detail().getId_user() + "";
                    } else{
                        AppConstant.userProfileData = ResponseParser.getInstance().userProfileModel(jsonObject1);
                        // Here an empty or "0" selection is replaced by the id read from the
                        // response.
                        Config.selectedUserProfileId = AppConstant.userProfileData.getUser_detail().getId_user() + "";
                    }

                    if(Config.selectedUserProfileId.equals("")){
                    }
                }
            } catch (Exception pE) {
                pE.printStackTrace();
            }
        }
    };

    public RetrieveUserProfile() {
        super("USER PROFILE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        callUserProfile();
    }

    private void callUserProfile() {
        // Without a connection no request is sent and only a toast is shown; the cached profile
        // fields are left unchanged.
        if (Utils.isConnected(RetrieveUserProfile.this)) {
            new APICommunicator().callUserProfileAPI(getApplicationContext(), successListener, errorListener);
        } else {
            Utils.ToastCustom(RetrieveUserProfile.this);
        }
    }

}
