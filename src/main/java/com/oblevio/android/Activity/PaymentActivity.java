/*
 * Runs the subscription screen: on start it sets up in-app billing and queries owned purchases,
 * then either shows the subscribe buttons or reports a still-running subscription to the server. A
 * one-year purchase is checked before a six-month one; its purchase time plus 12 or 6 months gives
 * an end time, and once that end has passed the subscribe layout is shown. A button click sets the
 * SKU and month count before launching the purchase flow. onActivityResult verifies the returned
 * data's RSA signature, saves the order details in the in_app_ck preferences and posts them
 * through callPaymentDetail. The server reply either opens HomeActivity or shows a dialog that
 * reveals the subscribe layout.
 */
package com.oblevio.android.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.Utils.IabHelper;
import com.oblevio.android.Utils.IabResult;
import com.oblevio.android.Utils.Inventory;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Purchase;
import com.oblevio.android.Utils.Utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity {

    /**
     * Intent extra keys read in onActivityResult: the signature, and the signed purchase JSON it
     * covers.
     */
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    /**
     * These fields are assigned directly by PaymentActivity$$ViewBinder, so they must stay
     * non-private and non-final.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.btnSubscribe1)
    TextView btnSubscribe1;
    @Bind(R.id.btnSubscribe2)
    TextView btnSubscribe2;

    @Bind(R.id.RRMainLayout)
    RelativeLayout RRMainLayout;
    @Bind(R.id.tvError)
    TextView tvError;
    IabHelper mHelper;
    /**
     * Static, so the SKU chosen by the last button click is shared across instances of this
     * screen; the purchase launch and the inventory callback's consume both read it.
     */
    static String ITEM_SKU;
    /**
     * Set to the matched purchase's JSON by the inventory callback and sent as the receipt by
     * callPaymentDetail; it stays empty when no subscription SKU was found.
     */
    String transaction_receipt = "";
    /**
     * Months bought by the last button click, 6 or 12; onActivityResult adds it to the purchase
     * time, so it must be set before buyClick.
     */
    int month;
    private MyPreferences mPreferences;
    /**
     * Kept so isSignatureValid can check the purchase data returned in onActivityResult.
     */
    private String mBase64PublicKey;

    /**
     * Sign-out reply handler. Any response_status above zero clears the stored user and login
     * flag, resets the base URL to Configuration.SERVER_TEST_URL and opens LoginActivity. A status
     * of zero or less, or a reply that fails to parse, leaves this screen as it is.
     */
    public Response.Listener<String> successListenerLog = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Login response", response);
                JSONObject responseJson = new JSONObject(response);
                if (responseJson.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(PaymentActivity.this, "User logout successfully.", R.drawable.info, getResources().getColor(R.color.theme_blue));


                    mPreferences.setUserJson("");
                    mPreferences.setLogin(false);
                    mPreferences.setUrl(Configuration.SERVER_TEST_URL);

                    Intent mIntent = new Intent(PaymentActivity.this, LoginActivity.class);
                    // Clearing the task means Back cannot return to this screen or to earlier ones
                    // after signing out.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mIntent);

                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Only logs; the purchase outcome is read from the returned intent in onActivityResult
     * instead.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            Log.d("---inapp---", "1");
        }
    };
    /**
     * Decides the starting screen from owned purchases. The one-year SKU is looked up first, so
     * when both are owned the six-month one is not examined. For a match, the purchase JSON's
     * orderId and purchaseTime (milliseconds) give the start and end strings, which are saved to
     * in_app_ck so onActivityResult can resend them later.
     */
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) throws JSONException, ParseException {
            Log.d("---inapp---", "6");

            if (inventory.getPurchase("com.oblevio.android.oneyear1299") != null) {

                String mPurchase_one = inventory.getPurchase("com.oblevio.android.oneyear1299").getOriginalJson();
                JSONObject json = new JSONObject(mPurchase_one);
                String orderId = json.getString("orderId");
                String purchaseTime = json.getString("purchaseTime");
                String convertpurchaseTime = convertDate(purchaseTime, "yyyy-MM-dd hh:mm:ss");
                String convertendTime = EndTimeConvert(12, purchaseTime);

                transaction_receipt = "" + json;
                SharedPreferences preferences = getSharedPreferences("in_app_ck", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("orderId", orderId);
                editor.putString("convertpurchaseTime", convertpurchaseTime);
                editor.putString("convertendTime", convertendTime);
                editor.apply();
                // Expiry check: the end string is parsed back with the same pattern it was
                // formatted with. If now is later than that end, the subscription has lapsed and
                // the subscribe layout replaces the error text; otherwise the running purchase is
                // reported to the server.
                long currentTime = System.currentTimeMillis();
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dt1 = format1.parse(convertendTime);
                long epoch1 = dt1.getTime();
                if (currentTime > epoch1) {
                    RRMainLayout.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getResources().getColor(R.color.theme_red_top));
                    }
                } else {
                    if (!orderId.equalsIgnoreCase("") && !convertpurchaseTime.equalsIgnoreCase("") && !convertendTime.equalsIgnoreCase("")) {
                        callPaymentDetail(orderId, convertpurchaseTime, convertendTime);
                    }
                }
            } else if (inventory.getPurchase("com.oblevio.android.sixmonth699") != null) {
                String mPurchase_six = inventory.getPurchase("com.oblevio.android.sixmonth699").getOriginalJson();
                JSONObject json = new JSONObject(mPurchase_six);
                String orderId = json.getString("orderId");
                String purchaseTime = json.getString("purchaseTime");
                String convertpurchaseTime = convertDate(purchaseTime, "yyyy-MM-dd hh:mm:ss");
                String convertendTime = EndTimeConvert(6, purchaseTime);

                transaction_receipt = "" + json;
                SharedPreferences preferences = getSharedPreferences("in_app_ck", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("orderId", orderId);
                editor.putString("convertpurchaseTime", convertpurchaseTime);
                editor.putString("convertendTime", convertendTime);
                editor.apply();
                long currentTime = System.currentTimeMillis();
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dt1 = format1.parse(convertendTime);
                long epoch1 = dt1.getTime();
                if (currentTime > epoch1) {
                    RRMainLayout.setVisibility(View.VISIBLE);
                    tvError.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getResources().getColor(R.color.theme_red_top));
                    }
                } else {
                    if (!orderId.equalsIgnoreCase("") && !convertpurchaseTime.equalsIgnoreCase("") && !convertendTime.equalsIgnoreCase("")) {
                        callPaymentDetail(orderId, convertpurchaseTime, convertendTime);
                    }
                }
            } else {
                RRMainLayout.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.theme_red_top));
                }
            }
            // On success, the purchase for the SKU held in ITEM_SKU is consumed asynchronously;
            // any exception from that call is logged and skipped.
            if (result.isFailure()) {
                Log.d("---inapp---", "7");
            } else {
                try {
                    mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("---inapp---", "71");
            }
        }
    };
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("---inapp---", "8");
        }
    };


    /**
     * Payment-detail reply handler. The body is decoded with the charset named in the response
     * headers. A response_status of exactly 1 closes this screen and opens HomeActivity; any other
     * status reads errors.id_transaction and shows it in a dialog.
     */
    public Response.Listener<NetworkResponse> successListener = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse responseTemp) {
            try {
                String responseStringData = new String(responseTemp.data, HttpHeaderParser.parseCharset(responseTemp.headers));
                JSONObject responseJson = new JSONObject(responseStringData);
                if (responseJson.getInt("response_status") == 1) {
                    finish();
                    Intent mIntent = new Intent(PaymentActivity.this, HomeActivity.class);
                    startActivity(mIntent);
                } else {
                    JSONObject errorJson_response = responseJson.getJSONObject("errors");
                    String message_id = errorJson_response.getString("id_transaction");
                    // When id_transaction is a one-element array its text reads like ["Already
                    // linked"]; removing [" and "] leaves Already linked. If the result is empty,
                    // a fixed message is shown instead.
                    String show_msg = message_id.replace("[\"", "");
                    String msg = show_msg.replace("\"]", "");
                    if (msg != null && msg.length() > 0) {
                        showPayDialog(PaymentActivity.this, "Payment.", "" + msg);
                    } else {
                        showPayDialog(PaymentActivity.this, "Payment.", "This Subscription is attached with other user. Purchase new subscription to use Campusknot.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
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
        }
    };


    /**
     * The subscribe layout starts hidden and tvError shown, until the inventory callback picks
     * which one to show after billing setup. ButterKnife.bind must come after setContentView,
     * because the binder finds views in the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_inapp);
        ButterKnife.bind(this);
        RRMainLayout.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        // setStatusBarColor exists only from API 21, hence the version check; the window needs the
        // draw-system-bar-backgrounds flag for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_red_top));
        }

        setupToolbar();



        // Google Play billing public key used to verify purchase signatures
        String base64EncodedPublicKey =
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgzehrcZJFDm39bhR5wCGE9UtMytc16jNJ+ODRAYNpt0t9EeCT5HPG3nojuGna/tyfXAK8vqc/ZCcPA2zCH9b0DOuTcQ1981X/hlS7ZTP8Z0OEDOMbAxrbYBoVfFBlQjkCGfewT+qRQWdBkv3dy/8g69+VGLaQ90udgQ5eMWuuxUorpElEeB69Dha/0CIv0/sYXMfuWyB0hOukWG4j+tup2v1jfz9QEqArv9nqjeeNDS4FkcY8+BgsbahI4pR2Zu953awPoqu9aWkZRmwUyVoOrjDps95gXFZwV3+8C9feFoo+DU7VnWg5vxXaymdXpypWTTZfXwQu31lWH3lAPji9wIDAQAB";

        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mBase64PublicKey = base64EncodedPublicKey;

        mPreferences = new MyPreferences(this);

        Utils.mAsyncInProgress = false;

        // The inventory is queried only from this callback and only after a successful setup; a
        // failed setup is logged and the screen keeps showing tvError.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d("---inapp---", "In-app Billing setup failed: " + result);
                } else {
                    try {
                        mHelper.queryInventoryAsync(mReceivedInventoryListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("---inapp---", "In-app Billing is set up OK");
                }
            }
        });

        // Each button stores the SKU and month count before calling buyClick: the first button
        // buys six months, the second twelve.
        btnSubscribe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.mAsyncInProgress = false;
                month = 6;
                ITEM_SKU = "com.oblevio.android.sixmonth699";
                Log.d("---inapp---", "click");
                buyClick();
            }
        });
        btnSubscribe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.mAsyncInProgress = false;
                month = 12;
                ITEM_SKU = "com.oblevio.android.oneyear1299";
                buyClick();
            }
        });

    }

    /**
     * Called through the ViewBinder's debounced listener on laySignOut; it asks for confirmation
     * before signing out.
     */
    @OnClick(R.id.laySignOut)
    void onSignOutclickClick() {
        showLogoutDialog(this, "Logout?", "Are you sure you want to logout?");
    }

    /**
     * Builds a confirm dialog from alert_dialog with a transparent window background and its title
     * hidden. Yes starts the sign-out request and then dismisses; the button_try_again view only
     * dismisses. The activity argument supplies the inflater and dialog context, but the sign-out
     * always runs against this activity.
     */
    public void showLogoutDialog(final Activity activity, String title, CharSequence message) {
        View deleteView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(deleteView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvtitle = (TextView) deleteView.findViewById(R.id.tvtitle);
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        TextView tvmsg = (TextView) deleteView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + message);
        TextView button_ok = ((TextView) deleteView.findViewById(R.id.button_ok));
        button_ok.setText("Yes");
        // findViewById on a view returns that view itself when the ID matches, so the listener
        // lands on button_ok.
        button_ok.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                callSignOutAPI();
                deleteDialog.dismiss();
            }
        });

        deleteView.findViewById(R.id.button_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * One-button message dialog: the second button and its divider are hidden. OK dismisses it and
     * shows the subscribe layout in place of the error text, so the user can buy again.
     */
    public void showPayDialog(final Activity activity, String title, CharSequence message) {
        View deleteView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null);

        final AlertDialog deleteDialog = new AlertDialog.Builder(activity).create();
        deleteDialog.setView(deleteView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvtitle = (TextView) deleteView.findViewById(R.id.tvtitle);
        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);
        TextView tvmsg = (TextView) deleteView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + message);
        deleteView.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                deleteDialog.dismiss();
                RRMainLayout.setVisibility(View.VISIBLE);
                tvError.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.theme_red_top));
                }
            }
        });
        deleteView.findViewById(R.id.button_try_again).setVisibility(View.GONE);
        deleteView.findViewById(R.id.viewLineSingle).setVisibility(View.GONE);
        deleteDialog.show();
    }

    /**
     * Sends the sign-out request only when Utils.isConnected reports a connection; otherwise it
     * shows Utils.ToastCustom and sends nothing.
     */
    private void callSignOutAPI() {
        if (Utils.isConnected(PaymentActivity.this)) {
            APICommunicator mAPICommunicator = new APICommunicator();
            mAPICommunicator.callSignOutAPI(PaymentActivity.this, successListenerLog, errorListener);
        } else {
            Utils.ToastCustom(PaymentActivity.this);
        }
    }

    /**
     * Releases the billing helper; errors from dispose are logged and skipped, and the field is
     * nulled afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mHelper = null;
    }

    /**
     * Handles the purchase flow's result. A response code of 71 from the intent resends the order
     * details last saved in in_app_ck, if all three are non-empty. Separately, the purchase data
     * is kept only if its signature verifies against the stored key; a missing signature or a
     * failed check counts as no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("---inapp---", "12");

        int responseCode = mHelper.getResponseCodeFromIntent(data);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        if (responseCode == 71) {

            SharedPreferences getPreferences = getSharedPreferences("in_app_ck", MODE_PRIVATE);
            String orderId = getPreferences.getString("orderId", "");
            String convertpurchaseTime = getPreferences.getString("convertpurchaseTime", "");
            String convertendTime = getPreferences.getString("convertendTime", "");
            Log.e("===time===", orderId + "      " + convertpurchaseTime + "     " + convertendTime);
            if (!orderId.equalsIgnoreCase("") && !convertpurchaseTime.equalsIgnoreCase("") && !convertendTime.equalsIgnoreCase("")) {
                callPaymentDetail(orderId, convertpurchaseTime, convertendTime);
            }
        }

        String purchaseData2 = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        if (purchaseData2 != null && !isSignatureValid(purchaseData2, dataSignature)) {
            purchaseData2 = null;
        }
        // With verified data, the end time uses month from the last button click; for example, the
        // second button adds 12 months to purchaseTime. The save and the server call run 300 ms
        // later through a Handler on the thread running this callback.
        if (purchaseData2 != null) {
            try {
                JSONObject json = new JSONObject(purchaseData2);
                final String orderId = json.getString("orderId");
                String purchaseTime = json.getString("purchaseTime");
                final String convertpurchaseTime = convertDate(purchaseTime, "yyyy-MM-dd hh:mm:ss");
                final String convertendTime = EndTimeConvert(month, purchaseTime);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        SharedPreferences preferences = getSharedPreferences("in_app_ck", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("orderId", orderId);
                        editor.putString("convertpurchaseTime", convertpurchaseTime);
                        editor.putString("convertendTime", convertendTime);
                        editor.apply();
                        callPaymentDetail(orderId, convertpurchaseTime, convertendTime);
                    }
                }, 300);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (mHelper != null) {
                try {
                    mHelper.dispose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mHelper = null;

            // No purchase data: restart this screen with a fresh billing helper
            Intent go_mainactivity = new Intent(PaymentActivity.this, PaymentActivity.class);
            startActivity(go_mainactivity);

            PaymentActivity.this.finish();
            Log.e("===time===", "ttttttt");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Adds monthTime calendar months to a purchase time given as a millisecond string, in the
     * default time zone, and formats the result with the same pattern the callers pass to
     * convertDate. Calendar.add keeps the time of day and clamps the day when the target month is
     * shorter; for example, six months from the 31st of a month that lands in a 30-day month gives
     * the 30th. A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public String EndTimeConvert(int monthTime, String purchaseTime) {
        Date date = new Date(Long.parseLong(purchaseTime));
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, monthTime);   // number of months to add
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dat = formatter.format(cal.getTime());
        return dat;
    }

    /**
     * Formats a millisecond-epoch string with the pattern given in to, using Android's DateFormat
     * in the device time zone; non-numeric input makes Long.parseLong throw.
     */
    public static String convertDate(String currentDate, String to) {
        return DateFormat.format(to, Long.parseLong(currentDate)).toString();
    }

    /**
     * Decodes the stored key as an X.509 RSA public key and verifies the Base64 signature over the
     * UTF-8 bytes of the purchase JSON with SHA1withRSA. Any null argument, a null key or any
     * exception returns false, so bad input counts as an invalid signature.
     */
    private boolean isSignatureValid(String signedData, String signature) {
        if (signedData == null || signature == null || mBase64PublicKey == null) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(mBase64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Launches the purchase flow for ITEM_SKU with request code 10001; the result comes back
     * through onActivityResult. Any exception is logged, and the click then does nothing further.
     */
    public void buyClick() {
        try {
            Log.d("---inapp---", "15");
            mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001, mPurchaseFinishedListener, "mypurchasetoken");
            Log.d("---inapp---", "buyClick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Utils.isRefresh is set before the connectivity check, so it is set even when offline. The
     * request carries the order ID, the start and end strings and transaction_receipt;
     * successListener handles the reply.
     */
    private void callPaymentDetail(String orderId, String convertpurchaseTime, String convertendTime) {
        Utils.isRefresh = true;
        if (Utils.isConnected(PaymentActivity.this)) {
            APICommunicator mAPICommunicator = new APICommunicator();
            mAPICommunicator.callPaymentDetail(this, orderId, convertpurchaseTime, convertendTime, transaction_receipt, successListener, errorListener);
        } else {
            Utils.ToastCustom(PaymentActivity.this);
        }
    }

    /**
     * Sets the title and colors only when the toolbar field is bound.
     */
    private void setupToolbar() {

        if (mToolbar != null) {
            mToolbar.setTitle("Subscriptions");
            mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_red));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Finishes this screen on Back.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
