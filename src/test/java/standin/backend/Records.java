package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the stand-in keeps, as the tests read it (a copy of one table's rows). */
public class Records {
    public static List<Map<String, Object>> of(BackendServer server, String table) {
        synchronized (server) {
            return new ArrayList<>(server.db.all(table));
        }
    }
}
