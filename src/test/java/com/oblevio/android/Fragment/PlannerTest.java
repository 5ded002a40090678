/*
 * Drives the home screen's planner tab under Robolectric against a local backend that AppHarness
 * starts fresh for each test. The tests cover event lists, paging, the month calendar, the
 * create-event form with its place, time-zone and invitee pickers, and the detail screen's answers
 * and guest lists. Each test seeds accounts, groups and events through the harness's setup calls.
 * It then logs in, selects the planner tab and polls with app.until until asynchronous replies
 * have reached the views. Shared helpers walk view trees for shown text, lay out recycler views so
 * their rows exist, find the visible fragment, and drive date and time dialogs, lifecycle pauses
 * and rotation.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.location.Address;
import android.location.Geocoder;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlannerTest {
    /**
     * Each test instance gets its own harness with a backend already started, so seeded data never
     * carries over between tests; tearDown stops it.
     */
    private final AppHarness app = new AppHarness().startBackend();

    {   // the device's sticky connectivity broadcast, which the planner's receiver waits for
        // Instance initializers run for every test, after the harness field and before the test
        // body, so the broadcast and the group reset are in place before any login. Because the
        // broadcast is sticky, a receiver registered later still receives it.
        org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // a new process: the group picked in an earlier test is not remembered
        com.oblevio.android.Utils.Utils.currentGroupId = "";
    }

    /**
     * Runs after every test, failing ones included, so the backend never outlives its test.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    /** Ada (student) is in Bob's course group; returns the group's id. */
    private String courseWithAda() {
        // Both accounts use the password that planner() and as() log in with; the group is created
        // under the second account's email.
        app.account("ada@campus.edu", "secret12", "S");
        app.account("bob@campus.edu", "secret12", "F");
        // The group's id comes from the setup reply through field(). The member call needs that
        // id, so the group must be created first.
        String id = field(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Physics 101", "semester", "1"), "id");
        app.setup("/_setup/member", "id_group", id, "email", "ada@campus.edu");
        return id;
    }

    static String field(String json, String key) {
        // Captures what follows "key": with an optional opening quote, up to the next comma, quote
        // or closing brace, so it reads quoted strings and bare numbers alike. For example,
        // {"id":42,"name":"X"} with key id gives 42. Only the first match is used.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\":\"?([^,\"}]*)").matcher(json);
        // A missing key fails the test with the whole JSON as the message, instead of throwing
        // later in group().
        assertTrue(json, m.find());
        return m.group(1);
    }

    static String day(int plusDays) {
        // Today plus the offset in local time, formatted as yyyy-MM-dd with the US locale.
        // Calendar.add rolls over months and years, so plusDays 1 on the 31st gives the 1st of the
        // next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private HomeActivity planner(String email) {
        // Logs in with the shared password, selects the tab at index 2 and lets the harness run
        // briefly so the fragment can start its first request before the caller waits on rows.
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        app.run(300);
        return home;
    }

    static Fragment shown(HomeActivity home) {
        Fragment shown = null;
        // Keeps the last visible fragment in manager order, so when several are visible the later
        // one wins; returns null when none is visible.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        return shown;
    }

    static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also checks ancestors, so a hidden view and its whole subtree are skipped. Texts
        // are trimmed and blank ones dropped, and buttons count as text views, so the list holds
        // what a user could read, labels included.
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        // Depth-first in child order, so the texts come out in the tree's order.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The planner rows' titles on the screen shown now. */
    private List<String> rows(HomeActivity home) {
        List<String> out = new java.util.ArrayList<>();
        // A RecyclerView creates rows only during layout. Measuring and then laying it out at 1000
        // by 4000 binds as many rows as fit in that height, so a long list yields only its first
        // rows.
        RecyclerView rv = shown(home).getView().findViewById(R.id.rvGroup);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children without a planner title view are skipped rather than added as null.
            android.widget.TextView t = rv.getChildAt(i).findViewById(R.id.tvPlannerName);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void eventsByDateAndByGroupAndCalendarDay() {
        String gid = courseWithAda();
        // A second group the student also joins, so the unfiltered list spans groups.
        String other = field(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Chess club", "group_category", "1"), "id");
        app.setup("/_setup/member", "id_group", other, "email", "ada@campus.edu");
        app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", gid, "event_title", "Lab tour", "start_date", day(1) + " 10:00");
        app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", other, "event_title", "Chess night", "start_date", day(2) + " 18:30");
        // Made with an empty group id; together with the assertion below, only the two events in
        // the student's groups are expected.
        app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", "", "event_title", "Private talk", "start_date", day(1) + " 12:00");

        HomeActivity home = planner("ada@campus.edu");
        // Waits for the reply before comparing order: tomorrow's event comes before the one two
        // days ahead.
        assertTrue(app.until(() -> rows(home).size() == 2));
        assertEquals("[Lab tour, Chess night]", rows(home).toString());
        // the one page fits: the scroll listener's ask for page 2 (past the last page) sends nothing and leaves no spinner
        assertEquals(View.GONE, shown(home).getView().findViewById(R.id.progressBarCenter).getVisibility());

        // the month calendar: tapping tomorrow lists that day's events only
        AppHarness.touch(home.findViewById(R.id.Ricon));
        // Gives the calendar time to open before its grid is read.
        app.run(200);
        // When tomorrow falls in the next month, the first seven characters (yyyy-MM) differ, so
        // the calendar is moved one month forward to make tomorrow's cell present.
        if (!day(1).substring(0, 7).equals(day(0).substring(0, 7))) home.findViewById(R.id.btnNext).performClick();
        GridView grid = home.findViewById(R.id.gridview);
        View cell = null;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is taken from the adapter directly rather than from layout. A cell matches
            // when its tag under R.string.app_name equals tomorrow's date and it has a click
            // listener; the last such cell wins.
            View v = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvCalendarDay);
            if (day(1).equals(v.getTag(R.string.app_name)) && v.hasOnClickListeners()) cell = v;
        }
        cell.performClick();
        // The tap switches back to the planner fragment with only that day's events, so the wait
        // checks both the fragment type and a single row.
        assertTrue(app.until(() -> shown(home) instanceof PlannerFragment && rows(home).size() == 1));
        assertEquals("[Lab tour]", rows(home).toString());
    }

    @Test
    public void anEventWithoutAStartDateIsListed() {
        String gid = courseWithAda();
        // The event is created with no start_date field at all.
        app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", gid, "event_title", "Open day");
        HomeActivity home = planner("ada@campus.edu");
        assertTrue(app.until(() -> rows(home).contains("Open day")));
    }

    @Test
    public void eventsOfOneGroupPageByPage() {
        // Ada lives in Kolkata (GMT+05:30); courseWithAda finds her account made
        app.setup("/_setup/account", "first_name", "Ada", "last_name", "Lee", "email", "ada@campus.edu", "password", "secret12", "user_type", "S", "timezone", "Asia/Kolkata");
        String gid = courseWithAda();
        String chess = field(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Chess club", "group_category", "1"), "id");
        app.setup("/_setup/member", "id_group", chess, "email", "ada@campus.edu");
        // Twelve events at hours 10 through 21 tomorrow. That is more than the ten rows of a first
        // page, so two arrive on the second page.
        for (int i = 10; i < 22; i++)
            app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", chess, "event_title", "Game " + i, "start_date", day(1) + " " + i + ":00");
        app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", gid, "event_title", "Lab tour", "start_date", day(2) + " 10:00");
        HomeActivity home = planner("ada@campus.edu");
        // Waits for the unfiltered list so that the toolbar click lands on a loaded screen.
        assertTrue(app.until(() -> rows(home).size() > 0));

        // the toolbar title opens my groups; picking one lists its events
        home.findViewById(R.id.toolbar).performClick();
        // The group list fills asynchronously, so tap() is retried through until() until the row
        // exists.
        RecyclerView groups = home.findViewById(R.id.listView_grouplist);
        assertTrue(app.until(() -> tap(groups, "Chess club")));
        // Ten rows after the pick are the first page of that group's events.
        assertTrue(app.until(() -> shown(home) instanceof PlannerFragment && rows(home).size() == 10));
        RecyclerView rv = shown(home).getView().findViewById(R.id.rvGroup);
        // Scrolling far past the end makes the list ask for the next page.
        rv.scrollBy(0, 3000);
        // 10 rows from page 1 plus 2 from page 2. The course group's event must not be mixed into
        // this group's list.
        assertTrue(app.until(() -> rows(home).size() == 12));
        assertFalse(rows(home).contains("Lab tour"));
        // Times are shown in the viewer's zone. With an offset of +05:30, an on-the-hour start
        // reads as half past, so no shown text should contain ":00".
        assertFalse(texts(rv).toString(), texts(rv).toString().contains(":00")); // the games start on the hour GMT
    }

    static List<String> laidOut(View v) {
        // Exact specs of 1000 by 2000 and a layout pass make a pager page measure and bind its
        // rows before texts() reads them.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 2000);
        return texts(v);
    }

    /** Clicks the row of a list that shows the text. */
    static boolean tap(RecyclerView rv, String text) {
        // Lays out the list the way rows() does, then clicks inside the first row in which any
        // text starts with the given one. Because the match is startsWith, "Physics 101" also
        // matches a row reading "Physics 101 (group)". Returns false while no row matches, so
        // until() can retry.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.startsWith(text))) {
                // A clickable view tagged by the adapter is preferred; the row's first clickable
                // view is used only when none is tagged.
                View tagged = clickable(row, true);
                (tagged != null ? tagged : clickable(row, false)).performClick();
                return true;
            }
        }
        return false;
    }

    /** The first view that answers a tap (tagged: the one the adapter marked with its row). */
    static View clickable(View v, boolean tagged) {
        // Depth-first, starting with the view itself. With tagged true a click listener is not
        // enough: the view must also carry a tag under R.string.app_name.
        if (v.hasOnClickListeners() && (!tagged || v.getTag(R.string.app_name) != null)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i), tagged);
                if (c != null) return c;
            }
        return null;
    }

    private void person(String first, String last, String email, String type) {
        // Creates a full account with the shared password and the UTC time zone, so times shown to
        // these users are in GMT.
        app.setup("/_setup/account", "first_name", first, "last_name", last, "email", email, "password", "secret12", "user_type", type, "timezone", "UTC");
    }

    /** A stand-in reply to another user's request (what that user's own app would see). */
    String as(String email, String path) {
        try {
            // Logs in as the other user through the backend's login endpoint to get that user's
            // unique_key. It then sends that key in the Unique-Key header of a plain GET, outside
            // the app under test.
            String key = field(app.setup("/login", "email", email, "password", "secret12"), "unique_key");
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.server.baseUrl() + path).openConnection();
            c.setRequestProperty("Unique-Key", key);
            // The \A delimiter (start of input) makes next() return the whole body as one token.
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.next();
            }
        } catch (java.io.IOException e) {
            // Any I/O failure, including an error status reported by getInputStream, fails the
            // calling test as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** As the system does when a screen started from Home finishes: Home pauses, then resumes. */
    static void backTo(HomeActivity home) {
        // Pausing and then resuming Home through instrumentation runs its pause and resume
        // callbacks the way a finished child screen would. Idling the main looper lets posted UI
        // work run before the test reads views.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(home);
        in.callActivityOnResume(home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The device's geocoder the place search asks. */
    static Geocoder geocoder(android.app.Activity search) {
        try {
            // Reads the activity's private field named geocoder by reflection, so the test can
            // give Robolectric's shadow a canned result. If the field is absent, the test fails
            // with IllegalStateException.
            java.lang.reflect.Field f = search.getClass().getDeclaredField("geocoder");
            f.setAccessible(true);
            return (Geocoder) f.get(search);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void pickDate(View field, int plusDays) {
        // The click must open a DatePickerDialog, read back as the latest alert dialog.
        field.performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Calendar.MONTH is zero-based, as updateDate expects. The positive button then confirms
        // the date, so the form's own listener runs.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the form's checks, which may show a toast that the tests read right after.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void pickTime(View field, int hour, int minute) {
        field.performClick();
        android.app.TimePickerDialog d = (android.app.TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Hour is 0 to 23. Confirming through the positive button runs the form's time listener,
        // as for dates.
        d.updateTime(hour, minute);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private CreatePlannerActivityFragment createScreen(HomeActivity home) {
        // The create button replaces the planner with the form fragment; waiting for it avoids
        // reading a view that is not attached yet.
        home.findViewById(R.id.btnCreatePlanner).performClick();
        assertTrue(app.until(() -> shown(home) instanceof CreatePlannerActivityFragment));
        return (CreatePlannerActivityFragment) shown(home);
    }

    @Test
    public void createEventWithPlaceZoneAndInvitees() {
        String gid = courseWithAda();
        person("Cara", "Diaz", "cara@campus.edu", "S");
        HomeActivity home = planner("ada@campus.edu");
        // The form's views are looked up through this root, and the typed fields through Home,
        // since the fragment lives in Home.
        View form = createScreen(home).getView();
        AppHarness.type(home, R.id.etName, "Study night");
        AppHarness.type(home, R.id.etDesc, "Bring notes");
        pickDate(form.findViewById(R.id.edtStartDate), 1);
        pickTime(form.findViewById(R.id.edtStartTime), 18, 0);
        pickDate(form.findViewById(R.id.edtEndDate), 1);
        // Tomorrow from 18:00 to 20:30, so the end-after-start check passes.
        pickTime(form.findViewById(R.id.edtEndTime), 20, 30);

        // the place, from the device's geocoder
        Address place = new Address(Locale.US);
        // This address has both a line and coordinates; aPlaceWithoutCoordinatesIsNotOffered shows
        // that an address without coordinates is not listed.
        place.setAddressLine(0, "1 Campus Drive, Springfield");
        place.setLatitude(39.78);
        place.setLongitude(-89.65);
        form.findViewById(R.id.etAdd).performClick();
        // The search is a separate activity, returned by awaitNext once it has started.
        android.app.Activity search = app.awaitNext();
        // The canned result must be set before typing, since the search runs on the typed text.
        shadowOf(geocoder(search)).setFromLocation(java.util.Collections.singletonList(place));
        AppHarness.type(search, R.id.editTextSearch, "Campus Drive");
        ListView places = search.findViewById(R.id.listViewSearch);
        assertTrue(app.until(() -> places.getAdapter().getCount() == 1));
        // Picking the row finishes the search screen. backTo then resumes Home so the form shows
        // the place.
        places.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        backTo(home);
        // The detail text later appears in front of the address: "Room 4, 1 Campus Drive,
        // Springfield".
        AppHarness.type(home, R.id.etAddDetails, "Room 4");

        // the time zone, searched in the bundled list
        form.findViewById(R.id.etTimeZone).performClick();
        android.app.Activity zones = app.awaitNext();
        // A prefix that matches a single zone leaves one row.
        AppHarness.type(zones, R.id.editTextSearch, "Asia/Kolk");
        ListView zoneList = zones.findViewById(R.id.listViewSearch);
        assertTrue(app.until(() -> zoneList.getAdapter().getCount() == 1));
        zoneList.performItemClick(null, 0, 0);
        backTo(home);
        // The field shows the zone's GMT offset in front of its id.
        assertEquals("(GMT+05:30) Asia/Kolkata", ((TextView) form.findViewById(R.id.etTimeZone)).getText().toString());

        // invitees: a person from the suggestions and one of my groups
        form.findViewById(R.id.etMember).performClick();
        android.app.Activity invite = app.awaitNext();
        RecyclerView myGroups = invite.findViewById(R.id.listView_grouplist);
        // Picking the group adds it as one invitee, listed with the suffix " (group)".
        assertTrue(app.until(() -> tap(myGroups, "Physics 101")));
        AutoCompleteTextView who = invite.findViewById(R.id.autoCompleteTextView);
        AppHarness.type(invite, R.id.autoCompleteTextView, "Cara");
        // Suggestions come from the backend, so the wait makes sure the adapter holds exactly the
        // matching person before the dropdown opens.
        assertTrue(app.until(() -> who.getAdapter().getCount() == 1));
        who.showDropDown();
        // The dropdown is a ListPopupWindow. Its list must be measured and laid out before it has
        // a child to click.
        ListView drop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        drop.measure(0, 0);
        drop.layout(0, 0, 1000, 1000);
        drop.performItemClick(drop.getChildAt(0), 0, 0);
        RecyclerView picked = invite.findViewById(R.id.recycler_view);
        picked.measure(0, 0);
        picked.layout(0, 0, 1000, 1000);
        assertTrue(texts(picked).toString(), texts(picked).containsAll(java.util.Arrays.asList("Cara Diaz", "Physics 101 (group)")));
        shadowOf(invite).clickMenuItem(1000);
        backTo(home);
        ((android.widget.CompoundButton) form.findViewById(R.id.mySwitch)).setChecked(true);

        // Create sends the form. Success shows first as the toast, then as the planner list with
        // the new row.
        form.findViewById(R.id.btnCreate).performClick();
        assertTrue(app.until(() -> "Event has been created successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> shown(home) instanceof PlannerFragment && rows(home).contains("Study night")));
        // The row shows the address with the typed detail in front, and the invited group's name.
        assertTrue(texts(shown(home).getView()).containsAll(java.util.Arrays.asList("Room 4, 1 Campus Drive, Springfield", "Physics 101")));
        // 18:00 in Kolkata is 12:30 in UTC, Ada's zone
        assertTrue(texts(shown(home).getView()).toString(), texts(shown(home).getView()).toString().contains("12:30 PM - "));
        // the invitees are told: Cara directly, Bob through the group
        for (String mail : new String[]{"cara@campus.edu", "bob@campus.edu"})
            assertTrue(as(mail, "/notification/event-notification-listing").contains("\"event_title\":\"Study night\""));
    }

    @Test
    public void aPlaceWithoutCoordinatesIsNotOffered() {
        // The address has a line but no latitude or longitude.
        Address vague = new Address(Locale.US);
        vague.setAddressLine(0, "Campus Drive");
        // Launches the search screen directly, without Home, since only its filtering is checked.
        android.app.Activity search = app.launch(com.oblevio.android.Activity.GoogleSearchList.class, null);
        shadowOf(geocoder(search)).setFromLocation(java.util.Collections.singletonList(vague));
        AppHarness.type(search, R.id.editTextSearch, "Campus Drive");
        assertTrue(app.until(() -> "No place found.".equals(ShadowToast.getTextOfLatestToast())));
        // Besides the toast, the list stays empty.
        assertEquals(0, ((ListView) search.findViewById(R.id.listViewSearch)).getAdapter().getCount());
    }

    @Test
    public void createEventChecksAndFailedReply() {
        courseWithAda();
        HomeActivity home = planner("ada@campus.edu");
        View form = createScreen(home).getView();
        // The form validates on click and on each pick, showing a toast right away, so each
        // assertion reads the toast of the step just before it.
        form.findViewById(R.id.btnCreate).performClick();
        assertEquals("Please enter Event Name.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(home, R.id.etName, "Late lab");
        form.findViewById(R.id.btnCreate).performClick();
        // A name alone is not enough; start date and time come next.
        assertEquals("Please enter Event Start date and Time.", ShadowToast.getTextOfLatestToast());
        // today, with no end: a time already past is refused
        pickDate(form.findViewById(R.id.edtStartDate), 0);
        // With today as start and no end date, 00:00 is checked against the current time.
        pickTime(form.findViewById(R.id.edtStartTime), 0, 0);
        assertEquals("Time should not be earlier then current time.", ShadowToast.getTextOfLatestToast());
        // Moving the start to yesterday is refused by the date check.
        pickDate(form.findViewById(R.id.edtStartDate), -1);
        assertEquals("Start date should not be earlier then Current date.", ShadowToast.getTextOfLatestToast());
        pickDate(form.findViewById(R.id.edtStartDate), 2);
        // An end one day before the start is refused.
        pickDate(form.findViewById(R.id.edtEndDate), 1);
        assertEquals("End date should not be earlier then Start date.", ShadowToast.getTextOfLatestToast());
        pickDate(form.findViewById(R.id.edtEndDate), 2);
        pickTime(form.findViewById(R.id.edtStartTime), 10, 0);
        // Same day, with the end hour before the start hour: the end is refused and its field is
        // left empty.
        pickTime(form.findViewById(R.id.edtEndTime), 9, 0);
        assertEquals("End date should not be earlier then Start date.", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.edtEndTime)).getText().toString());
        // In hour 0, an end at the current hour would equal the 00:00 start, so the server-side
        // check runs only when the hour is above 0.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour > 0) {
            // with an end day set the past time passes the screen; the server refuses it
            pickDate(form.findViewById(R.id.edtStartDate), 0);
            pickDate(form.findViewById(R.id.edtEndDate), 0);
            pickTime(form.findViewById(R.id.edtStartTime), 0, 0);
            pickTime(form.findViewById(R.id.edtEndTime), hour, 0);
            form.findViewById(R.id.btnCreate).performClick();
            // The server refuses the past start, its message shows as a toast, and the form stays
            // on screen.
            assertTrue(app.until(() -> "The start date must be a date after now.".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(shown(home) instanceof CreatePlannerActivityFragment);
        }
    }

    private String eventForAdaAndCara() {
        String gid = courseWithAda();
        person("Cara", "Diaz", "cara@campus.edu", "S");
        person("Dan", "Ng", "dan@campus.edu", "S");
        // An event in the course group tomorrow from 10:00 to 11:00, with RSVP required and two
        // more invitees by email; the event id is read from the setup reply.
        return field(app.setup("/_setup/event", "email", "bob@campus.edu", "id_group", gid, "event_title", "Lab tour", "start_date", day(1) + " 10:00",
                "end_date", day(1) + " 11:00", "address", "Hall B", "rsvp_required", "1", "invite", "cara@campus.edu,dan@campus.edu"), "id");
    }

    private PlannerDetailActivityFragment openEvent(HomeActivity home, String title) {
        // Taps the row, then waits until the detail fragment shows this event's title, since the
        // fragment can appear before its data is bound.
        assertTrue(app.until(() -> tap(shown(home).getView().findViewById(R.id.rvGroup), title)));
        assertTrue(app.until(() -> shown(home) instanceof PlannerDetailActivityFragment
                && title.equals(((TextView) shown(home).getView().findViewById(R.id.tvEventTitle)).getText().toString())));
        return (PlannerDetailActivityFragment) shown(home);
    }

    /** As the system does on rotation: Home saves its state, goes, and a new Home is made from that state. */
    public static HomeActivity rotate(HomeActivity home) {
        // Pause, save, stop and destroy run in the platform's order, so the Bundle holds Home's
        // saved fragment state. A new Home is then built with the same intent and restored from
        // that state; only the returned instance is used afterward.
        android.os.Bundle state = new android.os.Bundle();
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(home);
        in.callActivityOnSaveInstanceState(home, state);
        in.callActivityOnStop(home);
        in.callActivityOnDestroy(home);
        return org.robolectric.Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(state).get();
    }

    @Test
    public void answerAnInvite() {
        String id = eventForAdaAndCara();
        HomeActivity home = planner("ada@campus.edu");
        openEvent(home, "Lab tour");
        // turned while the event shows: Home opens on its first tab; the Planner tab shows the event again
        HomeActivity turned = rotate(home);
        ((TabLayout) turned.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // With the planner tab selected again, the detail fragment must come back showing the same
        // event.
        assertTrue(app.until(() -> shown(turned) instanceof PlannerDetailActivityFragment
                && "Lab tour".equals(((TextView) shown(turned).getView().findViewById(R.id.tvEventTitle)).getText().toString())));
        View detail = shown(turned).getView();
        assertTrue(texts(detail).contains("Hall B"));
        // The answer label opens the choices, and the harness runs briefly so they appear.
        detail.findViewById(R.id.textViewGoingNot).performClick();
        app.run(200);
        detail.findViewById(R.id.btnGoing).performClick();
        // The label changes as soon as the choice is made.
        assertEquals("Going", ((TextView) detail.findViewById(R.id.textViewGoingNot)).getText().toString());
        // The confirmation dialog appears asynchronously, so the test waits for it.
        assertTrue(app.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        View dialog = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvmsg);
        assertEquals("You are going to Lab tour.", ((TextView) dialog).getText().toString());
        // Checks through the owner's own session that the backend lists the student among this
        // event's responders for G.
        assertTrue(as("bob@campus.edu", "/event/event-responded-users/" + id + "/G").contains("ada@campus.edu"));
        // another answer the server can't be reached for: the user is told, and the label shows the kept answer again
        String server = Configuration.SERVER_TEST_URL;
        // The server URL is a static field. Pointing it at a port with no listener makes the next
        // request fail to connect, and it is restored once the toast shows.
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        detail.findViewById(R.id.textViewGoingNot).performClick();
        app.run(200);
        detail.findViewById(R.id.btnMaybe).performClick();
        assertTrue(app.until(() -> "Some problem occurs, try again.".equals(ShadowToast.getTextOfLatestToast())));
        Configuration.SERVER_TEST_URL = server;
        // After the failed request, the label shows the last answer the server accepted.
        assertEquals("Going", ((TextView) detail.findViewById(R.id.textViewGoingNot)).getText().toString());
    }

    @Test
    public void seeWhoComesAndWhoMayCome() {
        String id = eventForAdaAndCara();
        // Both invitees answer through their own sessions before the student opens the event: one
        // with G, one with M.
        as("cara@campus.edu", "/event/event-response/" + id + "/G");
        as("dan@campus.edu", "/event/event-response/" + id + "/M");
        HomeActivity home = planner("ada@campus.edu");
        View detail = openEvent(home, "Lab tour").getView();
        // the creator has no photo: his initials show, without a loading spinner over them
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        // The icon opens the guests screen, a separate activity with a pager of two pages.
        detail.findViewById(R.id.ivExtra).performClick();
        android.app.Activity guests = app.awaitNext();
        android.support.v4.view.ViewPager pages = guests.findViewById(R.id.tab_view_pager);
        // Page 0 lists only the G answer. The page is laid out by hand because the pager is never
        // drawn.
        assertTrue(app.until(() -> laidOut(pages.getChildAt(0)).contains("Cara Diaz")));
        assertFalse(laidOut(pages.getChildAt(0)).contains("Dan Ng"));
        // Switching to page 1 shows the M answers.
        pages.setCurrentItem(1);
        assertTrue(app.until(() -> laidOut(pages.getChildAt(1)).contains("Dan Ng")));
        // neither row keeps a loading spinner (no photo: initials)
        for (int p = 0; p < 2; p++) assertEquals(View.GONE, pages.getChildAt(p).findViewById(R.id.progressBar).getVisibility());
    }
}
