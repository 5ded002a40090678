package com.oblevio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblevio.android.RestApi.Configuration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.backend.BackendServer;

/** What the host does for the app in the start and the tests: the stand-in backend, the looper, the next screen. */
public class AppHarness {
    public BackendServer server;
    public Activity current;

    public AppHarness startBackend() {
        server = BackendServer.start(0);
        Configuration.SERVER_TEST_URL = server.baseUrl();
        return this;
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

    /** Runs the looper until the condition holds (10 s at most). */
    public boolean until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
}
