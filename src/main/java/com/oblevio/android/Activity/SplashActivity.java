/*
 * Startup screen. It prepares a SQLite database copied from assets, shows the app version, and
 * then routes the user. A user not marked as logged in goes to the user guide after 800 ms. A
 * logged-in user triggers an auto-login POST carrying the stored unique key, the device id and the
 * push token. A non-null profile from that call is kept in AppConstant.profileDetails and opens
 * HomeActivity after 500 ms. A null profile or any request error opens the user guide. With no
 * connection, HomeActivity opens at once.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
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
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends BaseActivity
{

    private static final int SPLASH_TIME = 2000;
    TextView tvVer;
    private DataBaseHelper mDBHelper;
    /**
     * handler and runnable hold only the most recent push-token retry, so onDestroy can cancel it.
     */
    private Handler handler;
    private Runnable runnable;
    private MyPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPreferences = new MyPreferences(SplashActivity.this);


        setContentView(R.layout.activity_splash_screen);
        // Runs on every launch, before any routing decision.
        CreateDatabase();
        // Clears the selected profile id on each launch, so no choice from an earlier session
        // carries over.
        Config.selectedUserProfileId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        tvVer = (TextView) findViewById(R.id.tvVer);
        tvVer.setText("V " + Utils.curr_version);
        // A server URL containing "staging" adds a suffix. For example, version 1.2 then shows "V
        // 1.2 (Staging)" instead of "V 1.2".
        if (Configuration.SERVER_TEST_URL != null && Configuration.SERVER_TEST_URL.contains("staging"))
        {
            tvVer.setText("V " + Utils.curr_version + " (Staging)");
        }
        mPreferences = new MyPreferences(SplashActivity.this);
        // Clears the shared in-progress flag at startup.
        Utils.mAsyncInProgress = false;
        // The stored login flag alone decides between the user guide and the auto-login call.
        if (!mPreferences.isLogin())
        {
            new Handler().postDelayed(new Runnable()
            {
                public void run()
                {
                    Intent intent = new Intent(SplashActivity.this, UserGuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 800);
        }
        else
        {
            // A saved non-empty URL replaces the server URL before the request is built, so
            // auto-login goes to the saved server. A null or empty value keeps the current one.
            if (mPreferences.getUrl() != null && !mPreferences.getUrl().equalsIgnoreCase(""))
                Configuration.SERVER_TEST_URL = mPreferences.getUrl();
            callAutoLoginAPI();
        }

    }

    @Override
    protected void onDestroy()
    {
        // Removes a pending token retry, so callAutoLoginAPI cannot run again after the activity
        // is destroyed.
        if (handler != null)
            handler.removeCallbacks(runnable);

        System.gc();
        super.onDestroy();
    }

    private void callAutoLoginAPI()
    {
        // Read again on each attempt. getToken returns null until the push service has issued a
        // token.
        Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (Utils.isConnected(SplashActivity.this))
        {
            if (Utils.refreshedToken != null)
            {
                CustomRequest jsObjRequest;
                ResponseParser mResponseParser = new ResponseParser();
                // A successful response reaches successListener() as a ProfileDetails. Any failure
                // goes to errorLoginListener().
                jsObjRequest = new CustomRequest<ProfileDetails>(SplashActivity.this, this, Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login", getClass(), null, RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(SplashActivity.this), Utils.refreshedToken), successListener(), errorLoginListener());
                // A new request queue is created for this one request.
                Volley.newRequestQueue(SplashActivity.this, ApplicationController.httpStack).add(jsObjRequest);
            }
            else
            {
                // No push token yet; retry shortly
                handler = new Handler();
                runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Utils.refreshedToken = FirebaseInstanceId.getInstance().getToken();
                        callAutoLoginAPI();
                    }
                };
                // Each retry replaces handler and runnable. Attempts repeat every 300 ms, with no
                // cap, until a token arrives or the connection check fails.
                handler.postDelayed(runnable, 300);
            }
        }
        else
        {
            Intent log = new Intent(SplashActivity.this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task, so back cannot return
            // to the splash screen.
            log.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(log);
            finish();
            Utils.ToastCustom(SplashActivity.this);
        }
    }

    private Response.Listener<ProfileDetails> successListener()
    {
        return new Response.Listener<ProfileDetails>()
        {
            @Override
            public void onResponse(ProfileDetails profileDetails)
            {

                try
                {
                    // A null profile is treated like a failed login and sends the user to the
                    // guide.
                    if (profileDetails != null)
                    {
                        // The login flag is set again only after a profile has actually been
                        // returned.
                        mPreferences.setLogin(true);
                        ResponseParser mResponseParser = new ResponseParser();
                        AppConstant.profileDetails = profileDetails;
                        // The 500 ms delay keeps the splash visible briefly before HomeActivity
                        // opens.
                        new Handler().postDelayed(new Runnable()
                        {
                            public void run()
                            {
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 500);
                    }
                    else
                    {
                        Intent log = new Intent(SplashActivity.this, UserGuideActivity.class);
                        startActivity(log);
                        finish();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Any failure opens the user guide, as a null profile does.
                if (error instanceof NetworkError)
                {
                }
                else if (error instanceof ClientError)
                {
                }
                else if (error instanceof ServerError)
                {
                }
                else if (error instanceof AuthFailureError)
                {
                }
                else if (error instanceof ParseError)
                {
                }
                else if (error instanceof NoConnectionError)
                {
                }
                else if (error instanceof TimeoutError)
                {
                }
                Intent log = new Intent(SplashActivity.this, UserGuideActivity.class);
                startActivity(log);
                finish();
            }
        };
    }

    /**
     * This field shares its name with the successListener() method. Java keeps fields and methods
     * apart, so the auto-login request uses the method's ProfileDetails listener, not this field.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>()
    {
        @Override
        public void onResponse(String result)
        {
        }
    };


    /**
     * On every launch this removes an old vado.sqlite file. It copies vado2.sqlite from assets
     * only when that file is absent, so the copy normally happens once per install.
     */
    private void CreateDatabase()
    {
        try
        {
            // A failure to build the helper is only printed.
            mDBHelper = new DataBaseHelper(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        File dbFile = getApplicationContext().getDatabasePath("vado.sqlite");
        File file = getApplicationContext().getDatabasePath("vado2.sqlite");
        if (dbFile.exists())
        {
            dbFile.delete();
        }
        if (!file.exists())
        {
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            // The copy's result is only logged. The screen proceeds either way.
            if (copyDatabase(this))
            {
                Log.e("database", "Copy database successfully.");
            }
            else
            {
                Log.e("database", "Copy data error.");
            }
        }

    }

    // Copy the database from assets
    private boolean copyDatabase(Context context)
    {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try
        {
            inputStream = context.getAssets().open("vado2.sqlite");
            String outFileName = context.getDatabasePath("vado2.sqlite").getPath();
            outputStream = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks until read reports no more bytes. For example, a
            // 2500-byte asset takes three passes, writing 1024, 1024 and then 452 bytes.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0)
            {
                outputStream.write(buff, 0, length);
            }
            // Flushing and closing before returning true means the file is complete once success
            // is reported.
            outputStream.flush();
            outputStream.close();
            Log.e("MainActivity", "DB copied");
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure removes the partial file and returns false, and the caller just logs it.
            closeQuietly(outputStream);
            context.getDatabasePath("vado2.sqlite").delete();
            return false;
        }
        finally
        {
            // The input stream is closed on both the success and the failure path.
            closeQuietly(inputStream);
        }
    }

    /**
     * Does nothing for null and swallows any close error, so cleanup inside catch or finally
     * cannot replace the outcome already chosen.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (Exception ignored)
            {
            }
        }
    }
}
