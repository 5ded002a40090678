package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final AppHarness app = new AppHarness().startBackend();

    @After
    public void tearDown() {
        app.stop();
    }

    /** A time minutes from now, as the stand-in keeps it (GMT). */
    static String at(int minutes) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    static String id(String reply) {
        Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    /** A teacher's course group with the student in it. */
    String course(String name) {
        String group = id(app.setup("/_setup/group", "email", "tea@campus.edu", "group_name", name, "group_category", "10", "semester", "5", "section", "B"));
        app.setup("/_setup/member", "id_group", group, "email", "stu@campus.edu");
        return group;
    }

    String quiz(String group, String title, int startMin, int endMin, String... questions) {
        String[] f = new String[10 + questions.length];
        String[] base = {"email", "tea@campus.edu", "id_group", group, "quiz_title", title, "start_time", at(startMin), "end_time", at(endMin)};
        System.arraycopy(base, 0, f, 0, 10);
        System.arraycopy(questions, 0, f, 10, questions.length);
        return id(app.setup("/_setup/quiz", f));
    }

    HomeActivity quizTab(String email) {
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(7).select();
        app.run(300);
        return home;
    }

    /** The tab of the Quiz pager of the given class. */
    static Fragment tab(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof QuizFragment)
                for (Fragment t : f.getChildFragmentManager().getFragments()) if (type.isInstance(t)) return t;
        return null;
    }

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
        return app.until(() -> shown(f.getView()).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void seeQuizzesForAllGroupsAndOneGroup() {
        app.account("tea@campus.edu", "secret12", "F");
        app.account("stu@campus.edu", "secret12", "S");
        String algebra = course("Algebra"), physics = course("Physics");
        quiz(algebra, "Algebra final", -60, -10, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        quiz(algebra, "Algebra quiz", 60, 120, "q1", "3+3?", "q1_options", "6|7", "q1_correct", "6");
        quiz(algebra, "Algebra midterm", -5, 60, "q1", "2+2?", "q1_options", "3|4", "q1_correct", "4");
        quiz(physics, "Physics test", -5, 60, "q1", "g?", "q1_options", "9.8|1", "q1_correct", "9.8");
        HomeActivity home = quizTab("stu@campus.edu");
        Fragment ongoing = tab(home, QuizFragmentOnGoingTab.class);
        assertTrue(sees(ongoing, "Physics test", "Physics", "Section - B (5)", "Creator : Ada Lee", "1 pts", "Quiz Duration : 30 mins"));
        assertTrue(sees(tab(home, QuizFragmentUpcommingTab.class), "Algebra quiz"));
        // the filter: one course group, then all again
        tap(ongoing.getView(), "Select Group");
        tap(ongoing.getView(), "Algebra | Section B (5)");
        assertTrue(sees(ongoing, "Algebra midterm"));
        assertFalse(shown(ongoing.getView()).contains("Physics test"));
        tap(ongoing.getView(), "Algebra");
        tap(ongoing.getView(), "All");
        assertTrue(sees(ongoing, "Physics test"));
        page(home, 2);
        assertTrue(sees(tab(home, QuizFragmentCompletedTab.class), "Algebra final"));
    }
}
