/*
 * Robolectric tests that drive the notifications tab of the home screen against a backend the
 * AppHarness starts for each test. Every test first builds the same world through setup endpoints
 * and signed-in API calls made for other users, then logs in as the student, selects the fourth
 * home tab and works its nested lists. The lists are group invitations and requests, event
 * invitations answered through spinners, and other notifications such as comments, likes, polls
 * and admin changes. Static helpers find the visible NotificationsFragment, its child list
 * fragments and rows by their text. Each step waits with app.until or app.run instead of assuming
 * that the network and UI work is synchronous.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblevio.android.Activity.AboutGroupActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Records;

import java.util.ArrayList;
import java.util.List;

/**
 * The default qualifier makes the screen 3000dp tall so that every row of these short lists is
 * laid out, because row() only scans the RecyclerView's attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class NotificationsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own freshly started
     * backend, which tearDown stops.
     */
    private final AppHarness app = new AppHarness().startBackend();
    /**
     * Numeric ids, held as strings and read from the JSON replies in world(), for use in later
     * paths and setup fields.
     */
    private String biology, chess, physics, post, trip, talk;

    @After
    public void tearDown() {
        app.stop();
    }

    /** What another user does from their own device: a signed-in request of the app's API to the stand-in. */
    private String as(String email, String path, String... fields) {
        // Logs in with the password every world() account shares and cuts unique_key out of the
        // JSON reply. If the reply has no key, replaceAll finds no match and returns the whole
        // reply, which is then sent as the key.
        String key = app.call("/login", null, "email", email, "password", "secret12").replaceAll("(?s).*\"unique_key\":\"([^\"]+)\".*", "$1");
        return app.call(path, key, fields);
    }

    /**
     * The reluctant .*? takes the first "data":{"id": in the reply, so a reply like
     * {"data":{"id":7,...}} yields "7". A reply without it comes back unchanged.
     */
    static String id(String reply) {
        return reply.replaceAll("(?s).*?\"data\":\\{\"id\":(\\d+).*", "$1");
    }

    /**
     * Ada (student) owns the private group Chess and is in Physics; the teacher invites her to Biology, Bob asks to join
     * Chess, the teacher invites her to two events and posts a poll in Physics, Bob comments on her post and the teacher likes it.
     */
    private void world() {
        // Capitalises the email prefix for the first name, so "tea" becomes "Tea Lee", which is
        // the name the notification texts below expect. S marks the two students and F the
        // teacher.
        for (String[] p : new String[][]{{"ada", "S"}, {"bob", "S"}, {"tea", "F"}})
            app.setup("/_setup/account", "first_name", Character.toUpperCase(p[0].charAt(0)) + p[0].substring(1), "last_name", "Lee",
                    "email", p[0] + "@campus.edu", "password", "secret12", "user_type", p[1], "timezone", "UTC");
        // Biology and Chess are created with group_type PVT and Physics without it. The groups
        // must exist before any membership, invitation or event refers to their ids.
        biology = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", "Biology", "group_type", "PVT"));
        physics = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", "Physics"));
        chess = id(app.setup("/_setup/group", "email", "ada@campus.edu", "group_name", "Chess", "group_type", "PVT"));
        // Both students join Physics directly, because the events, the post and the poll below all
        // belong to that group.
        app.setup("/_setup/member", "id_group", physics, "email", "ada@campus.edu");
        app.setup("/_setup/member", "id_group", physics, "email", "bob@campus.edu");
        // The invitation and the join request go through the real API, so they produce the two
        // group notifications that the tests later count and answer.
        as("tea@campus.edu", "/group/invite-group", "id_group", biology, "invite_to", "ada@campus.edu");
        as("bob@campus.edu", "/group/join-group/" + chess);
        // Both events invite only the student and require an RSVP, which is what puts them in her
        // event list with an answer spinner.
        talk = id(app.setup("/_setup/event", "email", "tea@campus.edu", "id_group", physics, "event_title", "Lab safety talk", "start_date", "2030-01-10 10:00:00",
                "invite", "ada@campus.edu", "rsvp_required", "1"));
        trip = id(app.setup("/_setup/event", "email", "tea@campus.edu", "id_group", physics, "event_title", "Field trip", "start_date", "2030-02-10 10:00:00",
                "invite", "ada@campus.edu", "rsvp_required", "1"));
        // The post reply is parsed for id_post rather than through id(), because its id is not
        // under "data":{"id":.
        post = as("ada@campus.edu", "/post/add-post", "post_type", "T", "post_text", "Notes from the optics lab", "id_group", physics)
                .replaceAll("(?s).*?\"id_post\":(\\d+).*", "$1");
        as("bob@campus.edu", "/post/add-post-comment", "id_post", post, "comment_type", "T", "comment_text", "Thanks!");
        as("tea@campus.edu", "/post/post-like/" + post);
        app.setup("/_setup/poll", "email", "tea@campus.edu", "id_group", physics, "poll_text", "Which lens focuses light?", "poll_type", "M",
                "options", "Convex|Concave", "end_time", PollsTest.at(24));
    }

    /**
     * Index 3 is the notifications tab. run(300) lets the tab switch and its first load proceed
     * before callers look up fragments.
     */
    private HomeActivity openNotifications() {
        HomeActivity home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        app.run(300);
        return home;
    }

    static NotificationsFragment tabs(HomeActivity home) {
        // Returns null when no NotificationsFragment is visible, so child() and tab() would then
        // throw a NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NotificationsFragment && f.isVisible()) return (NotificationsFragment) f;
        return null;
    }

    static <T extends Fragment> T child(HomeActivity home, Class<T> type) {
        // Unlike shown(), this ignores visibility and returns the first child fragment of the
        // type, even one on a tab that is not selected.
        for (Fragment c : tabs(home).getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        return null;
    }

    /**
     * The tests use tab 0 for NotificationGroupFragment and tab 1 for NotificationEventFragment.
     */
    static void tab(HomeActivity home, int i) {
        ((TabLayout) tabs(home).getView().findViewById(R.id.tab_group)).getTabAt(i).select();
    }

    /** The row of a list whose notification text contains the words. */
    static View row(Fragment f, String words) {
        // Returns null instead of throwing while the fragment or its view is not ready, so it can
        // be polled inside app.until.
        if (f == null || f.getView() == null) return null;
        RecyclerView rv = f.getView().findViewById(R.id.rvGroup);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children without a tvNotificationText view are skipped.
            TextView t = rv.getChildAt(i).findViewById(R.id.tvNotificationText);
            if (t != null && t.getText().toString().contains(words)) return rv.getChildAt(i);
        }
        return null;
    }

    static String seen(Fragment f) {
        // Used as the assertion message, so a failed wait prints every text the list showed.
        return f == null || f.getView() == null ? "no view" : PollsTest.texts(f.getView()).toString();
    }

    static int count(Fragment f) {
        // The adapter holds one more item than there are notification rows. With three event
        // invitations, count() is 3 because getItemCount() is 4.
        return ((RecyclerView) f.getView().findViewById(R.id.rvGroup)).getAdapter().getItemCount() - 1;
    }

    private String dialogText() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while no dialog exists or the latest one is dismissed, so an until on its
        // text keeps polling.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.tvmsg)).getText().toString();
    }

    private <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    @Test
    public void badgesAndTheThreeLists() throws Exception {
        world();
        HomeActivity home = openNotifications();
        NotificationsFragment n = tabs(home);
        // Each badge is expected to read 2: the invitation and the join request on one tab, and
        // the two event invitations on the other.
        assertTrue(app.until(() -> ((TextView) n.getView().findViewById(R.id.tab_badge1)).getText().toString().equals("2")
                && ((TextView) n.getView().findViewById(R.id.tab_badge2)).getText().toString().equals("2")));

        NotificationOtherFragment other = child(home, NotificationOtherFragment.class);
        PollsTest.pull(other);
        assertTrue(seen(other), app.until(() -> row(other, "created a new poll") != null));
        assertNotNull(row(other, "Bob Lee commented on your post"));
        assertNotNull(row(other, "Tea Lee liked your post"));
        // an avatar tapped after a pull emptied the list, before its rows are back, opens nothing
        View avatar = row(other, "Tea Lee liked your post").findViewById(R.id.ivUserProfile);
        PollsTest.pull(other);
        avatar.performClick();
        // The list comes back after the click on the old avatar.
        assertTrue(app.until(() -> row(other, "Tea Lee liked your post") != null));

        tab(home, 0);
        assertTrue(app.until(() -> row(child(home, NotificationGroupFragment.class), "Tea Lee has invited you to join Biology group.") != null));
        assertNotNull(row(child(home, NotificationGroupFragment.class), "Bob Lee wants to join Chess group."));

        tab(home, 1);
        assertTrue(app.until(() -> row(child(home, NotificationEventFragment.class), "Lab safety talk") != null));
        assertNotNull(row(child(home, NotificationEventFragment.class), "Field trip"));
    }

    @Test
    public void acceptAnInvitationAndDeclineAJoinRequest() throws Exception {
        world();
        HomeActivity home = openNotifications();
        tab(home, 0);
        NotificationGroupFragment groups = child(home, NotificationGroupFragment.class);
        assertTrue(seen(groups), app.until(() -> row(groups, "invited you to join Biology") != null));
        row(groups, "invited you to join Biology").findViewById(R.id.tvAccept).performClick();
        // The accept reply shows a dialog whose button_ok must be pressed before the list is
        // checked again.
        assertTrue(app.until(() -> "You are now a member of this group.".equals(dialogText())));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(app.until(() -> row(groups, "invited you to join Biology") == null && row(groups, "wants to join Chess") != null));
        // Membership is confirmed on the backend through the teacher's API, not only through the
        // UI.
        assertTrue(as("tea@campus.edu", "/group/group-members/" + biology).contains("ada@campus.edu"));

        row(groups, "wants to join Chess").findViewById(R.id.tvDecline).performClick();
        assertTrue(app.until(() -> "You are decline this group.".equals(dialogText())));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_ok).performClick();
        // The declined row may either leave the list or stay without being shown, and both
        // outcomes pass.
        assertTrue(app.until(() -> row(groups, "wants to join Chess") == null || !row(groups, "wants to join Chess").isShown()));
        assertFalse(as("ada@campus.edu", "/group/group-members/" + chess).contains("bob@campus.edu"));

        // a request answered meanwhile from another device: the reply fails
        as("bob@campus.edu", "/group/join-group/" + chess);
        PollsTest.pull(groups);
        assertTrue(app.until(() -> row(groups, "wants to join Chess") != null));
        // Takes the first id_group_request in the student's listing and accepts it by API, so the
        // row still on screen refers to a request that is already answered.
        String req = as("ada@campus.edu", "/notification/group-notification-listing").replaceAll("(?s).*?\"id_group_request\":(\\d+).*", "$1");
        as("ada@campus.edu", "/group/group-request-response/" + req + "/A");
        // Clearing earlier toasts keeps the until below from matching an older message.
        ShadowToast.reset();
        row(groups, "wants to join Chess").findViewById(R.id.tvAccept).performClick();
        assertTrue(app.until(() -> "Some problem occurs, try again.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void answerEventInvitations() {
        world();
        // A third event lets the loop check that the row count drops 2, 1, 0 as each invitation is
        // answered.
        String fair = id(app.setup("/_setup/event", "email", "tea@campus.edu", "id_group", physics, "event_title", "Science fair",
                "start_date", "2030-03-10 10:00:00", "invite", "ada@campus.edu", "rsvp_required", "1"));
        HomeActivity home = openNotifications();
        tab(home, 1);
        NotificationEventFragment events = child(home, NotificationEventFragment.class);
        assertTrue(seen(events), app.until(() -> row(events, "Lab safety talk") != null && row(events, "Field trip") != null && row(events, "Science fair") != null));
        // Each entry holds the event title, spinner position, toast wording, event id and response
        // code for the responded-users query. For example, position 2 on the field trip expects
        // "You are maybe going to Field trip." and the student listed under M.
        String[][] answers = {{"Field trip", "2", "maybe going", trip, "M"}, {"Science fair", "3", "not going", fair, "NG"}, {"Lab safety talk", "1", "going", talk, "G"}};
        for (int k = 0; k < answers.length; k++) {
            String[] a = answers[k];
            // Robolectric's setSelection also calls the listener itself unless told to let the spinner report it (once, as on a device)
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            ((Spinner) row(events, a[0]).findViewById(R.id.spinnerEvent)).setSelection(Integer.parseInt(a[1]));
            // The property is cleared right after the call, so it affects only this one selection.
            System.clearProperty("robolectric.useRealSpinnerSelection");
            assertTrue(a[0], app.until(() -> ("You are " + a[2] + " to " + a[0] + ".").equals(ShadowToast.getTextOfLatestToast())));
            app.run(300);
            // After the k-th answer 2 - k rows remain. With k = 0 that is 2, and with k = 2 the
            // list is empty.
            assertTrue(seen(events), row(events, a[0]) == null && count(events) == 2 - k); // only the answered row went
            // The teacher's responded-users listing must name the student under the code the
            // spinner choice maps to.
            assertTrue(as("tea@campus.edu", "/event/event-responded-users/" + a[3] + "/" + a[4]).contains("ada@campus.edu"));
        }
    }

    @Test
    public void twoGoingAnswersBeforeAReplyTakeJustTheirOwnRows() {
        world();
        app.setup("/_setup/event", "email", "tea@campus.edu", "id_group", physics, "event_title", "Science fair",
                "start_date", "2030-03-10 10:00:00", "invite", "ada@campus.edu", "rsvp_required", "1");
        HomeActivity home = openNotifications();
        tab(home, 1);
        NotificationEventFragment events = child(home, NotificationEventFragment.class);
        assertTrue(seen(events), app.until(() -> count(events) == 3 && row(events, "Science fair") != null));
        // Both selections are made before either reply arrives. Each reply must remove only its
        // own row, which leaves exactly the science fair.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) row(events, "Lab safety talk").findViewById(R.id.spinnerEvent)).setSelection(1);
        ((Spinner) row(events, "Field trip").findViewById(R.id.spinnerEvent)).setSelection(1);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        assertTrue(seen(events), app.until(() -> count(events) == 1 && row(events, "Science fair") != null));
    }

    @Test
    public void openThePostThePollAndTheGroupOfANotification() throws Exception {
        world();
        HomeActivity home = openNotifications();
        NotificationOtherFragment other = child(home, NotificationOtherFragment.class);
        PollsTest.pull(other);
        assertTrue(app.until(() -> row(other, "commented on your post") != null));
        row(other, "commented on your post").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> shown(home, FeedDetailActivityFragment.class) != null));
        // The post's own text on screen shows that the comment notification opened that post.
        List<String> seen = AppHarness.texts(home);
        assertTrue(seen.toString(), seen.contains("Notes from the optics lab"));
        // its comment counter lists the comments and takes one with text and a photo
        View detail = shown(home, FeedDetailActivityFragment.class).getView();
        detail.findViewById(R.id.btnComments).performClick();
        RecyclerView comments = detail.findViewById(R.id.rvFeed1);
        assertTrue(app.until(() -> comments.getChildCount() == 1));
        assertEquals("Thanks!", ((TextView) comments.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());
        // Storage and camera permissions are granted before the camera button is pressed.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // a photo dropped by the preview's cancel icon before any send goes with no comment
        detail.findViewById(R.id.btnCamera).performClick();
        FeedsTest.pickWithTed(app, home, FeedsTest.photo(home, "blur.png"));
        assertTrue(app.until(() -> detail.findViewById(R.id.iv_image_can).isShown()));
        detail.findViewById(R.id.iv_image_can).performClick();
        ((TextView) detail.findViewById(R.id.etComment)).setText("Setup soon");
        detail.findViewById(R.id.btnSend).performClick();
        assertTrue(app.until(() -> comments.getAdapter().getItemCount() == 2));
        // Index 1 is the second stored comment, after the seeded "Thanks!". Type T with an empty
        // display_file_name shows the cancelled photo was not sent.
        assertEquals("T", Records.of(app.server, "comments").get(1).get("comment_type"));
        assertEquals("", Records.of(app.server, "comments").get(1).get("display_file_name"));
        detail.findViewById(R.id.btnCamera).performClick();
        FeedsTest.pickWithTed(app, home, FeedsTest.photo(home, "lens.png"));
        ((TextView) detail.findViewById(R.id.etComment)).setText("Our setup");
        detail.findViewById(R.id.btnSend).performClick();
        assertTrue(app.until(() -> comments.getAdapter().getItemCount() == 3));
        comments.scrollToPosition(0); // newest first
        assertTrue(app.until(() -> comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.vImageRoot).isShown()));
        // The third stored comment carries the photo, so its type is I.
        assertEquals("I", Records.of(app.server, "comments").get(2).get("comment_type"));
        // a comment that finds no server is told, and the spinner goes
        String server = Configuration.SERVER_TEST_URL;
        // The static test URL is swapped so that the next send fails, and it is restored after the
        // toast and the progress check.
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        ((TextView) detail.findViewById(R.id.etComment)).setText("Lost?");
        detail.findViewById(R.id.btnSend).performClick();
        assertTrue(app.until(() -> "There is some network problem occurs, Please try again.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.findViewById(R.id.progressBarrv).isShown());
        Configuration.SERVER_TEST_URL = server;
        home.onBackPressed();
        app.run(300);

        NotificationOtherFragment again = child(home, NotificationOtherFragment.class);
        PollsTest.pull(again);
        assertTrue(app.until(() -> row(again, "created a new poll") != null));
        row(again, "created a new poll").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> shown(home, FeedDetailActivityFragment.class) != null));
        FeedDetailActivityFragment poll = shown(home, FeedDetailActivityFragment.class);
        WebView q = poll.getView().findViewById(R.id.tvQue);
        // The poll question is loaded into the WebView as data, so the shadow's last loaded data
        // is compared.
        assertEquals("Which lens focuses light?", shadowOf(q).getLastLoadData().data);
        home.onBackPressed();
        app.run(300);

        // Setting member_type A on the existing Physics membership is what produces the admin
        // notification checked next.
        app.setup("/_setup/member", "id_group", physics, "email", "ada@campus.edu", "member_type", "A"); // the teacher makes Ada an admin
        NotificationOtherFragment third = child(home, NotificationOtherFragment.class);
        PollsTest.pull(third);
        assertTrue(app.until(() -> row(third, "Tea Lee made you an admin of Physics.") != null));
        row(third, "made you an admin").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> shown(home, GroupsDetailsFragment.class) != null && AppHarness.texts(home).contains("Tea Lee")));
        // The action bar title shows the group that the admin notification opened.
        assertEquals("Physics", home.getSupportActionBar().getTitle() + "");
        home.onBackPressed();
        app.run(300);

        tab(home, 0);
        NotificationGroupFragment groups = child(home, NotificationGroupFragment.class);
        assertTrue(app.until(() -> row(groups, "invited you to join Biology") != null));
        // Tapping the invitation text starts AboutGroupActivity, and the started intent carries
        // the Biology id under INTENT_GROUP_ID.
        row(groups, "invited you to join Biology").findViewById(R.id.tvNotificationText).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(biology, next.getStringExtra(AppConstant.INTENT_GROUP_ID));
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void aPullOnAListLongerThanTheScreenShowsEachRowOnce() throws Exception {
        world();
        // Eight extra join requests on Chess, plus the seeded invitation and request, give the ten
        // rows that count() expects.
        for (int i = 0; i < 8; i++) {
            app.setup("/_setup/account", "first_name", "U" + i, "last_name", "Lee", "email", "u" + i + "@campus.edu", "password", "secret12", "user_type", "S", "timezone", "UTC");
            app.setup("/_setup/request", "id_group", chess, "email", "u" + i + "@campus.edu");
        }
        HomeActivity home = openNotifications();
        tab(home, 0);
        NotificationGroupFragment groups = child(home, NotificationGroupFragment.class);
        assertTrue(seen(groups), app.until(() -> count(groups) == 10));
        RecyclerView rv = groups.getView().findViewById(R.id.rvGroup);
        RecyclerView.Adapter before = rv.getAdapter();
        PollsTest.pull(groups);
        // The refresh installs a new adapter instance, so waiting for a different adapter shows
        // that the reload has landed.
        assertTrue(app.until(() -> rv.getAdapter() != before));
        rv.scrollBy(0, 5000); // down to the end of the one page
        app.run(1000);
        // Scrolling to the end must not load extra rows, so the count stays at 10.
        assertEquals(seen(groups), 10, count(groups));
    }

    @Test
    public void aNotificationOfADeletedPost() throws Exception {
        world();
        // The post is deleted before the app loads, so its notifications still list a post the
        // backend no longer has.
        as("ada@campus.edu", "/post/delete-post/" + post);
        HomeActivity home = openNotifications();
        NotificationOtherFragment other = child(home, NotificationOtherFragment.class);
        PollsTest.pull(other);
        assertTrue(app.until(() -> row(other, "liked your post") != null));
        row(other, "liked your post").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> "This post is no longer available.".equals(ShadowToast.getTextOfLatestToast())));

        // and of a deleted poll: the "Please wait..." spinner goes
        as("tea@campus.edu", "/poll/poll-delete/" + Records.of(app.server, "polls").get(0).get("id"));
        row(other, "created a new poll").findViewById(R.id.tvNotificationTextLayout).performClick();
        // The wait dialog is showing right after the click and must close once the reply for the
        // missing poll arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }
}
