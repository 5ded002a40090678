package com.oblevio.android.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned in-app item, as the billing service reports it (its signed JSON).
 */
public class Purchase {
    String mSku;
    String mToken;
    String mOriginalJson;

    Purchase(String jsonPurchaseInfo) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mSku = o.optString("productId");
        mToken = o.optString("token", o.optString("purchaseToken"));
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }
}
