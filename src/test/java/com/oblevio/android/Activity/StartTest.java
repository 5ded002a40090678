/*
 * Checks where the splash screen leads on launch: both on a new install and when a stored login's
 * automatic sign-in can't reach the backend, the next screen opened is the user guide.
 */
package com.oblevio.android.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblevio.android.AppHarness;
import com.oblevio.android.Utils.MyPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppHarness app = new AppHarness().startBackend();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newInstallGoesFromSplashToUserGuide() {
        app.launch(SplashActivity.class, null);
        Activity next = app.awaitNext();
        assertTrue(String.valueOf(next), next instanceof UserGuideActivity);
    }

    @Test
    public void storedLoginGoesFromSplashToUserGuideWhenAutoLoginFails() {
        // Set before launch, so the splash starts with a stored login.
        new MyPreferences(RuntimeEnvironment.getApplication()).setLogin(true);
        app.stop(); // the backend can't be reached
        app.launch(SplashActivity.class, null);
        Activity next = app.awaitNext();
        // The assertion message is the opened activity's toString, so a failure names the screen
        // that opened.
        assertTrue(String.valueOf(next), next instanceof UserGuideActivity);
    }
}
