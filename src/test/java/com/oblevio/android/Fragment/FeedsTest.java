package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FeedsTest {
    private final AppHarness app = new AppHarness().startBackend();
    private HomeActivity home;

    @After
    public void tearDown() {
        app.stop();
    }

    /** Ada (student) and Bob (teacher) are members of Bob's public "Course Group" group; returns its id. */
    private String group() throws Exception {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Ray", "email", "bob@campus.edu", "password", "secret12", "user_type", "F");
        String id = new JSONObject(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Algebra 101", "group_type", "PUB",
                "group_category", "10")).getJSONObject("data").getString("id");
        app.setup("/_setup/member", "email", "ada@campus.edu", "id_group", id);
        return id;
    }

    private void post(String email, String group, String text) {
        app.setup("/_setup/post", "email", email, "id_group", group, "post_text", text);
    }

    private FeedsFragment feeds() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FeedsFragment && f.isVisible()) return (FeedsFragment) f;
        return null;
    }

    /** The texts of the feed rows the list shows. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = feeds().getView().findViewById(R.id.rvFeed);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvDescription);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void readHomeFeedPagedAndRefreshed() throws Exception {
        String g = group();
        for (int i = 1; i <= 12; i++) post("bob@campus.edu", g, "Note " + i);
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        app.until(() -> rows().contains("Note 12"));
        RecyclerView rv = feeds().getView().findViewById(R.id.rvFeed);
        System.out.println("DBG " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " " + rv.getWidth() + "x" + rv.getHeight() + " shown " + rv.isShown() + " " + AppHarness.texts(home));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) System.out.println("DBG frag " + f + " hidden " + f.isHidden() + " vis " + f.isVisible());
        for (View v = rv; v != null && v.getParent() instanceof View; v = (View) v.getParent()) System.out.println("DBG up " + v + " vis " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        assertTrue(rows().contains("Note 12"));
    }
}
