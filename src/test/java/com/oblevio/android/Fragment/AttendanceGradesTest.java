/*
 * Drives the Attendance and Grades home tabs end to end against the test backend. Setup calls seed
 * accounts, a course, a club, lectures and grade sheets; the tests then log in through the real
 * screens and wait on the views and toasts the app shows. Helpers from PlannerTest read laid-out
 * texts and tap list rows, and find searches the fragment tree for a visible fragment of a given
 * type. The failure paths point Configuration.SERVER_TEST_URL at an address where nothing answers
 * and then restore it, since the field is static and later steps need the server.
 */
package com.oblevio.android.Fragment;

import static com.oblevio.android.Fragment.PlannerTest.field;
import static com.oblevio.android.Fragment.PlannerTest.laidOut;
import static com.oblevio.android.Fragment.PlannerTest.shown;
import static com.oblevio.android.Fragment.PlannerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Records;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendanceGradesTest {
    /**
     * Built for each test instance, so every test has its own backend; tearDown stops it.
     */
    private final AppHarness app = new AppHarness().startBackend();

    {   // the device's sticky connectivity broadcast, which the lists' receivers wait for
        // Runs while each test instance is being built, after app's backend has started, because
        // field initializers and this block run in source order.
        org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The course group's id from its setup reply; course sets it, and later lectures and grade
     * sheets use it.
     */
    private String physics;

    /** Bob teaches Physics 101 (a course) with a lecture whose code is PHY7; Ada is a member. */
    private void course() {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Stone", "email", "bob@campus.edu", "password", "secret12", "user_type", "F", "timezone", "UTC");
        // field takes the id out of the setup reply; semester 2 and section B make up the list's
        // "Section-B(2)" label.
        physics = field(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Physics 101", "semester", "2", "section", "B"), "id");
        app.setup("/_setup/member", "id_group", physics, "email", "ada@campus.edu");
        // This lecture's code is what the student has to enter; the first test types it in lower
        // case, and the submission succeeds.
        app.setup("/_setup/lecture", "email", "bob@campus.edu", "id_group", physics, "attendance_code", "PHY7");
    }

    /**
     * Logs in through the real screens, then selects a home tab by index; these tests use 4 for
     * attendance and 8 for grades.
     */
    private HomeActivity tab(String email, int index) {
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(index).select();
        app.run(300);
        return home;
    }

    static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T c = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (c != null) return c;
        }
        return null;
    }

    private List<String> courses(HomeActivity home) {
        // Throws until the course fragment is visible, since find returns null; until swallows
        // that exception and retries.
        return laidOut(find(home.getSupportFragmentManager().getFragments(), AttendanceFragmentCourse.class).getView());
    }

    private View submitScreen(HomeActivity home) {
        home.findViewById(R.id.btnSubmitAtt).performClick();
        // The submit button opens the code form in place, so the wait is on the shown fragment,
        // not on a new activity.
        assertTrue(app.until(() -> shown(home) instanceof CreateAttendanceGroupActivityFragment));
        return shown(home).getView();
    }

    @Test
    public void submitAttendanceWithTheTeachersCode() {
        course();
        HomeActivity home = tab("ada@campus.edu", 4);
        assertTrue(app.until(() -> courses(home).contains("Physics 101 Section-B(2)")));
        View form = submitScreen(home);
        // Typed in lower case on purpose, against the upper-case code from setup.
        AppHarness.type(home, R.id.etAttCode, "phy7");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.until(() -> "Your attendance has been submitted successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // back on the list, the lecture counts as attended: present 1, absent 0, of 1
        assertTrue(app.until(() -> shown(home) instanceof AttendanceFragment && courses(home).containsAll(Arrays.asList("Physics 101 Section-B(2)", "1", "0"))));
    }

    @Test
    public void attendanceCodeChecksAndRefusal() {
        course();
        HomeActivity home = tab("ada@campus.edu", 4);
        View form = submitScreen(home);
        // With the field empty, the toast comes at once without any server round trip, so this
        // assertion doesn't wait.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your attendance code.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(home, R.id.etAttCode, "WRONG1");
        form.findViewById(R.id.btnSubmit).performClick();
        // The backend rejects the wrong code, and the form stays open for another try.
        assertTrue(app.until(() -> "The attendance code is invalid.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shown(home) instanceof CreateAttendanceGroupActivityFragment);

        // the code can't be sent: the user is told, and the button is back for another try
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        AppHarness.type(home, R.id.etAttCode, "PHY7");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.until(() -> "Your attendance could not be submitted. Please try again.".equals(ShadowToast.getTextOfLatestToast())));
        // Restored before the remaining checks, because the field is static and shared with
        // everything that follows.
        Configuration.SERVER_TEST_URL = server;
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmit).getVisibility());
        assertTrue(shown(home) instanceof CreateAttendanceGroupActivityFragment);
    }

    @Test
    public void attendanceByCourseAndGroupAndADaysRecords() {
        course();
        // With group_category 1 the club lists under the group sub-tab, not among the courses, as
        // the checks below show.
        String chess = field(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Chess club", "group_category", "1", "semester", "2"), "id");
        app.setup("/_setup/member", "id_group", chess, "email", "ada@campus.edu");
        app.setup("/_setup/lecture", "email", "bob@campus.edu", "id_group", chess, "attendance_code", "CHK1");
        // The regex keeps only the unique_key value from the login reply's JSON, giving the key
        // used to call the API as the student.
        String ada = app.call("/login", null, "email", "ada@campus.edu", "password", "secret12").replaceAll("(?s).*\"unique_key\":\"([^\"]+)\".*", "$1");
        // The student submits the club's code straight through the API, so the app first sees that
        // attendance when it loads the lists.
        app.call("/group/group-submit-attendance", ada, "attendance_code", "CHK1");
        Records.of(app.server, "attendance").get(0).put("attendance_type", "L"); // the teacher marks it late
        HomeActivity home = tab("ada@campus.edu", 4);
        assertTrue(app.until(() -> courses(home).contains("Physics 101 Section-B(2)")));
        assertTrue(!courses(home).contains("Chess club"));
        ((TabLayout) find(home.getSupportFragmentManager().getFragments(), AttendanceFragment.class).getView().findViewById(R.id.tab_group)).getTabAt(1).select();
        assertTrue(app.until(() -> laidOut(find(home.getSupportFragmentManager().getFragments(), AttendanceFragmentGroup.class).getView()).contains("Chess club")));
        // the club's one lecture, late: none absent
        assertEquals("0", ((TextView) ((RecyclerView) find(home.getSupportFragmentManager().getFragments(), AttendanceFragmentGroup.class).getView().findViewById(R.id.rvFeed)).getChildAt(0).findViewById(R.id.txtAbs)).getText().toString());

        // the course's calendar: today's lecture, absent; tapping the day shows its record
        ((TabLayout) find(home.getSupportFragmentManager().getFragments(), AttendanceFragment.class).getView().findViewById(R.id.tab_group)).getTabAt(0).select();
        RecyclerView rv = find(home.getSupportFragmentManager().getFragments(), AttendanceFragmentCourse.class).getView().findViewById(R.id.rvFeed);
        // The tap is retried until the row is laid out and can be found.
        assertTrue(app.until(() -> tap(rv, "Physics 101")));
        assertTrue(app.until(() -> shown(home) instanceof AttendanceDetailActivityFragment));
        View detail = shown(home).getView();
        GridView grid = detail.findViewById(R.id.gridview);
        // day(0) gives today's date in the same form the calendar cells carry as a tag.
        String today = PlannerTest.day(0);
        View[] cell = new View[1];
        // Each pass asks the adapter for fresh cell views; a cell matches when its tag under the
        // app_name key equals today and its background has the expected colour.
        assertTrue(app.until(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View v = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvCalendarDay);
                if (today.equals(v.getTag(R.string.app_name)) && ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor() == 0xFFE53935) cell[0] = v;
            }
            return cell[0] != null;
        }));
        // Clicking the day fills the record area below the calendar.
        cell[0].performClick();
        app.run(200);
        assertEquals("A", ((TextView) detail.findViewById(R.id.textViewA1)).getText().toString());
        assertTrue(detail.findViewById(R.id.lat1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void teacherSeesEachMembersCounts() {
        course();
        // A second lecture with no submissions, so the member's row must show 0 and 2.
        app.setup("/_setup/lecture", "email", "bob@campus.edu", "id_group", physics, "attendance_code", "PHY8");
        HomeActivity home = tab("bob@campus.edu", 4);
        RecyclerView rv = find(home.getSupportFragmentManager().getFragments(), AttendanceFragmentCourse.class).getView().findViewById(R.id.rvFeed);
        assertTrue(app.until(() -> tap(rv, "Physics 101")));
        // The teacher's detail lists each member with their counts.
        assertTrue(app.until(() -> shown(home) instanceof AttendanceDetailActivityFragment
                && laidOut(shown(home).getView()).containsAll(Arrays.asList("Ada Lee", "0", "2"))));
        HomeActivity turned = PlannerTest.rotate(home); // Home opens on its first tab; the Attendance tab shows the course again
        ((TabLayout) turned.findViewById(R.id.tabLayout)).getTabAt(4).select();
        assertTrue(app.until(() -> shown(turned) instanceof AttendanceDetailActivityFragment
                && laidOut(shown(turned).getView()).containsAll(Arrays.asList("Ada Lee", "0", "2"))));
    }

    @Test
    public void noGradesYetSaysSo() {
        app.account("ada@campus.edu", "secret12", "S");
        // Tab 8 with no grade sheets created, so the empty message is expected.
        HomeActivity home = tab("ada@campus.edu", 8);
        assertTrue(app.until(() -> find(home.getSupportFragmentManager().getFragments(), GradesFragment.class) != null
                && laidOut(find(home.getSupportFragmentManager().getFragments(), GradesFragment.class).getView()).contains("No Grade found!")));
    }

    @Test
    public void gradesAndACoursesMarks() {
        course();
        for (int i = 0; i < 11; i++) // eleven older sheets: two pages of grades in all
            app.setup("/_setup/grade", "email", "bob@campus.edu", "id_group", physics, "student", "ada@campus.edu");
        // Weightages 40 and 60 add up to 100, and the totals give 45 + 70 = 115 of 50 + 100 = 150.
        app.setup("/_setup/grade", "email", "bob@campus.edu", "id_group", physics, "student", "ada@campus.edu",
                "c1", "Midterm", "c1_weightage", "40", "c1_total", "50", "c1_marks", "45",
                "c2", "Final", "c2_weightage", "60", "c2_total", "100", "c2_marks", "70");
        HomeActivity home = tab("ada@campus.edu", 8);
        assertTrue(app.until(() -> find(home.getSupportFragmentManager().getFragments(), GradesFragment.class) != null));
        RecyclerView rv = find(home.getSupportFragmentManager().getFragments(), GradesFragment.class).getView().findViewById(R.id.rvFeed);
        // Each row shows the course name, the semester and the sheet's creator.
        assertTrue(app.until(() -> laidOut(rv).containsAll(Arrays.asList("Physics 101", "Semester : 2", "Creator : Bob Stone"))));
        assertTrue(tap(rv, "Physics 101"));
        assertTrue(app.until(() -> shown(home) instanceof GradesDetailActivityFragment
                && laidOut(shown(home).getView()).containsAll(Arrays.asList("Midterm", "45/50", "Final", "70/100", "115/150"))));
        // weighted: 45/50 of 40 is 36, 70/100 of 60 is 42
        assertTrue(laidOut(shown(home).getView()).toString(), laidOut(shown(home).getView()).containsAll(Arrays.asList("36", "42", "78", "100%")));

        // the marks can't be had: the spinner goes and the user is told
        home.onBackPressed();
        app.run(300);
        // back on the list, made anew: all twelve sheets, each once, and the footer
        assertTrue(app.until(() -> find(home.getSupportFragmentManager().getFragments(), GradesFragment.class).getView().findViewById(R.id.rvFeed) != rv));
        RecyclerView again = find(home.getSupportFragmentManager().getFragments(), GradesFragment.class).getView().findViewById(R.id.rvFeed);
        // 12 sheets plus a footer row make 13; waiting for at least 13 and then checking exactly
        // 13 after more looper time catches rows added by a second load.
        assertTrue(app.until(() -> laidOut(again).size() > 0 && again.getAdapter() != null && again.getAdapter().getItemCount() >= 12 + 1));
        app.run(500);
        laidOut(again);
        assertEquals(12 + 1, again.getAdapter().getItemCount());
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        // The tap goes to the rebuilt list, while the server address points where nothing answers.
        assertTrue(tap(find(home.getSupportFragmentManager().getFragments(), GradesFragment.class).getView().findViewById(R.id.rvFeed), "Physics 101"));
        assertTrue(app.until(() -> "Unable to load grades. Please try again.".equals(ShadowToast.getTextOfLatestToast())));
        // After the failed load the spinner is GONE, not just INVISIBLE.
        assertEquals(View.GONE, shown(home).getView().findViewById(R.id.progressBar).getVisibility());
        Configuration.SERVER_TEST_URL = server;

        // turned while the course's marks show (Home saves its state, goes, and is made again from it): they show again
        HomeActivity turned = PlannerTest.rotate(home);
        ((TabLayout) turned.findViewById(R.id.tabLayout)).getTabAt(8).select();
        // The restored detail shows its header lines as well as the marks, so it was rebuilt from
        // saved state and is not just a fresh list.
        assertTrue(app.until(() -> shown(turned) instanceof GradesDetailActivityFragment
                && laidOut(shown(turned).getView()).containsAll(Arrays.asList("Semister : 2", "Admin : Bob Stone", "Midterm", "45/50"))));
    }
}
