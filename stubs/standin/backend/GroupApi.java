// Stand-in for the app's REST backend, which can't be had: groups, members, join requests and invitations.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class GroupApi {
    static void register(BackendServer s) {
        Store db = s.db;
        s.on("/group/group-categorylisting", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.all("group_categories"))
                rows.add(m("id_group_category", c.get("id"), "group_category_name", c.get("group_category_name"), "group_category_image", c.get("group_category_image")));
            return ok(rows, "Group categories.");
        });
        s.on("/group/all-group-listing", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_user"), r.user.get("id")))) {
                Map<String, Object> g = db.find("groups", mem.get("id_group"));
                Map<String, Object> row = m("id_group", g.get("id"), "is_admin", "M".equals(mem.get("member_type")) ? "0" : "1", "member_type", mem.get("member_type"));
                for (String k : new String[]{"group_og_image", "section", "semester", "id_group_category", "group_name", "group_type", "group_image"}) row.put(k, g.get(k));
                row.putAll(category(db, g));
                rows.add(row);
            }
            Map<String, Object> reply = ok(rows, "Groups.");
            reply.putAll(db.settings);
            return reply;
        });
        s.on("/group/group-listing", r -> {
            String tab = r.arg(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_user"), r.user.get("id")))) {
                boolean admin = !"M".equals(mem.get("member_type"));
                Map<String, Object> g = db.find("groups", mem.get("id_group"));
                if ((tab.isEmpty() || tab.equals("M") != admin) && matches(g, r.p("search_param"))) rows.add(groupRow(db, g, r.user));
            }
            return ok(page(r, s.baseUrl(), newestFirst(rows)), "Groups.");
        });
        s.on("/group/group-search", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : db.all("groups"))
                if (!"SEC".equals(g.get("group_type")) && membership(db, g.get("id"), r.user.get("id")) == null && matches(g, r.p("search_param")))
                    rows.add(groupRow(db, g, r.user));
            return ok(page(r, s.baseUrl(), newestFirst(rows)), "Groups.");
        });
        s.on("/group/add-group", r -> {
            if (r.p("group_name").isEmpty()) return invalid("group_name", "The group name field is required.");
            if (db.find("group_categories", r.p("group_category")) == null) return invalid("group_category", "Group category required.");
            if (!r.p("group_type").matches("PUB|PVT|SEC")) return invalid("group_type", "Please select group privacy.");
            Map<String, Object> g = createGroup(db, r.user, r.p("group_name"), r.p("group_type"), r.p("group_category"), "", "", "");
            return ok(m("id_group", g.get("id"), "group_name", g.get("group_name"), "group_code", g.get("group_code")), "Group has been created successfully.");
        });
        s.on("/group/join-group", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            if (membership(db, g.get("id"), r.user.get("id")) != null) return success("You are already a member of this group.");
            if ("PUB".equals(g.get("group_type"))) {
                addMember(db, g, r.user, "M");
                return success("You are now a member of this group.");
            }
            if (pending(db, g, r.user) == null) {
                db.add("group_requests", "id_group", g.get("id"), "id_user", r.user.get("id"), "id_from", r.user.get("id"), "request_type", "J");
            }
            return success("Your group request has been registered.");
        });
        s.on("/group/join-group-via-code", r -> {
            Map<String, Object> g = db.first("groups", x -> !r.p("group_code").isEmpty() && r.p("group_code").equalsIgnoreCase(str(x.get("group_code"))));
            if (g == null) return invalid("group_code", "The group code is invalid.");
            if (membership(db, g.get("id"), r.user.get("id")) != null) return invalid("group_code", "You are already a member of this group.");
            addMember(db, g, r.user, "M");
            return success("Joined group successfully.");
        });
        s.on("/group/group-members", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_group"), g.get("id")))) {
                Map<String, Object> acc = db.find("accounts", mem.get("id_user"));
                rows.add(person(acc, m("id_group_member", mem.get("id"), "id_group", g.get("id"), "member_type", mem.get("member_type"),
                        "major", AccountApi.major(db, acc.get("id")), "id_user_follow", AccountApi.followId(db, r.user, acc.get("id")),
                        "created_at", mem.get("created_at"), "updated_at", mem.get("updated_at"))));
            }
            return withGroup(db, g, r.user, ok(page(r, s.baseUrl(), rows), "Members."));
        });
        s.on("/group/group-settings", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            Map<String, Object> row = groupRow(db, g, r.user);
            row.put("user_profile_image", db.find("accounts", g.get("id_user")).get("user_profile_image"));
            return ok(row, "Group settings.");
        });
        s.on("/group/edit-group-image", r -> {
            Map<String, Object> g = db.find("groups", r.p("id_group"));
            if (g == null || !Store.eq(g.get("id_user"), r.user.get("id"))) return invalid("id_group", "You can not change this group's image.");
            if (r.file() == null) return invalid("image", "The image field is required.");
            String url = db.keep(r.file(), s.baseUrl());
            g.put("group_image", url);
            g.put("group_og_image", url);
            return ok(m("group_image", url, "group_og_image", url), "Group image changed successfully.");
        });
        s.on("/group/group-photos", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(db.where("posts", x -> Store.eq(x.get("id_group"), g.get("id")) && "I".equals(x.get("post_type"))))) {
                Map<String, Object> acc = db.find("accounts", p.get("id_user"));
                rows.add(person(acc, m("id_post", p.get("id"), "post_media", p.get("post_media"), "created_at", p.get("created_at"))));
            }
            return withGroup(db, g, r.user, ok(page(r, s.baseUrl(), rows), "Photos."));
        });
        s.on("/group/invite-group", r -> {
            Map<String, Object> g = db.find("groups", r.p("id_group"));
            if (g == null || membership(db, g.get("id"), r.user.get("id")) == null) return invalid("errors", "You can not invite members to this group.", false);
            int n = 0;
            for (String email : r.p("invite_to").split(",")) {
                Map<String, Object> acc = AccountApi.account(db, email);
                if (acc == null || membership(db, g.get("id"), acc.get("id")) != null || pending(db, g, acc) != null) continue;
                db.add("group_requests", "id_group", g.get("id"), "id_user", acc.get("id"), "id_from", r.user.get("id"), "request_type", "I");
                n++;
            }
            return n == 0 ? invalid("errors", "No new member could be invited.", false) : success(n + " member(s) invited successfully.");
        });
        s.on("/group/group-invite-suggetions", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!r.p("search_str").isEmpty())
                for (Map<String, Object> a : AccountApi.matching(db, r.p("search_str")))
                    if (a != r.user && membership(db, r.p("id_group"), a.get("id")) == null) rows.add(person(a, m()));
            return ok(rows, "Suggestions.");
        });
        s.on("/group/group-request-response", r -> {
            Map<String, Object> req = db.find("group_requests", r.arg(0));
            if (req == null) return fail("This request does not exist.");
            Map<String, Object> g = db.find("groups", req.get("id_group"));
            boolean invite = "I".equals(req.get("request_type"));
            if (invite ? !Store.eq(req.get("id_user"), r.user.get("id")) : !isAdmin(db, g, r.user)) return fail("You can not answer this request.");
            db.all("group_requests").remove(req);
            if (r.arg(1).equals("A")) {
                addMember(db, g, db.find("accounts", req.get("id_user")), "M");
                return success("You are now a member of this group.");
            }
            return success("The request has been declined.");
        });
    }

    static Map<String, Object> createGroup(Store db, Map<String, Object> owner, String name, String type, Object category, String semester, String section, String code) {
        Map<String, Object> g = db.add("groups", "group_name", name, "group_type", type, "id_group_category", category, "id_user", owner.get("id"),
                "about_group", "", "group_image", "", "group_og_image", "", "semester", semester, "section", section);
        g.put("group_code", code.isEmpty() ? "G" + g.get("id") + Integer.toString(Math.abs(name.hashCode()) % 46656, 36).toUpperCase() : code);
        addMember(db, g, owner, "C");
        return g;
    }

    static void addMember(Store db, Map<String, Object> g, Map<String, Object> acc, String type) {
        if (membership(db, g.get("id"), acc.get("id")) == null) db.add("members", "id_group", g.get("id"), "id_user", acc.get("id"), "member_type", type);
        db.all("group_requests").removeIf(x -> Store.eq(x.get("id_group"), g.get("id")) && Store.eq(x.get("id_user"), acc.get("id")));
    }

    static boolean isAdmin(Store db, Map<String, Object> g, Map<String, Object> acc) {
        Map<String, Object> mem = g == null ? null : membership(db, g.get("id"), acc.get("id"));
        return mem != null && !"M".equals(mem.get("member_type"));
    }

    static Map<String, Object> pending(Store db, Map<String, Object> g, Map<String, Object> acc) {
        return db.first("group_requests", x -> Store.eq(x.get("id_group"), g.get("id")) && Store.eq(x.get("id_user"), acc.get("id")));
    }

    static boolean matches(Map<String, Object> g, String text) {
        return str(g.get("group_name")).toLowerCase().contains(text.toLowerCase());
    }

    static Map<String, Object> category(Store db, Map<String, Object> g) {
        Map<String, Object> c = db.find("group_categories", g.get("id_group_category"));
        return m("group_category_name", c == null ? "" : c.get("group_category_name"), "group_category_image", c == null ? "" : c.get("group_category_image"));
    }

    static Map<String, Object> groupRow(Store db, Map<String, Object> g, Map<String, Object> me) {
        Map<String, Object> row = m("id_group", g.get("id"));
        for (String k : new String[]{"group_name", "group_type", "id_group_category", "id_user", "about_group", "group_image", "group_og_image",
                "semester", "section", "created_at", "updated_at"}) row.put(k, g.get(k));
        row.putAll(category(db, g));
        Map<String, Object> owner = db.find("accounts", g.get("id_user"));
        row.put("first_name", owner.get("first_name"));
        row.put("last_name", owner.get("last_name"));
        row.put("member_count", String.valueOf(memberIds(db, g.get("id")).size()));
        row.put("pending_request", pending(db, g, me) == null ? "0" : "1");
        return row;
    }

    /** Adds the top-level group_detail the group tabs read. */
    static Map<String, Object> withGroup(Store db, Map<String, Object> g, Map<String, Object> me, Map<String, Object> reply) {
        Map<String, Object> d = groupRow(db, g, me);
        person(db.find("accounts", g.get("id_user")), d);
        d.put("user_type", db.find("accounts", g.get("id_user")).get("user_type"));
        Map<String, Object> mem = membership(db, g.get("id"), me.get("id"));
        d.put("group_type", str(g.get("group_type")).toLowerCase());
        d.put("member", mem == null ? null : "1");
        d.put("member_type", mem == null ? null : mem.get("member_type"));
        d.put("member_can_post", mem != null);
        d.put("member_can_comment", mem != null || "PUB".equals(g.get("group_type")));
        reply.put("group_detail", d);
        return reply;
    }
}
