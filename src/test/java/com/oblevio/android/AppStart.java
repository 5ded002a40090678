package com.oblevio.android;

import android.app.Activity;

import com.oblevio.android.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (kept out of the test run by its name): starts the backend stand-in, launches the
 * launcher activity under Robolectric, lets the app's timers run and prints each screen it reaches.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppHarness app = new AppHarness().startBackend();
        System.out.println("backend stand-in at " + app.server.baseUrl());
        Activity screen = app.launch(SplashActivity.class, null);
        while (screen != null) {
            app.run(300);
            System.out.println("== " + screen.getClass().getSimpleName() + " ==");
            for (String text : AppHarness.texts(screen)) System.out.println("  " + text);
            screen = app.awaitNext();
        }
        app.stop();
    }
}
