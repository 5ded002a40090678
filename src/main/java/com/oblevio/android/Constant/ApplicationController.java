package com.oblevio.android.Constant;

import com.android.volley.toolbox.HurlStack;

/**
 * The one HTTP stack every request queue of the app is built on.
 */
public class ApplicationController {

    public static HurlStack httpStack = new HurlStack();
}
