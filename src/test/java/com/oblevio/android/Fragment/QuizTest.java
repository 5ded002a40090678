/*
 * Drives the quiz screens, as student and as teacher, through a Robolectric-run app against a
 * backend that each test seeds through setup calls. Each test creates accounts, a course group and
 * quizzes, logs in, moves to the quiz pages and acts on views as a user would. All helpers share
 * the one AppHarness in the field, which is stopped after every test. Lookups walk only visible
 * views, and actions run the main loop for a while afterwards so the next check sees their effect.
 * Failure messages are provoked by swapping Configuration.SERVER_TEST_URL to an address nothing
 * answers and then putting it back.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.Utils.MyPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.Records;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class QuizTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own harness and
     * freshly started backend.
     */
    private final AppHarness app = new AppHarness().startBackend();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A time minutes from now, as the stand-in keeps it (GMT). */
    static String at(int minutes) {
        // The pattern carries no zone, so the GMT zone set next decides the wall time written;
        // at(-5) gives five minutes ago.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The L suffix makes the product long; in int arithmetic anything from about 35,792
        // minutes up would overflow.
        return f.format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    static String id(String reply) {
        // Takes the first numeric id in the JSON reply, so {"id":42,...} gives "42"; a reply
        // without one fails the assertion with the reply as its message.
        Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    /** A teacher's course group with the student in it. */
    String course(String name) {
        // Category, semester 5 and section B are what later checks read back as "Section - B (5)"
        // and "Algebra | Section B (5)"; the member call needs the student account to exist
        // already.
        String group = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", name, "group_category", "10", "semester", "5", "section", "B"));
        app.setup("/_setup/member", "id_group", group, "email", "stu@campus.edu");
        return group;
    }

    String quiz(String group, String title, int startMin, int endMin, String... questions) {
        // Setup takes alternating keys and values: five fixed pairs fill the first ten slots and
        // the question strings follow as given, so they too must come in key, value order. One
        // question with three pairs gives 16 slots.
        String[] f = new String[10 + questions.length];
        String[] base = {"email", "tea@campus.edu", "id_group", group, "quiz_title", title, "start_time", at(startMin), "end_time", at(endMin)};
        System.arraycopy(base, 0, f, 0, 10);
        System.arraycopy(questions, 0, f, 10, questions.length);
        return id(app.setup("/_setup/quiz", f));
    }

    HomeActivity quizTab(String email) {
        // Every account in these tests uses the same password; the loop run after the tab
        // selection lets the quiz fragments be created before tab() looks for them.
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(7).select();
        app.run(300);
        return home;
    }

    /** The tab of the Quiz pager of the given class. */
    static Fragment tab(HomeActivity home, Class<?> type) {
        // Searches only the child fragments of each QuizFragment and returns the first instance of
        // the class. It gives null if that page has not been made yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof QuizFragment)
                for (Fragment t : f.getChildFragmentManager().getFragments()) if (type.isInstance(t)) return t;
        return null;
    }

    /**
     * Depth-first, in child order; a hidden view cuts off its whole subtree, and blank texts are
     * left out so containsAll checks never match empty strings.
     */
    static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        // Matches the trimmed text exactly, so "Algebra" does not find "Algebra midterm"; the
        // first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the shown text as a user does: the nearest view around it that takes clicks. */
    void tap(View root, String text) {
        // Waits for the text first, putting the visible texts in the failure message. Then it
        // climbs from the label to the nearest view (itself included) that has a click listener.
        assertTrue(text + " in " + shown(root), app.until(() -> find(root, text) != null));
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        app.run(100);
    }

    /** Selects a tab of the Quiz pager as a user does. */
    void page(HomeActivity home, int n) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof QuizFragment) ((TabLayout) f.getView().findViewById(R.id.tab_group)).getTabAt(n).select();
        app.run(300);
    }

    boolean sees(Fragment f, String... texts) {
        // All texts must be visible at the same moment; on a miss the shown texts are printed so
        // the false result can be read from the test output.
        boolean seen = app.until(() -> shown(f.getView()).containsAll(Arrays.asList(texts)));
        if (!seen) System.out.println("Shown: " + shown(f.getView()));
        return seen;
    }

    /** Forgets the screens started so far, so that a later check sees only what a tap starts. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    @Test
    public void seeQuizzesForAllGroupsAndOneGroup() throws Exception {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        String algebra = course("Algebra"), physics = course("Physics"), chemistry = course("Chemistry");
        // Start -5 and end 60 put these quizzes in the ongoing window, so with Algebra midterm and
        // Physics test twenty are ongoing: two pages of ten. That is why the row count after the
        // pull and scroll may not exceed 20.
        for (int i = 0; i < 18; i++) quiz(chemistry, "Chemistry " + i, -5, 60, "q1", "H2O?", "q1_options", "water|salt", "q1_correct", "water");
        // Ended ten minutes ago, so it belongs under Completed; the next one starts in an hour, so
        // it belongs under Upcoming.
        quiz(algebra, "Algebra final", -60, -10, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        quiz(algebra, "Algebra quiz", 60, 120, "q1", "3+3?", "q1_options", "6|7", "q1_correct", "6");
        quiz(algebra, "Algebra midterm", -5, 60, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        quiz(physics, "Physics test", -5, 60, "q1", "g?", "q1_options", "9.8|1", "q1_correct", "9.8");
        HomeActivity home = quizTab("stu@campus.edu");
        Fragment ongoing = tab(home, QuizFragmentOnGoingTab.class);
        // "1 pts" is expected though no q1_marks was given for this quiz.
        assertTrue(sees(ongoing, "Physics test", "Physics", "Section - B (5)", "Creator : Ada Lee", "1 pts", "Quiz Duration : 30 mins"));
        assertTrue(sees(tab(home, QuizFragmentUpcommingTab.class), "Algebra quiz"));
        // a pull, then a scroll to the end before page 1 is back: each quiz of the two pages is listed once
        assertTrue(app.until(() -> PollsTest.count(ongoing) == 10)); // the first page fills the screen
        PollsTest.pull(ongoing);
        ((RecyclerView) ongoing.getView().findViewById(R.id.rvFeed)).scrollBy(0, 5000);
        // The long run lets both the pull's reply and the next page's reply arrive before
        // counting.
        app.run(2000);
        assertTrue(PollsTest.count(ongoing) + " rows", PollsTest.count(ongoing) <= 20);
        // the filter: one course group, then all again
        tap(ongoing.getView(), "Select Group");
        // The menu entry joins course, section and semester; once chosen, the filter shows the
        // course name, which the next tap opens again to pick All.
        tap(ongoing.getView(), "Algebra | Section B (5)");
        assertTrue(sees(ongoing, "Algebra midterm"));
        assertFalse(shown(ongoing.getView()).contains("Physics test"));
        tap(ongoing.getView(), "Algebra");
        tap(ongoing.getView(), "All");
        assertTrue(sees(ongoing, "Physics test"));
        // My Quiz of one who made none says so
        page(home, 3);
        assertTrue(sees(tab(home, QuizFragmentMyQuizTab.class), "You have not created any Quizzes yet."));
        page(home, 0);
        // away to Feeds and back: the Ongoing view is made again and lists each group once
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).select();
        app.run(300);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(7).select();
        app.run(300);
        tap(ongoing.getView(), "Select Group");
        assertTrue(sees(ongoing, "Algebra | Section B (5)"));
        // Counted rather than only checked for presence, so a second copy of the group in the menu
        // would fail here.
        assertEquals(1, Collections.frequency(shown(ongoing.getView()), "Algebra | Section B (5)"));
        page(home, 2);
        assertTrue(sees(tab(home, QuizFragmentCompletedTab.class), "Algebra final"));
    }

    static String toast() {
        // Holds the latest toast text since the last ShadowToast.reset, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    View row(RecyclerView list, int n) {
        // Scrolls first because findViewHolderForAdapterPosition gives null for a position that
        // has no bound row.
        list.scrollToPosition(n);
        app.run(100);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static String html(WebView w) {
        // Reads the data of the last loadData call the shadow recorded; null when nothing was
        // loaded.
        return shadowOf(w).getLastLoadData() == null ? null : shadowOf(w).getLastLoadData().data;
    }

    /** The view of the given id kind (e.g. "tvOpt") under root whose page shows the text. */
    static WebView page(View root, String prefix, int count, String text) {
        // Looks ids up by name, prefix plus 1..count, so n = 4 with "tvOpt" looks for tvOpt4. It
        // returns the first shown one whose loaded data equals the text exactly.
        for (int n = 1; n <= count; n++) {
            WebView w = root.findViewById(root.getResources().getIdentifier(prefix + n, "id", root.getContext().getPackageName()));
            if (w != null && w.isShown() && text.equals(html(w))) return w;
        }
        return null;
    }

    /** The row of a list whose page (WebView) shows the text. */
    static View rowWithPage(RecyclerView list, String text) {
        // Only rows currently attached are checked, so a row scrolled off is not found; callers
        // wait and re-lay the list for that reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            WebView w = r.findViewById(R.id.optQue);
            if (w != null && text.equals(html(w))) return r;
        }
        return null;
    }

    void saved() {
        // The reset after the wait keeps the next saved() from being satisfied by this same toast.
        assertTrue(app.until(() -> "Saved".equals(toast())));
        ShadowToast.reset();
    }

    Activity startQuiz(HomeActivity home, String title) {
        Fragment ongoing = tab(home, QuizFragmentOnGoingTab.class);
        assertTrue(sees(ongoing, title));
        // Taps the first visible "Open", so the wanted quiz is expected to have that button first.
        // The activity returned is the one Start Quiz launched.
        tap(ongoing.getView(), "Open");
        View screen = home.getWindow().getDecorView();
        assertTrue(app.until(() -> shown(screen).contains("Start Quiz")));
        tap(screen, "Start Quiz");
        return app.awaitNext();
    }

    @Test
    public void takeQuizOfEveryKindAndEndIt() throws Exception {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        String g = course("Algebra");
        // Four kinds: single choice worth 2, MF matching with six pairs worth 3, type O with no
        // options worth 5, and ten options so the ninth, "i", lands in tOpt9.
        quiz(g, "Algebra midterm", -5, 60, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4", "q1_marks", "2",
                "q2", "Match the sounds", "q2_type", "MF", "q2_options", "Cat=Meow|Dog=Woof|Cow=Moo|Owl=Hoot|Bee=Buzz|Pig=Oink", "q2_marks", "3",
                "q3", "Draw a triangle", "q3_type", "O", "q3_marks", "5",
                "q4", "The ninth letter?", "q4_options", "a|b|c|d|e|f|g|h|i|j", "q4_correct", "i");
        HomeActivity home = quizTab("stu@campus.edu");
        Activity quiz = startQuiz(home, "Algebra midterm");
        assertNotNull(quiz);
        RecyclerView list = quiz.findViewById(R.id.rvFeed);
        assertTrue(app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4));
        // The countdown must read 29 or 30 minutes, allowing for one tick before the check.
        assertTrue(app.until(() -> AppHarness.texts(quiz).toString().matches(".*00:(29|30):\\d\\d.*")));

        // multiple choice: a tap on the option sends it
        View mcq = row(list, 0);
        assertTrue(shown(mcq).containsAll(Arrays.asList("Question : 1", "Points : 2")));
        assertEquals("2+2?", html(mcq.findViewById(R.id.tvQue)));
        ((View) page(mcq, "tvOpt", 30, "4").getParent()).performClick();
        saved();

        // match the following: each left option's box opens the shuffled right options
        View mf = row(list, 1);
        RecyclerView lefts = mf.findViewById(R.id.rvMF);
        RecyclerView rights = quiz.findViewById(R.id.rvMfAns);
        // Only two pairs here, which leaves Cow for the unanswered save below.
        String[][] pairs = {{"Cat", "Meow"}, {"Dog", "Woof"}};
        for (String[] pair : pairs) {
            app.until(() -> rowWithPage(lefts, pair[0]) != null);
            rowWithPage(lefts, pair[0]).findViewById(R.id.textViewSelect).performClick();
            assertTrue(app.until(() -> rowWithPage(rights, pair[1]) != null));
            rights.layout(0, 0, rights.getWidth(), 10); // the sheet re-laid short and scrolled through: rows are bound again
            rights.scrollBy(0, 5000);
            rights.scrollBy(0, -5000);
            rights.requestLayout();
            assertTrue(app.until(() -> rowWithPage(rights, pair[1]) != null));
            for (int i = 0; i < rights.getChildCount(); i++) // each row's letter is its place in the list
                assertEquals((char) ('A' + rights.getChildAdapterPosition(rights.getChildAt(i))) + " -", ((TextView) rights.getChildAt(i).findViewById(R.id.optNo)).getText() + "");
            rowWithPage(rights, pair[1]).findViewById(R.id.llWholeScreen).performClick();
            saved();
        }
        // a pick that gets no answer: the user is told it was not saved
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        // Cow's pick never reaches a server, so the expected toast is the not-saved one.
        app.until(() -> rowWithPage(lefts, "Cow") != null);
        rowWithPage(lefts, "Cow").findViewById(R.id.textViewSelect).performClick();
        assertTrue(app.until(() -> rowWithPage(rights, "Moo") != null));
        rowWithPage(rights, "Moo").findViewById(R.id.llWholeScreen).performClick();
        assertTrue(app.until(() -> "Your answer could not be saved. Please try again.".equals(toast())));
        Configuration.SERVER_TEST_URL = server;

        // open-ended: the check, then a photo from the library, then text with it
        View open = row(list, 2);
        open.findViewById(R.id.tvSave).performClick();
        // Saving with neither text nor photo is refused before any request.
        assertTrue(app.until(() -> "Please enter your answer.".equals(toast())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Path storage = Environment.getExternalStorageDirectory().toPath();
        File card = new File(quiz.getCacheDir(), "card");
        assertTrue(card.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(card.toPath()); // storage that can't be written: a file where its folder should be
        open.findViewById(R.id.btnAttached).performClick();
        app.run(100);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("The photo could not be taken, as there is no storage to keep it in.", toast());
        ShadowEnvironment.setExternalStorageDirectory(storage);
        open.findViewById(R.id.btnAttached).performClick();
        app.run(100);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File photo = new File(quiz.getCacheDir(), "triangle.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Any read of this content uri now gets the bytes of the 8×8 PNG written above.
        shadowOf(quiz.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        ShadowActivity.IntentForResult pick = shadowOf(quiz).getNextStartedActivityForResult();
        // Hands the picker's request back its result carrying the uri, as the system picker would.
        shadowOf(quiz).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(open.findViewById(R.id.imgOpenEnded).isShown());
        // the photo alone, saved while the first question's pick is still on its way: that pick is not sent with it
        ShadowToast.reset();
        // Both clicks happen while app.server is held, and two toasts are expected from them, the
        // latest being Saved.
        synchronized (app.server) {
            ((View) page(mcq, "tvOpt", 30, "4").getParent()).performClick();
            open.findViewById(R.id.tvSave).performClick();
        }
        assertTrue(app.until(() -> ShadowToast.shownToastCount() == 2 && "Saved".equals(toast())));
        // The stored answer carrying a file has an empty id_answer_option, so the pending pick was
        // not folded into the photo save.
        assertEquals("", Records.of(app.server, "quiz_answers").stream().filter(a -> !"".equals(a.get("user_answer_file"))).findFirst().get().get("id_answer_option"));
        ((EditText) open.findViewById(R.id.etAns)).setText("Three sides");
        // a save that gets no answer: the user is told, and Save can be tapped again
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        open.findViewById(R.id.tvSave).performClick();
        assertTrue(app.until(() -> "Your answer could not be saved. Please try again.".equals(toast())));
        // The label must read Save again after the failure, so the user can retry.
        assertEquals("Save", ((TextView) open.findViewById(R.id.tvSave)).getText().toString());
        Configuration.SERVER_TEST_URL = server;
        open.findViewById(R.id.tvSave).performClick();
        saved();
        assertEquals("Saved", ((TextView) open.findViewById(R.id.tvSave)).getText().toString());

        // the ninth option: picked, it stays picked when its row is bound again
        ((View) page(row(list, 3), "tvOpt", 30, "i").getParent()).performClick();
        saved();
        list.layout(0, 0, list.getWidth(), 10); // the list re-laid short and scrolled through: rows are bound again
        list.scrollBy(0, -50000);
        list.scrollBy(0, 50000);
        list.requestLayout();
        // The rebound row must show the selected background again, so the pick survives rebinding.
        assertEquals(R.drawable.radio_select, shadowOf(row(list, 3).findViewById(R.id.tOpt9).getBackground()).getCreatedFromResId());

        // end: confirm, the screen closes and the quiz is listed as completed
        tap(quiz.getWindow().getDecorView(), "End Quiz");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shown(confirm.getWindow().getDecorView()).contains("You want to End this Quiz ?"));
        confirm.findViewById(R.id.button_ok).performClick();
        // Confirming ends the quiz; the screen finishing is the signal.
        assertTrue(app.until(quiz::isFinishing));
        page(home, 2);
        Fragment completed = tab(home, QuizFragmentCompletedTab.class);
        assertTrue(sees(completed, "Algebra midterm"));
        // a completed quiz opens its detail; starting it again is refused
        tap(completed.getView(), "Algebra midterm");
        View screen = home.getWindow().getDecorView();
        // Clears earlier launches so the null check below sees only what this Start tap would
        // start.
        forgetStarted();
        tap(screen, "Start Quiz");
        assertTrue(app.until(() -> shown(screen).contains("No data found!") && !shown(screen).contains("Start Quiz")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void creatorSeesWhoSubmittedWithTheirMarks() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        // A second group member who never answers, giving the 1/2 count.
        app.setup("/_setup/account", "first_name", "Bo", "last_name", "Kim", "email", "bo@campus.edu", "password", "secret12", "user_type", "S");
        String g = course("Algebra");
        app.setup("/_setup/member", "id_group", g, "email", "bo@campus.edu");
        quiz(g, "Algebra midterm", -5, 60, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4", "q1_marks", "2",
                "q2", "3+3?", "q2_options", "6|7", "q2_correct", "6", "q2_marks", "3");
        // a student answers one question right, one wrong, and ends the quiz
        Activity quiz = startQuiz(quizTab("stu@campus.edu"), "Algebra midterm");
        RecyclerView list = quiz.findViewById(R.id.rvFeed);
        assertTrue(app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        ((View) page(row(list, 0), "tvOpt", 30, "4").getParent()).performClick();
        saved();
        ((View) page(row(list, 1), "tvOpt", 30, "7").getParent()).performClick();
        saved();
        tap(quiz.getWindow().getDecorView(), "End Quiz");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(app.until(quiz::isFinishing));

        new MyPreferences(RuntimeEnvironment.getApplication()).setLogin(false); // the student signs out
        HomeActivity home = quizTab("tea@campus.edu");
        Fragment mine = tab(home, QuizFragmentMyQuizTab.class);
        // "5 pts" is the sum of marks 2 and 3; one of the two members has submitted.
        assertTrue(sees(mine, "Algebra midterm", "Ongoing", "5 pts", "Quiz submitted by : 1/2 Users"));
        tap(mine.getView(), "Quiz submitted by : 1/2 Users");
        // "2pt": only q1, worth 2, was right; the wrong pick on q2 adds nothing.
        assertTrue(sees(mine, "Ada Lee", "(stu@campus.edu)", "Completed", "2pt", "Bo Kim", "(bo@campus.edu)", "Not Attempted"));
    }

    @Test
    public void creatorPublishesADraftQuizAndTheTakersGetIt() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        String g = course("Algebra");
        // activated 0 makes a draft: its creator sees Publish and no submission count until
        // publishing.
        app.setup("/_setup/quiz", "email", "tea@campus.edu", "id_group", g, "quiz_title", "Draft quiz", "activated", "0",
                "start_time", at(-5), "end_time", at(60), "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        HomeActivity home = quizTab("tea@campus.edu");
        Fragment mine = tab(home, QuizFragmentMyQuizTab.class);
        assertTrue(sees(mine, "Draft quiz", "Publish"));
        assertFalse(shown(mine.getView()).contains("Quiz submitted by : 0/1 Users"));
        tap(mine.getView(), "Publish");
        assertTrue(app.until(() -> "Your Quiz has been published successfully.".equals(toast())));
        assertTrue(sees(mine, "Draft quiz", "Quiz submitted by : 0/1 Users"));
        assertFalse(shown(mine.getView()).contains("Publish"));

        new MyPreferences(RuntimeEnvironment.getApplication()).setLogin(false); // the teacher signs out
        // After publishing, the student finds the quiz among Ongoing.
        assertTrue(sees(tab(quizTab("stu@campus.edu"), QuizFragmentOnGoingTab.class), "Draft quiz"));
    }

    @Test
    public void openAQuizFromItsNotification() throws Exception {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        quiz(course("Algebra"), "Algebra midterm", -5, 60, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4", "q1_marks", "2");
        HomeActivity home = (HomeActivity) app.logIn("stu@campus.edu", "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        app.run(300);
        NotificationOtherFragment other = NotificationsTest.child(home, NotificationOtherFragment.class);
        PollsTest.pull(other);
        // The pull reloads the notifications so the quiz notice made during setup appears.
        assertTrue(app.until(() -> NotificationsTest.row(other, "Ada Lee created a new quiz.") != null));
        NotificationsTest.row(other, "Ada Lee created a new quiz.").findViewById(R.id.tvNotificationTextLayout).performClick();
        assertTrue(app.until(() -> shown(home.getWindow().getDecorView()).containsAll(Arrays.asList("Creator : Ada Lee", "Algebra", "Points : 2 pts", "Start Quiz"))));
        // turned while the quiz shows: Home opens on its first tab; the Notifications tab shows the quiz again
        HomeActivity turned = PlannerTest.rotate(home);
        ((TabLayout) turned.findViewById(R.id.tabLayout)).getTabAt(3).select();
        View screen = turned.getWindow().getDecorView();
        assertTrue(app.until(() -> shown(screen).containsAll(Arrays.asList("Creator : Ada Lee", "Algebra", "Points : 2 pts", "Start Quiz"))));
        // The title must survive the rotation as well as the detail texts.
        assertEquals("Algebra midterm", turned.getSupportActionBar().getTitle() + "");
        // the start can't be had: the user is told, and Start can be tapped again
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        tap(screen, "Start Quiz");
        assertTrue(app.until(() -> "Unable to load quiz. Please try again.".equals(toast())));
        Configuration.SERVER_TEST_URL = server;
        tap(screen, "Start Quiz");
        Activity quiz = app.awaitNext();
        RecyclerView list = quiz.findViewById(R.id.rvFeed);
        assertTrue(app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1));
        assertEquals("2+2?", html(row(list, 0).findViewById(R.id.tvQue)));
    }

    @Test
    public void startNeedsTheStartTimeAndPresenceAndTheTimeLimitEndsTheQuiz() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        String g = course("Algebra");
        // Starts in an hour, so it shows under Upcoming and cannot be started yet.
        quiz(g, "Later quiz", 60, 120, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        // quiz_in_class 1, and the student is never marked present.
        app.setup("/_setup/quiz", "email", "tea@campus.edu", "id_group", g, "quiz_title", "Class quiz", "quiz_in_class", "1",
                "start_time", at(-5), "end_time", at(60), "q1", "1+1?", "q1_options", "2|3");
        // Ends one minute from now, so the countdown starts near zero.
        quiz(g, "Short quiz", -5, 1, "q1", "5+5?", "q1_options", "10|11", "q1_correct", "10");
        HomeActivity home = quizTab("stu@campus.edu");
        View screen = home.getWindow().getDecorView();
        // not yet started: Start does nothing
        page(home, 1);
        Fragment upcoming = tab(home, QuizFragmentUpcommingTab.class);
        assertTrue(sees(upcoming, "Later quiz"));
        tap(upcoming.getView(), "Open");
        assertTrue(app.until(() -> shown(screen).contains("Start Quiz")));
        // Clears earlier launches so the null check sees only this click's effect.
        forgetStarted();
        find(screen, "Start Quiz").performClick();
        app.run(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        home.onBackPressed();
        app.run(300);
        // in class, not marked present
        page(home, 0);
        Fragment ongoing = tab(home, QuizFragmentOnGoingTab.class);
        assertTrue(sees(ongoing, "Class quiz", "Short quiz"));
        View classRow = find(ongoing.getView(), "Class quiz");
        while (!(classRow.getParent() instanceof RecyclerView)) classRow = (View) classRow.getParent();
        classRow.findViewById(R.id.btnOpen).performClick();
        app.run(300);
        tap(screen, "Start Quiz");
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(shown(message.getWindow().getDecorView()).contains("You must be marked as present in class to respond to this quiz."));
        message.dismiss();
        home.onBackPressed();
        app.run(300);
        // the time limit: when the countdown runs out the quiz is ended and the screen closes
        Activity quiz = startQuiz(home, "Short quiz");
        assertTrue(app.until(() -> AppHarness.texts(quiz).toString().matches(".*00:00:\\d\\d.*")));
        // Advancing the main looper's clock 61 seconds lets the one-minute countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(app.until(quiz::isFinishing));
        page(home, 2);
        assertTrue(sees(tab(home, QuizFragmentCompletedTab.class), "Short quiz"));
    }
}
