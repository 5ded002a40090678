/*
 * Volley first calls getParams and getHeaders to send the form, then runs parseNetworkResponse off
 * the main thread and finally deliverResponse or deliverError on it. Parsing records its outcome
 * in the fields signedIn, subscriptionEnded, rejectMessage and unverifiedEmail, and the two
 * deliver methods read them back to choose between opening another screen, building the result
 * object, or reporting a refusal. Config and MyPreferences are written during parsing, so their
 * values are already in place before any listener runs.
 */
package com.oblevio.android.RestApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblevio.android.Activity.LoginActivity;
import com.oblevio.android.Activity.PaymentActivity;
import com.oblevio.android.Activity.SplashActivity;
import com.oblevio.android.Activity.VerificationResend;
import com.oblevio.android.Utils.MyPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST to /login or /auto-login. A successful reply stores the session (unique key) and the
 * signed-in user in Config, then delivers a ProfileDetails to the login and splash screens and the
 * caller itself to the other screens; a rejected auto-login delivers null. When the reply says the
 * account's subscription has ended, the subscription screen opens in the caller's place.
 */
public class CustomRequest<T> extends Request<T> {

    private final Context context;
    private final Activity activity;
    private final Class callerClass;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Response.Listener<T> listener;
    /**
     * Set only in parseNetworkResponse on the network thread and read afterwards by the deliver
     * methods.
     */
    private boolean signedIn, subscriptionEnded;
    /**
     * Non-null only when a /login reply is refused; deliverError relies on it to tell that case
     * apart.
     */
    private String rejectMessage;
    private String unverifiedEmail;

    public CustomRequest(Context context, Activity activity, int method, String url, Class callerClass,
                         Map<String, String> headers, Map<String, String> params,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        this.activity = activity;
        this.callerClass = callerClass;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> all = new HashMap<>();
        if (headers != null)
            all.putAll(headers);
        // The stored key is read on every call, so one saved by an earlier login reply goes out
        // with this request, and an empty or missing key adds no header; because caller headers go
        // in first, a Unique-Key among them is overwritten.
        String key = new MyPreferences(context).getUniqueKey();
        if (key != null && !key.isEmpty())
            all.put("Unique-Key", key);
        return all;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in Content-Type, or UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject reply = new JSONObject(json);
            JSONObject data = reply.optJSONObject("data");
            // optInt yields 0 for a missing or non-numeric response_status, so only a positive
            // status with a data object signs in; each getString throws on a missing key, which
            // turns the reply into a ParseError after any earlier values were already stored.
            if (reply.optInt("response_status") > 0 && data != null) {
                new MyPreferences(context).setUniqueKey(data.getString("unique_key"));
                Config.currentUserId = data.getString("id_user");
                Config.currentUserIdType = data.getString("user_type");
                Config.currentTimeZone = data.getString("timezone");
                signedIn = true;
                // Any value other than exactly "Y", a missing key included, counts as an active
                // subscription.
                subscriptionEnded = "Y".equals(data.optString("subscription_expired"));
                Object result = null;
                // Compares class identity rather than using instanceof: only these three callers
                // get a parsed result, and every other caller gets null here and an object later
                // in deliverResponse.
                if (callerClass == LoginActivity.class || callerClass == SplashActivity.class
                        || callerClass == com.oblevio.android.UI.SplashActivity.class)
                    result = ResponseParser.getInstance().getLoginResponse(json);
                return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
            }
            // Only URLs ending in /login turn a refusal into an error; a refused /auto-login falls
            // through to a success carrying null.
            if (getUrl().endsWith("/login")) {
                rejectMessage = reply.optString("response_message");
                // An is_verified of "N" or "n" keeps the email so deliverError can open the resend
                // screen.
                if (data != null && "N".equalsIgnoreCase(data.optString("is_verified")))
                    unverifiedEmail = data.optString("email");
                return Response.error(new VolleyError(rejectMessage));
            }
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Invalid JSON, an unsupported charset or a missing required key all end here.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(T response) {
        // An account whose subscription has ended goes to the subscription screen instead of on.
        if (subscriptionEnded && activity != null) {
            // Finishing after the start drops the caller from the back stack, and the return skips
            // the listener, so the caller never sees this reply.
            activity.startActivity(new Intent(activity, PaymentActivity.class));
            activity.finish();
            return;
        }
        // Other screens get a non-null instance of their own class (built here, on the main thread).
        if (signedIn && response == null) {
            try {
                // Reuses the activity when it belongs to callerClass and otherwise builds one
                // through the no-argument constructor; if that fails, the exception is printed and
                // the listener gets null.
                response = (T) (callerClass.isInstance(activity) ? activity : callerClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A rejected auto-login also arrives here with null, since signedIn stays false.
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Network failures and parse errors leave rejectMessage null and go straight to the error
        // listener.
        if (rejectMessage != null) {
            // Passes the server's message to LoginActivity's static hideProgress, whichever screen
            // sent the request.
            LoginActivity.hideProgress(rejectMessage);
            if (unverifiedEmail != null && activity != null) {
                Intent intent = new Intent(activity, VerificationResend.class);
                intent.putExtra("email", unverifiedEmail);
                activity.startActivity(intent);
            }
        }
        // Runs in every case, so the caller's error listener fires after any resend screen has
        // been started.
        super.deliverError(error);
    }
}
