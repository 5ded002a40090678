package com.oblevio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;
import com.oblevio.android.Activity.MyFirebaseInstanceIDService;
import com.oblevio.android.Activity.SplashActivity;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.Utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** What the host does for the app in the start and the tests: the stand-in backend, the looper, the next screen. */
public class AppHarness {
    public BackendServer server;
    public Activity current;

    public AppHarness startBackend() {
        if (System.getProperty("oblevio.log") != null) ShadowLog.stream = System.out;
        server = BackendServer.start(0);
        Configuration.SERVER_TEST_URL = server.baseUrl();
        // a device has an Android ID, which the app sends as id_device
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // as Firebase does on a new install: the app's instance-id service is told of its token
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // a new install: each home tab's help not seen yet (the app keeps that in statics)
        Utils.help_post = Utils.help_group = Utils.help_event = "";
        // each test has its own external storage, so FileProvider reads its roots (kept in a static) again
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** A setup call of the stand-in (what users or teachers do outside the app); returns the reply's body. */
    public String setup(String path, String... fields) {
        return call(path, null, fields);
    }

    /** A form POST to the stand-in, signed in with the given unique key (or none); returns the reply's body. */
    public String call(String path, String key, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (key != null) c.setRequestProperty("Unique-Key", key);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        if (server != null) server.stop();
    }

    /** Runs the main looper (and its timers) for the given time, in small steps, letting Volley's threads answer. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the looper until the condition holds (20 s at most). */
    public boolean until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
            } catch (Exception ignored) {
            }
            sleep(10);
        }
        return false;
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the screen the current one started, as the system would; null when none was started. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper until the app starts another screen, then opens it. */
    public Activity awaitNext() {
        final Activity[] next = new Activity[1];
        until(() -> (next[0] = follow()) != null);
        return next[0];
    }

    /** A verified account made outside the app (stand-in setup call). */
    public void account(String email, String password, String userType) {
        setup("/_setup/account", "first_name", "Ada", "last_name", "Lee", "email", email, "password", password,
                "user_type", userType, "timezone", "UTC");
    }

    /** From the launcher as a user does: splash, user guide, Sign in, the Login screen, Home. */
    public Activity logIn(String email, String password) {
        launch(SplashActivity.class, null);
        Activity guide = awaitNext();
        guide.findViewById(R.id.btnSignin).performClick();
        Activity login = awaitNext();
        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassword, password);
        login.findViewById(R.id.btnDone).performClick();
        return awaitNext();
    }

    /** Types into a field as a user does: it takes the focus first. */
    public static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field); // Robolectric's Activity keeps its own focus record
        shadowOf(Looper.getMainLooper()).idle();
        field.setText(text);
    }

    /** A finger's tap: down and up sent through the window at the middle of where the view is drawn, so whatever is drawn there takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the IntentServices the app started, as the system does: each on a worker thread while the looper goes on. */
    public void runStartedServices() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                if (!android.app.IntentService.class.isAssignableFrom(type)) continue;
                @SuppressWarnings("unchecked")
                android.app.Service service = Robolectric.buildService((Class<android.app.Service>) type, next).create().get();
                java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                final Intent intent = next;
                Thread worker = new Thread(() -> {
                    try {
                        handle.invoke(service, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                worker.start();
                until(() -> !worker.isAlive());
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** As a device's Play Store does: the billing service the app binds to (the stand-in answers as an account that has bought nothing). */
    public void billing() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", BillingServiceStandIn.class.getName()), new BillingServiceStandIn());
    }
}
