// Stand-in for the app's REST backend, which can't be had: attendance, grades and notification lists.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class ClassApi {
    static final String COURSE = "10";

    static void register(BackendServer s) {
        Store db = s.db;
        s.on("/group/group-submit-attendance", r -> {
            Map<String, Object> l = null;
            for (Map<String, Object> x : newestFirst(db.all("lectures")))
                if (l == null && r.p("attendance_code").equalsIgnoreCase(str(x.get("attendance_code")))) l = x;
            if (l == null) return invalid("message", "The attendance code is invalid.", false);
            Map<String, Object> lec = l;
            if (membership(db, lec.get("id_group"), r.user.get("id")) == null) return invalid("message", "You are not a member of this group.", false);
            if (db.first("attendance", a -> Store.eq(a.get("id_group_lecture"), lec.get("id")) && Store.eq(a.get("id_user"), r.user.get("id"))) != null)
                return invalid("message", "You have already submitted your attendance.", false);
            db.add("attendance", "id_group_lecture", lec.get("id"), "id_group", lec.get("id_group"), "id_user", r.user.get("id"), "attendance_type", "P");
            return success("Your attendance has been submitted successfully.");
        });
        s.on("/user/user-attendance-listing", r -> ok(page(r, s.baseUrl(), attendanceRows(db, r.user, true)), "Attendance."));
        s.on("/group/group-attendance-listing", r -> ok(page(r, s.baseUrl(), attendanceRows(db, r.user, false)), "Attendance."));
        s.on("/group/group-attendance-admin-detail", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null || !GroupApi.isAdmin(db, g, r.user)) return fail("You can not see this attendance.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_group"), g.get("id")) && "M".equals(x.get("member_type")))) {
                Map<String, Object> acc = db.find("accounts", mem.get("id_user"));
                int[] c = counts(db, g, acc);
                rows.add(person(acc, m("id_group_attendance_log", mem.get("id"), "semester", g.get("semester"), "activated", "1",
                        "id_lecture_present", "", "id_lecture_sick", "", "present_lectures_count", c[0], "sick_leave_lectures_count", c[1],
                        "late_lectures_count", c[2], "all_lectures_count", c[3])));
            }
            return ok(page(r, s.baseUrl(), rows), "Attendance.");
        });
        s.on("/group/group-attendance-member-detail", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : db.where("lectures", x -> Store.eq(x.get("id_group"), r.arg(0)))) {
                Map<String, Object> a = db.first("attendance", x -> Store.eq(x.get("id_group_lecture"), l.get("id")) && Store.eq(x.get("id_user"), r.user.get("id")));
                rows.add(m("id_group_lecture", l.get("id"), "id_user", r.user.get("id"), "id_group", l.get("id_group"), "semester", l.get("semester"),
                        "created_at", l.get("created_at"), "id_user_group_attendance", a == null ? "" : str(a.get("id")),
                        "attendance_type", a == null ? "A" : a.get("attendance_type"), "count_id_attendance_log", a == null ? "0" : "1"));
            }
            return ok(rows, "Attendance.");
        });

        s.on("/grade/grade-member-list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> gr : newestFirst(db.where("grades", x -> Store.eq(x.get("id_student"), r.user.get("id"))))) {
                Map<String, Object> g = db.find("groups", gr.get("id_group"));
                Map<String, Object> t = db.find("accounts", gr.get("id_user"));
                rows.add(m("id_grade", str(gr.get("id")), "group_name", g.get("group_name"), "semester", g.get("semester"),
                        "first_name", t.get("first_name"), "last_name", t.get("last_name")));
            }
            return ok(page(r, s.baseUrl(), rows), "Grades.");
        });
        s.on("/grade/grade-member-show-marks", r -> {
            Map<String, Object> gr = db.find("grades", r.arg(0));
            if (gr == null || !(Store.eq(gr.get("id_student"), r.user.get("id")) || Store.eq(gr.get("id_user"), r.user.get("id")))) return fail("This grade sheet does not exist.");
            return ok(gradeDetail(db, gr), "Grade.");
        });

        s.on("/notification/other-notification-listing", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : newestFirst(db.where("notifications", x -> Store.eq(x.get("to_user"), r.user.get("id"))))) {
                Map<String, Object> row = person(db.find("accounts", n.get("from_user")), m());
                for (String k : new String[]{"notification_type", "notification_text", "entity_type_pattern", "id_entites", "created_at", "updated_at"}) row.put(k, n.get(k));
                for (String k : new String[]{"file_name", "og_file_name", "display_file_name"}) row.put(k, str(n.get(k)));
                row.put("is_annonymous_user", false);
                row.put("id_post", "");
                row.put("post_type", "");
                rows.add(row);
            }
            Map<String, Object> data = page(r, s.baseUrl(), rows);
            data.put("event_requests_count", String.valueOf(eventRequests(db, r.user).size()));
            data.put("group_requests_count", String.valueOf(groupRequests(db, r.user).size()));
            return ok(data, "Notifications.");
        });
        s.on("/notification/group-notification-listing", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(groupRequests(db, r.user))) {
                Map<String, Object> g = db.find("groups", q.get("id_group"));
                rows.add(person(db.find("accounts", q.get("id_from")), m("id_group_request", q.get("id"), "id_group", str(g.get("id")),
                        "request_type", q.get("request_type"), "group_name", g.get("group_name"), "created_at", q.get("created_at"))));
            }
            Map<String, Object> data = page(r, s.baseUrl(), rows);
            data.put("group_requests_count", rows.size());
            return ok(data, "Group notifications.");
        });
        s.on("/notification/event-notification-listing", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> i : newestFirst(eventRequests(db, r.user))) {
                Map<String, Object> e = db.find("events", i.get("id_event"));
                rows.add(person(db.find("accounts", e.get("id_user")), m("id_event", str(e.get("id")), "event_title", e.get("event_title"),
                        "rsvp_required", e.get("rsvp_required"), "start_date", e.get("start_date"), "created_at", i.get("created_at"))));
            }
            Map<String, Object> data = page(r, s.baseUrl(), rows);
            data.put("event_requests_count", rows.size());
            return ok(data, "Event notifications.");
        });
    }

    static List<Map<String, Object>> groupRequests(Store db, Map<String, Object> me) {
        return db.where("group_requests", q -> "I".equals(q.get("request_type")) ? Store.eq(q.get("id_user"), me.get("id"))
                : GroupApi.isAdmin(db, db.find("groups", q.get("id_group")), me));
    }

    static List<Map<String, Object>> eventRequests(Store db, Map<String, Object> me) {
        return db.where("event_invites", i -> Store.eq(i.get("id_user"), me.get("id")) && db.find("events", i.get("id_event")) != null
                && EventApi.response(db, db.find("events", i.get("id_event")), me) == null);
    }

    /** [present, sick, late, all lectures] of a user in a group. */
    static int[] counts(Store db, Map<String, Object> g, Map<String, Object> acc) {
        int[] c = new int[4];
        for (Map<String, Object> l : db.where("lectures", x -> Store.eq(x.get("id_group"), g.get("id")))) {
            c[3]++;
            Map<String, Object> a = db.first("attendance", x -> Store.eq(x.get("id_group_lecture"), l.get("id")) && Store.eq(x.get("id_user"), acc.get("id")));
            if (a != null) c["SL".equals(a.get("attendance_type")) ? 1 : "L".equals(a.get("attendance_type")) ? 2 : 0]++;
        }
        return c;
    }

    static List<Map<String, Object>> attendanceRows(Store db, Map<String, Object> me, boolean course) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_user"), me.get("id")))) {
            Map<String, Object> g = db.find("groups", mem.get("id_group"));
            if (Store.eq(g.get("id_group_category"), COURSE) != course) continue;
            Map<String, Object> t = db.find("accounts", g.get("id_user"));
            int[] c = counts(db, g, me);
            rows.add(m("id_user", str(t.get("id")), "id_group", str(g.get("id")), "group_name", g.get("group_name"), "course_name", g.get("group_name"),
                    "section", g.get("section"), "semester", g.get("semester"), "member_type", mem.get("member_type"), "id_creator", str(t.get("id")),
                    "first_name", t.get("first_name"), "last_name", t.get("last_name"), "present_lectures_count", c[0], "sick_leave_lectures_count", c[1],
                    "late_lectures_count", c[2], "all_lectures_count", c[3], "id_group_lecture", g.get("id")));
        }
        return rows;
    }

    static Map<String, Object> gradeDetail(Store db, Map<String, Object> gr) {
        Map<String, Object> g = db.find("groups", gr.get("id_group"));
        List<Map<String, Object>> subs = new ArrayList<>();
        double total = 0, got = 0, weighted = 0, weights = 0;
        for (Object o : (List<?>) gr.get("categories")) {
            @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
            double t = Double.parseDouble(str(c.get("total"))), mk = Double.parseDouble(str(c.get("marks"))), w = Double.parseDouble(str(c.get("weightage")));
            total += t;
            got += mk;
            weighted += t == 0 ? 0 : mk / t * w;
            weights += w;
            subs.add(m("name", c.get("name"), "marks", fmt(t), "grade", fmt(mk), "extra_grade", "0", "weightage", fmt(w),
                    "sub_category_calculated_marks", fmt(t == 0 ? 0 : mk / t * w),
                    "category", m("id_grade", str(gr.get("id")), "id_grade_configuration", str(c.get("id")), "id_user", str(gr.get("id_user")),
                            "configuration_name", c.get("name"), "lft", "0", "rgt", "0", "id_parent", "0", "total_marks", fmt(t), "weightage", fmt(w),
                            "depth", "1", "available_for_student", "1", "activated", "1", "deleted", "0", "created_at", gr.get("created_at"), "updated_at", gr.get("updated_at"))));
        }
        Map<String, Object> main = m("name", g.get("group_name"), "main_category_total_calculated_marks", fmt(weighted), "main_category_total_extra_credit", "0",
                "main_category_total_grade", fmt(got), "main_category_total_marks", fmt(total), "main_category_total_weightage", fmt(weights), "sub_category", subs);
        List<Map<String, Object>> mains = new ArrayList<>();
        if (!subs.isEmpty()) mains.add(main);
        return m("id_grade", str(gr.get("id")), "member", person(db.find("accounts", gr.get("id_student")), m()),
                "group", GroupApi.groupRow(db, g, db.find("accounts", gr.get("id_student"))),
                "categories", m("total_calculated_marks", fmt(weighted), "total_extra_credit", "0", "total_grade", fmt(got), "total_marks", fmt(total), "main_category", mains));
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(java.util.Locale.US, "%.2f", d);
    }
}
