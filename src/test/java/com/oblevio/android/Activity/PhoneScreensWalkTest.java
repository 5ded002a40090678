/*
 * Walks the app by simulated finger taps on a phone-sized Robolectric screen with native graphics.
 * It starts at the splash screen and visits the guide, sign up, login, forgot password and every
 * home tab, then tries each sub-tab and create button it finds there. After each step, usable
 * walks the window's view tree and adds to the shared faults list any app control or text that has
 * zero size or reaches past the window, unless it sits inside a scrolling container. The faults
 * are asserted empty only once, at the end, so one run reports every problem instead of only the
 * first.
 */
package com.oblevio.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The screens within a few touches of the start, on a 360 x 740 dp phone: each control and text is drawn, on the screen, and a finger reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreensWalkTest {
    /**
     * Built for each test instance, so every test gets its own backend before its body runs;
     * tearDown stops it.
     */
    private final AppHarness app = new AppHarness().startBackend();
    /**
     * Filled by usable throughout the walk and read only by the final assertion; each entry holds
     * the step's name and the view's resource entry name.
     */
    private final List<String> faults = new ArrayList<>();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void fromTheStartByTouch() {
        // The account is created on the backend before launch, so the login later in the walk uses
        // credentials that exist.
        app.account("ada@campus.edu", "secret12", "S");
        app.launch(SplashActivity.class, null);
        Activity guide = app.awaitNext();
        usable(guide, "guide");
        AppHarness.touch(guide.findViewById(R.id.btnSignup));
        usable(app.awaitNext(), "sign up");
        // The guide instance is touched again after sign up has opened: the tap goes through the
        // guide's own root view, so each button opens its screen from the same guide.
        AppHarness.touch(guide.findViewById(R.id.btnSignin));
        Activity login = app.awaitNext();
        usable(login, "login");
        AppHarness.touch(login.findViewById(R.id.tvForgotPassword));
        usable(app.awaitNext(), "forgot password");
        // Typing goes into the same login instance after forgot password has opened, using the
        // credentials the account was made with.
        AppHarness.type(login, R.id.edtEmail, "ada@campus.edu");
        AppHarness.type(login, R.id.edtPassword, "secret12");
        AppHarness.touch(login.findViewById(R.id.btnDone));
        // The cast throws if the login leads anywhere other than Home.
        HomeActivity home = (HomeActivity) app.awaitNext();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A TabLayout holds one strip view as child 0, and the tab views are that strip's
            // children, so index i reaches tab i's view.
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            // Scrolls the tab bar so the tab sits near the middle and the tap point is on screen;
            // e.g. a tab at left 800 px in the 720 px wide bar scrolls to 800 - 360 = 440, while a
            // tab near the start clamps to 0.
            tabs.scrollTo(Math.max(0, tab.getLeft() - tabs.getWidth() / 2), 0);
            app.run(100);
            AppHarness.touch(tab);
            app.run(1500);
            assertEquals(i, tabs.getSelectedTabPosition());
            usable(home, "tab " + i);
            View help = shown(home, R.id.btnCreateHelp); // the help a new install shows on Feeds, Groups and Planner
            if (help != null) AppHarness.touch(help);
            // Some home tabs show an inner tab bar; shown returns null on tabs without one, and
            // that skips the loop.
            TabLayout pages = shown(home, R.id.tab_group);
            for (int j = 0; pages != null && j < pages.getTabCount(); j++) {
                AppHarness.touch(((ViewGroup) pages.getChildAt(0)).getChildAt(j));
                app.run(800);
                assertEquals("tab " + i, j, pages.getSelectedTabPosition());
                usable(home, "tab " + i + " page " + j);
            }
            // Each create button is tried in turn; buttons not shown on this tab are skipped.
            for (int create : new int[]{R.id.btnCreateFeed, R.id.f_menu, R.id.btnCreatePlanner, R.id.image_button_setting}) {
                View button = shown(home, create);
                if (button == null) continue;
                // The fragment list as text before the touch; if it differs afterwards, the button
                // counts as having opened something in place.
                String before = home.getSupportFragmentManager().getFragments().toString();
                // the groups' menu: a finger on its round button, where its icon is drawn (the small buttons above it are hidden)
                AppHarness.touch(create == R.id.f_menu ? ((FloatingActionMenu) button).getMenuIconView() : button);
                app.run(800);
                Activity next = app.follow();
                // The touch has to do something: start a screen, change the fragments, or, for the
                // groups' menu only, show its small button f1 within the harness's 20 s wait (&&
                // binds before ||).
                assertTrue("tab " + i + " create", next != null || !before.equals(home.getSupportFragmentManager().getFragments().toString())
                        || create == R.id.f_menu && app.until(() -> shown(home, R.id.f1) != null));
                usable(next != null ? next : home, "tab " + i + " create");
                // The menu is left by touching f1, and any screen that starts is opened by the
                // follow below; an in-place fragment is backed out of, while a started activity is
                // left as it is.
                if (create == R.id.f_menu) AppHarness.touch(shown(home, R.id.f1));
                else if (next == null) home.onBackPressed();
                app.run(500);
                // Opens whatever the last step started, so it can't turn up as the next button's
                // follow result and pass that button's check.
                app.follow();
            }
        }
        // The message lists every fault collected over all the steps.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /** The shown view with this id (hidden tabs keep views with the same ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(Activity screen, int id) {
        // Matches are gathered in tree order and the first is returned; subtrees that are not
        // shown are never entered.
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, found);
        return found.isEmpty() ? null : (T) found.get(0);
    }

    private static void collect(View v, int id, List<View> found) {
        // isShown is false when the view or any ancestor isn't visible, so hidden tabs' views with
        // the same id are never reached.
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** Each shown control or text of the app is more than 0 px and, outside scrolled lists and pagers, inside the window. */
    private void usable(Activity screen, String where) {
        View root = screen.getWindow().getDecorView();
        // The decor view gives both the window bounds and the walk's start; scrolled starts false,
        // so top-level views must lie fully inside the window.
        check(root, root, false, where, faults);
    }

    private static void check(View root, View v, boolean scrolled, String where, List<String> faults) {
        // Skips INVISIBLE as well as GONE views, together with their subtrees.
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // out holds only when the view lies wholly outside the window; e.g. a 100 px wide view at
        // x = -100 ends at 0 and is out, while at x = -99 it overlaps the window and is not.
        boolean out = at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0;
        if (out && (v.getTranslationX() != 0 || v.getTranslationY() != 0)) return; // a panel slid away
        // Only ids with the 0x7f package byte, the one Android gives an app's own resources, so
        // framework views are skipped.
        boolean app = v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f;
        // A leaf counts when it is clickable or has text; a group counts when any direct child is
        // VISIBLE, so empty containers are ignored.
        boolean shows = !(v instanceof ViewGroup) && (v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shows |= ((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE;
        if (app && shows) {
            String name = v.getResources().getResourceEntryName(v.getId());
            // A zero-size view is reported once as 0 px and is not also tested for being off the
            // screen.
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(where + ": " + name + " is 0 px");
            else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight())) faults.add(where + ": " + name + " is off the screen");
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        // Once the walk enters a list, scroll view or recycler, scrolled is passed down, so no
        // descendant is checked for being off the screen.
        boolean scrolls = scrolled || v instanceof AbsListView || v instanceof ScrollView || v instanceof HorizontalScrollView
                || v instanceof android.support.v7.widget.RecyclerView || v instanceof android.support.v4.widget.NestedScrollView;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            // Only the ViewPager child whose left edge equals the pager's scroll offset is walked;
            // e.g. with 720 px pages and scrollX 720, only the child at left 720 is checked.
            if (v instanceof ViewPager && child.getLeft() != v.getScrollX()) continue; // another page
            check(root, child, scrolls, where, faults);
        }
    }
}
