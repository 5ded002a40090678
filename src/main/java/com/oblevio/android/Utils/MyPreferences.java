/*
 * Reads and writes four values in one private SharedPreferences file named oblevio_preferences,
 * each under its own key, so every instance opened with any Context reaches the same stored data.
 * Getters return false or an empty string until a setter has run, so an empty key or URL means
 * nothing was saved.
 */
package com.oblevio.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state kept across launches: login flag, the session's unique key, the campus server URL
 * and the last login reply.
 */
public class MyPreferences {

    private static final String KEY_LOGIN = "is_login", KEY_UNIQUE_KEY = "unique_key", KEY_URL = "url",
            KEY_USER_JSON = "user_json";
    private final SharedPreferences mPreferences;

    public MyPreferences(Context context) {
        mPreferences = context.getSharedPreferences("oblevio_preferences", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return mPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        mPreferences.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public String getUniqueKey() {
        return mPreferences.getString(KEY_UNIQUE_KEY, "");
    }

    public void setUniqueKey(String uniqueKey) {
        mPreferences.edit().putString(KEY_UNIQUE_KEY, uniqueKey).apply();
    }

    public String getUrl() {
        return mPreferences.getString(KEY_URL, "");
    }

    public void setUrl(String url) {
        mPreferences.edit().putString(KEY_URL, url).apply();
    }

    public void setUserJson(String userJson) {
        mPreferences.edit().putString(KEY_USER_JSON, userJson).apply();
    }
}
