package com.oblevio.android.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oblevio.android.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
