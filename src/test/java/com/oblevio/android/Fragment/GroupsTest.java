package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.DataBaseHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GroupsTest {
    private final AppHarness app = new AppHarness().startBackend();
    private HomeActivity home;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void myGroupsAsMemberAndAdminAreListedCachedAndOpen() {
        app.account("bob@campus.edu", "secret12", "F");
        app.account("ada@campus.edu", "secret12", "S");
        String chess = group("bob@campus.edu", "Chess Club", "PUB");
        app.setup("/_setup/member", "id_group", chess, "email", "ada@campus.edu");
        group("ada@campus.edu", "Robotics Lab", "PVT");
        groupsTab("ada@campus.edu");

        Fragment members = shown(GroupMembersFragment.class);
        assertTrue(app.until(() -> find(members.getView(), "Chess Club") != null));
        assertEquals(null, find(members.getView(), "Robotics Lab"));
        Cursor cached = new DataBaseHelper(home).getAllDataWhere("groups", "M");
        assertEquals(1, cached.getCount());
        tab(R.id.tab_group, 2);
        Fragment admin = shown(GroupAdminFragment.class);
        assertTrue(app.until(() -> find(admin.getView(), "Robotics Lab") != null));
        assertEquals(null, find(admin.getView(), "Chess Club"));

        tab(R.id.tab_group, 1);
        tap(members.getView(), "Chess Club");
        assertTrue(app.until(() -> shown(GroupsDetailsFragment.class) != null));
        assertEquals("Chess Club", home.getSupportActionBar().getTitle() + "");
    }

    // ---- helpers

    private String group(String email, String name, String type) {
        return id(app.setup("/_setup/group", "email", email, "group_name", name, "group_type", type));
    }

    private static String id(String reply) {
        try {
            return new JSONObject(reply).getJSONObject("data").get("id").toString();
        } catch (Exception e) {
            throw new IllegalStateException(reply, e);
        }
    }

    private void groupsTab(String email) {
        home = (HomeActivity) app.logIn(email, "secret12");
        assertNotNull(home);
        tab(R.id.tabLayout, 1);
        assertNotNull(shown(GroupsFragment.class));
    }

    private void tab(int layout, int i) {
        TabLayout tabs = null;
        for (View v : all(home.getWindow().getDecorView()))
            if (v.getId() == layout && v.isShown()) tabs = (TabLayout) v;
        tabs.getTabAt(i).select();
        app.run(300);
    }

    /** The visible fragment of that class, anywhere in the fragment tree. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        return (T) shown(home.getSupportFragmentManager(), type);
    }

    private static Fragment shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isAdded()) continue;
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return f;
            Fragment in = shown(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    private static java.util.List<View> all(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    private static TextView find(View root, String text) {
        for (View v : all(root))
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        return null;
    }

    /** Taps the text as a user does: the nearest enclosing view that takes clicks gets it. */
    private void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        app.run(300);
    }
}
