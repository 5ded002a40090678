// Stand-in for Firebase Instance ID (firebase-iid): one token per install, made on first use and kept in SharedPreferences.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;
    private final SharedPreferences mPrefs;
    private final Context mApp;

    private FirebaseInstanceId(Context context) {
        mApp = context;
        mPrefs = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    // The application is the one the process runs (ActivityThread.currentApplication(), read by reflection);
    // a new one (a new install) has its own token.
    public static synchronized FirebaseInstanceId getInstance() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (sInstance == null || sInstance.mApp != app) sInstance = new FirebaseInstanceId(app);
        } catch (Exception e) {
            throw new IllegalStateException("No application to keep the instance id in", e);
        }
        return sInstance;
    }

    public synchronized String getToken() {
        String token = mPrefs.getString("token", null);
        if (token == null) {
            byte[] id = new byte[8];
            byte[] secret = new byte[48];
            SecureRandom random = new SecureRandom();
            random.nextBytes(id);
            random.nextBytes(secret);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            token = Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
            mPrefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
