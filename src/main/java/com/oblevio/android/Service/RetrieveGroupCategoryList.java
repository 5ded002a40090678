/*
 * Fetches the group category list on the IntentService worker thread and caches it in the shared
 * static AppConstant.mGroupCategory for other screens to read.
 */
package com.oblevio.android.Service;

import android.app.IntentService;
import android.content.Intent;

import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.RestApi.VolleyClient;

import org.json.JSONObject;

public class RetrieveGroupCategoryList  extends IntentService {

    public RetrieveGroupCategoryList() {
        // The name passed to IntentService labels its worker thread.
        super("DF PROFILE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        JSONObject jsonObject = null;
        try {

            String str = new VolleyClient().sendRequestFutureWithMapPara(RetrieveGroupCategoryList.this, "/group/group-categorylisting", null);
            // Any failure in the request or in JSON parsing leaves jsonObject null, so the next
            // block does nothing.
            jsonObject = new JSONObject(str);
        } catch (Exception pE) {
            pE.printStackTrace();
        }

        try {
            if (jsonObject != null) {
                // Only a positive response_status replaces the cached list; otherwise the previous
                // value stays.
                if (jsonObject.getInt("response_status") > 0) {
                    AppConstant.mGroupCategory = ResponseParser.getInstance()
                            .getGroupCategoryList(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
