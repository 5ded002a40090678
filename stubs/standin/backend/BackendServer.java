// Stand-in for the app's REST backend, which can't be had: a small HTTP server on 127.0.0.1 keeping its records in memory.
package standin.backend;

/*
 * Setup calls (what teachers and other users make outside the app), POST form fields, reply data = the new record:
 *   /_setup/campus      campus_name, university_name, country_name, domain ("" = any e-mail)
 *   /_setup/settings    latest_android_version, update_required
 *   /_setup/account     first_name, last_name, email, password, user_type (S/F), timezone, verified (0 = not yet) -> account
 *   /_setup/mail        email -> the latest mail the stand-in "sent" there (link)
 *   /_setup/group       email (creator), group_name, group_type (PUB/PVT/SEC), group_category, semester, section, group_code
 *   /_setup/member      id_group, email, member_type (M/A; A for a member makes an admin, told by a new_group_admin notification)
 *   /_setup/request     id_group, email (who asks to join) -> join request the group's admin answers
 *   /_setup/profile     email, section (education, work_experience, organizations, awards, publications, research_work, journal), its fields
 *   /_setup/post        email (author), id_group, post_text, post_type (T/QA)
 *   /_setup/comment     email (author), id_post, comment_text
 *   /_setup/poll        email (author), id_group, poll_text, poll_type (M/O), options ("a|b|c"), correct ("b"), points,
 *                       start_time, end_time, in_class_poll (0/1), activated (default 1)
 *   /_setup/quiz        email, id_group, quiz_title, duration (min), start_time, end_time, questions as
 *                       q1=text, q1_type (M/O/MF), q1_marks, q1_options ("a|b"), q1_correct; q2=... ; activated (0: a draft to publish); invites every member
 *   /_setup/lecture     email (teacher), id_group, attendance_code -> lecture open for /group/group-submit-attendance
 *   /_setup/grade       email (teacher), id_group, student (e-mail), categories as c1=name, c1_weightage, c1_total, c1_marks; c2=...
 *   /_setup/folder      email, document_name, id_parent, id_group
 *   /_setup/file        email, id_parent, id_group, multipart file (or document_name + content)
 *   /_setup/event       email, id_group, event_title, start_date, end_date, invite (e-mails "a,b"), rsvp_required
 *   /_setup/follow      email, follows (e-mail of the account followed)
 *   /_setup/photos      email (author), id_group, post_text, multipart image files -> an image post
 *   /_setup/expire-session  email -> that account's sessions end (signed-in paths answer status 0; /auto-login with the key renews one)
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BackendServer {
    interface Route {
        Map<String, Object> handle(Req r) throws Exception;
    }

    final Store db = new Store();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        FeedApi.register(this);
        GroupApi.register(this);
        EventApi.register(this);
        DocumentApi.register(this);
        PollQuizApi.register(this);
        ClassApi.register(this);
        Setup.register(this);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(Integer.parseInt(System.getProperty("oblevio.port", "8080")));
        System.out.println(s.baseUrl());
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    void open(String path, Route r) {
        routes.put(path, r);
        open.add(path);
    }

    private synchronized void serve(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/files/")) {
                Req.Upload u = db.files.get(Integer.valueOf(r.path.split("/")[2]));
                if (u == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, u.type == null ? "application/octet-stream" : u.type, u.data);
                return;
            }
            String route = r.path;
            while (!routes.containsKey(route) && route.lastIndexOf('/') > 0) route = route.substring(0, route.lastIndexOf('/'));
            Map<String, Object> reply;
            if (!routes.containsKey(route)) {
                reply = Api.fail("Unknown path " + r.path);
            } else {
                r.route = route;
                if (r.path.length() > route.length()) r.args.addAll(Arrays.asList(r.path.substring(route.length() + 1).split("/", -1)));
                Map<String, Object> session = r.key == null ? null : db.first("sessions", x -> x.get("unique_key").equals(r.key) && x.get("ended") == null);
                if (session != null) r.user = db.find("accounts", session.get("id_user"));
                reply = r.user == null && !open.contains(route) ? Api.fail("Your session has expired.") : routes.get(route).handle(r);
            }
            Map<String, Object> out = Api.m("response_status", reply.get("response_status"), "request_type", r.path.substring(1),
                    "response_message", reply.get("response_message"), "data", reply.get("data"), "errors", reply.get("errors"));
            for (Map.Entry<String, Object> e : reply.entrySet()) out.putIfAbsent(e.getKey(), e.getValue());
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json", gson.toJson(Api.fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
