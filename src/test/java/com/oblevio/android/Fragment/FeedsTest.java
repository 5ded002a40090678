package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.MyFirebaseMessagingService;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Records;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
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

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    private FeedsFragment feeds() {
        return shown(FeedsFragment.class);
    }

    /** From the feed's create button to the new-post screen, with the group picked from my groups. */
    private CreatePostActivityFragment newPost(String group) {
        feeds().getView().findViewById(R.id.btnCreateFeed).performClick();
        app.until(() -> shown(CreatePostActivityFragment.class) != null);
        CreatePostActivityFragment create = shown(CreatePostActivityFragment.class);
        create.getView().findViewById(R.id.tvpost_to_group).performClick();
        RecyclerView groups = create.getView().findViewById(R.id.listView_grouplist);
        assertTrue(app.until(() -> groups.isShown() && groups.getChildCount() > 0));
        for (int i = 0; i < groups.getChildCount(); i++)
            if (((TextView) groups.getChildAt(i).findViewById(R.id.textView1)).getText().toString().equals(group)) groups.getChildAt(i).performClick();
        assertEquals(group, ((TextView) create.getView().findViewById(R.id.tvpost_to_group)).getText().toString());
        return create;
    }

    private List<Map<String, Object>> posts() {
        return Records.of(app.server, "posts");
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

    private RecyclerView list() {
        return feeds().getView().findViewById(R.id.rvFeed);
    }

    private void pull(SwipeRefreshLayout swipe) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void readHomeFeedPagedRefreshedAndOffline() throws Exception {
        String g = group();
        for (int i = 1; i <= 12; i++) post("bob@campus.edu", g, "Note " + i);
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Note 12")));
        // the end of the list asks for page 2
        list().scrollToPosition(10);
        assertTrue(app.until(() -> list().getAdapter().getItemCount() == 13));
        list().scrollToPosition(12);
        assertTrue(app.until(() -> rows().contains("Note 1")));
        // pull-to-refresh brings a post made meanwhile to the top
        post("bob@campus.edu", g, "Fresh news");
        pull(feeds().getView().findViewById(R.id.swipeRefreshLayout));
        assertTrue(app.until(() -> rows().size() > 0 && rows().get(0).equals("Fresh news")));
        // offline, the app opened again shows the first page kept in its database
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home = app.launch(HomeActivity.class, null);
        app.run(500);
        assertEquals(Arrays.asList("Fresh news", "Note 12"), rows().subList(0, 2));
        assertEquals(10 + 1, list().getAdapter().getItemCount()); // the page kept, and the footer
    }

    @Test
    public void newPostsBannerAfterPushReloadsFeed() throws Exception {
        String g = group();
        post("bob@campus.edu", g, "First");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("First")));
        post("bob@campus.edu", g, "Second");
        Map<String, String> data = new HashMap<>();
        data.put("message", "Bob Ray posted in Algebra 101");
        data.put("custom", "{\"nt\":\"NGP\",\"type\":\"G\"}");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Button banner = feeds().getView().findViewById(R.id.btnNewNotification);
        assertTrue(app.until(() -> banner.isShown()));
        banner.performClick();
        assertTrue(app.until(() -> rows().size() == 2 && rows().get(0).equals("Second")));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void createTextAndAnonymousPosts() throws Exception {
        group();
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        app.run(300);
        CreatePostActivityFragment create = newPost("Algebra 101");
        app.type(home, R.id.edtDescription, "Hello class");
        create.getView().findViewById(R.id.btnPost).performClick();
        assertTrue(app.until(() -> "Post has been created successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> feeds() != null && rows().size() == 1 && rows().get(0).equals("Hello class")));
        // an anonymous question, offered in a "Course Group" group
        create = newPost("Algebra 101");
        create.getView().findViewById(R.id.btnAttachment).performClick();
        app.type(home, R.id.edtDescription, "Is the exam open book?");
        create.getView().findViewById(R.id.btnPost).performClick();
        assertTrue(app.until(() -> feeds() != null && rows().size() == 2 && rows().get(0).equals("Is the exam open book?")));
        RecyclerView rv = list();
        assertEquals("Anonymous User (You)", ((TextView) rv.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("QA", posts().get(posts().size() - 1).get("post_type"));
        assertEquals("T", posts().get(posts().size() - 2).get("post_type"));
    }
}
