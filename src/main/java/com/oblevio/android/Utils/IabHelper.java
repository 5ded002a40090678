/*
 * Binds to the billing service, checks that API version 3 supports in-app items, starts purchases,
 * lists owned items and consumes them. startSetup must finish first, because the other calls use
 * mService, which is set in its connection callback. queryInventoryAsync and consumeAsync make
 * their service calls on a new thread and post results through mHandler. dispose unbinds when the
 * helper is no longer needed.
 */
package com.oblevio.android.Utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Talks to the Play billing service (in-app billing v3). Only one async operation runs at a time,
 * tracked in Utils.mAsyncInProgress; results come back on the main thread. Owned purchases are
 * put in the Inventory only when their signature verifies with the app's public key.
 */
public class IabHelper {
    /**
     * Codes 0 and 3 come from the service; the negative IABHELPER codes are made here for local
     * failures, which keeps them apart from the service's values.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final String ITEM_TYPE_INAPP = "inapp";
    static final String RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * The application context, so binding and unbinding use the same context whichever activity
     * created the helper.
     */
    Context mContext;
    String mSignatureBase64;
    /**
     * Null until the connection comes up; it is cleared again on disconnect or dispose.
     */
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    /**
     * Posts worker-thread results to the main looper.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv) throws JSONException, ParseException;
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * After a successful bind, the listener is called later from onServiceConnected. When
     * bindService returns false, it is called at once, before this method returns.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                // Starts as BILLING_UNAVAILABLE, so a null service interface reports billing as
                // unavailable.
                int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                try {
                    if (mService != null) {
                        // Any code other than OK gives the failure message.
                        response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    }
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                listener.onIabSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                        ? "Setup successful." : "Error checking for billing v3 support."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the interface is cleared; the connection stays registered and the listener
                // is not told.
                mService = null;
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // bindService returning false means no billing service could be bound. mServiceConn is
        // dropped so that dispose skips unbindService.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * A second call only resets the fields again.
     */
    public void dispose() {
        if (mServiceConn != null) {
            mContext.unbindService(mServiceConn);
        }
        mServiceConn = null;
        mService = null;
    }

    // The purchase's result comes back to the activity's onActivityResult; the listener hears of a flow that could not start.
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // Throws IllegalStateException if another async operation is still flagged.
        flagStartAsync();
        IabResult result;
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = responseCode(buyIntentBundle.get(RESPONSE_CODE));
            // On OK, the buy screen is started and the method returns with the async flag still
            // set. Only the failure paths below clear the flag here before telling the listener.
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            result = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        flagEndAsync();
        // The purchase is null here because no purchase was made.
        listener.onIabPurchaseFinished(result, null);
    }

    public int getResponseCodeFromIntent(Intent i) {
        // A missing code in the result intent's extras counts as OK through responseCode.
        return responseCode(i.getExtras().get(RESPONSE_CODE));
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        // The flag is set on the caller's thread before the worker starts, so a second call made
        // right away throws.
        flagStartAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled by queryPurchases. On failure, the listener still gets it, and it may
                // hold purchases from pages read before the error.
                final Inventory inv = new Inventory();
                IabResult result;
                try {
                    result = queryPurchases(inv);
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult finalResult = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the listener runs, so the listener can start the next
                        // operation, such as consumeAsync, without being rejected.
                        flagEndAsync();
                        try {
                            listener.onQueryInventoryFinished(finalResult, inv);
                        } catch (JSONException | ParseException e) {
                            // Exceptions from the listener are logged instead of being thrown on
                            // the main thread.
                            Log.e("IabHelper", "Inventory listener failed", e);
                        }
                    }
                });
            }
        }).start();
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        // Only the token goes to the service; the same Purchase object is handed back to the
        // listener.
        final String token = purchase.mToken;
        flagStartAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                try {
                    int response = mService.consumePurchase(3, mContext.getPackageName(), token);
                    result = new IabResult(response, (response == BILLING_RESPONSE_RESULT_OK
                            ? "Successful consume of sku " : "Error consuming sku ") + purchase.mSku);
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase.mOriginalJson);
                }
                final IabResult finalResult = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        flagEndAsync();
                        listener.onConsumeFinished(purchase, finalResult);
                    }
                });
            }
        }).start();
    }

    IabResult queryPurchases(Inventory inv) throws RemoteException, JSONException {
        String continueToken = null;
        // Pages through owned items. The first call uses a null token, and each later call uses
        // the INAPP_CONTINUATION_TOKEN from the page before, until a page returns no token or an
        // empty one.
        do {
            Bundle owned = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = responseCode(owned.get(RESPONSE_CODE));
            // A page that is not OK stops the loop at once; purchases from earlier pages stay in
            // inv.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> purchaseDataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are parallel: signature i belongs to purchase data i.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                if (verifyPurchase(purchaseDataList.get(i), signatureList.get(i))) {
                    inv.addPurchase(new Purchase(purchaseDataList.get(i)));
                } else {
                    // A purchase that fails verification is only logged and left out; the result
                    // is still OK.
                    Log.w("IabHelper", "Purchase signature verification FAILED: " + purchaseDataList.get(i));
                }
            }
            continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continueToken));
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    boolean verifyPurchase(String signedData, String signature) {
        // Empty data or an empty signature counts as unverified.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is decoded from mSignatureBase64 on every call, as an X.509-encoded RSA
            // public key.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes("UTF-8"));
            // Verifies the Base64-decoded SHA1withRSA signature over the UTF-8 bytes of the
            // purchase JSON exactly as received.
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure while decoding, parsing the key or verifying returns false, so an
            // unusable key makes every purchase fail verification.
            Log.e("IabHelper", "Signature check failed", e);
            return false;
        }
    }

    // A missing code means OK; the service sends it as an Integer or a Long.
    static int responseCode(Object o) {
        // For example, a Long 7 gives 7 and null gives 0; a value that is not a Number throws
        // ClassCastException.
        return o == null ? BILLING_RESPONSE_RESULT_OK : ((Number) o).intValue();
    }

    void flagStartAsync() {
        // The flag is static on Utils, so this one-at-a-time rule covers every IabHelper instance.
        if (Utils.mAsyncInProgress) {
            throw new IllegalStateException("Can't start an async operation because another one is in progress.");
        }
        Utils.mAsyncInProgress = true;
    }

    void flagEndAsync() {
        // Clears the flag without checking it, so it should be called once for each operation that
        // was started.
        Utils.mAsyncInProgress = false;
    }
}
