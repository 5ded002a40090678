// Stand-in for the app's REST backend, which can't be had: documents, folders, shares and copies.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class DocumentApi {
    static void register(BackendServer s) {
        Store db = s.db;
        s.on("/document/document-listing", r -> ok(page(r, s.baseUrl(), rows(db, root(db, r.user, ""), r.user, false)), "Documents."));
        s.on("/document/document-folder-listing", r -> folders(s, r, root(db, r.user, ""), "W"));
        s.on("/document/shared-document-listing", r -> ok(page(r, s.baseUrl(), rows(db, shared(db, r.user), r.user, false)), "Shared documents."));
        s.on("/document/shared-document-folder-listing", r -> folders(s, r, shared(db, r.user), "R"));
        s.on("/document/group-document-listing", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            return GroupApi.withGroup(db, g, r.user, ok(page(r, s.baseUrl(), rows(db, groupRoot(db, g), r.user, false)), "Group documents."));
        });
        s.on("/document/group-document-folder-listing", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            return folders(s, r, groupRoot(db, g), GroupApi.isAdmin(db, g, r.user) ? "W" : "R");
        });
        s.on("/document/child-document-listing", r -> {
            Map<String, Object> f = db.find("documents", r.arg(0));
            if (f == null || permission(db, f, r.user).isEmpty()) return fail("You can not open this folder.");
            return ok(page(r, s.baseUrl(), rows(db, children(db, f), r.user, false)), "Documents.");
        });
        s.on("/document/child-document-folder-listing", r -> {
            Map<String, Object> f = db.find("documents", r.arg(0));
            if (f == null || permission(db, f, r.user).isEmpty()) return fail("You can not open this folder.");
            return folders(s, r, children(db, f), permission(db, f, r.user));
        });
        s.on("/document/post-document", r -> ok(page(r, s.baseUrl(), postDocs(db, x -> Store.eq(x.get("id_user"), r.user.get("id")))), "Post documents."));
        s.on("/group/group-post-documents", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            return GroupApi.withGroup(db, g, r.user, ok(page(r, s.baseUrl(), postDocs(db, x -> Store.eq(x.get("id_group"), g.get("id")))), "Post documents."));
        });
        s.on("/document/delete-document", r -> {
            Map<String, Object> d = db.find("documents", r.arg(0));
            if (d == null || !canDelete(db, d, r.user)) return fail("You can not delete this document.");
            delete(db, d);
            return success("Deleted Successfully.");
        });
        s.on("/document/share-document", r -> {
            Map<String, Object> d = db.find("documents", r.p("id_document"));
            if (d == null || !Store.eq(d.get("id_user"), r.user.get("id"))) return invalid("errors", "You can only share your own documents.", false);
            if (r.p("invite_id_users").isEmpty() && r.p("invite_id_groups").isEmpty()) return invalid("errors", "Select member or group to share.", false);
            String permission = r.p("permission").equals("W") ? "W" : "R";
            int n = 0;
            for (String u : r.p("invite_id_users").split(","))
                if (db.find("accounts", u.trim()) != null) n += share(db, d, r.user, "id_user", u.trim(), permission);
            for (String g : r.p("invite_id_groups").split(","))
                if (db.find("groups", g.trim()) != null) n += share(db, d, r.user, "id_group", g.trim(), permission);
            return success(d.get("document_name") + " has been shared with " + n + " member(s)/group(s).");
        });
        s.on("/document/copy-document", r -> {
            Map<String, Object> d = db.find("documents", r.p("id_document"));
            if (d == null || permission(db, d, r.user).isEmpty() || "FO".equals(d.get("document_type"))) return invalid("id_document", "This document can not be copied.");
            Map<String, Object> target = r.p("id_parent").isEmpty() || r.p("id_parent").equals("0") ? null : db.find("documents", r.p("id_parent"));
            Map<String, Object> g = r.p("id_group").isEmpty() || r.p("id_group").equals("0") ? null : db.find("groups", r.p("id_group"));
            if (target != null ? !"W".equals(permission(db, target, r.user)) : g != null && !GroupApi.isAdmin(db, g, r.user))
                return invalid("id_parent", "You can not paste into this folder.");
            Map<String, Object> c = db.add("documents", "id_user", r.user.get("id"), "document_type", d.get("document_type"), "document_name", d.get("document_name"),
                    "file_name", d.get("file_name"), "id_parent", target == null ? "0" : target.get("id"),
                    "id_group", target != null ? target.get("id_group") : g == null ? "" : g.get("id"));
            return ok(m("id_document", c.get("id")), "Your document has been copied successfully.");
        });
    }

    interface PostTest {
        boolean test(Map<String, Object> p);
    }

    static List<Map<String, Object>> root(Store db, Map<String, Object> me, String group) {
        return db.where("documents", x -> Store.eq(x.get("id_user"), me.get("id")) && Store.eq(x.get("id_parent"), "0") && str(x.get("id_group")).equals(group));
    }

    static List<Map<String, Object>> groupRoot(Store db, Map<String, Object> g) {
        return db.where("documents", x -> Store.eq(x.get("id_group"), g.get("id")) && Store.eq(x.get("id_parent"), "0"));
    }

    static List<Map<String, Object>> children(Store db, Map<String, Object> f) {
        return db.where("documents", x -> Store.eq(x.get("id_parent"), f.get("id")));
    }

    static List<Map<String, Object>> shared(Store db, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sh : db.where("shares", x -> Store.eq(x.get("id_user"), me.get("id")) || membership(db, x.get("id_group"), me.get("id")) != null)) {
            Map<String, Object> d = db.find("documents", sh.get("id_document"));
            if (d != null && !out.contains(d) && !Store.eq(d.get("id_user"), me.get("id"))) out.add(d);
        }
        return out;
    }

    /** "W", "R" or "" (no access), looking up the folder chain. */
    static String permission(Store db, Map<String, Object> d, Map<String, Object> me) {
        String best = "";
        for (Map<String, Object> x = d; x != null; x = db.find("documents", x.get("id_parent"))) {
            if (Store.eq(x.get("id_user"), me.get("id"))) return "W";
            if (!str(x.get("id_group")).isEmpty() && membership(db, x.get("id_group"), me.get("id")) != null)
                best = GroupApi.isAdmin(db, db.find("groups", x.get("id_group")), me) ? "W" : best.isEmpty() ? "R" : best;
            Map<String, Object> doc = x;
            for (Map<String, Object> sh : db.where("shares", y -> Store.eq(y.get("id_document"), doc.get("id"))))
                if (Store.eq(sh.get("id_user"), me.get("id")) || membership(db, sh.get("id_group"), me.get("id")) != null)
                    best = "W".equals(sh.get("permission")) ? "W" : best.isEmpty() ? "R" : best;
        }
        return best;
    }

    static boolean canDelete(Store db, Map<String, Object> d, Map<String, Object> me) {
        return Store.eq(d.get("id_user"), me.get("id")) || !str(d.get("id_group")).isEmpty() && GroupApi.isAdmin(db, db.find("groups", d.get("id_group")), me);
    }

    static void delete(Store db, Map<String, Object> d) {
        for (Map<String, Object> c : children(db, d)) delete(db, c);
        db.all("documents").remove(d);
        db.all("shares").removeIf(x -> Store.eq(x.get("id_document"), d.get("id")));
    }

    static int share(Store db, Map<String, Object> d, Map<String, Object> by, String key, String id, String permission) {
        db.all("shares").removeIf(x -> Store.eq(x.get("id_document"), d.get("id")) && Store.eq(x.get(key), id));
        db.add("shares", "id_document", d.get("id"), key, id, "permission", permission);
        boolean folder = "FO".equals(d.get("document_type"));
        String text = "<b>" + name(by) + "</b> shared <a href='" + (folder ? "folder://" : "document_url://") + d.get("id") + "'>" + d.get("document_name") + "</a> with you.";
        for (Object u : key.equals("id_user") ? java.util.Collections.singletonList((Object) id) : memberIds(db, id))
            if (!Store.eq(u, by.get("id"))) {
                Map<String, Object> n = tell(db, u, by, "new_user_document", text, "U_D", by.get("id") + "_" + d.get("id"));
                n.put("display_file_name", d.get("document_name"));
                n.put("file_name", d.get("file_name"));
                n.put("og_file_name", d.get("file_name"));
            }
        return 1;
    }

    static List<Map<String, Object>> rows(Store db, List<Map<String, Object>> docs, Map<String, Object> me, boolean foldersOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : docs) {
            if (foldersOnly && !"FO".equals(d.get("document_type"))) continue;
            Map<String, Object> row = person(db.find("accounts", d.get("id_user")), m("id_document", d.get("id")));
            row.put("user_id", d.get("id_user"));
            for (String k : new String[]{"document_type", "id_parent", "document_name", "file_name", "created_at", "updated_at"}) row.put(k, d.get(k));
            int depth = 0;
            for (Map<String, Object> x = db.find("documents", d.get("id_parent")); x != null; x = db.find("documents", x.get("id_parent"))) depth++;
            row.put("depth", String.valueOf(depth));
            row.put("lft", "0");
            row.put("rgt", "0");
            Map<String, Object> g = str(d.get("id_group")).isEmpty() ? null : db.find("groups", d.get("id_group"));
            row.put("group_name", g == null ? "" : g.get("group_name"));
            row.put("group_image_name", g == null ? "" : g.get("group_image"));
            row.put("group_category_image", g == null ? "" : GroupApi.category(db, g).get("group_category_image"));
            row.put("can_delete", canDelete(db, d, me));
            List<String> names = new ArrayList<>();
            for (Map<String, Object> sh : db.where("shares", x -> Store.eq(x.get("id_document"), d.get("id")))) {
                Map<String, Object> who = sh.containsKey("id_user") ? db.find("accounts", sh.get("id_user")) : db.find("groups", sh.get("id_group"));
                if (who != null) names.add(who.containsKey("group_name") ? str(who.get("group_name")) : name(who));
            }
            row.put("shared_with_names", String.join(", ", names));
            row.put("shared_with", String.valueOf(names.size()));
            out.add(row);
        }
        return out;
    }

    static Map<String, Object> folders(BackendServer s, Req r, List<Map<String, Object>> docs, String permission) {
        Map<String, Object> data = page(r, s.baseUrl(), rows(s.db, docs, r.user, true));
        data.put("current_document_permission", permission);
        return ok(data, "Folders.");
    }

    static List<Map<String, Object>> postDocs(Store db, PostTest test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(db.where("posts", x -> !((List<?>) x.get("post_media")).isEmpty() && test.test(x))))
            for (Object o : (List<?>) p.get("post_media")) {
                Map<?, ?> media = (Map<?, ?>) o;
                out.add(m("id_post", p.get("id"), "post_type", p.get("post_type"), "file_name", media.get("og_file_name"), "display_file_name", media.get("display_file_name"),
                        "created_at", p.get("created_at")));
            }
        return out;
    }
}
