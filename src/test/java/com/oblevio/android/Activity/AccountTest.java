/*
 * Drives the account flows end to end under Robolectric: sign-up, e-mail verification, log-in,
 * stored sessions, password reset and change, settings, log-out, the subscription gate and the
 * update prompt. Each test seeds the backend AppHarness starts, through its /_setup/... paths or
 * app.account, acts by typing into fields and clicking views, then checks toasts, the showing
 * dialog's texts, the next activity started, MyPreferences and the static Config and Utils fields.
 * Private helpers chain screens together, such as openLogin through Splash and the guide. Static
 * fields such as Utils.latest_version and Configuration.SERVER_TEST_URL outlive a test, so tests
 * set or restore the ones they rely on.
 */
package com.oblevio.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.app.ProgressDialog;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblevio.android.AppHarness;
import com.oblevio.android.Constant.AppConstant;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own started backend,
     * which tearDown stops.
     */
    private final AppHarness app = new AppHarness().startBackend();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void signUpAsStudent() throws Exception {
        // A campus whose domain matches the sign-up address, so the campus step offers it.
        app.setup("/_setup/campus", "campus_name", "North Campus", "university_name", "State University", "country_name", "US", "domain", "campus.edu");
        Activity signUp = toUserDetails("bo@campus.edu");
        AppHarness.type(signUp, R.id.et_first_name, "Bo");
        AppHarness.type(signUp, R.id.et_last_name, "Park");
        AppHarness.type(signUp, R.id.et_password, "secret12");
        AppHarness.type(signUp, R.id.et_password_confirm, "secret12");
        signUp.findViewById(R.id.btnDone).performClick();
        signUp.findViewById(R.id.btnDone).performClick(); // a quick second tap sends nothing more
        // The single accepted sign-up opens the confirmation screen, which must name the address
        // it mailed.
        Activity confirm = app.awaitNext();
        assertTrue(String.valueOf(confirm), confirm instanceof SignUpConfirmationActivity);
        assertTrue(String.join("|", AppHarness.texts(confirm)), String.join("|", AppHarness.texts(confirm)).contains("bo@campus.edu"));
        // The backend recorded a verification mail whose link contains /verify/.
        assertTrue(mail("bo@campus.edu").contains("/verify/"));
        // Runs the looper half a second longer; had the second tap sent another sign-up, the
        // account would already exist and the error dialog would show.
        app.run(500);
        assertTrue(!dialogTexts().contains("The email has already been taken."));
    }

    @Test
    public void unverifiedAccountResendsMailThenLogsInAfterTheLink() throws Exception {
        // An account created with verified 0, so log-in is refused until the link is opened.
        app.setup("/_setup/account", "first_name", "Cy", "last_name", "Ng", "email", "cy@campus.edu", "password", "secret12", "verified", "0");
        Activity login = openLogin();
        Activity resend = submit(login, "cy@campus.edu", "secret12");
        assertTrue(String.valueOf(resend), resend instanceof VerificationResend);
        assertEquals("Please verify your email address.", ShadowToast.getTextOfLatestToast());
        resend.findViewById(R.id.btnResend).performClick();
        // The resend answer arrives asynchronously, so the test waits until the confirmation
        // dialog shows.
        assertTrue(app.until(() -> dialogTexts().contains("We have sent you the verification mail again. If you could not locate it in your inbox, please check the spam folder.")));
        String link = mail("cy@campus.edu");
        // Requests the link's path with the backend's base URL stripped, as opening the mail link
        // would, which verifies the account.
        app.setup(link.substring(app.server.baseUrl().length()));
        // The same Login screen, submitted again, now reaches Home.
        assertTrue(submit(login, "cy@campus.edu", "secret12") instanceof HomeActivity);
    }

    @Test
    public void logInStoresTheSessionAndOpensHome() throws Exception {
        // setup answers with the created account as JSON, whose data.id is the user id Config must
        // hold after log-in.
        String id = new JSONObject(app.setup("/_setup/account", "first_name", "Di", "last_name", "Ro", "email", "di@campus.edu", "password",
                "secret12", "user_type", "F", "timezone", "America/Chicago")).getJSONObject("data").getString("id");
        assertTrue(submit(openLogin(), "di@campus.edu", "secret12") instanceof HomeActivity);
        assertTrue(new MyPreferences(app.current).isLogin());
        // A successful log-in stores the login flag and a 36-character session key for later
        // starts.
        assertEquals(36, new MyPreferences(app.current).getUniqueKey().length());
        assertEquals(id, Config.currentUserId);
        assertEquals("F", Config.currentUserIdType);
        // The account's time zone becomes Config.currentTimeZone, which Utils uses when converting
        // server times.
        assertEquals("America/Chicago", Config.currentTimeZone);
    }

    @Test
    public void logInChecksItsFieldsAndShowsTheServersRefusal() {
        app.account("di@campus.edu", "secret12", "S");
        Activity login = openLogin();
        // Each row: e-mail, password, expected toast. The first three are refused on the device;
        // the last two reach the server, which gives one message for a wrong password and an
        // unknown address alike.
        String[][] cases = {{"", "x", "Enter email address."}, {"di@campus.edu", "", "Enter password."}, {"di@campus", "x", "Invalid email address."},
                {"di@campus.edu", "wrong1", "Invalid email or password."}, {"no@campus.edu", "secret12", "Invalid email or password."}};
        for (String[] c : cases) {
            // Cleared per row because rows four and five expect the same text, so without the
            // reset the wait would pass on the previous row's toast.
            ShadowToast.reset();
            AppHarness.type(login, R.id.edtEmail, c[0]);
            AppHarness.type(login, R.id.edtPassword, c[1]);
            login.findViewById(R.id.btnDone).performClick();
            assertTrue(c[2], app.until(() -> c[2].equals(ShadowToast.getTextOfLatestToast())));
            // The progress bar must be hidden again after every refusal, local or from the server.
            assertEquals(View.GONE, login.findViewById(R.id.pBar).getVisibility());
        }
        // No attempt started another screen, and no session key was saved.
        assertEquals(null, app.follow());
        assertEquals("", new MyPreferences(login).getUniqueKey());
    }

    @Test
    public void nextStartLogsInWithTheStoredKeyAndAnUnknownKeyGoesToTheGuide() {
        app.account("di@campus.edu", "secret12", "F");
        assertTrue(app.logIn("di@campus.edu", "secret12") instanceof HomeActivity);
        String id = Config.currentUserId;
        // Clears the globals so the checks below prove that Splash filled them again from the
        // stored key.
        Config.currentUserId = Config.currentUserIdType = "";
        app.launch(SplashActivity.class, null);
        assertTrue(app.awaitNext() instanceof HomeActivity);
        assertEquals(id, Config.currentUserId);
        assertEquals("F", Config.currentUserIdType);

        // With a key the server does not know, Splash sends the user to the guide instead of Home.
        new MyPreferences(app.current).setUniqueKey("no-such-key");
        app.launch(SplashActivity.class, null);
        assertTrue(app.awaitNext() instanceof UserGuideActivity);
    }

    @Test
    public void anEndedSessionIsRenewedWithTheStoredKeyAndThePlannerLoads() {
        app.account("di@campus.edu", "secret12", "F");
        // An event for tomorrow at 10:00, so it is upcoming when the planner lists it.
        app.setup("/_setup/event", "email", "di@campus.edu", "id_group", "", "event_title", "Lab tour", "start_date", java.time.LocalDate.now().plusDays(1) + " 10:00");
        HomeActivity home = (HomeActivity) app.logIn("di@campus.edu", "secret12");
        // The server ends the session, so the planner's next request is made with an ended
        // session.
        app.setup("/_setup/expire-session", "email", "di@campus.edu");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(app.until(() -> AppHarness.texts(home).contains("Lab tour")));
        assertEquals(null, app.follow());
    }

    @Test
    public void forgotPasswordMailsAResetLink() throws Exception {
        app.account("di@campus.edu", "secret12", "S");
        Activity forgot = openForgotPassword();
        AppHarness.type(forgot, R.id.edtEmail, "di@campus.edu");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // The server's reply shows in a dialog, and the recorded mail's link points at the reset
        // page.
        assertTrue(app.until(() -> dialogTexts().contains("We have e-mailed your password reset link!")));
        assertTrue(mail("di@campus.edu").contains("/reset-password/"));
        // No progress dialog may stay showing once the request is done.
        assertTrue(noProgressShown());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersError() {
        Activity forgot = openForgotPassword();
        // Empty and malformed addresses are refused on the device, so their toasts are already
        // there after the click, with no wait.
        String[][] cases = {{"", "Enter email address."}, {"di@campus", "Invalid email address."}};
        for (String[] c : cases) {
            AppHarness.type(forgot, R.id.edtEmail, c[0]);
            forgot.findViewById(R.id.btnSubmit).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        AppHarness.type(forgot, R.id.edtEmail, "nobody@campus.edu");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // An unknown address reaches the server, whose refusal appears as a dialog.
        assertTrue(app.until(() -> dialogTexts().contains("We can't find a user with that e-mail address.")));
        assertTrue(noProgressShown());
    }

    private Activity openForgotPassword() {
        openLogin().findViewById(R.id.tvForgotPassword).performClick();
        Activity forgot = app.awaitNext();
        assertTrue(String.valueOf(forgot), forgot instanceof ForgotPassword);
        return forgot;
    }

    private static boolean noProgressShown() {
        // True only when no ProgressDialog ever shown is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
        return true;
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        app.account("di@campus.edu", "secret12", "S");
        HomeActivity home = openSettings("di@campus.edu", "secret12");
        shown(home, R.id.vPassword).performClick();
        Activity change = app.awaitNext();
        assertTrue(String.valueOf(change), change instanceof ChangePasswordActivity);
        AppHarness.type(change, R.id.edtOldPassword, "secret12");
        AppHarness.type(change, R.id.edtNewPassword, "newpass34");
        AppHarness.type(change, R.id.edtConfirmPassword, "newpass34");
        change.findViewById(R.id.btnDone).performClick();
        assertTrue(app.until(() -> dialogTexts().contains("Password changed successfully.")));
        assertTrue(noProgressShown());

        // A fresh Login screen: the old password is refused and the new one reaches Home.
        Activity login = app.launch(LoginActivity.class, null);
        AppHarness.type(login, R.id.edtEmail, "di@campus.edu");
        AppHarness.type(login, R.id.edtPassword, "secret12");
        login.findViewById(R.id.btnDone).performClick();
        assertTrue(app.until(() -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(submit(login, "di@campus.edu", "newpass34") instanceof HomeActivity);
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        app.account("di@campus.edu", "secret12", "S");
        shown(openSettings("di@campus.edu", "secret12"), R.id.vPassword).performClick();
        Activity change = app.awaitNext();
        // Each row: old, new and confirm password, then the expected toast; all are checked on the
        // device before any request.
        String[][] cases = {{"", "a", "a", "Enter old password."}, {"a", "", "a", "Enter new password."}, {"a", "a", "", "Enter confirm password."},
                {"a", "newpass34", "newpass35", "Password doesn't matched."}};
        for (String[] c : cases) {
            AppHarness.type(change, R.id.edtOldPassword, c[0]);
            AppHarness.type(change, R.id.edtNewPassword, c[1]);
            AppHarness.type(change, R.id.edtConfirmPassword, c[2]);
            change.findViewById(R.id.btnDone).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        AppHarness.type(change, R.id.edtOldPassword, "wrong12");
        AppHarness.type(change, R.id.edtConfirmPassword, "newpass34");
        AppHarness.type(change, R.id.edtNewPassword, "newpass34");
        change.findViewById(R.id.btnDone).performClick();
        // Well-formed fields with a wrong old password reach the server, which refuses with a
        // dialog.
        assertTrue(app.until(() -> dialogTexts().contains("The current password is incorrect.")));
        assertTrue(noProgressShown());
    }

    @Test
    public void editNamesAndAlternateEmailInSettingsThenTheProfileShowsThem() {
        app.account("di@campus.edu", "secret12", "S");
        HomeActivity home = openSettings("di@campus.edu", "secret12");
        // The first name field starts with the name the harness gave the account.
        assertEquals("Ada", ((TextView) shown(home, R.id.firstName)).getText().toString());
        edit(home, "Bea", "Quinn", "bea@mail.org");
        assertTrue(app.until(() -> "Your account settings have been changed successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful save the done icon is hidden again.
        assertEquals(View.GONE, home.getIcon().getVisibility());
        home.onBackPressed();
        // Back returns to the profile, which must show the new first and last name; the cached
        // profile holds the new alternate e-mail.
        assertTrue(app.until(() -> AppHarness.texts(home).contains("Bea Quinn")));
        assertEquals("bea@mail.org", AppConstant.userProfileData.getUser_detail().getAlternate_email());
    }

    @Test
    public void settingsChecksTheNamesAndShowsTheServersError() {
        app.account("di@campus.edu", "secret12", "S");
        HomeActivity home = openSettings("di@campus.edu", "secret12");
        // Each row: first name, last name, alternate e-mail and expected toast; every row waits
        // for its toast rather than reading it at once.
        String[][] cases = {{"", "Lee", "", "First name is empty."}, {"Ada", "", "", "Last name is empty."},
                {"Ada", "Lee", "bea@mail", "The alternate email must be a valid email address."}};
        for (String[] c : cases) {
            // Reset so each wait sees only this row's toast.
            ShadowToast.reset();
            edit(home, c[0], c[1], c[2]);
            assertTrue(c[3], app.until(() -> c[3].equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    /** Touches the Settings fields (the toolbar's done icon shows), types the values and taps the icon. */
    private void edit(HomeActivity home, String first, String last, String alternate) {
        int[] ids = {R.id.firstName, R.id.lastName, R.id.emailAlternet};
        String[] values = {first, last, alternate};
        for (int i = 0; i < ids.length; i++) {
            View field = shown(home, ids[i]);
            // A bare ACTION_DOWN at 0,0 counts as touching the field.
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            ((TextView) field).setText(values[i]);
        }
        assertEquals(View.VISIBLE, home.getIcon().getVisibility());
        home.getIcon().performClick();
    }

    /** Logs in and opens Settings from the Profile tab's gear. */
    private HomeActivity openSettings(String email, String password) {
        HomeActivity home = (HomeActivity) app.logIn(email, password);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The last tab holds the profile and its settings gear.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Waits until the gear is on screen and the profile data has loaded.
        assertTrue(app.until(() -> shown(home, R.id.image_button_setting) != null && AppConstant.userProfileData.getUser_detail() != null));
        shown(home, R.id.image_button_setting).performClick();
        // Settings counts as open once its password row is on screen.
        assertTrue(app.until(() -> shown(home, R.id.vPassword) != null));
        return home;
    }

    private Activity openLogin() {
        // With no stored session Splash opens the guide, whose sign-in button leads to Login.
        app.launch(SplashActivity.class, null);
        app.awaitNext().findViewById(R.id.btnSignin).performClick();
        return app.awaitNext();
    }

    /** Types the e-mail and password on the Login screen, taps Done and opens the screen it starts. */
    private Activity submit(Activity login, String email, String password) {
        AppHarness.type(login, R.id.edtEmail, email);
        AppHarness.type(login, R.id.edtPassword, password);
        login.findViewById(R.id.btnDone).performClick();
        return app.awaitNext();
    }

    @Test
    public void signUpChecksEachStep() {
        app.account("di@campus.edu", "secret12", "S");
        app.setup("/_setup/campus", "campus_name", "North Campus", "university_name", "State University", "country_name", "US", "domain", "campus.edu");
        Activity signUp = openSignUp();
        // The checks run in a fixed order: an empty address is refused first, then the missing
        // type even for a malformed address, and only once a type is chosen is the format checked.
        AppHarness.type(signUp, R.id.et_email, "");
        signUp.findViewById(R.id.btnNext).performClick();
        assertEquals("Enter email address.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(signUp, R.id.et_email, "bo@campus");
        signUp.findViewById(R.id.btnNext).performClick();
        assertEquals("Select your type.", ShadowToast.getTextOfLatestToast());
        signUp.findViewById(R.id.rb_Student).performClick();
        signUp.findViewById(R.id.btnNext).performClick();
        assertEquals("bo@campus is not valid email address.", ShadowToast.getTextOfLatestToast());
        AppHarness.type(signUp, R.id.et_email, "di@campus.edu");
        signUp.findViewById(R.id.btnNext).performClick();
        // An address already registered is refused by the server in a dialog.
        assertTrue(app.until(() -> dialogTexts().contains("The email has already been taken.")));
        AppHarness.type(signUp, R.id.et_email, "bo@other.org");
        signUp.findViewById(R.id.btnNext).performClick();
        // An address whose domain matches no campus.
        assertTrue(app.until(() -> dialogTexts().contains("No campus available for this email ID.")));
        // the campuses can't be had: the user is told
        String server = Configuration.SERVER_TEST_URL;
        Configuration.SERVER_TEST_URL = "http://127.0.0.1:1"; // nothing answers there
        AppHarness.type(signUp, R.id.et_email, "bo@campus.edu");
        signUp.findViewById(R.id.btnNext).performClick();
        assertTrue(app.until(() -> dialogTexts().contains("Unable to load campus list. Please try again.")));
        // The static server URL is put back so the steps below reach the backend again.
        Configuration.SERVER_TEST_URL = server;
        assertEquals(View.GONE, signUp.findViewById(R.id.pBar).getVisibility());
        // Closes this sign-up screen so the one toUserDetails opens is the one driven.
        signUp.finish();

        Activity details = toUserDetails("bo@campus.edu");
        // Each row: first name, last name, password, confirm password, expected toast; all are
        // refused on the device.
        String[][] cases = {{"", "Park", "secret12", "secret12", "Enter first name."}, {"Bo", "", "secret12", "secret12", "Enter last name."},
                {"Bo", "Park", "", "secret12", "Enter password."}, {"Bo", "Park", "secret12", "", "Enter Confirm password."},
                {"Bo", "Park", "secret12", "secret13", "Confirm password is not match"}};
        for (String[] c : cases) {
            int[] ids = {R.id.et_first_name, R.id.et_last_name, R.id.et_password, R.id.et_password_confirm};
            for (int i = 0; i < ids.length; i++) AppHarness.type(details, ids[i], c[i]);
            details.findViewById(R.id.btnDone).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A three-character password passes the device checks but the server refuses it, in a
        // dialog titled Oops.
        AppHarness.type(details, R.id.et_password, "abc");
        AppHarness.type(details, R.id.et_password_confirm, "abc");
        details.findViewById(R.id.btnDone).performClick();
        assertTrue(app.until(() -> dialogTexts().contains("The password must be at least 6 characters.")));
        assertTrue(dialogTexts().contains("Oops"));
    }

    @Test
    public void termsAndPrivacyOpenFromSignUp() {
        app.setup("/_setup/campus", "campus_name", "North Campus", "university_name", "State University", "country_name", "US", "domain", "");
        Activity signUp = toUserDetails("bo@campus.edu");
        TextView links = signUp.findViewById(R.id.tv_TermsAndCondition);
        String text = links.getText().toString();
        ((Spanned) links.getText()).getSpans(text.indexOf("Terms"), text.indexOf("Terms") + 1, ClickableSpan.class)[0].onClick(links);
        assertTerms(app.follow(), "Terms of Service", "https://www.appmaker.example/terms");
        ((Spanned) links.getText()).getSpans(text.indexOf("Privacy"), text.indexOf("Privacy") + 1, ClickableSpan.class)[0].onClick(links);
        assertTerms(app.follow(), "Privacy Policy", "https://www.appmaker.example/privacy");
    }

    @Test
    public void termsAndPrivacyOpenFromSettings() {
        app.account("di@campus.edu", "secret12", "S");
        HomeActivity home = openSettings("di@campus.edu", "secret12");
        shown(home, R.id.vTerms).performClick();
        assertTerms(app.follow(), "Terms of Service", "https://www.appmaker.example/terms");
        shown(home, R.id.vPrivacy).performClick();
        assertTerms(app.follow(), "Privacy Policy", "https://www.appmaker.example/privacy");
    }

    @Test
    public void logOutFromSettingsThenTheNextStartShowsTheGuide() {
        app.account("di@campus.edu", "secret12", "S");
        HomeActivity home = openSettings("di@campus.edu", "secret12");
        shown(home, R.id.laySignOut).performClick();
        // Sign-out asks for confirmation first; confirming opens Login, finishes Home and clears
        // the login flag, so the next start shows the guide.
        assertTrue(dialogTexts().contains("Are you sure you want to logout?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertTrue(app.awaitNext() instanceof LoginActivity);
        assertEquals("User logout successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertTrue(!new MyPreferences(home).isLogin());
        app.launch(SplashActivity.class, null);
        assertTrue(app.awaitNext() instanceof UserGuideActivity);
    }

    @Test
    public void anEndedSubscriptionKeepsTheUserBehindTheGateUntilSignOut() throws Exception {
        app.billing();
        app.account("di@campus.edu", "secret12", "S");
        assertTrue(app.logIn("di@campus.edu", "secret12") instanceof HomeActivity);
        // a subscription bought earlier (on another device) that has ended
        post("/user/add-payment-detail", new MyPreferences(app.current).getUniqueKey(), "id_transaction", "GPA.1234", "start_date", "2019-01-01 10:00:00",
                "end_date", "2019-07-01 10:00:00", "transaction_receipt", "");

        // With only an ended subscription on record, Splash now stops at the payment screen.
        app.launch(SplashActivity.class, null);
        Activity pay = app.awaitNext();
        assertTrue(String.valueOf(pay), pay instanceof PaymentActivity);
        // Waits until both subscribe buttons are on screen.
        assertTrue(app.until(() -> pay.findViewById(R.id.btnSubscribe1).isShown() && pay.findViewById(R.id.btnSubscribe2).isShown()));
        assertEquals("Subscribe half-yearly", ((TextView) pay.findViewById(R.id.btnSubscribe1)).getText().toString());
        pay.findViewById(R.id.btnSubscribe2).performClick();
        // Tapping the second plan starts no screen and leaves the payment screen open.
        app.run(300);
        assertEquals(null, app.follow());
        assertTrue(pay.findViewById(R.id.btnSubscribe2).isShown() && !pay.isFinishing());

        // The gate offers its own sign-out, which behaves as in Settings; logging in again lands
        // on the payment screen, not Home.
        pay.findViewById(R.id.laySignOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Activity login = app.awaitNext();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertEquals("User logout successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(submit(login, "di@campus.edu", "secret12") instanceof PaymentActivity);
    }

    @Test
    public void homePromptsForANewerVersionAndLaterGoesBackHome() {
        // latest_version is a static field that outlives a test, so it is zeroed before the
        // settings are read again.
        Utils.latest_version = 0;
        // A newer version 2.5 with update_required 2, which gives a prompt the user may dismiss.
        app.setup("/_setup/settings", "latest_android_version", "2.5", "update_required", "2");
        app.account("di@campus.edu", "secret12", "S");
        Activity home = app.logIn("di@campus.edu", "secret12");
        Activity update = app.awaitNext();
        assertTrue(String.valueOf(update), update instanceof VersionUpdate);
        // Opening the update screen finishes Home.
        assertTrue(home.isFinishing());
        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("A new version of the App is available on the Play Store. Please update your VADO Explore App to see some of our new improvements."));
        // The negative button dismisses the prompt and Home opens again; a second later no further
        // screen has been started.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(app.awaitNext() instanceof HomeActivity);
        app.run(1000);
        assertEquals(null, app.follow());
    }

    @Test
    public void aRequiredUpdateHasOnlyUpdateWhichOpensTheStoreAndNoNewerVersionNoPrompt() {
        Utils.latest_version = 0;
        // A latest version of 1 starts no update screen, even with update_required 1.
        app.setup("/_setup/settings", "latest_android_version", "1", "update_required", "1");
        app.account("di@campus.edu", "secret12", "S");
        app.logIn("di@campus.edu", "secret12");
        app.run(1000);
        assertEquals(null, app.follow());

        Utils.latest_version = 0;
        // Only the version changes here; the prompt that follows cannot be dismissed: it is not
        // cancelable and has no negative button.
        app.setup("/_setup/settings", "latest_android_version", "3");
        app.launch(SplashActivity.class, null);
        assertTrue(app.awaitNext() instanceof HomeActivity);
        assertTrue(app.awaitNext() instanceof VersionUpdate);
        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(!shadowOf(prompt).isCancelable() && !prompt.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.run(100);
        // The positive button starts an intent for the app's store page.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.oblevio.android", store.getDataString());
    }

    /** A request as the app on another device makes it, signed in with the key. */
    private String post(String path, String key, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields alternate name and value; values are URL-encoded and pairs joined with &, so
        // ("a", "1", "b", "x y") gives a=1&b=x+y.
        for (int i = 0; i < fields.length; i += 2) body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The session key travels in the Unique-Key header.
        c.setRequestProperty("Unique-Key", key);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The \A delimiter makes the whole reply one token, so next() returns all of it.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            String reply = in.next();
            // The reply must report response_status 1; on failure the assertion message shows the
            // reply.
            assertEquals(reply, 1, new JSONObject(reply).getInt("response_status"));
            return reply;
        }
    }

    private static void assertTerms(Activity terms, String title, String url) {
        assertTrue(String.valueOf(terms), terms instanceof Terms);
        assertEquals(title, terms.getTitle().toString());
        assertEquals(url, shadowOf((WebView) terms.findViewById(R.id.WebView_tearms)).getLastLoadedUrl());
    }

    /** From the launcher through sign-up's first two steps (e-mail as a student, the first campus) to the names and password. */
    private Activity toUserDetails(String email) {
        Activity signUp = openSignUp();
        AppHarness.type(signUp, R.id.et_email, email);
        signUp.findViewById(R.id.rb_Student).performClick();
        signUp.findViewById(R.id.btnNext).performClick();
        // Two spinner entries, with the campus at index 1, which setSelection(1) then picks.
        assertTrue(app.until(() -> ((Spinner) signUp.findViewById(R.id.spinnerSelectCampus)).getAdapter().getCount() == 2));
        Spinner campuses = signUp.findViewById(R.id.spinnerSelectCampus);
        assertTrue(AppHarness.texts(signUp).contains("Select campus from\nState University"));
        // By this step the server URL stored for the session is the harness backend's.
        assertEquals(app.server.baseUrl(), new MyPreferences(signUp).getUrl());
        campuses.setSelection(1);
        signUp.findViewById(R.id.btnNext).performClick();
        assertTrue(app.until(() -> signUp.findViewById(R.id.et_first_name) != null));
        return signUp;
    }

    private Activity openSignUp() {
        app.launch(SplashActivity.class, null);
        Activity guide = app.awaitNext();
        guide.findViewById(R.id.btnSignup).performClick();
        return app.awaitNext();
    }

    /** The link of the latest mail the stand-in "sent" to the address. */
    private String mail(String email) throws Exception {
        return new JSONObject(app.setup("/_setup/mail", "email", email)).getJSONObject("data").getString("link");
    }

    /** The view with the id that is on screen (Home keeps hidden copies of its tab screens). */
    private static View shown(Activity activity, int id) {
        List<View> all = new ArrayList<>();
        find(activity.getWindow().getDecorView(), id, all);
        // First match that is actually on screen, or null, so callers can wait with until for a
        // view to appear.
        for (View v : all) if (v.isShown()) return v;
        return null;
    }

    private static void find(View view, int id, List<View> out) {
        // Depth-first over the tree, the starting view included.
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, out);
    }

    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog and only while it is showing, so text of a dismissed dialog is
        // never counted.
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only texts non-empty after trimming are collected, and they are stored trimmed.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
