package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    private String group;

    @After
    public void tearDown() {
        app.stop();
    }

    /** A GMT time the given hours from now, as the stand-in keeps it. */
    static String at(double hours) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(System.currentTimeMillis() + (long) (hours * 3600000)));
    }

    static String id(String reply) {
        return reply.replaceAll("(?s).*?\"data\":\\{\"id\":(\\d+).*", "$1");
    }

    /** A teacher, a student, a course group with both in it. */
    private void people() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        group = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", "Biology", "semester", "Fall", "section", "A"));
        app.setup("/_setup/member", "id_group", group, "email", "stu@campus.edu");
    }

    private String poll(String author, String text, String type, double startH, double endH, String... more) {
        List<String> f = new ArrayList<>(java.util.Arrays.asList("email", author, "id_group", group, "poll_text", text, "poll_type", type,
                "start_time", at(startH), "end_time", at(endH)));
        f.addAll(java.util.Arrays.asList(more));
        return id(app.setup("/_setup/poll", f.toArray(new String[0])));
    }

    private HomeActivity openPolls(String email) {
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(6).select();
        app.run(300);
        return home;
    }

    static <T extends Fragment> T child(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PollFragment) for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.isInstance(c)) return type.cast(c);
        return null;
    }

    static void tab(HomeActivity home, int i) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PollFragment) ((TabLayout) f.getView().findViewById(R.id.tab_group)).getTabAt(i).select();
    }

    /** Texts of a list's rows: text views and the HTML the web views were given. */
    static List<String> rows(Fragment f) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = f.getView().findViewById(R.id.rvFeed);
        collect(rv, out);
        return out;
    }

    static void collect(View v, List<String> out) {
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
        return ((RecyclerView) f.getView().findViewById(R.id.rvFeed)).getAdapter().getItemCount() - 1;
    }

    /** A pull on the list, as the user's swipe does. */
    static void pull(Fragment f) throws Exception {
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
        poll("tea@campus.edu", "Which organelle makes ATP?", "M", -0.1, 50, "options", "Nucleus|Mitochondria", "correct", "Mitochondria", "points", "5");
        poll("tea@campus.edu", "Name a vertebrate", "O", -5, -1);
        poll("stu@campus.edu", "Best lab day?", "M", -0.1, 3, "options", "Mon|Fri");
        HomeActivity home = openPolls("stu@campus.edu");
        PollFragmentOngoing ongoing = child(home, PollFragmentOngoing.class);
        assertTrue(app.until(() -> row(ongoing, "Which organelle makes ATP?") != null && row(ongoing, "Best lab day?") != null));
        List<String> atp = texts(row(ongoing, "Which organelle makes ATP?"));
        assertTrue(atp.toString(), atp.containsAll(Arrays.asList("Nucleus", "Mitochondria", "Points : 0/5", "Save", "Ada Lee", "| Biology Section - A(Fall)")));
        assertTrue(atp.toString(), atp.stream().anyMatch(t -> t.startsWith("Time left : 2 days | 01:5")));
        assertEquals(2, count(ongoing));

        PollFragmentCompleted completed = child(home, PollFragmentCompleted.class);
        assertTrue(app.until(() -> row(completed, "Name a vertebrate") != null));
        List<String> ended = texts(row(completed, "Name a vertebrate"));
        assertTrue(ended.toString(), ended.contains("Time's up!") && ended.contains("The poll has ended. You have not answered this question.") && !ended.contains("Save"));

        tab(home, 2);
        assertTrue(app.until(() -> child(home, PollFragmentMyPolls.class) != null && row(child(home, PollFragmentMyPolls.class), "Best lab day?") != null));
        PollFragmentMyPolls mine = child(home, PollFragmentMyPolls.class);
        assertEquals(1, count(mine));
        assertTrue(texts(row(mine, "Best lab day?")).containsAll(Arrays.asList("Mon", "Fri")) && !texts(row(mine, "Best lab day?")).contains("Save"));
    }
}
