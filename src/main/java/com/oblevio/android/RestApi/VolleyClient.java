/*
 * Sends the app's HTTP calls through one shared Volley queue, which is held in static fields and
 * tied to an application context. Form and GET calls go through sendForm as StringRequests, and
 * their listeners get the body text. Upload calls build an ordered field map with fields, then go
 * through sendMultipart as MultipartRequests, and their listeners get the raw NetworkResponse.
 * Both kinds of request get their headers from sessionHeaders. Only sendRequestFutureWithMapPara
 * blocks; every other call returns at once and answers through its listeners.
 */
package com.oblevio.android.RestApi;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends the app's requests to Configuration.SERVER_TEST_URL + path (read at call time): form
 * posts, GETs with their params in the query string and multipart uploads. Every request carries
 * the stored session key in the Unique-Key header.
 */
public class VolleyClient {

    /**
     * Shared by every VolleyClient instance; getQueue creates it lazily and replaces it only when
     * a different application context asks for it.
     */
    private static RequestQueue queue;
    /**
     * The application context the current queue was built with; getQueue compares it by identity.
     */
    private static Context queueContext;

    /**
     * Synchronized so that two threads calling this at the same moment for the first time cannot
     * each build a queue. The caller's context is reduced to its application context, so all
     * callers within one app share a queue. Only a different application context stops the old
     * queue and builds a new one on the app's HTTP stack.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        Context app = context.getApplicationContext();
        if (queue == null || queueContext != app) {
            if (queue != null)
                queue.stop();
            queue = Volley.newRequestQueue(app, ApplicationController.httpStack);
            queueContext = app;
        }
        return queue;
    }

    /**
     * Builds a fresh map on each call. Unique-Key is added only when a non-empty key is stored, so
     * a null or empty key sends no session header at all.
     */
    static Map<String, String> sessionHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        String key = new MyPreferences(context).getUniqueKey();
        if (key != null && !key.isEmpty())
            headers.put("Unique-Key", key);
        return headers;
    }

    public void sendPostRequestWithHasMap(Context context, String path, Map<String, String> params, Response.Listener<String> response, Response.ErrorListener error) {
        sendForm(context, Request.Method.POST, Configuration.SERVER_TEST_URL + path, params, response, error);
    }

    /**
     * Sends exactly the same request as sendPostRequestWithHasMap, since sendForm adds the session
     * header to every request.
     */
    public void sendPostRequestWithHasMapAndSession(Context context, String path, Map<String, String> params, Response.Listener<String> response, Response.ErrorListener error) {
        sendForm(context, Request.Method.POST, Configuration.SERVER_TEST_URL + path, params, response, error);
    }

    /**
     * There are no params, so path must already carry any query string.
     */
    public void sendGetRequest(Context context, String path, Response.Listener<String> response, Response.ErrorListener error) {
        sendForm(context, Request.Method.GET, Configuration.SERVER_TEST_URL + path, null, response, error);
    }

    /**
     * Each param is URL-encoded as UTF-8, so spaces become '+'. The first separator depends on
     * whether path already has a query: "feed?x=1" with {page=2} gives "feed?x=1&page=2", while
     * "feed" gives "feed?page=2". Params are appended in the map's iteration order.
     */
    public void sendGetRequest2(Context context, String path, Map<String, String> params, Response.Listener<String> response, Response.ErrorListener error) {
        StringBuilder url = new StringBuilder(Configuration.SERVER_TEST_URL + path);
        if (params != null) {
            char separator = path.contains("?") ? '&' : '?';
            try {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                throw new IllegalStateException(e);
            }
        }
        sendForm(context, Request.Method.GET, url.toString(), null, response, error);
    }

    /** Blocking form post, for background services; returns the reply body. */
    public String sendRequestFutureWithMapPara(Context context, String path, Map<String, String> params) throws Exception {
        // The future acts as both the listener and the error listener, so it completes with either
        // the body or the failure.
        RequestFuture<String> future = RequestFuture.newFuture();
        sendForm(context, Request.Method.POST, Configuration.SERVER_TEST_URL + path, params, future, future);
        // Blocks the calling thread for up to 30 seconds. A timeout throws TimeoutException, and a
        // Volley error arrives as an ExecutionException.
        return future.get(30, TimeUnit.SECONDS);
    }

    /**
     * For POST, Volley encodes params as the form body, and null params give an empty body. For
     * GET, Volley sends no body, so params are ignored.
     */
    private void sendForm(final Context context, int method, String url, final Map<String, String> params, Response.Listener<String> response, Response.ErrorListener error) {
        getQueue(context).add(new StringRequest(method, url, response, error) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The stored key is read whenever Volley asks for headers, not when the request
                // object is built.
                return sessionHeaders(context);
            }
        });
    }

    /**
     * Fields are sent in the order given here, and a null argument drops its field. Every file in
     * mediaFiles goes under the same post_media name.
     */
    public void sendRequestWithMultipart2(Context context, String path, String postType, String postText, List<File> mediaFiles, String group, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("post_type", postType, "post_text", postText, "id_group", group), "post_media", mediaFiles, response, error);
    }

    /**
     * A null file still makes a one-element list; getBody skips it, so the comment is sent with
     * its fields only.
     */
    public void sendRequestWithMultipartComment(Context context, String path, String idPost, String commentType, String commentText, File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_post", idPost, "comment_type", commentType, "comment_text", commentText), "comment_file", Collections.singletonList(file), response, error);
    }

    /**
     * fileField and files are both null, so the body holds only the non-null fields and the
     * closing boundary.
     */
    public void sendRequestWithMultipartEditProfile(Context context, String path, String firstName, String lastName, String alternateEmail, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("first_name", firstName, "last_name", lastName, "alternate_email", alternateEmail), null, null, response, error);
    }

    public void sendRequestWithImage(Context context, String path, File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        // fields() with no arguments gives an empty map, so the image is the only part, and only
        // when the file exists.
        sendMultipart(context, path, fields(), "user_profile_image", Collections.singletonList(file), response, error);
    }

    public void sendRequestWithMultipartGroupImage(Context context, String path, String idGroup, File file, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_group", idGroup), "group_image", Collections.singletonList(file), response, error);
    }

    public void sendRequestWithMultipartPollAns(Context context, String path, String idPoll, String idPost, String answer, String pollType, String idPollOption, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_poll", idPoll, "id_post", idPost, "poll_answer_description", answer, "poll_type", pollType, "id_poll_option", idPollOption), null, null, response, error);
    }

    public void sendRequestWithMultipartQuizAns(Context context, String path, String idQuestion, String idQuiz, String idAnswerOption, String answer, File file, String removeImage, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_quiz_question", idQuestion, "id_quiz", idQuiz, "id_answer_option", idAnswerOption, "answer_text", answer, "remove_original_image", removeImage), "user_answer_file", Collections.singletonList(file), response, error);
    }

    public void sendRequestWithCopy(Context context, String path, String idDocument, String idParent, String idGroup, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_document", idDocument, "id_parent", idParent, "id_group", idGroup), null, null, response, error);
    }

    public void sendRequestPaymentDetail(Context context, String path, String idTransaction, String startDate, String endDate, String receipt, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_transaction", idTransaction, "start_date", startDate, "end_date", endDate, "transaction_receipt", receipt), null, null, response, error);
    }

    /**
     * idPosts goes out as a single text value, so any list must already be encoded inside that
     * string.
     */
    public void sendRequestWithArray(Context context, String path, String idPosts, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("id_posts", idPosts), null, null, response, error);
    }

    public void sendPostTransactionReceiptRequest(Context context, String path, String receipt, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        sendMultipart(context, path, fields("transaction_receipt", receipt), null, null, response, error);
    }

    /** Name/value pairs in order; a null value leaves its field out. */
    private static Map<String, String> fields(String... pairs) {
        // LinkedHashMap keeps the argument order, which becomes the order of the parts in the
        // body.
        Map<String, String> fields = new LinkedHashMap<>();
        // Expects an even number of arguments, each name followed by its value. For example,
        // fields("a", "1", "b", null, "c", "2") gives {a=1, c=2}. An odd count reads past the end
        // and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1] != null)
                fields.put(pairs[i], pairs[i + 1]);
        return fields;
    }

    private void sendMultipart(Context context, String path, Map<String, String> fields, String fileField, List<File> files, Response.Listener<NetworkResponse> response, Response.ErrorListener error) {
        getQueue(context).add(new MultipartRequest(context, Configuration.SERVER_TEST_URL + path, fields, fileField, files, response, error));
    }

    /** multipart/form-data POST: the fields, then each existing file under fileField. */
    private static class MultipartRequest extends Request<NetworkResponse> {

        /**
         * Built once for each request. The same value goes into the Content-Type header and into
         * every delimiter in the body.
         */
        private final String boundary = "oblevio" + System.nanoTime();
        private final Context context;
        private final Map<String, String> fields;
        private final String fileField;
        private final List<File> files;
        private final Response.Listener<NetworkResponse> listener;

        /**
         * The error listener goes to Volley's base Request, which delivers failures itself; only
         * the success listener is kept here.
         */
        MultipartRequest(Context context, String url, Map<String, String> fields, String fileField, List<File> files, Response.Listener<NetworkResponse> listener, Response.ErrorListener error) {
            super(Method.POST, url, error);
            this.context = context;
            this.fields = fields;
            this.fileField = fileField;
            this.files = files;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            return sessionHeaders(context);
        }

        @Override
        public String getBodyContentType() {
            // Must match the delimiters written by getBody, which is why both read the same
            // boundary field.
            return "multipart/form-data; boundary=" + boundary;
        }

        @Override
        public byte[] getBody() {
            // The whole body, file bytes included, is built in memory before it is sent.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // Each field becomes a delimiter line, a Content-Disposition line with its name, a
                // blank line, the value and a CRLF. With boundary B and {id_group=7}, that is --B,
                // then the header naming id_group, an empty line, then 7.
                for (Map.Entry<String, String> field : fields.entrySet())
                    write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n");
                if (files != null) {
                    for (File file : files) {
                        // Null entries, and paths that are not regular files (missing files or
                        // directories), are skipped without error.
                        if (file == null || !file.isFile())
                            continue;
                        // Guessed from the file name's extension; when no type is known, the part
                        // is labelled application/octet-stream.
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName()
                                + "\"\r\nContent-Type: " + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                        InputStream in = new FileInputStream(file);
                        byte[] buffer = new byte[8192];
                        int length;
                        // Copies the file in 8 KB chunks; read returns -1 at end of file, which
                        // ends the loop.
                        while ((length = in.read(buffer)) > 0)
                            out.write(buffer, 0, length);
                        in.close();
                        write(out, "\r\n");
                    }
                }
                // The closing delimiter ends with "--". It is written even when there are no
                // fields and no files.
                write(out, "--" + boundary + "--\r\n");
            } catch (IOException e) {
                // getBody cannot throw IOException, so a file that fails to read surfaces as an
                // unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }

        private static void write(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
            // Field values and file names that contain non-ASCII characters are sent as UTF-8
            // bytes.
            byte[] bytes = text.getBytes("UTF-8");
            out.write(bytes, 0, bytes.length);
        }

        @Override
        protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
            // Passes the raw response through unchanged, with cache data taken from its headers,
            // so listeners get the status code, headers and body bytes.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(NetworkResponse response) {
            listener.onResponse(response);
        }
    }
}
