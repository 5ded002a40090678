/*
 * Robolectric tests that drive the Documents tab of HomeActivity against the backend an AppHarness
 * starts, covering a user's own documents, group documents, shared documents, folders, opening,
 * deleting, copying and sharing. Each test seeds accounts, groups, folders and files through the
 * harness's "/_setup/..." calls, signs in, and then works the screens through taps, back presses
 * and menu clicks. Because replies arrive asynchronously, each check is wrapped in app.until
 * polling or follows a fixed app.run wait. The helpers at the end find the visible fragment of a
 * class however deeply it is nested, read the document names from the rows that are shown, and
 * climb from a matching text view to its RecyclerView row. Started intents are read by draining
 * Robolectric's queue of started activities.
 */
package com.oblevio.android.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.oblevio.android.Activity.DocumentFolderCopy;
import com.oblevio.android.Activity.DocumentFolderCopyDetailActivity;
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.ShareActivity;
import com.oblevio.android.AppHarness;
import com.oblevio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Documents: the Documents tab's three lists, a folder, opening, deleting, copying and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a tall screen, so every row of a short list is laid out
public class DocumentsTest {
    /**
     * A fresh harness per test instance, since JUnit creates one instance per test method. Its
     * backend starts when the field is initialized, and tearDown stops it.
     */
    private final AppHarness app = new AppHarness().startBackend();

    @Before
    public void online() {
        // a device keeps the last connectivity broadcast sticky: a receiver registered for it gets it at once
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        // Stops what the field initializer started, once per test, so no backend outlives the test
        // that used it.
        app.stop();
    }

    // ---- jobs

    @Test
    public void browseMyDocumentsAndFolders() {
        // The password must match the one documentsTab and logIn use, because every sign-in in
        // this class passes "secret12".
        app.account("ada@campus.edu", "secret12", "S");
        // id() pulls the numeric id out of the setup reply, so the folder's id can serve as the
        // id_parent of the file seeded next.
        String lectures = id(app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Lectures"));
        app.setup("/_setup/file", "email", "ada@campus.edu", "id_parent", lectures, "document_name", "week1.txt", "content", "cells");
        // Signs in without documentsTab because a post is made from the Feeds screen before the
        // Documents tab is opened.
        HomeActivity home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        // A post with no group puts its picture in the user's own Post-Documents folder, which the
        // list below shows.
        post(home, "lab.png", "Today's slide", null);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(5).select();
        app.run(300);
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        // app.until polls while the app runs, and its result is asserted, so a list that never
        // loads fails here rather than further on.
        assertTrue(app.until(() -> names(myDocs).contains("Lectures")));
        // Only two rows: week1.txt sits inside Lectures, so the top level holds just
        // Post-Documents and Lectures.
        assertEquals(2, names(myDocs).size()); // the Post-Documents folder, then mine
        assertEquals("Post-Documents", names(myDocs).get(0));

        // Opening a folder is done through the row's onMainClickListener view, not the row itself.
        tap(myDocs, "Post-Documents", R.id.onMainClickListener);
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).contains("lab.png")));

        // back, the list loads twice at once (two registrations get the sticky connectivity broadcast), and which
        // page 1 lands last decides whether "Post-Documents" is on top; "Lectures" is there either way
        home.onBackPressed();
        // page is looked up afresh after every navigation because the fragment that is shown
        // changes, and a view captured earlier may be hidden by now.
        assertTrue(app.until(() -> names(page(home, MyDocsDocumentsFragment.class)).contains("Lectures")));
        tap(page(home, MyDocsDocumentsFragment.class), "Lectures", R.id.onMainClickListener);
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).contains("week1.txt")));

        // a folder in the folder, and back: the folder's twelve entries (two pages) again, each once
        home.onBackPressed();
        // Seeded only after the first visit, so the folder must be fetched again. Its entries are
        // then week1.txt, Week 2 and more1.txt to more10.txt, which makes twelve.
        app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Week 2", "id_parent", lectures);
        for (int i = 1; i <= 10; i++)
            app.setup("/_setup/file", "email", "ada@campus.edu", "id_parent", lectures, "document_name", "more" + i + ".txt", "content", "cells");
        assertTrue(app.until(() -> names(page(home, MyDocsDocumentsFragment.class)).contains("Lectures")));
        tap(page(home, MyDocsDocumentsFragment.class), "Lectures", R.id.onMainClickListener);
        // Reaching exactly twelve needs the second page to load as well.
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).size() == 12));
        // For as long as this block holds the server's lock, the Week 2 request gets no reply.
        // Back is therefore pressed while that request is still pending.
        synchronized (app.server) { // a slow network: back out of Week 2 before its empty reply comes
            tap(page(home, DocumentDetailActivityFragment.class), "Week 2", R.id.onMainClickListener);
            // Gives the Week 2 screen time to open and send its request before leaving it.
            app.run(300);
            home.onBackPressed();
        }
        // First wait for at least twelve, then run on and demand exactly twelve. That catches both
        // the late empty Week 2 reply emptying the Lectures list and a page added twice.
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).size() >= 12));
        app.run(500);
        assertEquals(12, names(page(home, DocumentDetailActivityFragment.class)).size());

        // turned while the folder shows: Home opens on its first tab; the Documents tab shows the folder again
        HomeActivity turned = PlannerTest.rotate(home);
        ((TabLayout) turned.findViewById(R.id.tabLayout)).getTabAt(5).select();
        // PlannerTest.rotate hands back the new activity instance, so every lookup from here on
        // uses turned and not home.
        assertTrue(app.until(() -> names(page(turned, DocumentDetailActivityFragment.class)).contains("week1.txt")));
        // Appending "" turns the CharSequence title into a String, and a null title into "null",
        // so the assertion fails cleanly rather than throwing.
        assertEquals("Lectures", turned.getSupportActionBar().getTitle() + "");
    }

    @Test
    public void seeAGroupsDocuments() {
        app.account("ada@campus.edu", "secret12", "S");
        // The second account, of type "F", owns the groups; the first account is only added to
        // them as a member.
        app.account("bob@campus.edu", "secret12", "F");
        String group = id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Biology 101"));
        app.setup("/_setup/member", "id_group", group, "email", "ada@campus.edu");
        // Passing id_group places the folder in the group's documents rather than in the owner's
        // own list.
        app.setup("/_setup/folder", "email", "bob@campus.edu", "document_name", "Labs", "id_group", group);
        app.setup("/_setup/file", "email", "bob@campus.edu", "id_group", group, "document_name", "syllabus.txt", "content", "weeks");
        // Biology 101 plus these eleven gives twelve groups before the thirteenth is added further
        // down.
        for (int i = 1; i <= 11; i++) // eleven groups more: two pages of groups
            app.setup("/_setup/member", "id_group", id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Class " + i)), "email", "ada@campus.edu");
        HomeActivity home = documentsTab("ada@campus.edu");
        ((TabLayout) page(home, DocumentsFragment.class).findViewById(R.id.tab_group)).getTabAt(2).select();
        View groups = page(home, GroupsDocumentsFragment.class);
        openGroup(home, "Biology 101");
        assertTrue(app.until(() -> names(groups).contains("syllabus.txt")));
        // Three rows: Labs, syllabus.txt and the group's Post-Documents folder, which the
        // empty-group test shows is present even when a group has no documents.
        assertEquals(3, names(groups).size());
        assertTrue(names(groups).contains("Labs"));
        assertEquals("Biology 101", ((TextView) groups.findViewById(R.id.tvpost_to_group)).getText().toString());

        // a folder, and meanwhile a group more; back: the picker lists all thirteen groups (two pages), each once
        tap(page(home, GroupsDocumentsFragment.class), "Labs", R.id.onMainClickListener);
        // "No Documents!" only appears once the empty Labs folder has answered, so the folder
        // screen is fully loaded before the next group is added.
        assertTrue(app.until(() -> find(home.getSupportFragmentManager(), DocumentDetailActivityFragment.class) != null && AppHarness.texts(home).contains("No Documents!")));
        // The thirteenth group is created while the folder is open, so the picker has to fetch its
        // groups again on return.
        app.setup("/_setup/member", "id_group", id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Chemistry 201")), "email", "ada@campus.edu");
        home.onBackPressed();
        assertTrue(app.until(() -> find(home.getSupportFragmentManager(), GroupsDocumentsFragment.class) != null));
        RecyclerView picker = page(home, GroupsDocumentsFragment.class).findViewById(R.id.listView_grouplist);
        // At least ten rows means the first page has arrived.
        assertTrue(app.until(() -> picker.getAdapter() != null && picker.getAdapter().getItemCount() >= 10));
        assertTrue(app.until(() -> {
            // Scrolling to the last row on every poll is what makes the list ask for its next
            // page. Without it the count would stay at the first page.
            picker.scrollToPosition(picker.getAdapter().getItemCount() - 1);
            return picker.getAdapter().getItemCount() >= 13;
        }));
        app.run(500);
        // After a further wait the count must be exactly thirteen, so a page that was loaded twice
        // would show up as extra rows.
        assertEquals(13, picker.getAdapter().getItemCount());
        // openGroup only finds rows that are shown, so the list is brought back to its start
        // before it searches.
        picker.scrollToPosition(0);
        openGroup(home, "Chemistry 201"); // the group tapped is the one opened
        assertEquals("Chemistry 201", ((TextView) page(home, GroupsDocumentsFragment.class).findViewById(R.id.tvpost_to_group)).getText().toString());
    }

    @Test
    public void aPictureOfAGroupPostOpensFromTheGroupsPostDocuments() {
        app.account("ada@campus.edu", "secret12", "S");
        app.account("bob@campus.edu", "secret12", "F");
        String group = id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Biology 101"));
        app.setup("/_setup/member", "id_group", group, "email", "ada@campus.edu");
        HomeActivity home = (HomeActivity) app.logIn("ada@campus.edu", "secret12");
        // This time the picture is posted to the group, so it lands in that group's Post-Documents
        // and not the user's own.
        post(home, "lab.png", "Today's slide", "Biology 101");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(5).select();
        app.run(300);
        ((TabLayout) page(home, DocumentsFragment.class).findViewById(R.id.tab_group)).getTabAt(2).select();
        View groups = page(home, GroupsDocumentsFragment.class);
        openGroup(home, "Biology 101");
        assertTrue(app.until(() -> names(groups).contains("Post-Documents")));
        tap(groups, "Post-Documents", R.id.onMainClickListener);
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).contains("lab.png")));
        // Empties the queue of started activities so that the activity followed next is the one
        // the tap starts, not a screen left over from posting.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(page(home, DocumentDetailActivityFragment.class), "lab.png", R.id.onMainClickListener);
        Activity photo = app.follow();
        assertTrue(photo instanceof com.oblevio.android.Activity.PhotoDisplayActivity);
        // The photo screen receives a local file path inside a bundle stored under the key
        // "BUNDLE". The path must end with the name of the posted picture.
        assertTrue(photo.getIntent().getBundleExtra("BUNDLE").getString("Path").endsWith("/lab.png"));
    }

    @Test
    public void openADocumentDownloadsItAndHandsItToAViewer() throws Exception {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/file", "email", "ada@campus.edu", "document_name", "notes.txt", "content", "mitosis and meiosis");
        String lectures = id(app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Lectures"));
        // Two documents named notes.txt, one at the top level and one in Lectures, with different
        // contents. The checks below depend on telling them apart.
        app.setup("/_setup/file", "email", "ada@campus.edu", "id_parent", lectures, "document_name", "grades.csv", "content", "a,1");
        app.setup("/_setup/file", "email", "ada@campus.edu", "id_parent", lectures, "document_name", "notes.txt", "content", "week one");
        HomeActivity home = documentsTab("ada@campus.edu");
        // downloads go to external storage, which the user has not allowed yet
        ShadowActivity.PermissionsRequest start = shadowOf(home).getLastRequestedPermission();
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("notes.txt")));
        tap(myDocs, "notes.txt", R.id.onMainClickListener);
        // the system asks again (no dialog of the app's own over it), and nothing opens before the answer
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The check of asked != start proves that the tap made a fresh request, and that it asks
        // first for write access to external storage.
        assertTrue(asked != start && asked.requestedPermissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // A full second with no viewer started shows that the tap did not go ahead before the
        // permission was granted. started() also empties the queue here.
        app.run(1000);
        assertNull(started(Intent.ACTION_VIEW));
        // the user allows it, taps again, and the document opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(myDocs, "notes.txt", R.id.onMainClickListener);
        Intent viewer = awaitStarted(Intent.ACTION_VIEW);
        assertEquals("text/plain", viewer.getType());
        // The download goes to the CKDoc directory under external storage, under the document's
        // own name. Both notes.txt files therefore share this one path.
        File saved = new File(Environment.getExternalStorageDirectory(), "CKDoc/notes.txt");
        assertEquals("mitosis and meiosis", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        // a .csv opened in a folder
        tap(myDocs, "Lectures", R.id.onMainClickListener);
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).contains("grades.csv")));
        tap(page(home, DocumentDetailActivityFragment.class), "grades.csv", R.id.onMainClickListener);
        // The MIME type follows the file's extension: .txt opened above as text/plain, and .csv
        // opens as text/csv.
        assertEquals("text/csv", awaitStarted(Intent.ACTION_VIEW).getType());
        // documents of the same name each open with their own content
        tap(page(home, DocumentDetailActivityFragment.class), "notes.txt", R.id.onMainClickListener);
        awaitStarted(Intent.ACTION_VIEW);
        // Same name, different folder: the file on disk now holds the folder's copy, so the
        // earlier download was replaced rather than reused.
        assertEquals("week one", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        home.onBackPressed();
        assertTrue(app.until(() -> names(page(home, MyDocsDocumentsFragment.class)).contains("notes.txt")));
        tap(page(home, MyDocsDocumentsFragment.class), "notes.txt", R.id.onMainClickListener);
        awaitStarted(Intent.ACTION_VIEW);
        // Back at the top level the file holds the first content again. Each open therefore
        // downloads its own document, even when a file of that name already exists.
        assertEquals("mitosis and meiosis", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    @Test
    public void deleteADocumentOfMine() {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Old drafts");
        app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Lectures");
        HomeActivity home = documentsTab("ada@campus.edu");
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("Old drafts")));
        // The row's btnOption reveals the action buttons, which are then looked up in the whole
        // page and not in the row.
        tap(myDocs, "Old drafts", R.id.btnOption);
        app.run(300);
        myDocs.findViewById(R.id.btnDelete).performClick();
        Dialog ask = ShadowAlertDialog.getLatestDialog();
        // The confirmation names the document that was picked, taking its name from the tapped
        // row.
        assertEquals("Are you sure you want to Delete Old drafts?", ((TextView) ask.findViewById(R.id.tvmsg)).getText().toString());
        ask.findViewById(R.id.button_ok).performClick();
        assertTrue(app.until(() -> "Deleted Successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // Only the deleted folder disappears; Lectures staying in the list shows that the wrong
        // row was not removed.
        assertTrue(app.until(() -> !names(myDocs).contains("Old drafts") && names(myDocs).contains("Lectures")));
    }

    @Test
    public void copyADocumentIntoMyFolder() {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Lectures");
        app.setup("/_setup/file", "email", "ada@campus.edu", "document_name", "notes.txt", "content", "cells");
        HomeActivity home = documentsTab("ada@campus.edu");
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("notes.txt")));
        tap(myDocs, "notes.txt", R.id.btnOption);
        app.run(300);
        // Copy starts DocumentFolderCopy, where the destination is picked. llD leads to the user's
        // own folders and llG to group folders, as the permission test below uses.
        myDocs.findViewById(R.id.btnCopy).performClick();
        Activity copy = app.follow();
        assertTrue(copy instanceof DocumentFolderCopy);
        copy.findViewById(R.id.llD).performClick();
        Activity mine = app.follow();
        assertTrue(app.until(() -> names(mine.getWindow().getDecorView()).contains("Lectures")));
        // notes.txt itself is not offered as a destination; only the folder Lectures is listed.
        assertEquals(1, names(mine.getWindow().getDecorView()).size()); // folders only
        tap(mine.getWindow().getDecorView(), "Lectures", R.id.onMainClickListener);
        DocumentFolderCopyDetailActivity lectures = (DocumentFolderCopyDetailActivity) app.follow();
        assertEquals("Lectures", lectures.getTitle().toString());
        // A white paste label marks paste as allowed here. The group-folder test waits for gray
        // when it is not.
        assertTrue(app.until(() -> lectures.getPasteTextView().getCurrentTextColor() == android.graphics.Color.WHITE));
        lectures.getPasteTextView().performClick();
        assertTrue(app.until(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.tvmsg) != null));
        Dialog done = ShadowAlertDialog.getLatestDialog();
        assertEquals("Your document has been copied successfully.", ((TextView) done.findViewById(R.id.tvmsg)).getText().toString());
        done.findViewById(R.id.button_ok).performClick();
        // Confirming the success dialog closes the folder screen.
        assertTrue(lectures.isFinishing());

        // the copy is in the folder
        home.onBackPressed();
        app.run(300);
        // Opening Lectures fetches it again, so the copy made on the other screens now appears
        // inside the folder.
        tap(page(home, MyDocsDocumentsFragment.class), "Lectures", R.id.onMainClickListener);
        assertTrue(app.until(() -> names(page(home, DocumentDetailActivityFragment.class)).contains("notes.txt")));
    }

    @Test
    public void shareADocumentWithAUserWhoThenSeesItSharedWithThem() throws Exception {
        app.account("ada@campus.edu", "secret12", "S");
        // another Bob Stone comes first in the suggestions; the pick below is the second one
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Stone", "email", "bo@campus.edu", "password", "secret12", "user_type", "S");
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Stone", "email", "bob@campus.edu", "password", "secret12", "user_type", "S", "timezone", "UTC");
        app.setup("/_setup/file", "email", "ada@campus.edu", "document_name", "notes.txt", "content", "cells");
        HomeActivity home = documentsTab("ada@campus.edu");
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("notes.txt")));
        tap(myDocs, "notes.txt", R.id.btnOption);
        app.run(300);
        myDocs.findViewById(R.id.btnShare).performClick();
        ShareActivity share = (ShareActivity) app.follow();
        // pick chooses the last suggestion labelled "Bob Stone", which is the second of the two
        // accounts seeded above, the one meant to receive the share.
        pick(share, "Bob", "Bob Stone");
        ((android.widget.CompoundButton) share.findViewById(R.id.mySwitch)).setChecked(true);
        // Pressing menu item 1000 attempts the share, as the toast that follows shows.
        shadowOf(share).clickMenuItem(1000);
        // The count in the toast is the number of members or groups chosen, here the single pick.
        assertTrue(app.until(() -> "notes.txt has been shared with 1 member(s)/group(s).".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(share.isFinishing());

        // Clears the stored preferences first, so the second sign-in does not carry over the first
        // user's stored state.
        HomeActivity bobs = anotherDevice("bob@campus.edu");
        View shared = page(bobs, SharedDocumentsFragment.class);
        assertTrue(app.until(() -> names(shared).contains("notes.txt")));
        // a file of the same name from an earlier document is fetched anew
        File saved = new File(Environment.getExternalStorageDirectory(), "CKDoc/notes.txt");
        // A stale file is planted under the download path, so a matching content check afterwards
        // proves the shared document was fetched anew.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "older notes".getBytes("UTF-8"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(shared, "notes.txt", R.id.onMainClickListener);
        awaitStarted(Intent.ACTION_VIEW);
        assertEquals("cells", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        // and so from the notification of the share
        Files.write(saved.toPath(), "older notes".getBytes("UTF-8"));
        ((TabLayout) bobs.findViewById(R.id.tabLayout)).getTabAt(3).select();
        app.run(300);
        NotificationOtherFragment other = NotificationsTest.child(bobs, NotificationOtherFragment.class);
        assertTrue(app.until(() -> NotificationsTest.row(other, "shared notes.txt") != null));
        // The notification is opened through its text layout, which leads to the same download and
        // viewer as opening the row.
        NotificationsTest.row(other, "shared notes.txt").findViewById(R.id.tvNotificationTextLayout).performClick();
        awaitStarted(Intent.ACTION_VIEW);
        assertEquals("cells", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    // ---- rules and error paths

    @Test
    public void shareNeedsSomeoneToShareWith() {
        app.account("ada@campus.edu", "secret12", "S");
        app.setup("/_setup/folder", "email", "ada@campus.edu", "document_name", "Lectures");
        HomeActivity home = documentsTab("ada@campus.edu");
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("Lectures")));
        tap(myDocs, "Lectures", R.id.btnOption);
        app.run(300);
        assertEquals(View.GONE, myDocs.findViewById(R.id.btnCopy).getVisibility()); // a folder is not copied
        myDocs.findViewById(R.id.btnShare).performClick();
        ShareActivity share = (ShareActivity) app.follow();
        // Nothing was picked, so the share is refused on the device with a toast.
        shadowOf(share).clickMenuItem(1000);
        assertEquals("Select member or group to share.", ShadowToast.getTextOfLatestToast());
        // The screen stays open so a recipient can still be chosen.
        assertFalse(share.isFinishing());
    }

    @Test
    public void aMemberCanNotDeleteOrShareATeachersGroupDocument() {
        app.account("ada@campus.edu", "secret12", "S");
        // The group owner is of type "F"; the signed-in account is only a member of the group.
        app.setup("/_setup/account", "first_name", "Bob", "last_name", "Stone", "email", "bob@campus.edu", "password", "secret12", "user_type", "F", "timezone", "UTC");
        String group = id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Biology 101"));
        app.setup("/_setup/member", "id_group", group, "email", "ada@campus.edu");
        app.setup("/_setup/file", "email", "bob@campus.edu", "id_group", group, "document_name", "syllabus.txt", "content", "weeks");
        HomeActivity home = documentsTab("ada@campus.edu");
        ((TabLayout) page(home, DocumentsFragment.class).findViewById(R.id.tab_group)).getTabAt(2).select();
        View groups = page(home, GroupsDocumentsFragment.class);
        openGroup(home, "Biology 101");
        assertTrue(app.until(() -> names(groups).contains("syllabus.txt")));
        tap(groups, "syllabus.txt", R.id.btnOption);
        // Delete is hidden for another account's group document, while share stays visible.
        assertEquals(View.GONE, groups.findViewById(R.id.btnDelete).getVisibility());
        groups.findViewById(R.id.btnShare).performClick();
        ShareActivity share = (ShareActivity) app.follow();
        pick(share, "Bob", "Bob Stone");
        shadowOf(share).clickMenuItem(1000);
        // Share is turned away only after a recipient is picked, and the refusal comes back as a
        // toast.
        assertTrue(app.until(() -> "You can only share your own documents.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(share.isFinishing());
    }

    @Test
    public void pasteIntoAGroupFolderIsRefusedWithoutWritePermission() {
        app.account("ada@campus.edu", "secret12", "S");
        app.account("bob@campus.edu", "secret12", "F");
        String group = id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Biology 101"));
        app.setup("/_setup/member", "id_group", group, "email", "ada@campus.edu");
        app.setup("/_setup/folder", "email", "bob@campus.edu", "document_name", "Labs", "id_group", group);
        String notes = id(app.setup("/_setup/file", "email", "ada@campus.edu", "document_name", "notes.txt", "content", "cells"));
        HomeActivity home = documentsTab("ada@campus.edu");
        View myDocs = page(home, MyDocsDocumentsFragment.class);
        assertTrue(app.until(() -> names(myDocs).contains("notes.txt")));
        tap(myDocs, "notes.txt", R.id.btnOption);
        app.run(300);
        myDocs.findViewById(R.id.btnCopy).performClick();
        // llG leads to the group folder screens instead of the user's own folders.
        app.follow().findViewById(R.id.llG).performClick();
        Activity groups = app.follow();
        assertTrue(app.until(() -> row(groups.findViewById(R.id.listView_grouplist), R.id.textView1, "Biology 101") != null));
        row(groups.findViewById(R.id.listView_grouplist), R.id.textView1, "Biology 101").findViewById(R.id.lay_item).performClick();
        Activity biology = app.follow();
        assertTrue(app.until(() -> names(biology.getWindow().getDecorView()).contains("Labs")));
        tap(biology.getWindow().getDecorView(), "Labs", R.id.onMainClickListener);
        DocumentFolderCopyDetailActivity labs = (DocumentFolderCopyDetailActivity) app.follow();
        // Gray marks paste as not allowed, unlike the white in the copy test.
        assertTrue(app.until(() -> labs.getPasteTextView().getCurrentTextColor() == android.graphics.Color.GRAY));
        labs.getPasteTextView().performClick();
        // Tapping the gray paste label anyway brings up this error toast and leaves the screen
        // open.
        assertTrue(app.until(() -> "Some problem to add post, try again.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(labs.isFinishing());
    }

    @Test
    public void aGroupWithoutDocumentsShowsOnlyItsPostDocuments() {
        app.account("ada@campus.edu", "secret12", "S");
        app.account("bob@campus.edu", "secret12", "F");
        String group = id(app.setup("/_setup/group", "email", "bob@campus.edu", "group_name", "Biology 101"));
        app.setup("/_setup/member", "id_group", group, "email", "ada@campus.edu");
        HomeActivity home = documentsTab("ada@campus.edu");
        ((TabLayout) page(home, DocumentsFragment.class).findViewById(R.id.tab_group)).getTabAt(2).select();
        View groups = page(home, GroupsDocumentsFragment.class);
        openGroup(home, "Biology 101");
        // rvGroup is the group's document list itself; it is separate from the group picker
        // listView_grouplist.
        RecyclerView list = groups.findViewById(R.id.rvGroup);
        assertTrue(app.until(() -> names(groups).contains("Post-Documents")));
        // The extra wait lets any late rows arrive before the count is checked.
        app.run(300);
        assertEquals(2, list.getAdapter().getItemCount()); // Post-Documents and the footer
    }

    // ---- helpers

    /** Posts a picture from the Feeds tab, as the image picker hands it to the create-post screen. */
    private void post(HomeActivity home, String picture, String text, String group) {
        // Home starts on the tab that shows FeedsFragment, so post is called right after sign-in,
        // before any tab is selected.
        page(home, FeedsFragment.class).findViewById(R.id.btnCreateFeed).performClick();
        app.run(300);
        // After the short wait, the create screen is found among the visible fragments, nested or
        // not.
        CreatePostActivityFragment create = (CreatePostActivityFragment) find(home.getSupportFragmentManager(), CreatePostActivityFragment.class);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), picture);
        try {
            // The picture file needs only these few bytes to exist on disk. IOException is
            // rethrown unchecked because the helper declares no checked exceptions.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // With a null group the post gets no group, which is how browseMyDocumentsAndFolders sends
        // it to the user's own Post-Documents.
        if (group != null) {
            View groups = create.getView().findViewById(R.id.listView_grouplist);
            create.getView().findViewById(R.id.tvpost_to_group).performClick();
            // The group list fills asynchronously, so the loop waits for the named row before
            // tapping its lay_item.
            assertTrue(app.until(() -> row(groups, R.id.textView1, group) != null));
            row(groups, R.id.textView1, group).findViewById(R.id.lay_item).performClick();
        }
        // Calls the picker's callback directly with a file Uri, in place of a real image picker.
        create.onSingleImageSelected(android.net.Uri.fromFile(file));
        AppHarness.type(home, R.id.edtDescription, text);
        create.getView().findViewById(R.id.btnPost).performClick();
        // The post is only known to exist once this toast appears; the Documents lists read it
        // afterwards.
        assertTrue(app.until(() -> "Post has been created successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // Backs out of the create screen so the caller continues from Home.
        home.onBackPressed();
        app.run(300);
    }

    /** Taps the group in the slider once the tab's first list request (made before any group is picked) has answered, as a user would. */
    private void openGroup(HomeActivity home, String name) {
        GroupsDocumentsFragment f = (GroupsDocumentsFragment) find(home.getSupportFragmentManager(), GroupsDocumentsFragment.class);
        // Both conditions must hold. Tapping while the tab's first request is still loading could
        // let that reply arrive after the pick and replace the chosen group's list.
        assertTrue(app.until(() -> !f.mProgressLayout.isLoading() && row(f.getView().findViewById(R.id.listView_grouplist), R.id.textView1, name) != null));
        row(f.getView().findViewById(R.id.listView_grouplist), R.id.textView1, name).findViewById(R.id.lay_item).performClick();
    }

    private HomeActivity documentsTab(String email) {
        // Every account in this class shares one password, so only the email varies.
        HomeActivity home = (HomeActivity) app.logIn(email, "secret12");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(5).select();
        app.run(300);
        return home;
    }

    /** The same app on another device: nothing stored, signed in as another user. */
    private HomeActivity anotherDevice(String email) {
        // commit writes the change synchronously, so the preferences are empty before the sign-in
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("oblevio_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        return documentsTab(email);
    }

    private static String id(String reply) {
        // Takes the first "id":number in the reply. For example, a reply of {"id":42,"name":"x"}
        // gives "42".
        Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(reply);
        // The reply is the failure message, so a setup call that returned no id shows what came
        // back.
        assertTrue(reply, m.find());
        return m.group(1);
    }

    /** The view of the shown fragment of that class, wherever it is nested. */
    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        Fragment f = find(home.getSupportFragmentManager(), type);
        // Fails with the fragment's class name when none of that type is visible, instead of
        // throwing a NullPointerException on getView.
        assertNotNull(type.getSimpleName(), f);
        return f.getView();
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        // A depth-first search through each added fragment and its children. It returns the first
        // visible instance of the type, and a hidden fragment's children are still searched. Null
        // entries are skipped.
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isAdded()) continue;
            if (type.isInstance(f) && f.isVisible()) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Names of the document rows shown under root, top to bottom. */
    private static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        // Document names are always read from tvDocumentName views; the views list is filled too,
        // but names only needs the texts.
        collect(root, R.id.tvDocumentName, out, new ArrayList<>());
        return out;
    }

    private static void collect(View v, int id, List<String> texts, List<View> views) {
        // isShown is false when this view or any of its ancestors is not visible, so rows of
        // hidden screens or pages are pruned along with their whole subtree.
        if (!v.isShown()) return;
        // texts and views grow together, so an index into one points at the same view in the
        // other. row depends on that.
        if (v.getId() == id && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
            views.add(v);
        }
        // Pre-order over children in their index order, which for a laid-out vertical list gives
        // the rows from top to bottom.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, texts, views);
    }

    /** The list row whose text view (by id) shows the text, or null. */
    private static View row(View root, int id, String text) {
        List<String> texts = new ArrayList<>();
        List<View> views = new ArrayList<>();
        collect(root, id, texts, views);
        // With duplicate texts the first match in traversal order wins.
        int i = texts.indexOf(text);
        if (i < 0) return null;
        View v = views.get(i);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps a view (by id) in the document row showing that name. */
    private static void tap(View root, String name, int id) {
        // Finds rows by their document name only, so two visible rows with the same name would
        // resolve to the upper one.
        View r = row(root, R.id.tvDocumentName, name);
        assertNotNull(name, r);
        r.findViewById(id).performClick();
    }

    /** Types into the share screen's search and picks the (last) suggestion with that label. */
    private void pick(ShareActivity share, String typed, String label) {
        AutoCompleteTextView search = share.findViewById(R.id.autoCompleteTextView);
        AppHarness.type(share, R.id.autoCompleteTextView, typed);
        // Waits for the label to arrive among the suggestions, since the search results come from
        // the backend.
        assertTrue(app.until(() -> indexOf(search, label) >= 0));
        search.showDropDown();
        app.run(100);
        // setListSelection and then performCompletion apply the chosen adapter item as if it were
        // tapped. showDropDown opens the list so there is a selection to set.
        search.setListSelection(indexOf(search, label));
        search.performCompletion();
        app.run(100);
    }

    private static int indexOf(AutoCompleteTextView search, String label) {
        // Scans from the end, so the last matching item wins. With two "Bob Stone" items, at 0 and
        // 1, i starts at 1 and returns 1. A null adapter starts i at -1, skips the loop and
        // returns -1.
        for (int i = search.getAdapter() == null ? -1 : search.getAdapter().getCount() - 1; i >= 0; i--) {
            Object item = search.getAdapter().getItem(i);
            if (item instanceof com.oblevio.android.Model.AddMemberObject && label.equals(((com.oblevio.android.Model.AddMemberObject) item).getname()))
                return i;
        }
        return -1;
    }

    private Intent awaitStarted(String action) {
        // A one-element array lets the lambda store the intent it found, since captured locals
        // must be effectively final.
        Intent[] found = new Intent[1];
        assertTrue(app.until(() -> (found[0] = started(action)) != null));
        return found[0];
    }

    /** The last screen with that action started since the last look, or null. */
    private static Intent started(String action) {
        Intent next, found = null;
        // Drains the whole queue and keeps the last matching intent. Non-matching intents are
        // dropped, so each call only sees activities started after the previous look. For a queue
        // of VIEW a, another action, then VIEW b, it returns b and leaves the queue empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (action.equals(next.getAction())) found = next;
        // Null means nothing with that action was started since the last drain, which is how the
        // permission test shows that no viewer opened.
        return found;
    }
}
