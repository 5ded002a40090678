package com.oblevio.android.Utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Builds a started request queue on the given HTTP stack (HurlStack when null), cached under the app's cache dir.
 */
public class Volley {

    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                new BasicNetwork(stack != null ? stack : new HurlStack()));
        queue.start();
        return queue;
    }
}
