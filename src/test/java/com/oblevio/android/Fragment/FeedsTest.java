/*
 * Robolectric tests drive the home feed against a backend that the harness starts for each test
 * instance. Each test seeds accounts, a group, posts and comments through setup calls, logs in,
 * taps views, and then checks both the rows on screen and the records the server kept. Fragments
 * are found by a recursive search over visible fragments and rows by their RecyclerView position.
 * Library internals, the swipe listener and the bottom picker's listener, are reached by
 * reflection so that a gesture's callback can be fired directly. Replies arrive asynchronously, so
 * the tests wait through the harness's until and run calls before asserting.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.oblevio.android.Activity.CreateReportActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.MyFirebaseMessagingService;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bsimagepicker.BSImagePicker;
import gun0912.tedbottompicker.TedBottomPicker;

import standin.backend.Records;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * The qualifiers fix a phone-sized screen, so the number of rows the RecyclerViews lay out, and
 * the positions the tests reach by index, depend on this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FeedsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend. This
     * field initializer runs before the instance block below because Java runs initializers in
     * textual order.
     */
    private final AppHarness app = new AppHarness().startBackend();
    private HomeActivity home;

    {   // the device's sticky connectivity broadcast, which the feed's receiver waits for
        // The broadcast is sticky, so a receiver that registers later in the activity's lifecycle
        // still gets it at once.
        org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // a new process: my profile is not loaded yet
        com.oblevio.android.Constant.AppConstant.userProfileData = new com.oblevio.android.Model.UserProfileData();
    }

    /**
     * Runs after every test, including one whose assertions fail, so a backend started by the
     * field initializer is always stopped.
     */
    @After
    public void tearDown() {
        // Stopping here keeps one test's server and its records from leaking into the next test's
        // instance.
        app.stop();
    }

    /** Ada (student) and Bob (teacher) are members of Bob's public "Course Group" group; returns its id. */
    private String group() throws Exception {
        // Ada's account is created first, so she is the first record in the accounts table.
        // commentWithTextPhotoAndMention relies on Bob being the second record, at index 1.
        app.account("ada@campus.edu", "secret12", "S");
        // User type "F" marks Bob as the teacher, against "S" for Ada, as the comment on this
        // method states.
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Ray", "email", "bob@campus.edu", "password", "secret12", "user_type", "F");
        // The setup reply is JSON whose data object carries the new group's id. The tests pass
        // that id along to post and member setup calls.
        String id = new JSONObject(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Algebra 101", "group_type", "PUB",
                "group_category", "10")).getJSONObject("data").getString("id");
        // Only Ada needs an explicit membership here. Bob is the group's creator.
        app.setup("/_setup/member", "email", "ada@campus.edu", "id_group", id);
        return id;
    }

    /**
     * Seeds a post directly on the server without going through the app. The app sees it only
     * after it loads or refreshes the feed.
     */
    private void post(String email, String group, String text) {
        app.setup("/_setup/post", "email", email, "id_group", group, "post_text", text);
    }

    /**
     * Starts the search at the activity's top-level fragments. It returns null while no fragment
     * of the type is visible, and the until checks rely on that null.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        return shown(type, home.getSupportFragmentManager().getFragments());
    }

    /** The shown fragment of the type, also among the pages of a shown fragment (a screen's tabs). */
    private static <T extends Fragment> T shown(Class<T> type, List<Fragment> in) {
        // Depth-first search: each visible fragment is tested before its children, so a visible
        // outer match wins over one nested deeper.
        for (Fragment f : in) {
            // Skipping invisible fragments also skips their whole child tree. A hidden tab's pages
            // are therefore never returned, even if they match the type.
            if (!f.isVisible()) continue;
            if (type.isInstance(f)) return type.cast(f);
            // Recurses into the child manager, which is where a tabbed screen keeps its pages.
            T inner = shown(type, f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Returns null when the feed is not the visible screen, for example while the new-post screen
     * covers it. Callers that chain getView() on it must first make sure it is shown.
     */
    private FeedsFragment feeds() {
        return shown(FeedsFragment.class);
    }

    /** From the feed's create button to the new-post screen, with the group picked from my groups. */
    private CreatePostActivityFragment newPost(String group) {
        // The create button is looked up on the currently visible feed, so the feed must already
        // be shown.
        feeds().getView().findViewById(R.id.btnCreateFeed).performClick();
        // The new-post fragment appears asynchronously after the click, so the code waits before
        // looking it up.
        app.until(() -> shown(CreatePostActivityFragment.class) != null);
        CreatePostActivityFragment create = shown(CreatePostActivityFragment.class);
        // Tapping the "post to" label opens the list of the user's groups inside the same
        // fragment.
        create.getView().findViewById(R.id.tvpost_to_group).performClick();
        RecyclerView groups = create.getView().findViewById(R.id.listView_grouplist);
        // The group list fills from a server reply. Both visibility and at least one laid-out
        // child are required before the rows can be scanned.
        assertTrue(app.until(() -> groups.isShown() && groups.getChildCount() > 0));
        // The loop has no break, so every laid-out row whose title matches is clicked. If none
        // match, the assertEquals below fails because the label never changes.
        for (int i = 0; i < groups.getChildCount(); i++)
            if (((TextView) groups.getChildAt(i).findViewById(R.id.textView1)).getText().toString().equals(group)) groups.getChildAt(i).performClick();
        // The label showing the group name proves that the selection was taken, not merely that a
        // row was clicked.
        assertEquals(group, ((TextView) create.getView().findViewById(R.id.tvpost_to_group)).getText().toString());
        return create;
    }

    /**
     * Reads the server's stored post records in storage order. The tests use get(0) as the oldest
     * post and the last index as the newest.
     */
    private List<Map<String, Object>> posts() {
        return Records.of(app.server, "posts");
    }

    /** The texts of the feed rows the list shows. */
    private List<String> rows() {
        // Only rows currently laid out are read, not the adapter's whole data. A page not yet
        // scrolled into view does not appear here.
        List<String> out = new ArrayList<>();
        RecyclerView rv = feeds().getView().findViewById(R.id.rvFeed);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tvDescription);
            // Rows without a description view, such as the list's footer, are skipped, so the
            // result holds post texts only.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private RecyclerView list() {
        return feeds().getView().findViewById(R.id.rvFeed);
    }

    /**
     * Calls the refresh listener that SwipeRefreshLayout keeps privately, which is what a
     * completed pull gesture triggers. If that private field is absent, getDeclaredField throws
     * NoSuchFieldException.
     */
    private void pull(SwipeRefreshLayout swipe) throws Exception {
        // getDeclaredField looks only in SwipeRefreshLayout itself, so this depends on the field
        // being declared on that class.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void readHomeFeedPagedRefreshedAndOffline() throws Exception {
        // Traced paging: 12 posts are seeded, the first page shows 10 rows plus a footer (11
        // items), and page 2 brings the adapter to 12 rows plus the footer (13).
        String g = group();
        for (int i = 1; i <= 12; i++) post("bob@campus.edu", g, "Note " + i);
        // a document comment on the newest post whose file is a photo
        app.setup("/_setup/comment", "email", "bob@campus.edu", "id_post", "" + posts().get(11).get("id"));
        // The setup reply is not parsed. The comment is read back as the first and only record in
        // the comments table and then edited in place.
        Map<String, Object> doc = Records.of(app.server, "comments").get(0);
        // Changing the stored record after setup turns the plain comment into a document comment
        // whose file is a photo. The app sees these fields when it loads the comments.
        doc.put("comment_type", "D");
        doc.put("display_file_name", "board.jpg");
        doc.put("file_name", app.server.baseUrl() + "/files/1/board.jpg");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Note 12")));
        // Row 0 is the newest post, "Note 12", which is the post that carries the comment.
        openComments(0);
        assertTrue(app.until(() -> comments().getChildCount() == 1));
        // Tapping the document area must start PhotoDisplayActivity and pass the stored file URL
        // in the bundle's Path extra.
        comments().getChildAt(0).findViewById(R.id.lay_document).performClick();
        // getNextStartedActivity consumes the recorded intent, so a later check in this test will
        // not see it again.
        Intent photo = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(PhotoDisplayActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(doc.get("file_name"), photo.getBundleExtra("BUNDLE").getString("Path"));
        // closing a post's comments by the dim background leaves the list as it was
        feeds().getView().findViewById(R.id.textViewBackgroundFeeds).performClick();
        // The list is checked after a fixed run of 300 rather than an until wait, because the
        // expected state is that nothing changes.
        app.run(300);
        // 10 rows of page 1 plus the footer: closing the panel must not reload or trim the list.
        assertEquals(10 + 1, list().getAdapter().getItemCount());
        // the end of the list asks for page 2
        list().scrollToPosition(10);
        // 13 = all 12 seeded posts plus the footer, once page 2 has arrived.
        assertTrue(app.until(() -> list().getAdapter().getItemCount() == 13));
        // Position 12 is the footer again, now past "Note 1", so the oldest post is laid out and
        // rows() can read it.
        list().scrollToPosition(12);
        assertTrue(app.until(() -> rows().contains("Note 1")));
        // pull-to-refresh brings a post made meanwhile to the top
        post("bob@campus.edu", g, "Fresh news");
        pull(feeds().getView().findViewById(R.id.swipeRefreshLayout));
        // The rows().size() > 0 guard keeps get(0) from throwing while the list is being rebuilt
        // during the refresh.
        assertTrue(app.until(() -> rows().size() > 0 && rows().get(0).equals("Fresh news")));
        // offline, the app opened again shows the first page kept in its database
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A fresh HomeActivity is launched and the old reference is dropped, so feeds() now
        // searches the new activity's fragments.
        home = app.launch(HomeActivity.class, null);
        app.run(500);
        // The kept first page starts with the refreshed post, followed by the newest seeded one.
        assertEquals(Arrays.asList("Fresh news", "Note 12"), rows().subList(0, 2));
        assertEquals(10 + 1, list().getAdapter().getItemCount()); // the page kept, and the footer
    }

    @Test
    public void newPostsBannerAfterPushReloadsFeed() throws Exception {
        // Traced: one post is loaded at login, a second is added on the server only, and the push
        // makes the banner offer a reload. After the click the list holds 2 rows, newest first.
        String g = group();
        post("bob@campus.edu", g, "First");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("First")));
        post("bob@campus.edu", g, "Second");
        Map<String, String> data = new HashMap<>();
        data.put("message", "Bob Ray posted in Algebra 101");
        // The custom field is a JSON string inside the message map. The service reads the
        // notification kind from it.
        data.put("custom", "{\"nt\":\"NGP\",\"type\":\"G\"}");
        // The service is built and its onMessageReceived is called directly with a hand-made
        // RemoteMessage, so no push delivery service is involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // The banner button is taken from the feed fragment's own view, so the push must reach the
        // fragment that is already shown.
        Button banner = feeds().getView().findViewById(R.id.btnNewNotification);
        assertTrue(app.until(() -> banner.isShown()));
        banner.performClick();
        assertTrue(app.until(() -> rows().size() == 2 && rows().get(0).equals("Second")));
        // After the reload the banner must be GONE, not just INVISIBLE, so it takes no space above
        // the list.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void createTextAndAnonymousPosts() throws Exception {
        group();
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        // Gives the home screen time to finish its first load before the create button is used.
        app.run(300);
        CreatePostActivityFragment create = newPost("Algebra 101");
        app.type(home, R.id.edtDescription, "Hello class");
        // offline, the screen stays usable
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Posting while offline must only show the toast, with no request sent.
        create.getView().findViewById(R.id.btnPost).performClick();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        // Checks every dialog shown so far: none may be a ProgressDialog that is still showing. A
        // spinner left open would block the screen.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertTrue(!(d instanceof ProgressDialog && d.isShowing()));
        // Restoring the saved info puts the device back online for the same screen, so the second
        // tap posts the text already typed.
        shadowOf(cm).setActiveNetworkInfo(network);
        create.getView().findViewById(R.id.btnPost).performClick();
        assertTrue(app.until(() -> "Post has been created successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // feeds() is null until the app returns from the new-post screen to the feed, so it is
        // checked before rows().
        assertTrue(app.until(() -> feeds() != null && rows().size() == 1 && rows().get(0).equals("Hello class")));
        // an anonymous question, offered in a "Course Group" group
        create = newPost("Algebra 101");
        // In this test, tapping this button on a post to a "Course Group" group is what makes the
        // post an anonymous question, checked below as post_type QA.
        create.getView().findViewById(R.id.btnAttachment).performClick();
        app.type(home, R.id.edtDescription, "Is the exam open book?");
        create.getView().findViewById(R.id.btnPost).performClick();
        assertTrue(app.until(() -> feeds() != null && rows().size() == 2 && rows().get(0).equals("Is the exam open book?")));
        RecyclerView rv = list();
        // The author's own anonymous post is labelled "(You)" only on their device.
        assertEquals("Anonymous User (You)", ((TextView) rv.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        // The last post record is the newest, the question. The one before it is the text post
        // from the first part of the test.
        assertEquals("QA", posts().get(posts().size() - 1).get("post_type"));
        assertEquals("T", posts().get(posts().size() - 2).get("post_type"));
    }

    @Test
    public void newPostScreenAfterRotation() throws Exception {
        group();
        // The activity returned by the login is not kept. The controller built below owns the
        // HomeActivity that gets recreated.
        app.logIn("ada@campus.edu", "secret12");
        // Building through an ActivityController is what allows recreate(), which runs the destroy
        // and create cycle of a configuration change.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = screen.get();
        assertTrue(app.until(() -> feeds() != null));
        newPost("Algebra 101");
        app.type(home, R.id.edtDescription, "Hello class");
        // recreate() gives a new activity instance, so both home and the fragment lookup must be
        // taken again afterwards.
        screen.recreate();
        home = screen.get();
        assertTrue(app.until(() -> shown(CreatePostActivityFragment.class) != null));
        // The typed text must be restored into the recreated new-post screen's description field.
        assertEquals("Hello class", ((TextView) shown(CreatePostActivityFragment.class).getView().findViewById(R.id.edtDescription)).getText().toString());
    }

    @Test
    public void openMyPollFromALikeNotification() throws Exception {
        // Traced: Bob creates a poll, Ada likes the post that carries it, and Bob opens that like
        // from his notifications. The post detail must then still show the poll's first option
        // after a rotation.
        String g = group();
        // end_time 24 is passed to PollsTest.at, which is defined in that class. Options are
        // joined by "|".
        app.setup("/_setup/poll", "email", "bob@campus.edu", "id_group", g, "poll_text", "Which lens focuses light?", "poll_type", "M",
                "options", "Convex|Concave", "end_time", PollsTest.at(24));
        // Ada logs in through the raw API. The regex keeps only the unique_key value of the JSON
        // reply, and that value is the key for the like call. The greedy .* prefix picks the last
        // unique_key in the reply.
        String ada = app.call("/login", null, "email", "ada@campus.edu", "password", "secret12").replaceAll("(?s).*\"unique_key\":\"([^\"]+)\".*", "$1");
        // posts().get(0) is the only post, the one the poll setup made.
        app.call("/post/post-like/" + posts().get(0).get("id"), ada);
        home = (HomeActivity) app.logIn("bob@campus.edu", "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        app.run(300);
        // NotificationsTest.child and row are helpers of another test class, reused here to find
        // the notifications page and a row by its text.
        NotificationOtherFragment other = NotificationsTest.child(home, NotificationOtherFragment.class);
        assertTrue(app.until(() -> NotificationsTest.row(other, "liked your post") != null));
        app.run(1000); // the tab's second page-1 reply lands first, or the tap finds its list emptied for the reload
        NotificationsTest.row(other, "liked your post").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> shown(FeedDetailActivityFragment.class) != null));
        // PlannerTest.rotate returns a new activity, so home is reassigned and the tab is selected
        // again.
        home = PlannerTest.rotate(home); // turned: Home opens on its first tab; the Notifications tab shows the poll again
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        assertTrue(app.until(() -> shown(FeedDetailActivityFragment.class) != null));
        // The option is rendered in a WebView, so its text is read from the last data loaded into
        // the shadow, not from a TextView.
        WebView option = shown(FeedDetailActivityFragment.class).getView().findViewById(R.id.tvOpt1);
        assertEquals("Convex", shadowOf(option).getLastLoadData().data);
    }

    /** A small PNG in the app's files, as a photo on the device. */
    static File photo(Context home, String name) throws Exception {
        // The file is written under the app's private files directory, which the app can read
        // without storage permission.
        File f = new File(home.getFilesDir(), name);
        // The decoded bytes are written as they are. The file name passed in becomes the display
        // name the server later stores for a comment.
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f;
    }

    /** Hands the shown bottom picker's listener the photo, as the picker does when a tile is tapped. */
    static void pickWithTed(AppHarness app, HomeActivity home, File file) throws Exception {
        // The picker is a fragment of the home activity and appears asynchronously after the
        // camera button is tapped.
        assertTrue(app.until(() -> shown(TedBottomPicker.class, home.getSupportFragmentManager().getFragments()) != null));
        TedBottomPicker picker = shown(TedBottomPicker.class, home.getSupportFragmentManager().getFragments());
        ((TedBottomPicker.OnImageSelectedListener) field(field(picker, "mBuilder"), "mListener")).onImageSelected(Uri.fromFile(file));
        // dismissAllowingStateLoss closes the sheet even if the activity's state has already been
        // saved, where a plain dismiss would throw.
        picker.dismissAllowingStateLoss();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class of o, not its superclasses, so the
        // named field must be declared on that exact class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private View row(RecyclerView rv, int i) {
        // findViewByPosition gives null when that adapter position is not laid out, so callers
        // scroll or wait first.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private RecyclerView comments() {
        // The comments list uses its own id inside the feed's view, separate from the feed list
        // rvFeed.
        return feeds().getView().findViewById(R.id.rvFeed1);
    }

    private List<String> commentTexts() {
        List<String> out = new ArrayList<>();
        // Reads only the laid-out comment rows, in screen order.
        for (int i = 0; i < comments().getChildCount(); i++)
            out.add(((TextView) comments().getChildAt(i).findViewById(R.id.tvDescription)).getText().toString());
        return out;
    }

    private void openComments(int row) {
        // row(list(), row) is null if that feed position is off screen, so only visible rows can
        // be opened.
        row(list(), row).findViewById(R.id.btnComments).performClick();
        // A fixed pause lets the panel open before the caller looks up its views.
        app.run(300);
    }

    /** The comment panel of the shown feed (the tab's first, hidden feed and the rows have the same ids). */
    private View panel(int id) {
        return feeds().getView().findViewById(R.id.imageView1).findViewById(id);
    }

    private void typeIn(int id, String text) {
        // The panel lookup goes through imageView1, so typing targets the open comment box and not
        // a same-id view in a feed row.
        TextView field = (TextView) panel(id);
        field.requestFocus();
        // Robolectric does not update the activity's current focus by itself, so the shadow is
        // told which view has it. Code reading getCurrentFocus then finds this field.
        shadowOf(home).setCurrentFocus(field);
        app.run(50);
        // Clearing first keeps text left from an earlier comment from mixing with the new one.
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c)); // key by key, as the mention code reads each change
    }

    private void grant() {
        // Granting up front lets the camera and picker buttons open the picker without a
        // permission request.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    @Test
    public void commentWithTextPhotoAndMention() throws Exception {
        // Traced: four comments are sent in turn, a text, a photo, a mention and then a text after
        // a dropped photo. They are checked below as server records 0 to 3.
        String g = group();
        post("bob@campus.edu", g, "Homework due Friday");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Homework due Friday")));
        openComments(0);
        typeIn(R.id.etComment, "Thanks");
        View send = panel(R.id.btnSend);
        // The send button appears only once the box holds text, so its being shown proves the
        // typing was seen.
        assertTrue(send.isShown());
        send.performClick();
        assertTrue(app.until(() -> commentTexts().equals(Arrays.asList("Thanks"))));
        // a photo from the bottom picker
        grant();
        panel(R.id.btnCamera).performClick();
        // The image is handed to the panel as if tapped in the bottom picker.
        pickWithTed(app, home, photo(home, "board.png"));
        // The preview image must be visible next to the send button before sending.
        assertTrue(app.until(() -> send.isShown() && panel(R.id.iv_image).isShown()));
        send.performClick();
        assertTrue(app.until(() -> comments().getChildCount() == 2));
        // The second comment's row shows the image area.
        assertTrue(comments().getChildAt(1).findViewById(R.id.vImageRoot).isShown());
        // a mention picked from the suggestions
        AutoCompleteTextView box = (AutoCompleteTextView) panel(R.id.etComment);
        typeIn(R.id.etComment, "Ask @Bo");
        // Typing "@Bo" must narrow the suggestions to exactly one match, Bob.
        assertTrue(app.until(() -> box.getAdapter().getCount() == 1));
        // the user taps the first row of the drop-down, a list over the box's adapter
        ListView dropDown = new ListView(home);
        dropDown.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // In the box the mention is held as @**<id>!!First_Last#. The assertion message prints the
        // actual text if the pattern fails.
        assertTrue(box.getText().toString(), box.getText().toString().matches("Ask +@\\*\\*\\d+!!Bob_Ray# *"));
        send.performClick();
        assertTrue(app.until(() -> comments().getAdapter() != null && comments().getAdapter().getItemCount() == 3));
        List<Map<String, Object>> made = Records.of(app.server, "comments");
        assertEquals("Thanks", made.get(0).get("comment_text"));
        assertEquals("I", made.get(1).get("comment_type"));
        assertEquals("board.png", made.get(1).get("display_file_name"));
        // accounts index 1 is Bob, because group() creates Ada's account first.
        String bob = String.valueOf(Records.of(app.server, "accounts").get(1).get("id"));
        // On the server the mention is stored as the display name followed by the id between <^~
        // and ~^>.
        assertEquals("Ask @Bob Ray<^~" + bob + "~^>", made.get(2).get("comment_text"));
        comments().scrollToPosition(2);
        app.run(100);
        // A comment with a mention is shown in the web text view rather than the plain
        // description.
        assertTrue(row(comments(), 2).findViewById(R.id.tvDescriptionWeb).isShown());
        // a photo dropped by the preview's cancel icon goes with no later comment
        panel(R.id.btnCamera).performClick();
        pickWithTed(app, home, photo(home, "blur.png"));
        assertTrue(app.until(() -> panel(R.id.iv_image_can).isShown()));
        // Tapping the cancel icon drops the picked photo and reopens the bottom picker, as the
        // next line waits for.
        panel(R.id.iv_image_can).performClick();
        assertTrue(app.until(() -> shown(TedBottomPicker.class) != null));
        shown(TedBottomPicker.class).dismissAllowingStateLoss(); // the picker reopens; the user closes it
        typeIn(R.id.etComment, "Later");
        send.performClick();
        assertTrue(app.until(() -> Records.of(app.server, "comments").size() == 4));
        // Index 3 is the fourth comment. It must be a plain text comment ("T") with an empty file
        // name, so the dropped photo was not sent.
        assertEquals("T", Records.of(app.server, "comments").get(3).get("comment_type"));
        assertEquals("", Records.of(app.server, "comments").get(3).get("display_file_name"));
    }

    @Test
    public void likeAndUnlikePost() throws Exception {
        // Traced: one like creates one likes record and shows count "1" with the active icon. A
        // second tap removes the record, hides the count and shows the inactive icon.
        String g = group();
        post("bob@campus.edu", g, "Vote for the trip");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Vote for the trip")));
        // the second page-1 reply (the connectivity broadcast's reload) lands before the like, or it shows the post as before
        app.run(1000);
        // the row is looked up at each step: a second page-1 reply may rebuild the list's rows meanwhile
        row(list(), 0).findViewById(R.id.btnLike).performClick();
        assertTrue(app.until(() -> Records.of(app.server, "likes").size() == 1));
        TextView count = row(list(), 0).findViewById(R.id.btnLikeDetail);
        // The count shows the single like just made.
        assertEquals("1", count.getText().toString());
        assertTrue(count.isShown());
        // getCreatedFromResId names the drawable resource the background was inflated from, which
        // tells the active icon from the inactive one.
        assertEquals(R.drawable.ic_aplus_active, shadowOf(row(list(), 0).findViewById(R.id.btnLike).getBackground()).getCreatedFromResId());
        row(list(), 0).findViewById(R.id.btnLike).performClick();
        assertTrue(app.until(() -> Records.of(app.server, "likes").isEmpty()));
        // With zero likes the count is INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, row(list(), 0).findViewById(R.id.btnLikeDetail).getVisibility());
        assertEquals(R.drawable.ic_aplus_inactive, shadowOf(row(list(), 0).findViewById(R.id.btnLike).getBackground()).getCreatedFromResId());
    }

    private void confirm(String message) {
        // Takes the most recently shown AlertDialog. It must be the confirmation the caller just
        // triggered.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The message is read from the dialog's custom layout view, so a dialog without tvmsg
        // would fail here.
        assertEquals(message, ((TextView) d.findViewById(R.id.tvmsg)).getText().toString());
        d.findViewById(R.id.button_ok).performClick();
    }

    @Test
    public void deleteMyPostAndMyComment() throws Exception {
        // Traced: Ada's "Typo post" is posts index 0 and Cy's question "Lab moved?" is index 1, so
        // the feed lists Cy's newer post first. Bob's 11 comments go on Cy's post.
        String g = group();
        post("ada@campus.edu", g, "Typo post");
        app.setup("/_setup/account", "first_name", "Cy", "last_name", "Fox", "email", "cy@campus.edu", "password", "secret12", "user_type", "S");
        app.setup("/_setup/member", "email", "cy@campus.edu", "id_group", g);
        // post_type QA makes Cy's post a question, whose other commenters are shown as "Anonymous
        // User" below.
        app.setup("/_setup/post", "email", "cy@campus.edu", "id_group", g, "post_text", "Lab moved?", "post_type", "QA");
        // posts().get(1) is Cy's question, so all 11 of Bob's comments go on it.
        for (int i = 1; i <= 11; i++) app.setup("/_setup/comment", "email", "bob@campus.edu", "id_post", "" + posts().get(1).get("id"), "comment_text", "Room " + i);
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().equals(Arrays.asList("Lab moved?", "Typo post"))));
        // Row 0 is Cy's post, so Ada may not delete it. The icon is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list(), 0).findViewById(R.id.imageViewDelete).getVisibility());
        openComments(0);
        typeIn(R.id.etComment, "Wrong room?");
        panel(R.id.btnSend).performClick();
        // 12 comments exist after Ada's, and the panel shows 10 of them with hers, the newest,
        // last at position 9.
        assertTrue(app.until(() -> comments().getAdapter().getItemCount() == 10 && "Wrong room?".equals(((TextView) row(comments(), 9).findViewById(R.id.tvDescription)).getText().toString())));
        row(comments(), 9).findViewById(R.id.imgDelete).performClick();
        confirm("Are you sure you want to delete this comment?");
        // The toast is waited for because the delete request finishes asynchronously after the
        // dialog's OK.
        assertTrue(app.until(() -> "Your comment has been deleted successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // The deleted row is removed from the panel: 10 - 1 = 9 shown. On the server 12 - 1 = 11
        // remain.
        assertEquals(9, comments().getAdapter().getItemCount());
        assertEquals(11, Records.of(app.server, "comments").size());
        // the others stay anonymous, and the older comments can still be loaded
        assertEquals("Anonymous User", ((TextView) comments().getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        // Scrolling to the top is what makes the "load more" view show.
        comments().scrollToPosition(0);
        assertTrue(app.until(() -> panel(R.id.tvloadmore).isShown()));
        panel(R.id.tvloadmore).performClick();
        // After loading the older comments, the very first one, "Room 1", heads the list.
        assertTrue(app.until(() -> comments().getAdapter().getItemCount() == 10 && commentTexts().get(0).equals("Room 1")));
        // The cancel button closes the comment panel so that the feed row's delete icon can be
        // tapped.
        panel(R.id.btnCan).performClick();
        // Row 1 is Ada's own post, which shows her delete icon.
        row(list(), 1).findViewById(R.id.imageViewDelete).performClick();
        confirm("Are you sure you want to delete this post?");
        assertTrue(app.until(() -> "Your post has been deleted successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> rows().equals(Arrays.asList("Lab moved?"))));
        // Only Cy's post remains on the server.
        assertEquals(1, posts().size());
    }

    private void report(String reason) {
        report(feeds(), reason);
    }

    private void report(Fragment feed, String reason) {
        // btnReport is the report option that the feed shows after a row's report icon is tapped.
        // The click opens the report screen.
        feed.getView().findViewById(R.id.btnReport).performClick();
        // awaitNext hands back the activity started next, which must be the report screen.
        Activity screen = app.awaitNext();
        assertTrue(screen instanceof CreateReportActivity);
        app.type(screen, R.id.etReason, reason);
        screen.findViewById(R.id.btnReport).performClick();
        // A blank reason leaves the screen open with a toast, so only a non-blank reason waits for
        // the screen to finish.
        if (!reason.trim().isEmpty()) assertTrue(app.until(screen::isFinishing));
    }

    @Test
    public void reportPostAndComment() throws Exception {
        // Traced: the post is reported once with a blank reason (refused) and once with a real
        // one, then Bob's comment is reported. Report records 0 and 1 carry entity types P and C.
        String g = group();
        post("bob@campus.edu", g, "Buy my notes");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Buy my notes")));
        // The row's report icon only reveals the feed's report option. The report screen opens
        // from that option.
        row(list(), 0).findViewById(R.id.imageViewReport).performClick();
        assertTrue(app.until(() -> feeds().getView().findViewById(R.id.btnReport).isShown()));
        // Three spaces: trim() makes the reason empty, so the app refuses it and the screen stays
        // open.
        report("   ");
        assertEquals("Please enter the reason for reporting.", ShadowToast.getTextOfLatestToast());
        // The option is shown again because the blank attempt did not send a report.
        row(list(), 0).findViewById(R.id.imageViewReport).performClick();
        app.run(200);
        report("Selling notes");
        assertEquals("Thank you, your report has been sent.", ShadowToast.getTextOfLatestToast());
        Map<String, Object> r = Records.of(app.server, "reports").get(0);
        // id_entity is compared as a string with the post's id, so the stored value is the text
        // form.
        assertEquals(String.valueOf(posts().get(0).get("id")), r.get("id_entity"));
        assertEquals("P", r.get("entity_type"));
        // someone else's comment
        app.setup("/_setup/comment", "email", "bob@campus.edu", "id_post", String.valueOf(posts().get(0).get("id")), "comment_text", "DM me");
        openComments(0);
        assertTrue(app.until(() -> commentTexts().equals(Arrays.asList("DM me"))));
        // The comment row's own report icon leads to the same report option.
        comments().getChildAt(0).findViewById(R.id.imageViewReport).performClick();
        app.run(200);
        report("Spam");
        r = Records.of(app.server, "reports").get(1);
        // The second report names the only comment and marks it with "C".
        assertEquals(String.valueOf(Records.of(app.server, "comments").get(0).get("id")), r.get("id_entity"));
        assertEquals("C", r.get("entity_type"));
    }

    @Test
    public void seeWhoViewedMyPost() throws Exception {
        // Traced: Ada's 12 posts are viewed by scrolling, then 20 more accounts view "Mine 12"
        // through the API. Ada plus 20 gives 21 viewers, plus the footer: 22 items.
        String g = group();
        for (int i = 1; i <= 12; i++) post("ada@campus.edu", g, "Mine " + i);
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Mine 12")));
        // the posts seen while scrolling are counted
        for (int i = 0; i <= 12; i += 2) {
            list().scrollToPosition(i);
            app.run(100);
        }
        // At least 10 views must reach the server. The count is a lower bound because how many
        // rows are laid out depends on the screen size.
        assertTrue(app.until(() -> Records.of(app.server, "views").size() >= 10));
        list().scrollToPosition(0);
        // The refresh reloads the rows, so row 0 shows the server's view count for "Mine 12".
        pull(feeds().getView().findViewById(R.id.swipeRefreshLayout));
        assertTrue(app.until(() -> "1".equals(((TextView) row(list(), 0).findViewById(R.id.btnViewsDetail)).getText().toString())));
        for (int i = 1; i <= 20; i++) { // 20 more people see "Mine 12": three pages of viewers
            app.setup("/_setup/account", "first_name", "Viewer", "last_name", "" + i, "email", "v" + i + "@campus.edu", "password", "secret12", "user_type", "S");
            // The non-greedy .*? prefix keeps the first unique_key in the login reply.
            String key = app.call("/login", null, "email", "v" + i + "@campus.edu", "password", "secret12").replaceAll("(?s).*?\"unique_key\":\"([^\"]+)\".*", "$1");
            // posts().get(11) is "Mine 12", the newest post and feed row 0.
            app.call("/post/add-post-view-count", key, "id_post", "" + posts().get(11).get("id"));
        }
        row(list(), 0).findViewById(R.id.btnViews).performClick();
        assertTrue(app.until(() -> shown(ViewActivityFragment.class) != null));
        home = PlannerTest.rotate(home); // turned: Home opens on the Feeds tab, which shows the viewers again
        assertTrue(app.until(() -> shown(ViewActivityFragment.class) != null));
        assertTrue(app.until(() -> AppHarness.texts(home).contains("Ada Lee")));
        // a viewer's profile, and back: the viewers again, each once, page after page
        RecyclerView viewers = shown(ViewActivityFragment.class).getView().findViewById(R.id.rvGroup);
        viewers.getChildAt(1).findViewById(R.id.lay_item).performClick();
        assertTrue(app.until(() -> shown(UserProfileSubFragment.class) != null));
        // Back must return to the viewers list, not to the feed.
        home.onBackPressed();
        assertTrue(app.until(() -> shown(ViewActivityFragment.class) != null && shown(ViewActivityFragment.class).getView() != null));
        RecyclerView again = shown(ViewActivityFragment.class).getView().findViewById(R.id.rvGroup);
        assertTrue(app.until(() -> again.getAdapter() != null && again.getAdapter().getItemCount() > 1));
        // Scrolls to the last item on every check, so each page's footer can trigger the next page
        // until "Viewer 20" is shown.
        assertTrue(app.until(() -> {
            again.scrollToPosition(again.getAdapter().getItemCount() - 1);
            return AppHarness.texts(home).contains("Viewer 20");
        }));
        // No viewer may appear twice after coming back from the profile and paging again.
        assertEquals(21 + 1, again.getAdapter().getItemCount()); // each viewer once, and the footer
    }

    @Test
    public void createImagePostAfterInputCheck() throws Exception {
        group();
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        app.run(300);
        CreatePostActivityFragment create = newPost("Algebra 101");
        // Spaces alone count as no description, and with no attachment the post is refused.
        app.type(home, R.id.edtDescription, "   ");
        create.getView().findViewById(R.id.btnPost).performClick();
        assertEquals("Please enter description or any one attachment.", ShadowToast.getTextOfLatestToast());
        // The refused post sent nothing to the server.
        assertTrue(posts().isEmpty());
        // three photos from the multi-image picker
        grant();
        create.getView().findViewById(R.id.btnCamera).performClick();
        // The multi-image picker is a child fragment of the new-post screen, tagged "picker".
        assertTrue(app.until(() -> create.getChildFragmentManager().findFragmentByTag("picker") != null));
        // The screen's selection callback is called directly with three file URIs, as the picker
        // would call it.
        create.onMultiImageSelected(Arrays.asList(Uri.fromFile(photo(home, "a.png")), Uri.fromFile(photo(home, "b.png")), Uri.fromFile(photo(home, "c.png"))));
        ((BSImagePicker) create.getChildFragmentManager().findFragmentByTag("picker")).dismissAllowingStateLoss();
        // The selected images are shown in the screen's image area.
        assertTrue(create.getView().findViewById(R.id.rrImages).isShown());
        // the user leaves the app for a moment and comes back before posting
        android.app.Instrumentation in = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        // Stop, start and resume are run by hand on the same activity, so the new-post fragment
        // keeps its selected images across the cycle.
        in.callActivityOnStop(home);
        in.callActivityOnStart(home);
        in.callActivityOnResume(home);
        create.getView().findViewById(R.id.btnPost).performClick();
        assertTrue(app.until(() -> "Post has been created successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // 2 items are the new post and the footer. row(list(), 0) may be null until the row is
        // laid out, so it is checked before its image view.
        assertTrue(app.until(() -> feeds() != null && list().getAdapter().getItemCount() == 2 && row(list(), 0) != null
                && row(list(), 0).findViewById(R.id.vImageRoot).isShown()));
        assertEquals("I", posts().get(0).get("post_type"));
        // post_media holds one entry for each of the three picked photos.
        assertEquals(3, ((List<?>) posts().get(0).get("post_media")).size());
    }

    @Test
    public void readGroupFeedFromGroupSlider() throws Exception {
        // Traced: the group's feed shows the post, then a post with a link and 11 comments is
        // added and refreshed. Opening the link counts a view, the oldest comment is reported, and
        // a text comment is sent after a photo is dropped.
        String g = group();
        post("bob@campus.edu", g, "Group only news");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Group only news")));
        // Tapping the toolbar opens the group list.
        home.findViewById(R.id.toolbar).performClick();
        RecyclerView groups = home.findViewById(R.id.listView_grouplist);
        assertTrue(app.until(() -> groups.isShown() && groups.getChildCount() > 0));
        // The first row is the only group Ada belongs to.
        groups.getChildAt(0).performClick();
        assertTrue(app.until(() -> shown(FeedsGroupFragment.class) != null));
        FeedsGroupFragment feed = shown(FeedsGroupFragment.class);
        RecyclerView rv = feed.getView().findViewById(R.id.rvFeed);
        assertTrue(app.until(() -> rv.getChildCount() > 0
                && "Group only news".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString())));
        assertTrue(feed.getView().findViewById(R.id.btnCreateFeed).isShown()); // a member may post
        // opening the link of a post not seen before counts a view of that post
        post("bob@campus.edu", g, "News at http://example.org/news");
        // posts().get(1) is the second post, the one with the link.
        String news = "" + posts().get(1).get("id");
        for (int i = 1; i <= 11; i++) app.setup("/_setup/comment", "email", "bob@campus.edu", "id_post", news, "comment_text", "Room " + i);
        // The group feed has its own swipe layout, so its refresh is fired here.
        pull(feed.getView().findViewById(R.id.swipeRefreshLayout));
        assertTrue(app.until(() -> "News at http://example.org/news".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString())));
        // Tapping the post's text area opens the link and counts a view of that post.
        rv.getChildAt(0).findViewById(R.id.wvFeedCenterTV).performClick();
        // Views store id_post. It is compared as text with the post's id.
        assertTrue(app.until(() -> Records.of(app.server, "views").stream().anyMatch(v -> news.equals("" + v.get("id_post")))));
        // the older comments go on top, and reporting one reports that comment
        rv.getChildAt(0).findViewById(R.id.btnComments).performClick();
        RecyclerView comments = feed.getView().findViewById(R.id.rvFeed1);
        // The panel first shows 10 of the 11 comments.
        assertTrue(app.until(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 10));
        comments.scrollToPosition(0);
        assertTrue(app.until(() -> feed.getView().findViewById(R.id.tvloadmore).isShown()));
        feed.getView().findViewById(R.id.tvloadmore).performClick();
        // After "load more" all 11 are shown, with the oldest on top.
        assertTrue(app.until(() -> comments.getAdapter().getItemCount() == 11 && row(comments, 0) != null));
        assertEquals("Room 1", ((TextView) row(comments, 0).findViewById(R.id.tvDescription)).getText().toString());
        row(comments, 0).findViewById(R.id.imageViewReport).performClick();
        app.run(200);
        report(feed, "Spam");
        // Comment record 0 is "Room 1", the row just reported.
        assertEquals("" + Records.of(app.server, "comments").get(0).get("id"), Records.of(app.server, "reports").get(0).get("id_entity"));
        // a photo dropped by the preview's cancel icon goes with no later comment
        View panel = feed.getView().findViewById(R.id.imageView1);
        grant();
        panel.findViewById(R.id.btnCamera).performClick();
        pickWithTed(app, home, photo(home, "blur.png"));
        assertTrue(app.until(() -> panel.findViewById(R.id.iv_image_can).isShown()));
        panel.findViewById(R.id.iv_image_can).performClick();
        assertTrue(app.until(() -> shown(TedBottomPicker.class) != null));
        shown(TedBottomPicker.class).dismissAllowingStateLoss(); // the picker reopens; the user closes it
        ((TextView) panel.findViewById(R.id.etComment)).setText("Which room?");
        panel.findViewById(R.id.btnSend).performClick();
        assertTrue(app.until(() -> Records.of(app.server, "comments").size() == 12));
        // Record 11 is the twelfth comment, the one just sent: plain text with no file name, so
        // the dropped photo was left out.
        assertEquals("T", Records.of(app.server, "comments").get(11).get("comment_type"));
        assertEquals("", Records.of(app.server, "comments").get(11).get("display_file_name"));
    }

    @Test
    public void linkInPostShowsPreviewAndOpens() throws Exception {
        // Traced: four posts, newest first, place "Talk at" at row 0 and "Slides at" at row 3.
        String g = group();
        // a link row three places below, laid out before the top row's preview answers, shares its reply slot
        post("bob@campus.edu", g, "Slides at http://example.org/slides");
        post("bob@campus.edu", g, "Room 4");
        post("bob@campus.edu", g, "Room 5");
        post("bob@campus.edu", g, "Talk at http://vimeo.com/76979871");
        home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        assertTrue(app.until(() -> rows().contains("Talk at http://vimeo.com/76979871")));
        // Row 0 is the Vimeo link post. Its preview is a WebView.
        WebView preview = row(list(), 0).findViewById(R.id.wvFeedCenter);
        assertTrue(preview.isShown());
        // The preview is loaded with a base URL and must contain the link as an anchor.
        assertTrue(app.until(() -> shadowOf(preview).getLastLoadDataWithBaseURL() != null
                && shadowOf(preview).getLastLoadDataWithBaseURL().data.contains("<a href='http://vimeo.com/76979871'>")));
        // Tapping the post text opens the link.
        row(list(), 0).findViewById(R.id.wvFeedCenterTV).performClick();
        // The started intent is read from the application's shadow. The next line requires it to
        // be a VIEW intent.
        Intent open = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The post's http link is opened as https.
        assertEquals("https://vimeo.com/76979871", open.getDataString()); // the browser: only YouTube plays in the video screen
    }
}
