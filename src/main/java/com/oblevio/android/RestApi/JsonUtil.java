package com.oblevio.android.RestApi;

import org.json.JSONObject;

public class JsonUtil {

    /** True when the node is present and not JSON null. */
    public static boolean isCorrectJSONNode(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
