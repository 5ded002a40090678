// Stand-in for the app's REST backend, which can't be had: posts, comments, likes, views, reports, link previews.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class FeedApi {
    static void register(BackendServer s) {
        Store db = s.db;
        s.on("/user/feeds", r -> {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> mem : db.where("members", x -> Store.eq(x.get("id_user"), r.user.get("id")))) mine.add(str(mem.get("id_group")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(db.all("posts")))
                if (visible(db, p, r.user) && (Store.eq(p.get("id_user"), r.user.get("id")) || mine.contains(str(p.get("id_group")))))
                    rows.add(postRow(db, p, r.user));
            return ok(page(r, s.baseUrl(), rows), "Feeds.");
        });
        s.on("/group/group-feeds", r -> {
            Map<String, Object> g = db.find("groups", r.arg(0));
            if (g == null) return fail("This group does not exist.");
            List<Map<String, Object>> rows = new ArrayList<>();
            boolean closed = !"PUB".equals(g.get("group_type")) && membership(db, g.get("id"), r.user.get("id")) == null;
            if (!closed)
                for (Map<String, Object> p : newestFirst(db.where("posts", x -> Store.eq(x.get("id_group"), g.get("id")))))
                    if (visible(db, p, r.user)) rows.add(postRow(db, p, r.user));
            return GroupApi.withGroup(db, g, r.user, ok(page(r, s.baseUrl(), rows), "Group feeds."));
        });
        s.on("/post/add-post", r -> {
            String type = r.p("post_type").isEmpty() ? "T" : r.p("post_type");
            Map<String, Object> g = r.p("id_group").isEmpty() ? null : db.find("groups", r.p("id_group"));
            if (g != null && membership(db, g.get("id"), r.user.get("id")) == null) return invalid("permission", "You are not allowed to post in this group.");
            if (r.p("post_text").isEmpty() && r.file() == null) return invalid("post_text", "Please enter description or any one attachment.");
            List<Map<String, Object>> media = new ArrayList<>();
            for (Req.Upload u : r.files)
                if (u.data.length > 0) {
                    String url = db.keep(u, s.baseUrl());
                    media.add(m("display_file_name", u.name, "media_type", type.equals("D") ? "D" : "I", "og_file_name", url, "file_name", url,
                            "image_width", "0", "image_height", "0"));
                }
            Map<String, Object> p = db.add("posts", "id_user", r.user.get("id"), "id_group", g == null ? "" : g.get("id"), "post_type", type,
                    "post_text", r.p("post_text"), "post_media", media);
            if (g != null)
                for (Object u : memberIds(db, g.get("id")))
                    if (!Store.eq(u, r.user.get("id")))
                        tell(db, u, r.user, "new_group_post", "<b>" + name(r.user) + "</b> posted in <b>" + g.get("group_name") + "</b>: <a href='post://" + p.get("id") + "'>view post</a>", "U_G_P", r.user.get("id") + "_" + g.get("id") + "_" + p.get("id"));
            return ok(postRow(db, p, r.user), "Post has been created successfully.");
        });
        s.on("/post/post-detail", r -> {
            Map<String, Object> p = db.find("posts", r.arg(0));
            if (p == null) return invalid("post_detail", "This post is no longer available.", false);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(db.where("comments", x -> Store.eq(x.get("id_post"), p.get("id"))))) {
                Map<String, Object> row = person(db.find("accounts", c.get("id_user")), m("id_comment", c.get("id")));
                for (String k : new String[]{"comment_text", "comment_type", "display_file_name", "file_name", "file_type", "og_file_name", "created_at", "updated_at"})
                    row.put(k, c.get(k));
                row.put("image_size", m("width", 0, "height", 0));
                row.put("member_can_comment", canComment(db, p, r.user));
                rows.add(row);
            }
            Map<String, Object> detail = postRow(db, p, r.user);
            detail.put("id_group", p.get("id_group"));
            detail.put("member_can_comment", canComment(db, p, r.user));
            return ok(m("post_detail", detail, "comments", page(r, s.baseUrl(), rows)), "Post detail.");
        });
        s.on("/post/add-post-comment", r -> {
            Map<String, Object> p = db.find("posts", r.p("id_post"));
            if (p == null) return invalid("id_post", "This post is no longer available.");
            if (!canComment(db, p, r.user)) return invalid("permission", "You are not allowed to comment on this post.");
            Req.Upload u = r.file();
            if (r.p("comment_text").isEmpty() && u == null) return invalid("comment_text", "The comment text is required.");
            String url = u == null ? "" : db.keep(u, s.baseUrl());
            Map<String, Object> c = db.add("comments", "id_post", p.get("id"), "id_user", r.user.get("id"), "comment_text", r.p("comment_text"),
                    "comment_type", u == null ? "T" : r.p("comment_type").isEmpty() ? "I" : r.p("comment_type"), "display_file_name", u == null ? "" : u.name,
                    "file_name", url, "og_file_name", url, "file_type", u == null ? "" : str(u.type));
            if (!Store.eq(p.get("id_user"), r.user.get("id")))
                tell(db, p.get("id_user"), r.user, "comment_on_post", "<b>" + name(r.user) + "</b> commented on your <a href='post://" + p.get("id") + "'>post</a>", "U_P", r.user.get("id") + "_" + p.get("id"));
            return ok(m("id_comment", c.get("id")), "Comment added.");
        });
        s.on("/post/post-like", r -> {
            Map<String, Object> p = db.find("posts", r.arg(0));
            if (p == null) return fail("This post is no longer available.");
            Map<String, Object> like = like(db, p, r.user);
            if (like != null) {
                db.all("likes").remove(like);
                return ok(m("id_like", "0", "likes", count(db, "likes", p)), "Post unliked.");
            }
            like = db.add("likes", "id_post", p.get("id"), "id_user", r.user.get("id"));
            if (!Store.eq(p.get("id_user"), r.user.get("id")))
                tell(db, p.get("id_user"), r.user, "like_on_post", "<b>" + name(r.user) + "</b> liked your <a href='post://" + p.get("id") + "'>post</a>", "U_P", r.user.get("id") + "_" + p.get("id"));
            return ok(m("id_like", str(like.get("id")), "likes", count(db, "likes", p)), "Post liked.");
        });
        s.on("/post/delete-post", r -> {
            Map<String, Object> p = db.find("posts", r.arg(0));
            if (p == null || !Store.eq(p.get("id_user"), r.user.get("id"))) return fail("You can not delete this post.");
            db.all("posts").remove(p);
            for (String t : new String[]{"comments", "likes", "views"}) db.all(t).removeIf(x -> Store.eq(x.get("id_post"), p.get("id")));
            return success("Your post has been deleted successfully.");
        });
        s.on("/post/delete-post-comment", r -> {
            Map<String, Object> c = db.find("comments", r.arg(0));
            Map<String, Object> p = c == null ? null : db.find("posts", c.get("id_post"));
            if (c == null || !(Store.eq(c.get("id_user"), r.user.get("id")) || p != null && Store.eq(p.get("id_user"), r.user.get("id"))))
                return fail("You can not delete this comment.");
            db.all("comments").remove(c);
            return success("Your comment has been deleted successfully.");
        });
        s.on("/post/add-post-view-count", r -> {
            int n = 0;
            for (String v : r.params.values())
                for (String id : v.split(",")) {
                    Map<String, Object> p = db.find("posts", id.trim());
                    if (p != null && db.first("views", x -> Store.eq(x.get("id_post"), p.get("id")) && Store.eq(x.get("id_user"), r.user.get("id"))) == null) {
                        db.add("views", "id_post", p.get("id"), "id_user", r.user.get("id"));
                        n++;
                    }
                }
            return success(n + " view(s) recorded.");
        });
        s.on("/post/post-viewed-user-list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : db.where("views", x -> Store.eq(x.get("id_post"), r.arg(0)))) {
                Map<String, Object> acc = db.find("accounts", v.get("id_user"));
                String f = AccountApi.followId(db, r.user, acc.get("id"));
                rows.add(person(acc, m("id_user_follow", f.isEmpty() ? 0 : Integer.parseInt(f), "major", AccountApi.major(db, acc.get("id")))));
            }
            return ok(page(r, s.baseUrl(), rows), "Viewers.");
        });
        s.on("/user/add-report", r -> {
            if (r.p("report_description").isEmpty()) return invalid("report_description", "The report description field is required.");
            db.add("reports", "id_user", r.user.get("id"), "id_entity", r.p("id_entity"), "entity_type", r.p("entity_type"), "report_description", r.p("report_description"));
            return success("Thank you, your report has been sent.");
        });
        s.on("/media-parser", r -> {
            String url = r.rawQuery == null ? "" : r.rawQuery.replaceFirst("^url=", "");
            boolean image = url.toLowerCase().matches(".*\\.(png|jpe?g|gif)$");
            java.util.regex.Matcher video = java.util.regex.Pattern.compile("(?:youtube\\.com/watch\\?v=|youtu\\.be/)([\\w-]+)").matcher(url);
            if (video.find()) {
                String embed = "https://www.youtube.com/embed/" + video.group(1);
                return ok(m("url", embed, "thumbnail_url", "https://img.youtube.com/vi/" + video.group(1) + "/hqdefault.jpg",
                        "html", "<iframe width='480' height='270' src='" + embed + "' frameborder='0' allowfullscreen></iframe>"), "Media.");
            }
            return ok(m("url", url, "thumbnail_url", image ? url : "", "html", image ? "<img src='" + url + "'/>" : "<a href='" + url + "'>" + url + "</a>"), "Media.");
        });
    }

    static boolean visible(Store db, Map<String, Object> p, Map<String, Object> me) {
        if (!"P".equals(p.get("post_type"))) return true;
        Map<String, Object> poll = db.find("polls", p.get("id_poll"));
        return poll != null && (Store.eq(poll.get("activated"), 1) || Store.eq(poll.get("id_user"), me.get("id")));
    }

    static boolean canComment(Store db, Map<String, Object> p, Map<String, Object> me) {
        return str(p.get("id_group")).isEmpty() || membership(db, p.get("id_group"), me.get("id")) != null;
    }

    static Map<String, Object> like(Store db, Map<String, Object> p, Map<String, Object> me) {
        return db.first("likes", x -> Store.eq(x.get("id_post"), p.get("id")) && Store.eq(x.get("id_user"), me.get("id")));
    }

    static String count(Store db, String table, Map<String, Object> p) {
        return String.valueOf(db.where(table, x -> Store.eq(x.get("id_post"), p.get("id"))).size());
    }

    static Map<String, Object> postRow(Store db, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> row = person(db.find("accounts", p.get("id_user")), m("id_post", p.get("id")));
        for (String k : new String[]{"post_type", "post_text", "post_media", "created_at", "updated_at"}) row.put(k, p.get(k));
        Map<String, Object> g = str(p.get("id_group")).isEmpty() ? null : db.find("groups", p.get("id_group"));
        row.put("id_group", g == null ? "" : g.get("id"));
        row.put("group_name", g == null ? "" : g.get("group_name"));
        row.put("section", g == null ? "" : g.get("section"));
        row.put("semester", g == null ? "" : g.get("semester"));
        Map<String, Object> mem = g == null ? null : membership(db, g.get("id"), p.get("id_user"));
        row.put("member_type", mem == null ? null : mem.get("member_type"));
        row.put("likes", count(db, "likes", p));
        row.put("comment_count", count(db, "comments", p));
        row.put("post_view_count", count(db, "views", p));
        Map<String, Object> like = like(db, p, me);
        row.put("id_like", like == null ? "0" : str(like.get("id")));
        List<?> media = (List<?>) p.get("post_media");
        Map<?, ?> first = media == null || media.isEmpty() ? null : (Map<?, ?>) media.get(0);
        row.put("media_type", first == null ? "" : first.get("media_type"));
        row.put("file_name", first == null ? "" : first.get("file_name"));
        row.put("og_file_name", first == null ? "" : first.get("og_file_name"));
        row.put("activated", "1");
        if ("P".equals(p.get("post_type"))) {
            Map<String, Object> poll = PollQuizApi.pollRow(db, db.find("polls", p.get("id_poll")), me);
            row.putAll(poll);
            row.put("post_text", p.get("post_text"));
        }
        return row;
    }
}
