package com.oblevio.android.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the account owns whose signature checked out, by sku.
 */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.mSku, p);
    }
}
