/*
 * Keeps the latest push registration token in the static Utils.refreshedToken, where the login
 * request reads it. Login sends nothing while the token is still null.
 */
package com.oblevio.android.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.oblevio.android.Utils.Utils;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static String TAG = "Registration";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Utils.refreshedToken = refreshedToken;
    }
}
