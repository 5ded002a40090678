/*
 * An Application subclass that adds nothing to the platform default.
 */
package com.oblevio.android.Utils;

import android.app.Application;

public class GlobalApplicationClass extends Application {
}
