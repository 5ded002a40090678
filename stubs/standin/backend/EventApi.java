// Stand-in for the app's REST backend, which can't be had: planner events, invitations and RSVP answers.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static standin.backend.Api.*;

class EventApi {
    static void register(BackendServer s) {
        Store db = s.db;
        s.on("/event/event-listing", r -> events(s, r, e -> sees(db, e, r.user), r.arg(0)));
        s.on("/group/group-events", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            return GroupApi.withGroup(db, g, r.user, events(s, r, e -> Store.eq(e.get("id_group"), g.get("id")) || invitedGroups(db, e).contains(str(g.get("id"))), r.arg(1)));
        });
        s.on("/event/event-detail", r -> {
            Map<String, Object> e = db.find("events", r.arg(0));
            if (e == null) return fail("This event is no longer exists.");
            Map<String, Object> row = eventRow(db, e);
            Map<String, Object> resp = response(db, e, r.user);
            row.put("user_response", resp == null ? "" : resp.get("response"));
            return ok(row, "Event detail.");
        });
        s.on("/event/add-event", r -> {
            if (r.p("event_title").isEmpty()) return invalid("event_title", "Please enter Event Name.");
            String zone = r.p("timezone").isEmpty() ? str(r.user.get("timezone")) : r.p("timezone");
            String start = normal(r.p("start_date"), zone), end = r.p("end_date").isEmpty() ? "" : normal(r.p("end_date"), zone);
            if (start == null) return invalid("start_date", "The start date is not a valid date.");
            if (start.compareTo(Store.now()) < 0) return invalid("start_date", "The start date must be a date after now.");
            if (end == null || !end.isEmpty() && end.compareTo(start) <= 0) return invalid("start_date", "End date should be after Start date.");
            Map<String, Object> e = db.add("events", "id_user", r.user.get("id"), "id_group", "", "event_title", r.p("event_title"),
                    "event_description", r.p("event_description"), "start_date", start, "end_date", end, "address", r.p("address"),
                    "latitude", r.p("latitude").isEmpty() ? "0" : r.p("latitude"), "longitude", r.p("longitude").isEmpty() ? "0" : r.p("longitude"),
                    "room_number", r.p("room_number"), "timezone", r.p("timezone"), "rsvp_required", r.p("rsvp_required").equals("1") ? "1" : "0",
                    "event_from", "ck", "invite_id_groups", r.p("invite_id_groups"));
            List<Object> users = new ArrayList<>();
            for (String u : r.p("invite_id_users").split(",")) if (db.find("accounts", u.trim()) != null) users.add(u.trim());
            for (String g : r.p("invite_id_groups").split(","))
                if (!g.trim().isEmpty() && membership(db, g.trim(), r.user.get("id")) != null)
                    for (Object u : memberIds(db, g.trim())) users.add(str(u));
            invite(db, e, r.user, users);
            return ok(m("id_event", e.get("id")), "Event has been created successfully.");
        });
        s.on("/event/event-response", r -> {
            Map<String, Object> e = db.find("events", r.arg(0));
            if (e == null) return invalid("id_event", "This event is no longer exists.");
            if (!r.arg(1).matches("G|M|NG")) return invalid("response", "The selected response is invalid.");
            Map<String, Object> resp = response(db, e, r.user);
            if (resp == null) db.add("event_responses", "id_event", e.get("id"), "id_user", r.user.get("id"), "response", r.arg(1));
            else resp.put("response", r.arg(1));
            String word = r.arg(1).equals("G") ? "going" : r.arg(1).equals("M") ? "maybe going" : "not going";
            return success("You are " + word + " to " + e.get("event_title") + ".");
        });
        s.on("/event/event-responded-users", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : db.where("event_responses", x -> Store.eq(x.get("id_event"), r.arg(0)) && Store.eq(x.get("response"), r.arg(1))))
                rows.add(person(db.find("accounts", x.get("id_user")), m("response", x.get("response"))));
            return ok(page(r, s.baseUrl(), rows), "Responded users.");
        });
        s.on("/event/event-invite-suggetion", r -> {
            String t = r.p("search_str").toLowerCase();
            List<Map<String, Object>> users = new ArrayList<>(), groups = new ArrayList<>();
            if (!t.isEmpty()) {
                for (Map<String, Object> a : AccountApi.matching(db, t))
                    if (a != r.user) users.add(person(a, m("id_user", str(a.get("id")), "file_name", a.get("user_profile_image"), "id_university", "", "course_count", "0")));
                for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_user"), r.user.get("id")))) {
                    Map<String, Object> g = db.find("groups", mem.get("id_group"));
                    if (GroupApi.matches(g, t)) {
                        Map<String, Object> row = GroupApi.groupRow(db, g, r.user);
                        row.put("id_group", str(g.get("id")));
                        row.put("file_name", g.get("group_image"));
                        groups.add(row);
                    }
                }
            }
            return ok(m("user_other_list", users, "group_list", groups), "Suggestions.");
        });
    }

    interface EventTest {
        boolean test(Map<String, Object> e);
    }

    static Map<String, Object> events(BackendServer s, Req r, EventTest test, String day) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String d = day.trim().length() >= 8 ? normal(day.trim().split(" ")[0] + " 00:00:00") : null;
        for (Map<String, Object> e : s.db.all("events"))
            if (test.test(e) && (d == null || str(e.get("start_date")).startsWith(d.substring(0, 10)))) rows.add(eventRow(s.db, e));
        rows.sort((a, b) -> str(a.get("start_date")).compareTo(str(b.get("start_date"))));
        return ok(page(r, s.baseUrl(), rows), "Events.");
    }

    static boolean sees(Store db, Map<String, Object> e, Map<String, Object> me) {
        return Store.eq(e.get("id_user"), me.get("id")) || membership(db, e.get("id_group"), me.get("id")) != null
                || db.first("event_invites", x -> Store.eq(x.get("id_event"), e.get("id")) && Store.eq(x.get("id_user"), me.get("id"))) != null;
    }

    static List<String> invitedGroups(Store db, Map<String, Object> e) {
        List<String> out = new ArrayList<>();
        for (String g : str(e.get("invite_id_groups")).split(",")) if (!g.trim().isEmpty()) out.add(g.trim());
        return out;
    }

    static void invite(Store db, Map<String, Object> e, Map<String, Object> by, List<Object> users) {
        for (Object u : users)
            if (!Store.eq(u, by.get("id")) && db.first("event_invites", x -> Store.eq(x.get("id_event"), e.get("id")) && Store.eq(x.get("id_user"), u)) == null)
                db.add("event_invites", "id_event", e.get("id"), "id_user", u, "id_from", by.get("id"));
    }

    static Map<String, Object> response(Store db, Map<String, Object> e, Map<String, Object> me) {
        return db.first("event_responses", x -> Store.eq(x.get("id_event"), e.get("id")) && Store.eq(x.get("id_user"), me.get("id")));
    }

    /** "yyyy-M-d H:m[:s]" as "yyyy-MM-dd HH:mm:ss", or null. */
    static String normal(String date) {
        return normal(date, "GMT");
    }

    /** The same, read in the given time zone and given in GMT. */
    static String normal(String date, String zone) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(date.trim().split(":").length > 2 ? "yyyy-M-d H:m:s" : "yyyy-M-d H:m");
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            in.setTimeZone(TimeZone.getTimeZone(zone.isEmpty() ? "GMT" : zone));
            out.setTimeZone(TimeZone.getTimeZone("GMT"));
            in.setLenient(false);
            return out.format(in.parse(date.trim()));
        } catch (Exception ex) {
            return null;
        }
    }

    static Map<String, Object> eventRow(Store db, Map<String, Object> e) {
        Map<String, Object> row = person(db.find("accounts", e.get("id_user")), m("id_event", e.get("id")));
        for (String k : new String[]{"event_title", "event_description", "start_date", "end_date", "address", "latitude", "longitude", "room_number",
                "timezone", "rsvp_required", "event_from", "id_group", "created_at", "updated_at"}) row.put(k, e.get(k));
        List<String> names = new ArrayList<>();
        List<String> ids = invitedGroups(db, e);
        if (!str(e.get("id_group")).isEmpty()) ids.add(0, str(e.get("id_group")));
        for (String id : ids) {
            Map<String, Object> g = db.find("groups", id);
            if (g != null) names.add(str(g.get("group_name")));
        }
        row.put("group_names", String.join(", ", names));
        return row;
    }
}
