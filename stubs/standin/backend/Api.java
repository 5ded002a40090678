// Stand-in for the app's REST backend, which can't be had: reply envelopes, paging and rows shared by the areas.
package standin.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Api {
    static final int PER_PAGE = 10;

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(Object data, String message) {
        return m("response_status", 1, "response_message", message, "data", data, "errors", m());
    }

    static Map<String, Object> fail(String message) {
        return m("response_status", 0, "response_message", message, "data", m(), "errors", m());
    }

    /** Failure with errors.field = [message] (or the plain string when asArray is false). */
    static Map<String, Object> invalid(String field, String message, boolean asArray) {
        Map<String, Object> r = fail(message);
        r.put("errors", m(field, asArray ? Collections.singletonList(message) : message));
        return r;
    }

    static Map<String, Object> invalid(String field, String message) {
        return invalid(field, message, true);
    }

    static Map<String, Object> success(String message) {
        return ok(m("success_message", message), message);
    }

    /** A Laravel-style page of rows: current_page, last_page, next_page_url, total, data. */
    static Map<String, Object> page(Req r, String base, List<Map<String, Object>> rows) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(r.p("page")));
        } catch (NumberFormatException ignored) {
        }
        int last = Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE);
        List<Map<String, Object>> slice = new ArrayList<>(rows.subList(Math.min(rows.size(), (n - 1) * PER_PAGE), Math.min(rows.size(), n * PER_PAGE)));
        // Unlike a Laravel paginator, this page has no prev_page_url, from or to fields.
        return m("current_page", n, "last_page", last, "per_page", PER_PAGE, "total", rows.size(),
                "next_page_url", n < last ? base + r.path + "?page=" + (n + 1) : null, "data", slice);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    /** The user fields every row about a person carries. */
    static Map<String, Object> person(Map<String, Object> acc, Map<String, Object> into) {
        into.put("id_user", acc == null ? null : acc.get("id"));
        for (String k : new String[]{"first_name", "last_name", "email", "user_profile_image", "user_profile_og_image"})
            into.put(k, acc == null ? "" : acc.get(k));
        return into;
    }

    static String name(Map<String, Object> acc) {
        return acc.get("first_name") + " " + acc.get("last_name");
    }

    static Map<String, Object> tell(Store db, Object toUser, Map<String, Object> from, String type, String text, String pattern, String ids) {
        return db.add("notifications", "to_user", toUser, "from_user", from.get("id"), "notification_type", type,
                "notification_text", text, "entity_type_pattern", pattern, "id_entites", ids);
    }

    static Map<String, Object> membership(Store db, Object group, Object user) {
        return db.first("members", x -> Store.eq(x.get("id_group"), group) && Store.eq(x.get("id_user"), user));
    }

    static List<Object> memberIds(Store db, Object group) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> x : db.where("members", x -> Store.eq(x.get("id_group"), group))) ids.add(x.get("id_user"));
        return ids;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
