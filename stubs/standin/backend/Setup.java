// Stand-in for the app's REST backend, which can't be had: setup calls for what is made outside the app (see BackendServer).
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class Setup {
    interface Make {
        Map<String, Object> make(Req r, Map<String, Object> who) throws Exception;
    }

    static void register(BackendServer s) {
        Store db = s.db;
        s.open("/_setup/campus", r -> ok(db.add("campuses", "campus_name", r.p("campus_name"), "university_name", r.p("university_name"),
                "country_name", r.p("country_name"), "domain", r.p("domain"), "id_university", "1", "university_url", ""), "Campus created."));
        s.open("/_setup/settings", r -> {
            if (!r.p("latest_android_version").isEmpty()) db.settings.put("latest_android_version", Double.parseDouble(r.p("latest_android_version")));
            if (!r.p("update_required").isEmpty()) db.settings.put("update_required", Integer.parseInt(r.p("update_required")));
            return ok(db.settings, "Settings saved.");
        });
        s.open("/_setup/account", r -> {
            if (AccountApi.account(db, r.p("email")) != null) return invalid("email", "The email has already been taken.");
            Map<String, Object> acc = AccountApi.create(db, r.p("first_name"), r.p("last_name"), r.p("email"), r.p("password"),
                    r.p("user_type").isEmpty() ? "S" : r.p("user_type"), "0", !r.p("verified").equals("0"));
            if (!r.p("timezone").isEmpty()) acc.put("timezone", r.p("timezone"));
            return ok(acc, "Account created.");
        });
        s.open("/_setup/mail", r -> {
            List<Map<String, Object>> l = db.where("mails", x -> str(x.get("email")).equalsIgnoreCase(r.p("email")));
            return l.isEmpty() ? fail("No mail to that address.") : ok(l.get(l.size() - 1), "Mail.");
        });
        by(s, "/_setup/group", (r, who) -> GroupApi.createGroup(db, who, r.p("group_name"), r.p("group_type").isEmpty() ? "PUB" : r.p("group_type"),
                r.p("group_category").isEmpty() ? ClassApi.COURSE : r.p("group_category"), r.p("semester"), r.p("section"), r.p("group_code")));
        by(s, "/_setup/member", (r, who) -> {
            if (db.find("groups", r.p("id_group")) == null) return null;
            Map<String, Object> g = db.find("groups", r.p("id_group")), mem = membership(db, g.get("id"), who.get("id"));
            if (mem != null && "M".equals(mem.get("member_type")) && r.p("member_type").equals("A")) { // a member made admin is told so
                Map<String, Object> owner = db.find("accounts", g.get("id_user"));
                mem.put("member_type", "A");
                tell(db, who.get("id"), owner, "new_group_admin", "<b>" + name(owner) + "</b> made you an admin of <a href='group://" + g.get("id") + "|]|-|"
                        + g.get("group_name") + "'><b>" + g.get("group_name") + "</b></a>.", "U_G", owner.get("id") + "_" + g.get("id"));
            }
            GroupApi.addMember(db, db.find("groups", r.p("id_group")), who, r.p("member_type").isEmpty() ? "M" : r.p("member_type"));
            return membership(db, r.p("id_group"), who.get("id"));
        });
        by(s, "/_setup/request", (r, who) -> db.find("groups", r.p("id_group")) == null ? null
                : db.add("group_requests", "id_group", r.p("id_group"), "id_user", who.get("id"), "id_from", who.get("id"), "request_type", "J"));
        by(s, "/_setup/profile", (r, who) -> {
            Map<String, Object> item = db.add(r.p("section"), "id_user", who.get("id"));
            for (Map.Entry<String, String> e : r.params.entrySet()) if (!e.getKey().matches("email|section")) item.put(e.getKey(), e.getValue());
            return item;
        });
        by(s, "/_setup/post", (r, who) -> db.add("posts", "id_user", who.get("id"), "id_group", r.p("id_group"), "post_type",
                r.p("post_type").isEmpty() ? "T" : r.p("post_type"), "post_text", r.p("post_text"), "post_media", new ArrayList<>()));
        by(s, "/_setup/comment", (r, who) -> db.find("posts", r.p("id_post")) == null ? null : db.add("comments", "id_post", Integer.valueOf(r.p("id_post")),
                "id_user", who.get("id"), "comment_text", r.p("comment_text"), "comment_type", "T", "display_file_name", "", "file_name", "", "og_file_name", "", "file_type", ""));
        by(s, "/_setup/poll", (r, who) -> {
            Map<String, Object> p = db.add("polls", "id_user", who.get("id"), "id_group", r.p("id_group"), "poll_text", r.p("poll_text"),
                    "poll_type", r.p("poll_type").isEmpty() ? "M" : r.p("poll_type"), "poll_file_name", "", "poll_og_file_name", "",
                    "start_time", r.p("start_time").isEmpty() ? Store.now() : r.p("start_time"), "end_time", r.p("end_time"),
                    "in_class_poll", r.p("in_class_poll").isEmpty() ? "0" : r.p("in_class_poll"), "anonymous_poll", "0",
                    "points", r.p("points").isEmpty() ? "0" : r.p("points"), "activated", 0);
            int rank = 1;
            for (String o : split(r.p("options"), "\\|"))
                db.add("poll_options", "id_poll", p.get("id"), "option_text", o, "rank", rank++, "correct", o.equals(r.p("correct")) ? 1 : 0);
            p.put("id_post", db.add("posts", "id_user", who.get("id"), "id_group", r.p("id_group"), "post_type", "P", "post_text", r.p("poll_text"),
                    "post_media", new ArrayList<>(), "id_poll", p.get("id")).get("id"));
            if (!r.p("activated").equals("0")) PollQuizApi.activate(db, p, who);
            return p;
        });
        by(s, "/_setup/quiz", (r, who) -> {
            Map<String, Object> q = db.add("quizzes", "id_user", who.get("id"), "id_group", r.p("id_group"), "quiz_title", r.p("quiz_title"),
                    "duration", r.p("duration").isEmpty() ? "30" : r.p("duration"), "start_time", r.p("start_time").isEmpty() ? Store.now() : r.p("start_time"),
                    "end_time", r.p("end_time"), "quiz_in_class", r.p("quiz_in_class").isEmpty() ? "0" : r.p("quiz_in_class"),
                    "activated", "0".equals(r.p("activated")) ? 0 : 1);
            for (int n = 1; !r.p("q" + n).isEmpty(); n++) {
                String type = r.p("q" + n + "_type").isEmpty() ? "M" : r.p("q" + n + "_type");
                Map<String, Object> qq = db.add("quiz_questions", "id_quiz", q.get("id"), "question_text", r.p("q" + n), "question_type", type,
                        "marks", r.p("q" + n + "_marks").isEmpty() ? "1" : r.p("q" + n + "_marks"), "file_name", "", "og_file_name", "");
                List<String> pairs = new ArrayList<>();
                for (String o : split(r.p("q" + n + "_options"), "\\|")) {
                    if (type.equals("MF")) {
                        Map<String, Object> left = db.add("quiz_options", "id_quiz_question", qq.get("id"), "answer_text", o.split("=")[0], "option_display_side", "L");
                        Map<String, Object> right = db.add("quiz_options", "id_quiz_question", qq.get("id"), "answer_text", o.split("=")[1], "option_display_side", "R");
                        pairs.add(left.get("id") + "_" + right.get("id"));
                    } else {
                        Map<String, Object> opt = db.add("quiz_options", "id_quiz_question", qq.get("id"), "answer_text", o, "option_display_side", "");
                        if (o.equals(r.p("q" + n + "_correct"))) qq.put("correct_answer", str(opt.get("id")));
                    }
                }
                qq.put("correct_answer_MF", String.join(",", pairs));
            }
            for (Object u : memberIds(db, r.p("id_group")))
                if (!Store.eq(u, who.get("id"))) {
                    db.add("quiz_invites", "id_quiz", q.get("id"), "id_user", u, "start_time", "", "end_time", "", "completed", 0);
                    if (Store.eq(q.get("activated"), 1)) PollQuizApi.tellQuiz(db, u, who, q);
                }
            return q;
        });
        by(s, "/_setup/lecture", (r, who) -> {
            Map<String, Object> g = db.find("groups", r.p("id_group"));
            if (g == null) return null;
            return db.add("lectures", "id_group", g.get("id"), "id_user", who.get("id"), "attendance_code", r.p("attendance_code").toUpperCase(), "semester", g.get("semester"));
        });
        by(s, "/_setup/grade", (r, who) -> {
            if (db.find("groups", r.p("id_group")) == null || AccountApi.account(db, r.p("student")) == null) return null;
            List<Map<String, Object>> cats = new ArrayList<>();
            for (int n = 1; !r.p("c" + n).isEmpty(); n++)
                cats.add(m("id", n, "name", r.p("c" + n), "weightage", r.p("c" + n + "_weightage"), "total", r.p("c" + n + "_total"), "marks", r.p("c" + n + "_marks")));
            return db.add("grades", "id_user", who.get("id"), "id_group", r.p("id_group"), "id_student", AccountApi.account(db, r.p("student")).get("id"), "categories", cats);
        });
        by(s, "/_setup/folder", (r, who) -> db.add("documents", "id_user", who.get("id"), "document_type", "FO", "document_name", r.p("document_name"),
                "file_name", "", "id_parent", r.p("id_parent").isEmpty() ? "0" : r.p("id_parent"), "id_group", r.p("id_group")));
        by(s, "/_setup/file", (r, who) -> {
            Req.Upload u = r.file();
            if (u == null) {
                u = new Req.Upload();
                u.name = r.p("document_name");
                u.data = r.p("content").getBytes(StandardCharsets.UTF_8);
                u.type = "text/plain";
            }
            String ext = u.name.contains(".") ? u.name.substring(u.name.lastIndexOf('.') + 1) : "";
            return db.add("documents", "id_user", who.get("id"), "document_type", ext, "document_name", u.name, "file_name", db.keep(u, s.baseUrl()),
                    "id_parent", r.p("id_parent").isEmpty() ? "0" : r.p("id_parent"), "id_group", r.p("id_group"));
        });
        by(s, "/_setup/event", (r, who) -> {
            Map<String, Object> e = db.add("events", "id_user", who.get("id"), "id_group", r.p("id_group"), "event_title", r.p("event_title"),
                    "event_description", r.p("event_description"), "start_date", EventApi.normal(r.p("start_date")),
                    "end_date", r.p("end_date").isEmpty() ? "" : EventApi.normal(r.p("end_date")), "address", r.p("address"), "latitude", "0", "longitude", "0",
                    "room_number", r.p("room_number"), "timezone", r.p("timezone"), "rsvp_required", r.p("rsvp_required").equals("1") ? "1" : "0",
                    "event_from", "ck", "invite_id_groups", "");
            List<Object> users = new ArrayList<>();
            for (String mail : split(r.p("invite"), ","))
                if (AccountApi.account(db, mail) != null) users.add(AccountApi.account(db, mail).get("id"));
            EventApi.invite(db, e, who, users);
            return e;
        });
        by(s, "/_setup/follow", (r, who) -> {
            Map<String, Object> other = AccountApi.account(db, r.p("follows"));
            return other == null ? null : db.add("follows", "id_user", who.get("id"), "id_following", other.get("id"));
        });
        by(s, "/_setup/photos", (r, who) -> {
            List<Map<String, Object>> media = new ArrayList<>();
            for (Req.Upload u : r.files) {
                String url = db.keep(u, s.baseUrl());
                media.add(m("display_file_name", u.name, "media_type", "I", "og_file_name", url, "file_name", url, "image_width", "0", "image_height", "0"));
            }
            return db.add("posts", "id_user", who.get("id"), "id_group", r.p("id_group"), "post_type", "I", "post_text", r.p("post_text"), "post_media", media);
        });
        by(s, "/_setup/expire-session", (r, who) -> {
            for (Map<String, Object> e : db.where("sessions", x -> Store.eq(x.get("id_user"), who.get("id")))) e.put("ended", 1);
            return who;
        });
    }

    /** A setup call made on behalf of the account named by the email field. */
    static void by(BackendServer s, String path, Make make) {
        s.open(path, r -> {
            Map<String, Object> who = AccountApi.account(s.db, r.p("email"));
            if (who == null) return invalid("email", "No account with that email.");
            Map<String, Object> made = make.make(r, who);
            return made == null ? fail("A record named in the request does not exist.") : ok(made, "Created.");
        });
    }

    static List<String> split(String s, String sep) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(sep)) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
