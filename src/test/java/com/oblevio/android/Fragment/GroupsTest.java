/*
 * Robolectric tests that drive the group screens of HomeActivity against a local backend started
 * through AppHarness. Each test seeds accounts, groups, memberships, requests, events, files and
 * photos through setup calls, then logs in. It selects tabs and taps rows as a user would, and
 * asserts on the shown views, dialogs and toasts. The helpers share the current activity in the
 * home field, which every login and rotation replaces, so lookups made afterwards read the new
 * activity. Views are matched by text while walking the whole view tree, and fragments by walking
 * the fragment tree for a shown instance of a class. Slow replies are made by holding the lock on
 * app.server, and failed requests by pointing Configuration.SERVER_TEST_URL at a port nothing
 * answers, restored afterwards.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.app.Dialog;
import android.database.Cursor;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblevio.android.Activity.AboutGroupActivity;
import com.oblevio.android.Activity.AddMemberActivity;
import com.oblevio.android.Activity.CropPhotoActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.DataBaseHelper;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Views.ProgressActivity;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Records;

/**
 * The h1000dp qualifier gives a tall screen, so more list rows are laid out at once; the documents
 * test relies on this when page 2 follows page 1 without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class GroupsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own harness and
     * backend, which tearDown stops.
     */
    private final AppHarness app = new AppHarness().startBackend();
    /**
     * Null until a login; tab, shown and swipe all read it, so they can run only after groupsTab,
     * logIn or turn has set it.
     */
    private HomeActivity home;

    @After
    public void tearDown() {
        // Stops this test's backend, so no seeded data or held request reaches the next test.
        app.stop();
    }

    /**
     * One group where the second account is only a member and one it owns. The Members tab lists
     * only the first, the Admin tab lists only the second, and tapping a member group opens its
     * details titled with the group name.
     */
    @Test
    public void myGroupsAsMemberAndAdminAreListedCachedAndOpen() {
        app.account("bob@campus.edu", "secret12", "F");
        app.account("ada@campus.edu", "secret12", "S");
        String chess = group("bob@campus.edu", "Chess Club", "PUB");
        app.setup("/_setup/member", "id_group", chess, "email", "ada@campus.edu");
        group("ada@campus.edu", "Robotics Lab", "PVT");
        for (Map<String, Object> g : Records.of(app.server, "groups")) { // the server has only the og image of each
            g.put("group_image", "");
            g.put("group_og_image", app.server.baseUrl() + "/og.png");
        }
        groupsTab("ada@campus.edu");

        Fragment members = shown(GroupMembersFragment.class);
        assertTrue(app.until(() -> find(members.getView(), "Chess Club") != null));
        assertEquals(null, find(members.getView(), "Robotics Lab"));
        // After the Members list has loaded, the local cache read with this key holds one row, so
        // the group the user owns is not stored under it.
        Cursor cached = new DataBaseHelper(home).getAllDataWhere("groups", "M");
        assertEquals(1, cached.getCount());
        tab(R.id.tab_group, 2);
        Fragment admin = shown(GroupAdminFragment.class);
        assertTrue(app.until(() -> find(admin.getView(), "Robotics Lab") != null));
        assertEquals(null, find(admin.getView(), "Chess Club"));

        // The members fragment found earlier is reused after switching back, so the pager must
        // keep that same instance attached.
        tab(R.id.tab_group, 1);
        tap(members.getView(), "Chess Club");
        assertTrue(app.until(() -> shown(GroupsDetailsFragment.class) != null));
        // Appending "" turns the CharSequence title into a String, and a null title into "null",
        // so the comparison fails instead of throwing.
        assertEquals("Chess Club", home.getSupportActionBar().getTitle() + "");
    }

    /**
     * Recommended lists public and private groups of other owners but not the SEC one. Joining a
     * public group asks for confirmation, then reports membership and drops the row. A private one
     * is registered as a request, and its button turns into "Pending request".
     */
    @Test
    public void recommendedPublicGroupIsJoinedAtOnceAndPrivateOneBecomesRequest() {
        person("bob@campus.edu", "Bob", "F");
        person("ada@campus.edu", "Ada", "S");
        group("bob@campus.edu", "Chess Club", "PUB");
        group("bob@campus.edu", "Debate Society", "PVT");
        group("bob@campus.edu", "Secret Society", "SEC");
        groupsTab("ada@campus.edu");
        tab(R.id.tab_group, 0);
        Fragment rec = shown(RecommendedFragment.class);
        // The hidden SEC group is checked only after both listed groups have appeared, so its
        // absence can't come from a list that hasn't loaded yet.
        assertTrue(app.until(() -> find(rec.getView(), "Chess Club") != null && find(rec.getView(), "Debate Society") != null));
        assertEquals(null, find(rec.getView(), "Secret Society"));

        tap(inRow(rec.getView(), "Chess Club", R.id.btnJoin));
        assertEquals("Would you like to join this group?", dialogText(R.id.tvmsg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        assertTrue(app.until(() -> "You are now a member of this group.".equals(dialogText(R.id.tvmsg))));
        assertEquals(null, find(rec.getView(), "Chess Club"));

        tap(inRow(rec.getView(), "Debate Society", R.id.btnJoin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        // startsWith, because the request message goes on after this sentence.
        assertTrue(app.until(() -> dialogText(R.id.tvmsg).startsWith("Your group request has been registered.")));
        assertEquals("Pending request", ((TextView) inRow(rec.getView(), "Debate Society", R.id.btnJoin)).getText() + "");

        tab(R.id.tab_group, 1);
        Fragment members = shown(GroupMembersFragment.class);
        // Pulled, so the Members list is fetched after the joins rather than shown as first
        // loaded; only the public group, joined at once, belongs there.
        refresh(members);
        assertTrue(app.until(() -> find(members.getView(), "Chess Club") != null));
        assertEquals(null, find(members.getView(), "Debate Society"));
    }

    /**
     * Pulls while offline keep the cached recommended groups. A pull that can't reach the server
     * shows an error row, and a cached row can still be joined once the server is back.
     */
    @Test
    public void recommendedShowsCachedGroupsOnceOfflineAndJoinsOneWhenTheListFails() {
        person("bob@campus.edu", "Bob", "F");
        person("ada@campus.edu", "Ada", "S");
        group("bob@campus.edu", "Chess Club", "PUB");
        group("bob@campus.edu", "Debate Society", "PVT");
        groupsTab("ada@campus.edu");
        tab(R.id.tab_group, 0);
        Fragment rec = shown(RecommendedFragment.class);
        assertTrue(app.until(() -> find(rec.getView(), "Chess Club") != null));
        ConnectivityManager net = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        // No active network makes the app treat itself as offline; the saved info is set back
        // afterwards.
        shadowOf(net).setActiveNetworkInfo(null);
        // Two offline pulls in a row must leave the cached rows as they were, neither doubled nor
        // dropped, as the count checked next shows.
        refresh(rec);
        refresh(rec);
        assertNotNull(find(rec.getView(), "Chess Club"));
        assertEquals(3, ((RecyclerView) rec.getView().findViewById(R.id.rvGroup)).getAdapter().getItemCount()); // two cached groups and the footer
        shadowOf(net).setActiveNetworkInfo(on);
        // Saved so it can be restored before the join, which must reach the real backend.
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        refresh(rec);
        assertTrue(app.until(() -> find(rec.getView(), "Couldn't refresh group...Try Again") != null));
        Configuration.SERVER_TEST_URL = server;
        // The row joined here is the cached one that stayed on screen through the failed refresh.
        tap(inRow(rec.getView(), "Chess Club", R.id.btnJoin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_ok));
        tab(R.id.tab_group, 1);
        Fragment members = shown(GroupMembersFragment.class);
        refresh(members);
        assertTrue(app.until(() -> find(members.getView(), "Chess Club") != null));
    }

    /**
     * The search screen filters by name within the selected tab: recommended, member and admin
     * groups are searched apart. The typed text carries over when the tab changes. A blank or
     * unmatched query brings back the tab's prompt.
     */
    @Test
    public void searchFindsGroupsByNameInEachTabAndJoinsFromResults() {
        person("bob@campus.edu", "Bob", "F");
        person("ada@campus.edu", "Ada", "S");
        group("ada@campus.edu", "Chemistry Lab", "PUB");
        group("ada@campus.edu", "Robotics", "PUB");
        // Both groups owned by the other account that the user is added to belong to the Members
        // tab, not Recommended.
        app.setup("/_setup/member", "id_group", group("bob@campus.edu", "Chess Club", "PUB"), "email", "ada@campus.edu");
        app.setup("/_setup/member", "id_group", group("bob@campus.edu", "Drama", "PUB"), "email", "ada@campus.edu");
        group("bob@campus.edu", "Chemistry Society", "PUB");
        group("bob@campus.edu", "Chess Open", "PUB");
        group("bob@campus.edu", "Art Circle", "PUB");
        groupsTab("ada@campus.edu");
        // The right icon of the home screen opens the group search.
        home.getRIcon().performClick();
        app.run(300);
        SearchGroupActivityFragment search = shown(SearchGroupActivityFragment.class);
        assertNotNull(search);
        tab(R.id.tab_group, 2);
        // Typed on the Admin tab, where no owned group matches.
        type(search.getView(), R.id.editText, "Zoology"); // no group matches: the prompt comes back
        assertTrue(app.until(() -> find(search.getView(), "Search admin groups") != null));
        tab(R.id.tab_group, 0);
        // Only spaces count as an empty query, so the Recommended prompt shows again after a short
        // run with no server reply awaited.
        type(search.getView(), R.id.editText, "   ");
        app.run(300);
        assertNotNull(find(search.getView(), "Search recommended groups"));

        // "Che" matches Chess Open and Chemistry Society in Recommended, Chess Club in Members and
        // Chemistry Lab in Admin; the other group in each tab must stay hidden.
        type(search.getView(), R.id.editText, "Che");
        assertTrue(app.until(() -> find(search.getView(), "Chess Open") != null));
        assertEquals(null, find(search.getView(), "Art Circle"));
        tab(R.id.tab_group, 1);
        assertTrue(app.until(() -> find(search.getView(), "Chess Club") != null));
        assertEquals(null, find(search.getView(), "Drama"));
        tab(R.id.tab_group, 2);
        assertTrue(app.until(() -> find(search.getView(), "Chemistry Lab") != null));
        assertEquals(null, find(search.getView(), "Robotics"));

        tab(R.id.tab_group, 0);
        assertTrue(app.until(() -> find(search.getView(), "Chess Open") != null));
        // No confirm dialog is tapped here: the join from the results goes through, and the row
        // leaves while the other match stays.
        tap(inRow(search.getView(), "Chess Open", R.id.btnJoin));
        assertTrue(app.until(() -> find(search.getView(), "Chess Open") == null && find(search.getView(), "Chemistry Society") != null));
        tap(search.getView(), "Chemistry Society");
        assertTrue(app.until(() -> shown(GroupsDetailsFragment.class) != null));
        assertEquals("Chemistry Society", home.getSupportActionBar().getTitle() + "");
    }

    /**
     * Join by code rejects an empty code before any request and an unknown code after the server
     * replies. A valid code joins, and the screen returns to the group tabs, where a pull lists
     * the group under Members.
     */
    @Test
    public void joinByCodeChecksTheCodeAndListsTheGroupUnderMembers() {
        person("bob@campus.edu", "Bob", "F");
        person("ada@campus.edu", "Ada", "S");
        // Made with a known group_code rather than through group(), because the test has to type
        // that code.
        app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Chess Club", "group_type", "PVT", "group_code", "CHESS42");
        groupsTab("ada@campus.edu");
        home.findViewById(R.id.f1).performClick();
        app.run(300);
        assertNotNull(shown(CreateGroupJoinActivityFragment.class));
        home.findViewById(R.id.btnSubmit).performClick();
        // Checked without waiting, so the empty-code toast is shown inside the click itself.
        assertEquals("Please enter your Group code.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(home, R.id.etAttCode, "WRONG1");
        home.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.until(() -> "The group code is invalid.".equals(ShadowToast.getTextOfLatestToast())));

        AppHarness.type(home, R.id.etAttCode, "CHESS42");
        home.findViewById(R.id.btnSubmit).performClick();
        assertTrue(app.until(() -> "Joined group successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // After the success toast the screen goes back to the group tabs, where the Members
        // fragment is looked up.
        app.run(300);
        Fragment members = shown(GroupMembersFragment.class);
        assertNotNull(members);
        refresh(members);
        assertTrue(app.until(() -> find(members.getView(), "Chess Club") != null));
    }

    /**
     * Group creation checks name, then category, then privacy, each with its own toast. On success
     * it opens the invite screen, where a picked suggestion is invited. The new group then shows
     * under Admin, and the invited user finds an invitation among their notifications.
     */
    @Test
    public void createGroupChecksItsInputListsItUnderAdminAndInvitesMemberWhoIsNotified() {
        person("ada@campus.edu", "Ada", "S");
        person("cy@uni-test.edu", "Cy", "S");
        groupsTab("ada@campus.edu");
        app.runStartedServices();
        home.findViewById(R.id.f2).performClick();
        app.run(300);
        assertNotNull(shown(CreateGroupActivityFragment.class));
        View create = home.findViewById(R.id.btnCreateGroup);
        create.performClick();
        assertEquals("Please enter group name.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(home, R.id.group_name, "Robotics Lab");
        create.performClick();
        assertEquals("Group category required.", ShadowToast.getTextOfLatestToast());
        Spinner category = home.findViewById(R.id.spinner_category_list);
        // The category is picked by its label rather than a fixed index; if no item has it, the
        // selection stays and the next check gets a different toast.
        for (int i = 0; i < category.getCount(); i++) if ("Course Group".equals(category.getItemAtPosition(i))) category.setSelection(i);
        // Lets the spinner's selection callback run before the next click.
        app.run(100);
        create.performClick();
        assertEquals("Please select group privacy.", ShadowToast.getTextOfLatestToast());
        ((RadioButton) home.findViewById(R.id.rb_private)).setChecked(true);
        create.performClick();
        // The screen started by the successful create, which must be the invite screen.
        Activity invite = app.awaitNext();
        assertEquals("Group has been created successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(invite instanceof AddMemberActivity);

        // The same menu item is clicked with nobody picked, which only shows a toast, and again
        // after a pick, which sends the invitation.
        shadowOf(invite).clickMenuItem(1000);
        assertEquals("Select member to invite.", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView who = invite.findViewById(R.id.autoCompleteTextView);
        AppHarness.type(invite, R.id.autoCompleteTextView, "Cy");
        // Waits until typing "Cy" has brought back exactly one suggestion.
        assertTrue(app.until(() -> who.getAdapter().getCount() == 1));
        // A ListView over the same adapter is handed to the item-click listener as the list the
        // pick came from, with position 0 being the single suggestion counted above.
        ListView suggestions = new ListView(invite);
        suggestions.setAdapter(who.getAdapter());
        who.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        assertEquals("Added : Cy Lee\n(cy@uni-test.edu).", ShadowToast.getTextOfLatestToast());
        shadowOf(invite).clickMenuItem(1000);
        assertTrue(app.until(() -> "1 member(s) invited successfully.".equals(ShadowToast.getTextOfLatestToast())));
        invite.finish();

        // Back from the create screen to the group tabs.
        home.onBackPressed();
        app.run(300);
        Fragment admin = shown(GroupAdminFragment.class);
        assertNotNull(admin);
        refresh(admin);
        assertTrue(app.until(() -> find(admin.getView(), "Robotics Lab") != null));

        // The invitee logs in as on a fresh install; main tab 3 and its first sub-tab hold the
        // group notifications.
        otherUser("cy@uni-test.edu");
        tab(R.id.tabLayout, 3);
        tab(R.id.tab_group, 0);
        Fragment notes = shown(NotificationGroupFragment.class);
        assertTrue(app.until(() -> findContaining(notes.getView(), "Ada Lee has invited you to join Robotics Lab group.") != null));
    }

    /**
     * The owner sees one join request per asking user in the group notifications. Each opens the
     * group's about screen, where one request is accepted and the other declined. After a pull
     * none are left, and the accepted user finds the group under Members.
     */
    @Test
    public void adminAcceptsAndDeclinesJoinRequestsFromTheGroupSettings() {
        person("bob@campus.edu", "Bob", "F");
        person("ada@campus.edu", "Ada", "S");
        person("cy@campus.edu", "Cy", "S");
        String debate = group("bob@campus.edu", "Debate Society", "PVT");
        app.setup("/_setup/request", "id_group", debate, "email", "ada@campus.edu");
        app.setup("/_setup/request", "id_group", debate, "email", "cy@campus.edu");
        // Logged in directly, without selecting the groups tab, since the test goes to the
        // notifications.
        home = (HomeActivity) app.logIn("bob@campus.edu", "secret12");
        tab(R.id.tabLayout, 3);
        tab(R.id.tab_group, 0);
        Fragment notes = shown(NotificationGroupFragment.class);
        assertTrue(app.until(() -> findContaining(notes.getView(), "Ada Lee wants to join Debate Society group.") != null));

        tap(findContaining(notes.getView(), "Ada Lee wants to join"));
        Activity about = app.awaitNext();
        assertTrue(about instanceof AboutGroupActivity);
        assertTrue(app.until(() -> find(about.findViewById(android.R.id.content), "Debate Society") != null));
        about.findViewById(R.id.button_join).performClick();
        assertTrue(app.until(() -> "You are now a member of this group.".equals(dialogText(R.id.tvmsg))));
        // Each about screen is finished before the next notification is tapped, so the next
        // activity awaited is the new one.
        about.finish();

        tap(findContaining(notes.getView(), "Cy Lee wants to join"));
        Activity about2 = app.awaitNext();
        assertTrue(app.until(() -> find(about2.findViewById(android.R.id.content), "Debate Society") != null));
        about2.findViewById(R.id.button_Dec).performClick();
        assertTrue(app.until(() -> "You are decline this group.".equals(dialogText(R.id.tvmsg))));
        about2.finish();

        refresh(notes);
        // A pull empties the list of both the accepted and the declined request.
        assertTrue(app.until(() -> findContaining(notes.getView(), "wants to join") == null));
        otherUser("ada@campus.edu");
        // No tab is selected after this login: Members is the tab the groups screen shows first.
        Fragment members = shown(GroupMembersFragment.class);
        assertTrue(app.until(() -> find(members.getView(), "Debate Society") != null));
    }

    /**
     * Walks the group detail tabs: following a member, paging members and events, and opening two
     * same-named documents. It also pulls while offline, failing or slow, leaves the group with
     * pulls held, checks event times in the user's timezone, survives rotation and an expired
     * session, and shows the About tab.
     */
    @Test
    public void groupTabsShowMembersWithFollowDocumentsEventsAndAbout() throws Exception {
        // The group owner is set up by hand with the Asia/Kolkata timezone, UTC+5:30, so event
        // times are shown shifted: 09:00 becomes 02:30 PM and 10:00 becomes 03:30 PM.
        app.setup("/_setup/account", "first_name", "Ada", "last_name", "Lee", "email", "ada@campus.edu", "password", "secret12", "user_type", "S", "timezone", "Asia/Kolkata");
        // The member whose row gets the Follow button.
        person("bob@campus.edu", "Bob", "S");
        String lab = group("ada@campus.edu", "Robotics Lab", "PUB");
        app.setup("/_setup/member", "id_group", lab, "email", "bob@campus.edu");
        // With the owner, that member and these ten, the group has 12 members, giving 12 rows plus
        // a footer once every page is in.
        for (int i = 0; i < 10; i++) { // page 2 of the members holds the last, Member 9
            person("m" + i + "@campus.edu", "Member " + i, "S");
            app.setup("/_setup/member", "id_group", lab, "email", "m" + i + "@campus.edu");
        }
        app.setup("/_setup/event", "email", "ada@campus.edu", "id_group", lab, "event_title", "Robot Fair", "start_date", "2030-05-01 10:00:00", "end_date", "2030-05-01 12:00:00");
        // Ten more events on consecutive days; with Robot Fair that makes the 11 rows counted
        // later.
        for (int i = 0; i < 10; i++) // page 2 holds the last, Meet 9
            app.setup("/_setup/event", "email", "ada@campus.edu", "id_group", lab, "event_title", "Meet " + i, "start_date", "2030-06-1" + i + " 09:00:00");
        // Twelve photos, the number the photos grid must reach without duplicates.
        for (int i = 0; i < 12; i++) // two pages of photos
            photo("bob@campus.edu", lab);
        for (String week : new String[]{"week one", "week two"}) // two documents of one name
            app.setup("/_setup/file", "email", "ada@campus.edu", "id_group", lab, "document_name", "notes.txt", "content", week);
        // Thirty-one folders, Folder 0 to Folder 30.
        for (int i = 0; i <= 30; i++) // page 4 holds the last, Folder 30
            app.setup("/_setup/folder", "email", "ada@campus.edu", "id_group", lab, "document_name", "Folder " + i);
        groupsTab("ada@campus.edu");
        // The Admin tab lists the owned group; tapping it opens the detail screen with its own tab
        // row.
        tab(R.id.tab_group, 2);
        Fragment admin = shown(GroupAdminFragment.class);
        assertTrue(app.until(() -> find(admin.getView(), "Robotics Lab") != null));
        tap(admin.getView(), "Robotics Lab");
        Fragment detail = shown(GroupsDetailsFragment.class);
        assertNotNull(detail);

        // tab() takes the last shown TabLayout with this id, which from here on is the detail
        // screen's tab row: 1 Members, 2 Documents, 3 Events, 4 Photos, 5 About.
        tab(R.id.tab_group, 1);
        Fragment members = shown(GroupMembersTabFragment.class);
        assertTrue(app.until(() -> find(members.getView(), "Bob Lee") != null));
        TextView follow = (TextView) inRow(members.getView(), "Bob Lee", R.id.btnFollow);
        assertEquals("Follow", follow.getText() + "");
        tap(follow);
        assertTrue(app.until(() -> "Follow user Successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Following", follow.getText() + "");
        ((RecyclerView) members.getView().findViewById(R.id.rvGroupMember)).getAdapter().notifyDataSetChanged(); // bound again, as after scrolling away and back
        app.run(100);
        // The label must survive a rebind, so it has to come from the row's data, not only from
        // the button's text.
        assertEquals("Following", ((TextView) inRow(members.getView(), "Bob Lee", R.id.btnFollow)).getText() + "");
        RecyclerView memberRows = members.getView().findViewById(R.id.rvGroupMember);
        // Scrolls again on each check, so every page is requested until the last member shows.
        assertTrue(app.until(() -> { memberRows.scrollBy(0, 5000); return find(members.getView(), "Member 9 Lee") != null; }));
        swipe(3); // two tabs away, and back: the members again, page after page, each once
        swipe(1);
        RecyclerView memberRowsBack = members.getView().findViewById(R.id.rvGroupMember);
        // Waits for a rebuilt adapter with rows before scrolling it.
        assertTrue(app.until(() -> memberRowsBack.getAdapter() != null && memberRowsBack.getAdapter().getItemCount() > 1));
        assertTrue(app.until(() -> { memberRowsBack.scrollBy(0, 5000); return find(members.getView(), "Member 9 Lee") != null; }));
        assertEquals(12 + 1, memberRowsBack.getAdapter().getItemCount()); // and the footer
        // The members tab must show its rows again after rotation.
        turn();
        Fragment membersAgain = shown(GroupMembersTabFragment.class);
        assertTrue(app.until(() -> find(membersAgain.getView(), "Bob Lee") != null));

        tab(R.id.tab_group, 2);
        Fragment docs = shown(GroupDocumentsTabFragment.class);
        // Post-Documents is the virtual folder the first page starts with.
        assertTrue(app.until(() -> find(docs.getView(), "Post-Documents") != null));
        RecyclerView docRows = docs.getView().findViewById(R.id.rvGroup);
        assertTrue(app.until(() -> docRows.getAdapter().getItemCount() == 22)); // page 2 follows at once, as page 1 ends near the screen's end
        // Granted so opening a document can write it to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both documents are saved under this one path, so each open overwrites the file; reading
        // it right after each open tells which document was fetched.
        File notes = new File(Environment.getExternalStorageDirectory(), "CKDoc/notes.txt");
        int opened = 0;
        // Every row showing "notes.txt" is opened in list order.
        for (View v : all(docRows))
            if (v instanceof TextView && "notes.txt".equals(((TextView) v).getText() + "")) { // each opens with its own content
                while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                // Climbed to the row, so the tap lands on the row's own clickable view.
                tap(v.findViewById(R.id.onMainClickListener));
                // An ACTION_VIEW launch marks that the file was written and handed on.
                assertTrue(app.until(() -> { Intent next = shadowOf(home).getNextStartedActivity(); return next != null && Intent.ACTION_VIEW.equals(next.getAction()); }));
                // The first open must give the first document's content and the second the
                // other's; opened counts the rows opened.
                assertEquals(opened++ == 0 ? "week one" : "week two", new String(Files.readAllBytes(notes.toPath()), "UTF-8"));
            }
        // Exactly two rows carried the name.
        assertEquals(2, opened);
        ConnectivityManager net = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        refresh(docs); // offline: the list is emptied, and no row is left to tap
        assertEquals(null, find(docs.getView(), "Post-Documents"));
        shadowOf(net).setActiveNetworkInfo(on);
        refresh(docs); // the list is set up anew; scrolled down bit by bit, it gets each page in turn
        assertTrue(app.until(() -> docRows.getAdapter().getItemCount() == 22));
        String docServer = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there: the next page fails, and the footer offers a retry
        // Scrolls 100 pixels at a time until the failed page leaves the retry footer.
        assertTrue(app.until(() -> { docRows.scrollBy(0, 100); return find(docs.getView(), "Tap to retry") != null; }));
        Configuration.SERVER_TEST_URL = docServer;
        // The URL is restored first, so the retry gets the missing page.
        tap(docs.getView(), "Tap to retry");
        assertTrue(app.until(() -> { docRows.scrollBy(0, 100); return find(docs.getView(), "Folder 30") != null; }));
        // The option button opens the option bar for that row.
        tap(inRow(docs.getView(), "Folder 30", R.id.btnOption));
        assertTrue(docs.getView().findViewById(R.id.llOption).isShown());
        tap(docs.getView().findViewById(R.id.textViewBackground)); // a tap outside closes the bar
        SwipeRefreshLayout docsPull = docs.getView().findViewById(R.id.swipeRefreshLayout);
        synchronized (app.server) { // a slow network: pulled again while the first page 1 is still out
            refresh(docs);
            // Waits until the pull is possible again before pulling a second time.
            assertTrue(app.until(docsPull::isEnabled));
            refresh(docs);
        }
        assertTrue(app.until(() -> find(docs.getView(), "Folder 0") != null && find(docs.getView(), "Post-Documents") == null)); // both replies handled: the later one comes without the virtual folder
        tap(inRow(docs.getView(), "Folder 0", R.id.btnOption)); // the row's own folder, which Ada may delete
        // The option bar of the user's own folder offers Delete.
        assertTrue(docs.getView().findViewById(R.id.btnDelete).isShown());
        tap(docs.getView().findViewById(R.id.textViewBackground));
        // Events is shown before the held pulls start.
        tab(R.id.tab_group, 3);
        synchronized (app.server) { // pulled on Members, Documents, Photos and Events in turn, and the user leaves the group; the pulls then fail (no answer in time)
            // Each pull selects the tab, pulls, and keeps that tab's progress view; the requests
            // stay unanswered while the lock is held.
            List<ProgressActivity> pulled = Arrays.asList(pull(1, GroupMembersTabFragment.class), pull(2, GroupDocumentsTabFragment.class), pull(4, GroupPhotosTabFragment.class), pull(3, GroupEventsTabFragment.class));
            // Leaves the group screen while all four pulls are still waiting.
            home.onBackPressed();
            app.run(300);
            assertTrue(app.until(() -> pulled.stream().allMatch(ProgressActivity::isError))); // Volley gives up after 2.5 s and a retry of 5 s: no crash
        }
        // Admin is tab 2 of the groups tabs again, now that the detail screen is gone.
        tab(R.id.tab_group, 2); // the group again
        Fragment adminAgain = shown(GroupAdminFragment.class);
        assertTrue(app.until(() -> find(adminAgain.getView(), "Robotics Lab") != null));
        tap(adminAgain.getView(), "Robotics Lab");
        tab(R.id.tab_group, 3);
        Fragment events = shown(GroupEventsTabFragment.class);
        assertTrue(app.until(() -> find(events.getView(), "Robot Fair") != null));
        RecyclerView rv = events.getView().findViewById(R.id.rvGroup);
        // Keeps scrolling until the last event page has come.
        assertTrue(app.until(() -> { rv.scrollBy(0, 5000); return find(events.getView(), "Meet 9") != null; }));
        assertEquals(11, rv.getAdapter().getItemCount()); // each event once
        assertEquals("02:30\nPM", ((TextView) inRow(events.getView(), "Meet 9", R.id.tvPlannerTime)).getText() + ""); // 09:00 GMT in Kolkata
        // Kept to tell when a pull has put a new adapter on the same view.
        RecyclerView.Adapter<?> firstList = rv.getAdapter();
        String server = Configuration.SERVER_TEST_URL;
        synchronized (app.server) { // page 1 again: the list is set up anew on the same view; the network goes bad meanwhile
            refresh(events);
            Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        }
        // Waits for a different adapter whose first page has loaded.
        assertTrue(app.until(() -> rv.getAdapter() != firstList && find(events.getView(), "Robot Fair") != null));
        assertEquals(1, rv.getItemDecorationCount()); // the sticky headers drawn once
        rv.scrollBy(0, 5000); // the next page is asked for and fails
        app.run(300);
        // Restored before going offline, so the next successful request reaches the backend.
        Configuration.SERVER_TEST_URL = server;
        shadowOf(net).setActiveNetworkInfo(null);
        rv.scrollBy(0, -5000);
        rv.scrollBy(0, 5000); // scrolled again offline: asked for, but only the offline toast
        shadowOf(net).setActiveNetworkInfo(on);
        assertTrue(app.until(() -> { rv.scrollBy(0, -5000); rv.scrollBy(0, 5000); return find(events.getView(), "Meet 9") != null; })); // and online, the next page comes
        // a slow network: pulled again once the pull is back (1 s) while the first page 1 is still out; both replies land
        SwipeRefreshLayout pull = events.getView().findViewById(R.id.swipeRefreshLayout);
        synchronized (app.server) { // the stand-in answers nothing while this is held
            refresh(events);
            // Waits until the pull layout is enabled again before the second pull, which goes out
            // while the first page 1 is still held.
            assertTrue(app.until(pull::isEnabled));
            refresh(events);
        }
        Thread.sleep(1000); // both replies are back before the app handles either
        assertTrue(app.until(() -> { rv.scrollBy(0, 5000); return find(events.getView(), "Meet 9") != null; }));
        // After both page 1 replies and the further pages, each event is listed once.
        assertEquals(11, rv.getAdapter().getItemCount()); // each event once
        rv.scrollBy(0, -5000);
        app.run(100);
        assertEquals("03:30\nPM", ((TextView) inRow(events.getView(), "Robot Fair", R.id.tvPlannerTime)).getText() + ""); // 10:00 GMT converted once
        // the session ends: a pull on each tab gets status 0, and shows the tab's empty view, not a spinner for good
        tab(R.id.tab_group, 4);
        Fragment photos = shown(GroupPhotosTabFragment.class);
        RecyclerView grid = photos.getView().findViewById(R.id.rvGroup);
        // Scrolls until the grid has at least the twelve seeded photos.
        assertTrue(app.until(() -> { grid.scrollBy(0, 5000); return grid.getAdapter().getItemCount() >= 12; }));
        swipe(2); // two tabs away, and back: the photos again, page after page, each once
        swipe(4);
        RecyclerView gridBack = photos.getView().findViewById(R.id.rvGroup);
        assertTrue(app.until(() -> { gridBack.scrollBy(0, 5000); return gridBack.getAdapter().getItemCount() >= 12; }));
        app.run(500);
        // After extra time, exactly twelve: pages fetched again after coming back add no
        // duplicates.
        assertEquals(12, gridBack.getAdapter().getItemCount());
        // The backend ends the session, so each pull below must end in the tab's empty text.
        app.setup("/_setup/expire-session", "email", "ada@campus.edu");
        refresh(photos);
        assertTrue(app.until(() -> find(photos.getView(), "No Photos!") != null));
        tab(R.id.tab_group, 3);
        refresh(events);
        assertTrue(app.until(() -> find(events.getView(), "No Event!") != null));
        tab(R.id.tab_group, 2);
        Fragment docsAgain = shown(GroupDocumentsTabFragment.class);
        refresh(docsAgain);
        assertTrue(app.until(() -> find(docsAgain.getView(), "No Document!") != null));
        // Called with the key the app stored, after the session was ended above, before the About
        // tab loads.
        app.call("/auto-login", null, "unique_key", new MyPreferences(home).getUniqueKey());
        tab(R.id.tab_group, 5);
        Fragment about = shown(GroupAboutsTabFragment.class);
        // The About tab shows the group's category.
        assertTrue(app.until(() -> find(about.getView(), "Course Group") != null));
        // After rotation the About tab shows the same details again.
        turn();
        Fragment aboutAgain = shown(GroupAboutsTabFragment.class);
        assertTrue(app.until(() -> find(aboutAgain.getView(), "Course Group") != null));
    }

    /**
     * Tapping the group icon asks for storage, then camera, one per tap. Once both are granted,
     * taking a photo fails with a toast when storage can't hold it. A picked image goes to the
     * crop screen, whose Done is rejected offline, fails against an unreachable server, then
     * succeeds. The about tab then shows the cropped bitmap, and the group's image URL serves the
     * uploaded bytes.
     */
    @Test
    public void adminChangesTheGroupPhotoFromTheAboutTabAfterOfflineAndFailedUploads() throws Exception {
        person("ada@campus.edu", "Ada", "S");
        group("ada@campus.edu", "Robotics Lab", "PUB");
        GroupAboutsTabFragment about = aboutTab("ada@campus.edu", "Robotics Lab");
        ImageView icon = about.getView().findViewById(R.id.group_icon);
        // Order matters: storage is asked on the first tap and camera on the second.
        for (String asked : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            tap(icon); // one permission asked per tap; the user allows it
            assertEquals(asked, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        Path storage = Environment.getExternalStorageDirectory().toPath();
        // A plain file named as the storage folder, so no folder can be made under it.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card");
        assertTrue(card.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(card.toPath()); // storage that can't be written: a file where its folder should be
        tap(icon);
        ListView camera = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Take a Photo", camera.getItemAtPosition(0));
        // Item 0 of the source dialog is the camera.
        camera.performItemClick(camera.getChildAt(0), 0, 0);
        app.run(100);
        assertEquals("The photo could not be taken, as there is no storage to keep it in.", ShadowToast.getTextOfLatestToast());
        // Real storage is back before the library is tried.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        tap(icon);
        ListView source = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Choose from Library", source.getItemAtPosition(1));
        // Item 1 is the image library, which starts a chooser for a result.
        source.performItemClick(source.getChildAt(1), 1, 1);
        app.run(100);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lab.png");
        // A 200 by 300 image written to the cache, then returned as the pick.
        ImageIO.write(new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB), "png", png);
        // Delivers the picked file's URI as the chooser's result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.run(100);
        // Pauses home, as starting the crop screen would, before that screen is awaited.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        Activity crop = app.awaitNext();
        assertTrue(crop instanceof CropPhotoActivity);
        ConnectivityManager net = (ConnectivityManager) crop.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        crop.findViewById(R.id.btnDone).performClick();
        // Offline, Done only shows this toast; it is checked without waiting.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        shadowOf(net).setActiveNetworkInfo(on);
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        crop.findViewById(R.id.btnDone).performClick();
        // An unreachable server is reported in an alert dialog rather than a toast.
        assertTrue(app.until(() -> "There is some network problem occurs, Please try again.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + "")));
        Configuration.SERVER_TEST_URL = server;
        crop.findViewById(R.id.btnDone).performClick();
        // Done with the server back finishes the crop screen.
        assertTrue(app.until(crop::isFinishing));
        assertEquals("Group image changed successfully.", ShadowToast.getTextOfLatestToast());

        // back on the about tab: the new photo, and the stand-in serves it at the URL it gave
        File[] sent = RuntimeEnvironment.getApplication().getCacheDir().listFiles((d, n) -> n.startsWith("crop_"));
        Arrays.sort(sent, Collections.reverseOrder()); // the last one reached the stand-in
        // Home is resumed, as on returning from the crop screen, so the about tab shows the new
        // icon.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        app.run(100);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        // The icon must show the very bitmap the crop screen displayed.
        assertEquals(((BitmapDrawable) ((ImageView) crop.findViewById(R.id.ivCropPhoto)).getDrawable()).getBitmap(), ((BitmapDrawable) icon.getDrawable()).getBitmap());
        home.onBackPressed();
        app.run(300);
        // A null e-mail keeps the current login and only opens the group's About tab again.
        GroupAboutsTabFragment again = aboutTab(null, "Robotics Lab");
        // Waits for fresh details from the server with an image URL set.
        assertTrue(app.until(() -> again.groupDetailsAbout != null && !again.groupDetailsAbout.getGroupImage().isEmpty()));
        // The bytes served at the group's image URL must equal the newest crop file sent.
        try (InputStream in = new URL(again.groupDetailsAbout.getGroupImage()).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(sent[0].toPath()), in.readAllBytes()));
        }
    }

    /** Opens the group from the Admin tab (logging in first when an e-mail is given) and shows its About tab. */
    private GroupAboutsTabFragment aboutTab(String email, String name) {
        // With an e-mail, logs in and replaces home; otherwise the current activity is used.
        if (email != null) groupsTab(email);
        tab(R.id.tab_group, 2);
        Fragment admin = shown(GroupAdminFragment.class);
        assertTrue(app.until(() -> find(admin.getView(), name) != null));
        tap(admin.getView(), name);
        // Tab 5 of the detail screen is About; the wait for the group's name makes sure its
        // details have loaded.
        tab(R.id.tab_group, 5);
        GroupAboutsTabFragment about = shown(GroupAboutsTabFragment.class);
        assertTrue(app.until(() -> find(about.getView(), name) != null));
        return about;
    }

    // ---- helpers

    /** The phone is turned: the system makes the activity again, with the fragments it had; Home opens on Feeds, and the Groups tab is opened again. */
    private void turn() {
        // The rotated activity replaces home, so later lookups read the new one.
        home = PlannerTest.rotate(home);
        app.run(300);
        tab(R.id.tabLayout, 1);
    }

    /**
     * Focuses the field, sets its text and lets the app run briefly so text-change handling, such
     * as the group search, takes effect.
     */
    private void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        app.run(100);
    }

    /** Pulls the list down, as a user does to reload it. */
    private void refresh(Fragment f) {
        // Uses the first SwipeRefreshLayout in the fragment's view tree, in depth-first order.
        for (View v : all(f.getView()))
            if (v instanceof SwipeRefreshLayout) {
                try {
                    // setRefreshing(true) shows the spinner but doesn't notify the listener, so
                    // the private listener is read by reflection and called as a user's pull would
                    // call it.
                    java.lang.reflect.Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    l.setAccessible(true);
                    ((SwipeRefreshLayout) v).setRefreshing(true);
                    ((SwipeRefreshLayout.OnRefreshListener) l.get(v)).onRefresh();
                } catch (ReflectiveOperationException e) {
                    // A missing field or blocked access stops the test at once.
                    throw new IllegalStateException(e);
                }
                // Gives the pull's request and its handling time to run before the caller checks
                // anything.
                app.run(300);
                return;
            }
        // Fails when the fragment has no pull-to-refresh layout.
        throw new AssertionError("no pull to refresh");
    }

    private void person(String email, String first, String type) {
        // Every account gets the last name Lee, which is why assertions look for names such as
        // "Bob Lee", and the password groupsTab logs in with.
        app.setup("/_setup/account", "first_name", first, "last_name", "Lee", "email", email, "password", "secret12", "user_type", type, "timezone", "UTC");
    }

    /** The same app on another phone: a fresh install, logged in as another user. */
    private void otherUser(String email) {
        // Clearing the app's preferences drops what the previous login stored; commit writes at
        // once, before the next login reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("oblevio_preferences", 0).edit().clear().commit();
        groupsTab(email);
    }

    /**
     * Reads a text view in the latest dialog.
     */
    private String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(id);
        // Gives "" when there is no dialog or no such view, so callers can compare it or call
        // startsWith without a null check.
        return t == null ? "" : t.getText() + "";
    }

    /** A view of the list row that shows the text. */
    private static View inRow(View root, String text, int id) {
        // The text must be shown inside a RecyclerView row; the climb stops at the row, the view
        // whose parent is the list, and the id is looked up only within it.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /**
     * First shown text view, in depth-first order, whose untrimmed text contains the fragment;
     * null if none.
     */
    private static TextView findContaining(View root, String text) {
        for (View v : all(root))
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        return null;
    }

    /**
     * Clicks only a view that exists, then lets the app run so its handling finishes.
     */
    private void tap(View v) {
        assertNotNull(v);
        v.performClick();
        app.run(300);
    }

    /**
     * Creates a group through setup and returns the id from the reply, used for later member,
     * request, event and file setup calls.
     */
    private String group(String email, String name, String type) {
        return id(app.setup("/_setup/group", "email", email, "group_name", name, "group_type", type));
    }

    /**
     * Reads data.id from the JSON reply.
     */
    private static String id(String reply) {
        try {
            return new JSONObject(reply).getJSONObject("data").get("id").toString();
        } catch (Exception e) {
            // Any parse failure keeps the raw reply as the message, so a setup error is shown as
            // the server sent it.
            throw new IllegalStateException(reply, e);
        }
    }

    /**
     * Logs in, keeps the new activity and selects main tab 1, the groups screen, which must then
     * be showing.
     */
    private void groupsTab(String email) {
        home = (HomeActivity) app.logIn(email, "secret12");
        assertNotNull(home);
        tab(R.id.tabLayout, 1);
        assertNotNull(shown(GroupsFragment.class));
    }

    /** A post of one picture in the group, made by the setup call as a multipart form. */
    private void photo(String email, String group) throws Exception {
        // Every call writes the same 2 by 2 image to the same cache file before sending it.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dot.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // A boundary made from nanoTime, so each body gets its own; part opens each form field.
        String b = "----b" + System.nanoTime(), part = "--" + b + "\r\nContent-Disposition: form-data; name=";
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + "/_setup/photos").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Three parts: the poster's e-mail, the group id, and the image as post_media.
        body.write((part + "\"email\"\r\n\r\n" + email + "\r\n" + part + "\"id_group\"\r\n\r\n" + group + "\r\n"
                + part + "\"post_media\"; filename=\"dot.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes("UTF-8"));
        body.write(Files.readAllBytes(png.toPath()));
        body.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
        c.getOutputStream().write(body.toByteArray());
        // Reading the whole reply makes the upload complete before the next setup call.
        c.getInputStream().readAllBytes();
    }

    /** Goes to the group's tab i and draws frames until the pager has slid there and come to rest, as a screen does. */
    private void swipe(int i) throws Exception {
        ViewPager pager = shown(GroupsDetailsFragment.class).getView().findViewById(R.id.tab_view_pager);
        // The pager's scroll state is private, so it is read by reflection.
        Field state = ViewPager.class.getDeclaredField("mScrollState");
        state.setAccessible(true);
        // A canvas as large as the window, for drawing frames into.
        Canvas frame = new Canvas(Bitmap.createBitmap(home.getWindow().getDecorView().getWidth(), home.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888));
        tab(R.id.tab_group, i);
        // Each check draws one frame, which moves the pager's scroll animation on, until the pager
        // reports it is idle.
        assertTrue(app.until(() -> { home.getWindow().getDecorView().draw(frame); return state.getInt(pager) == ViewPager.SCROLL_STATE_IDLE; }));
        app.run(100); // the pages two away go
    }

    private void tab(int layout, int i) {
        // Keeps the last shown TabLayout with the id in tree order, so a nested tab row shown
        // inside the screen wins; if none is shown, the next line throws.
        TabLayout tabs = null;
        for (View v : all(home.getWindow().getDecorView()))
            if (v.getId() == layout && v.isShown()) tabs = (TabLayout) v;
        tabs.getTabAt(i).select();
        app.run(300);
    }

    /** Selects the group's tab i and pulls its list down; returns the view that shows the tab's state. */
    private ProgressActivity pull(int i, Class<? extends Fragment> type) {
        tab(R.id.tab_group, i);
        Fragment f = shown(type);
        refresh(f);
        // The tab's progress view, which pull's callers check for an error state.
        return f.getView().findViewById(R.id.progress);
    }

    /** The visible fragment of that class, anywhere in the fragment tree. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        // The cast holds because the helper returns only an instance of the asked class, or null.
        return (T) shown(home.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first over the fragment tree: a fragment is checked before its children, and the first
     * one of the class whose view is shown is returned.
     */
    private static Fragment shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // Null entries and fragments not added are skipped, along with their children.
            if (f == null || !f.isAdded()) continue;
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return f;
            Fragment in = shown(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    /**
     * The root and every view under it, in pre-order.
     */
    private static java.util.List<View> all(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /**
     * First shown text view whose trimmed text equals the given text exactly; null if none.
     */
    private static TextView find(View root, String text) {
        for (View v : all(root))
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        return null;
    }

    /** Taps the text as a user does: the nearest enclosing view that takes clicks gets it. */
    private void tap(View root, String text) {
        // The text is passed as the assertion message, so a miss names the missing text.
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }
}
