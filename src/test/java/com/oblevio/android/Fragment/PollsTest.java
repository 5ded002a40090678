/*
 * Drives the home screen's polls tab and its three child lists (ongoing, completed and the user's
 * own polls) under Robolectric, against a backend the harness starts fresh for each test. Tests
 * seed a teacher, a student and a course group, create polls whose start and end times are
 * relative to now, log in, open the tab and wait with app.until for rows to appear. Rows are found
 * by the HTML loaded into each question web view, and row texts are gathered from text views and
 * web views alike, so both answers and results can be checked. Pull-to-refresh is triggered by
 * calling the layout's refresh listener directly, and swapping the static server URL makes
 * requests fail.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.app.AlertDialog;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class PollsTest {
    private final AppHarness app = new AppHarness().startBackend();
    /**
     * Set by people() and read by poll(), so people() must run first in each test.
     */
    private String group;

    @After
    public void tearDown() {
        app.stop();
    }

    /** A GMT time the given hours from now, as the stand-in keeps it. */
    static String at(double hours) {
        // Now plus the offset, formatted in GMT as yyyy-MM-dd HH:mm:ss. Fractions of an hour are
        // kept to the millisecond: -0.1 is six minutes ago, and 50 is two days and two hours
        // ahead.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(System.currentTimeMillis() + (long) (hours * 3600000)));
    }

    static String id(String reply) {
        // Takes the digits right after "data":{"id": anywhere in the reply, across line breaks
        // because of (?s). If the pattern does not match, replaceAll returns the whole reply
        // unchanged.
        return reply.replaceAll("(?s).*?\"data\":\\{\"id\":(\\d+).*", "$1");
    }

    /** A teacher, a student, a course group with both in it. */
    private void people() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        // The group id is read from the reply, then the student joins the group.
        group = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", "Biology", "semester", "Fall", "section", "A"));
        app.setup("/_setup/member", "id_group", group, "email", "stu@campus.edu");
    }

    private String poll(String author, String text, String type, double startH, double endH, String... more) {
        // Setup fields are alternating name and value pairs. Extra pairs such as options
        // (separated by |), correct, points, in_class_poll or activated are appended before the
        // poll's id is returned.
        List<String> f = new ArrayList<>(java.util.Arrays.asList("email", author, "id_group", group, "poll_text", text, "poll_type", type,
                "start_time", at(startH), "end_time", at(endH)));
        f.addAll(java.util.Arrays.asList(more));
        return id(app.setup("/_setup/poll", f.toArray(new String[0])));
    }

    private HomeActivity openPolls(String email) {
        // Selects Home's tab at index 6 and runs the harness briefly so the poll fragment and its
        // children start loading.
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(6).select();
        app.run(300);
        return home;
    }

    static <T extends Fragment> T child(HomeActivity home, Class<T> type) {
        // Looks in the child managers of each PollFragment for the first fragment of the given
        // class. The result stays null until that child exists, which is why tests wrap this call
        // in until().
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PollFragment) for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.isInstance(c)) return type.cast(c);
        return null;
    }

    static void tab(HomeActivity home, int i) {
        // Selects a tab of the inner TabLayout; in these tests index 2 shows the user's own polls
        // and 0 the ongoing ones.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PollFragment) ((TabLayout) f.getView().findViewById(R.id.tab_group)).getTabAt(i).select();
    }

    /** Texts of a list's rows: text views and the HTML the web views were given. */
    static List<String> rows(Fragment f) {
        List<String> out = new ArrayList<>();
        // Collects from the whole list, so texts from every bound row come together in one list.
        RecyclerView rv = f.getView().findViewById(R.id.rvFeed);
        collect(rv, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // Only the view's own visibility is checked, not its ancestors'. Web views add the data
        // last loaded into them, which is how questions and HTML answers are read.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null) out.add(shadowOf((WebView) v).getLastLoadData().data);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The row (item view) of a list whose question is the given text. */
    static View row(Fragment f, String question) {
        RecyclerView rv = f.getView().findViewById(R.id.rvFeed);
        for (int i = 0; i < rv.getChildCount(); i++) {
            WebView q = rv.getChildAt(i).findViewById(R.id.tvQue);
            // Matches the exact data last loaded into the question web view. Returns null while
            // the row is not bound yet, which until() waits out.
            if (q != null && shadowOf(q).getLastLoadData() != null && question.equals(shadowOf(q).getLastLoadData().data)) return rv.getChildAt(i);
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** Rows in a list (its adapter holds a footer too). */
    static int count(Fragment f) {
        // For example, an adapter holding 31 items counts as 30 rows.
        return ((RecyclerView) f.getView().findViewById(R.id.rvFeed)).getAdapter().getItemCount() - 1;
    }

    /** The shown button with the given text, or null. */
    static View button(View v, String text) {
        // Only shown buttons match, so a hidden button with the same label is passed over.
        if (v instanceof Button && v.isShown() && text.equals(((Button) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    /** A pull on the list, as the user's swipe does. */
    static void pull(Fragment f) throws Exception {
        // Finds SwipeRefreshLayout's private listener field by its type and calls onRefresh
        // directly. This runs the fragment's reload without a touch gesture.
        SwipeRefreshLayout swipe = f.getView().findViewById(R.id.swipeRefreshLayout);
        for (Field x : SwipeRefreshLayout.class.getDeclaredFields())
            if (x.getType() == SwipeRefreshLayout.OnRefreshListener.class) {
                x.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) x.get(swipe)).onRefresh();
            }
    }

    @Test
    public void readOngoingCompletedAndMyPolls() {
        people();
        // Creation time in seconds, used as the lower bound of the countdown check.
        long made = System.currentTimeMillis() / 1000;
        // Started six minutes ago and ends in 50 hours, with a correct option worth 5 points.
        poll("tea@campus.edu", "Which organelle makes ATP?", "M", -0.1, 50, "options", "Nucleus|Mitochondria", "correct", "Mitochondria", "points", "5");
        // Ran from five hours ago until one hour ago, so it belongs in the completed list.
        poll("tea@campus.edu", "Name a vertebrate", "O", -5, -1);
        // Made by the student, so it also shows under My Polls.
        poll("stu@campus.edu", "Best lab day?", "M", -0.1, 3, "options", "Mon|Fri");
        HomeActivity home = openPolls("stu@campus.edu");
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> row(ongoing, "Which organelle makes ATP?") != null && row(ongoing, "Best lab day?") != null));
        long seen = System.currentTimeMillis() / 1000;
        List<String> atp = texts(row(ongoing, "Which organelle makes ATP?"));
        // While unanswered, the row shows the options, 0 of 5 points, a Save button, the author
        // and the group line.
        assertTrue(atp.toString(), atp.containsAll(Arrays.asList("Nucleus", "Mitochondria", "Points : 0/5", "Save", "Ada Lee", "| Biology Section - A(Fall)")));
        // counted down from the poll's end (50 h after it was made, to the second) to when the list was shown
        int left = atp.stream().filter(t -> t.startsWith("Time left : 2 days | ")).mapToInt(t -> java.time.LocalTime.parse(t.substring(21)).toSecondOfDay()).findFirst().orElse(-1);
        // The text after "Time left : 2 days | " (21 characters) is an HH:mm:ss clock. Since 50 h
        // is 2 days plus 2 h, the clock reads at most 2 h and at least 2 h minus the seconds
        // between creating the poll and seeing the list; a missing text gives -1 and fails.
        assertTrue(atp.toString(), left <= 2 * 3600 && left >= 2 * 3600 - (seen - made));
        // Two ongoing polls: the teacher's ATP poll and the student's own.
        assertEquals(2, count(ongoing));

        PollFragmentCompleted completed = child(home, PollFragmentCompleted.class);
        assertTrue(app.until(() -> row(completed, "Name a vertebrate") != null));
        List<String> ended = texts(row(completed, "Name a vertebrate"));
        // An ended, unanswered poll shows the time-up and not-answered texts and has no Save.
        assertTrue(ended.toString(), ended.contains("Time's up!") && ended.contains("The poll has ended. You have not answered this question.") && !ended.contains("Save"));

        tab(home, 2);
        assertTrue(app.until(() -> child(home, PollFragmentMyPolls.class) != null && row(child(home, PollFragmentMyPolls.class), "Best lab day?") != null));
        PollFragmentMyPolls mine = child(home, PollFragmentMyPolls.class);
        // Only the student's own poll appears here.
        assertEquals(1, count(mine));
        assertTrue(texts(row(mine, "Best lab day?")).containsAll(Arrays.asList("Mon", "Fri")) && !texts(row(mine, "Best lab day?")).contains("Save"));
    }

    @Test
    public void answerPollsByOptionAndByText() throws Exception {
        people();
        poll("tea@campus.edu", "Which organelle makes ATP?", "M", -0.1, 50, "options", "Nucleus|Mitochondria", "correct", "Mitochondria", "points", "5");
        poll("tea@campus.edu", "Name a vertebrate", "O", -0.1, 50);
        poll("tea@campus.edu", "Pick a lab partner", "M", -0.1, 50, "options", "Sam|Kim");
        HomeActivity home = openPolls("stu@campus.edu");
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> row(ongoing, "Which organelle makes ATP?") != null && row(ongoing, "Name a vertebrate") != null && row(ongoing, "Pick a lab partner") != null));

        View atp = row(ongoing, "Which organelle makes ATP?");
        // llOpt2 is the second option, the correct one.
        atp.findViewById(R.id.llOpt2).performClick();
        // a pick in one poll is not sent with another poll's Save
        row(ongoing, "Pick a lab partner").findViewById(R.id.tvSave).performClick();
        // The other poll's Save finds no pick of its own.
        assertEquals("Poll option selection is required", ShadowToast.getTextOfLatestToast());
        atp.findViewById(R.id.llOpt2).performClick();
        // The option is clicked again before this poll's own Save sends it.
        atp.findViewById(R.id.tvSave).performClick();
        assertTrue(app.until(() -> "Your answer has been submitted.".equals(ShadowToast.getTextOfLatestToast())));
        // A submitted poll hides its Save.
        assertFalse(atp.findViewById(R.id.tvSave).isShown());

        // the pick of the first poll does not answer another
        ShadowToast.reset();
        row(ongoing, "Pick a lab partner").findViewById(R.id.tvSave).performClick();
        // Toasts were reset just before, so this toast can only come from this click.
        assertEquals("Poll option selection is required", ShadowToast.getTextOfLatestToast());

        View open = row(ongoing, "Name a vertebrate");
        row(ongoing, "Name a vertebrate").findViewById(R.id.tvSave).performClick();
        // An open-text poll with an empty answer is refused.
        assertEquals("The poll text is required.", ShadowToast.getTextOfLatestToast());
        ((EditText) open.findViewById(R.id.etAns)).setText("Frog");
        open.findViewById(R.id.tvSave).performClick();
        assertTrue(app.until(() -> "Your answer has been submitted.".equals(ShadowToast.getTextOfLatestToast())));
        // The answer shows at once in the answer web view.
        assertEquals("Frog", shadowOf((WebView) open.findViewById(R.id.tvAns)).getLastLoadData().data);

        // the stand-in counted the answers: the list shows them as answered, with results
        pull(ongoing);
        assertTrue(app.until(() -> texts(row(ongoing, "Which organelle makes ATP?")).contains("100.0%")));
        List<String> done = texts(row(ongoing, "Which organelle makes ATP?"));
        // One vote on the second of two options gives 0.0% and 100.0%, and the correct pick earns
        // all 5 points.
        assertTrue(done.toString(), done.containsAll(Arrays.asList("0.0%", "100.0%", "Points : 5/5")) && !done.contains("Save"));
        List<String> text = texts(row(ongoing, "Name a vertebrate"));
        assertTrue(text.toString(), text.contains("Frog") && !text.contains("Save"));
        // The poll that was never answered still offers Save.
        assertTrue(texts(row(ongoing, "Pick a lab partner")).contains("Save"));
    }

    @Test
    public void inClassPollNeedsPresence() {
        people();
        // in_class_poll is set to 1, and the student has not been marked present.
        poll("tea@campus.edu", "Quick check in class", "M", -0.1, 2, "options", "Yes|No", "in_class_poll", "1");
        HomeActivity home = openPolls("stu@campus.edu");
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> row(ongoing, "Quick check in class") != null));
        View in = row(ongoing, "Quick check in class");
        in.findViewById(R.id.llOpt1).performClick();
        in.findViewById(R.id.tvSave).performClick();
        // The refusal is shown in a dialog, not a toast.
        assertTrue(app.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertEquals("You must be marked as present in class to respond to this poll.",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvmsg)).getText().toString());
    }

    @Test
    public void publishSavedPollAndDeleteOne() throws Exception {
        people();
        // activated set to 0 creates the poll unpublished.
        poll("tea@campus.edu", "Draft: favourite cell part", "M", -0.1, 24, "options", "Wall|Membrane", "activated", "0");
        poll("tea@campus.edu", "Old question", "M", -0.1, 24, "options", "A|B");
        HomeActivity home = openPolls("tea@campus.edu");
        // a teacher lands on My Polls
        assertTrue(app.until(() -> child(home, PollFragmentMyPolls.class) != null && row(child(home, PollFragmentMyPolls.class), "Old question") != null));
        PollFragmentMyPolls mine = child(home, PollFragmentMyPolls.class);
        // Both of the teacher's polls are listed.
        assertEquals(2, count(mine));
        row(mine, "Old question").findViewById(R.id.imgDelete).performClick();
        // The delete icon asks first; OK in that dialog sends the delete.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this poll?", ((TextView) ask.findViewById(R.id.tvmsg)).getText().toString());
        ask.findViewById(R.id.button_ok).performClick();
        assertTrue(app.until(() -> "Your poll has been deleted successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // The count and the row change only after the reply.
        assertTrue(app.until(() -> count(mine) == 1 && row(mine, "Old question") == null));

        tab(home, 0);
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> row(ongoing, "Draft: favourite cell part") != null));
        View draft = row(ongoing, "Draft: favourite cell part");
        // An unpublished poll shows "Saved poll!" and a Publish button.
        assertTrue(texts(draft).containsAll(Arrays.asList("Saved poll!", "Publish")));
        draft.findViewById(R.id.llOpt1).performClick();
        draft.findViewById(R.id.tvSave).performClick();
        // For an unpublished poll, this click publishes it.
        assertTrue(app.until(() -> "Poll activated successfully.".equals(ShadowToast.getTextOfLatestToast())));
        pull(ongoing);
        // After a refresh, the published poll offers Save like any open poll.
        assertTrue(app.until(() -> row(ongoing, "Draft: favourite cell part") != null && texts(row(ongoing, "Draft: favourite cell part")).contains("Save")));
        assertFalse(texts(row(ongoing, "Draft: favourite cell part")).contains("Saved poll!"));
    }

    @Test
    public void longListsShowEachPollOnceWithNoSpinnerLeft() throws Exception {
        people();
        // Thirty ended polls by the student and twenty open ones by the teacher.
        for (int i = 0; i < 30; i++) poll("stu@campus.edu", "Old " + i, "O", -5, -1);
        for (int i = 0; i < 20; i++) poll("tea@campus.edu", "Open " + i, "O", -0.1, 50);
        HomeActivity home = openPolls("stu@campus.edu");
        PollFragmentCompleted completed = child(home, PollFragmentCompleted.class);
        assertTrue(app.until(() -> count(completed) == 30)); // three pages, more than the screen holds
        // No loading spinner stays visible after the last page.
        assertEquals(View.GONE, completed.getView().findViewById(R.id.progressBarCenter).getVisibility());
        // a pull, then a scroll to the end before page 1 is back: the list is shown once
        pull(completed);
        ((RecyclerView) completed.getView().findViewById(R.id.rvFeed)).scrollBy(0, 5000);
        // Gives both the refresh and the scroll-triggered load time to finish. The count must stay
        // at or below 30, so no page is appended twice.
        app.run(2000);
        assertTrue(count(completed) + " rows", count(completed) <= 30);
        // the same on the ongoing tab (two pages fill the screen)
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> count(ongoing) == 20));
        assertEquals(View.GONE, ongoing.getView().findViewById(R.id.progressBarCenter).getVisibility());
        pull(ongoing);
        ((RecyclerView) ongoing.getView().findViewById(R.id.rvFeed)).scrollBy(0, 5000);
        app.run(2000);
        assertTrue(count(ongoing) + " rows", count(ongoing) <= 20);
        // a pull that gets no answer: the loader gives way to the error view, whose Refresh loads the list
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        pull(ongoing);
        // mProgressLayout is read straight from the fragment; isError means the error view has
        // replaced the loader.
        assertTrue(app.until(() -> ongoing.mProgressLayout.isError()));
        Configuration.SERVER_TEST_URL = server;
        // The Refresh button is found by its label among the shown buttons.
        button(ongoing.getView(), "Refresh").performClick();
        assertTrue(app.until(() -> ongoing.mProgressLayout.isContent() && count(ongoing) >= 10));
        // page 1 comes back, page 2 gets no answer: a later scroll asks for it again
        synchronized (app.server) {
            pull(ongoing);
            Configuration.SERVER_TEST_URL = "http://127.0.0.1:1";
        }
        // Only page 1 arrives.
        assertTrue(app.until(() -> count(ongoing) == 10));
        app.run(1000);
        Configuration.SERVER_TEST_URL = server;
        RecyclerView feed = ongoing.getView().findViewById(R.id.rvFeed);
        feed.layout(0, 0, feed.getWidth(), 10); // laid short, so that it scrolls
        // With the server restored, scrolling the short list asks for page 2 again.
        feed.scrollBy(0, 5000);
        assertTrue(app.until(() -> count(ongoing) == 20));

        tab(home, 2);
        // My Polls lists the student's thirty polls across its pages, again with no spinner left.
        assertTrue(app.until(() -> child(home, PollFragmentMyPolls.class) != null && count(child(home, PollFragmentMyPolls.class)) == 30));
        assertEquals(View.GONE, child(home, PollFragmentMyPolls.class).getView().findViewById(R.id.progressBarCenter).getVisibility());
    }
}
