// Stand-in for the app's REST backend, which can't be had: the records it keeps in memory.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.function.Predicate;

class Store {
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, Object> settings = new LinkedHashMap<>();
    final Map<Object, Req.Upload> files = new HashMap<>();
    private int nextId = 1;

    Store() {
        settings.put("latest_android_version", 1.0);
        settings.put("update_required", 0);
        for (String c : new String[]{"Athletic", "Academic", "Dorms", "Fraternity", "Honor Society", "Group Project", "Residential Halls",
                "Sorority", "Student Organization", "Course Group", "University Group"})
            add("group_categories", "group_category_name", c, "group_category_image", "");
    }

    List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    Map<String, Object> add(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        r.put("created_at", now());
        r.put("updated_at", now());
        all(table).add(r);
        return r;
    }

    Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> r : all(table)) if (String.valueOf(r.get("id")).equals(String.valueOf(id))) return r;
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all(table)) if (test.test(r)) out.add(r);
        return out;
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> l = where(table, test);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean eq(Object a, Object b) {
        return Objects.equals(a == null ? null : String.valueOf(a), b == null ? null : String.valueOf(b));
    }

    String keep(Req.Upload u, String base) {
        int id = nextId++;
        files.put(id, u);
        return base + "/files/" + id + "/" + u.name.replace(" ", "_");
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    static Date parse(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            return f.parse(s);
        } catch (Exception e) {
            return null;
        }
    }
}
