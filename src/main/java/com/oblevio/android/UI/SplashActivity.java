/*
 * Splash screen that prepares the bundled SQLite database and then routes the user. Without a
 * saved login it opens the user guide after five seconds. With one, it sends an auto-login POST
 * carrying the stored unique key, the Android id and the Firebase token, retrying every 300 ms
 * while the token is still null. A non-null ProfileDetails result marks the user logged in, caches
 * it in AppConstant.profileDetails and opens the home screen. A null result or any request error
 * opens the user guide, and no connection goes straight home with a toast.
 */
package com.oblevio.android.UI;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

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
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.UserGuideActivity;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.ProfileDetails;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends BaseActivity {
    private static final int SPLASH_TIME = 2000;
    /**
     * Handler and runnable of the token retry loop, kept as fields so onDestroy can cancel a
     * pending retry.
     */
    private Handler handler;
    private Runnable runnable;
    private DataBaseHelper mDBHelper;

    private MyPreferences mPreferences;
    private ProgressBar mProgress;
    /**
     * This String listener is not what the request receives; callAutoLoginAPI calls the
     * successListener() method, which returns a ProfileDetails listener.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = new MyPreferences(this);
        setContentView(R.layout.activity_splash_screen);
        CreateDatabase();
        // Clearing the selected profile id makes RetrieveUserProfile treat its next fetch as the
        // user's own profile.
        Config.selectedUserProfileId = "";
        mProgress = (ProgressBar) findViewById(R.id.progressBar2);
        // setProgressTintList needs API 21, which the RequiresApi annotation on onCreate declares.
        mProgress.setProgressTintList(ColorStateList.valueOf(Color.RED));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        mPreferences = new MyPreferences(SplashActivity.this);
        Utils.mAsyncInProgress = false;

        if (!mPreferences.isLogin()) {

            Handler handler = new Handler();
            // Logged-out path: a fixed 5000 ms wait before the user guide opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent it = new Intent(SplashActivity.this, UserGuideActivity.class);
                    startActivity(it);
                    finish();
                }
            }, 5000);

        } else {
            callAutoLoginAPI();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        System.gc();
        super.onDestroy();
    }


    private void callAutoLoginAPI() {
        // getToken returns null until Firebase has generated a registration token, which sends the
        // call into the retry branch below.
        Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (Utils.isConnected(SplashActivity.this)) {
            if (Utils.refreshedToken != null) {
                new ResponseParser();
                CustomRequest jsObjRequest = new CustomRequest(
                        SplashActivity.this,
                        SplashActivity.this,
                        Request.Method.POST,
                        Configuration.SERVER_TEST_URL + "/auto-login",
                        getClass(),
                        null,
                        RequestJsonGenerator.getInstance()
                                .getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(SplashActivity.this), Utils.refreshedToken),
                        successListener(),
                        errorLoginListener());
                // A new request queue is built on each call, using the shared HTTP stack from
                // ApplicationController.
                RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this, ApplicationController.httpStack);
                requestQueue.add(jsObjRequest);
            } else {
                // Retry once the push token becomes available
                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();
                        // The retry calls callAutoLoginAPI again, so connectivity is checked anew
                        // on every 300 ms tick, and nothing limits the number of retries.
                        callAutoLoginAPI();
                    }
                };
                handler.postDelayed(runnable, 300);
            }
        } else {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            // Offline, no server check is made: NEW_TASK with CLEAR_TASK starts home as the only
            // activity in a fresh task, so Back cannot return to the splash.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity((intent));
            finish();
            Utils.ToastCustom(SplashActivity.this);
        }
    }


    private Response.Listener<ProfileDetails> successListener() {

        return new Response.Listener<ProfileDetails>() {
            @Override
            public void onResponse(final ProfileDetails response) {
                try {
                    // Only a non-null parsed profile counts as success; setLogin(true) keeps the
                    // next launch on the auto-login path.
                    if (response != null) {
                        mPreferences.setLogin(true);
                        new ResponseParser();
                        AppConstant.profileDetails = response;

                        Handler handler = new Handler();
                        // The home screen opens 500 ms after the profile is cached in
                        // AppConstant.profileDetails.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent it = new Intent(SplashActivity.this, HomeActivity.class);
                                startActivity(it);
                                finish();
                            }
                        }, 500);

                    } else {
                        Intent it = new Intent(SplashActivity.this, UserGuideActivity.class);
                        startActivity(it);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Whatever the error type, the same step follows: the user guide opens and the
                // splash finishes, and the saved login flag is not cleared.
                if (error instanceof NetworkError) {
                } else if (error instanceof ClientError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                Intent it = new Intent(SplashActivity.this, UserGuideActivity.class);
                startActivity(it);
                finish();
            }
        };
    }

    private void CreateDatabase() {
        try {
            mDBHelper = new DataBaseHelper(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // vado.sqlite is removed whenever present, while vado2.sqlite is copied from assets only
        // when absent, so the copy runs once until the app's data is cleared.
        String pathvado1 = this.getApplicationContext().getDatabasePath("vado.sqlite").getPath();
        String pathvado2 = this.getApplicationContext().getDatabasePath("vado2.sqlite").getPath();

        File file1 = new File(pathvado1);
        File file2 = new File(pathvado2);

        if (file1.exists()) {
            file1.delete();
        }

        if (!file2.exists()) {

            //By calling this method and empty database will be created into the default system path
            //   of your application so we are gonna be able to overwrite that database with our database.
            mDBHelper.getReadableDatabase();
            // The helper is closed so no open connection holds the file while copyDatabase
            // overwrites it.
            mDBHelper.close();

            // The result is only logged; startup continues either way.
            if (copyDatabase(this)) {
                Log.e("database", "Copy database successfully.");
            } else {
                Log.e("database", "Copy data error.");
            }
        }
    }

    //Copy database from assets folder to Internal Memory
    private boolean copyDatabase(Context context) {
        InputStream mInput = null;
        OutputStream mOutput = null;
        try {
            mInput = context.getAssets().open("vado2.sqlite");
            String outFileName = context.getDatabasePath("vado2.sqlite").getPath();

            //Saving
            mOutput = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as
            // 1024, 1024 and 452 bytes.
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInput.read(mBuffer)) > 0) {
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();
            mOutput.close();
            Log.e("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O failure returns false after the trace is printed; the finally block still
            // closes both streams.
            return false;
        } finally {
            // Closing again after the close in the try has no effect on an already closed stream,
            // and closeQuietly accepts the null left when opening failed.
            closeQuietly(mInput);
            closeQuietly(mOutput);
        }
    }

    /**
     * Swallows close failures so an exception from cleanup in a finally block cannot replace
     * copyDatabase's return value.
     */
    private void closeQuietly(java.io.Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
