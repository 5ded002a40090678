/*
 * Robolectric test that logs in a freshly created account and walks the home screen's tabs in
 * order, checking that selecting each tab brings up the expected fragment class with a displayed
 * view. The harness and its backend are started when the test instance is built and stopped after
 * each test.
 */
package com.oblevio.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * A new test instance is built per test, so each test gets its own started harness.
     */
    private final AppHarness app = new AppHarness().startBackend();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void logInAndOpenEveryTab() {
        app.account("ada@campus.edu", "secret12", "S");
        HomeActivity home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertNotNull(home);

        String[] roots = {"FeedsFragment", "GroupsFragment", "PlannerFragment", "NotificationsFragment",
                "AttendanceFragment", "DocumentsFragment", "PollFragment", "QuizFragment", "GradesFragment",
                "UserProfileFragment"};
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The count check fails if a tab is added or removed without updating roots.
        assertEquals(roots.length, tabs.getTabCount());
        for (int i = 0; i < roots.length; i++) {
            tabs.getTabAt(i).select();
            // Runs the harness for 300 before inspecting, so work queued by the tab selection can
            // complete.
            app.run(300);
            // Starts from the container's fragment; any visible fragment found below replaces it,
            // the last in the manager's list winning.
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_home);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown = f;
            }
            assertEquals(roots[i], shown.getClass().getSimpleName());
            // The view must exist and be shown, not merely attached with the right class.
            assertTrue(roots[i], shown.getView() != null && shown.getView().isShown());
        }
    }
}
