// Stand-in for the app's REST backend, which can't be had: one parsed request (query, form or multipart fields, files, session).
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {
    static class Upload {
        String field, name, type;
        byte[] data;
    }

    String method, path, route, rawQuery;
    List<String> args = new ArrayList<>();
    Map<String, String> params = new HashMap<>();
    List<Upload> files = new ArrayList<>();
    Map<String, Object> user;
    String key;

    Req(HttpExchange ex) throws Exception {
        method = ex.getRequestMethod();
        String uri = ex.getRequestURI().toString();
        int q = uri.indexOf('?');
        path = URLDecoder.decode((q < 0 ? uri : uri.substring(0, q)).replace("+", "%2B"), "UTF-8").replaceAll("^/+", "/");
        rawQuery = q < 0 ? null : uri.substring(q + 1);
        parseForm(rawQuery);
        key = ex.getRequestHeaders().getFirst("Unique-Key");
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    String arg(int i) {
        return args.size() > i ? args.get(i) : "";
    }

    Upload file() {
        for (Upload u : files) if (u.data.length > 0 && !u.name.isEmpty()) return u;
        return null;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String s) throws Exception {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.field = name;
                u.name = fileName.replaceAll(".*[/\\\\]", "");
                u.data = data;
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) u.type = line.substring(13).trim();
                files.add(u);
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf("; " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
