// Stand-in for the app's REST backend, which can't be had: campuses, accounts, sessions, profiles, follows, subscriptions.
package standin.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static standin.backend.Api.*;

class AccountApi {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    static final String[][] SECTIONS = {{"user_educations", "education", "/user/user-education", "education_counts"},
            {"user_work_experience", "work_experience", "/user/user-work-experience", "work_experience_count"},
            {"user_organizations", "organizations", "/user/user-organization", "organizations_count"},
            {"user_award_honours", "awards", "/user/user-award", "award_honours_count"},
            {"user_publications", "publications", "/user/user-publication", "publications_count"},
            {"user_research_work", "research_work", "/user/user-research-work", "research_work_count"},
            {"user_journal_articals", "journal", "/user/user-journal", "journal_articals_count"}};

    static void register(BackendServer s) {
        Store db = s.db;
        s.open("/campus-listing", r -> {
            if (account(db, r.p("email")) != null) return invalid("email", "The email has already been taken.");
            String domain = r.p("email").replaceAll(".*@", "").toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("campuses", c -> str(c.get("domain")).isEmpty() || domain.endsWith(str(c.get("domain")).toLowerCase())))
                out.add(m("id_campus", c.get("id"), "id_university", c.get("id_university"), "campus_name", c.get("campus_name"),
                        "country_name", c.get("country_name"), "university_name", c.get("university_name"), "university_url", c.get("university_url"),
                        "created_at", c.get("created_at"), "updated_at", c.get("updated_at"), "api_url", s.baseUrl()));
            Map<String, Object> reply = ok(out, out.size() + " campus(es) found.");
            reply.put("api_url", s.baseUrl());
            return reply;
        });
        s.open("/signup", r -> {
            // Checks stop at the first failing field and report only that one, unlike Laravel's
            // validator, which without bail reports every failing field at once.
            for (String f : new String[]{"first_name", "last_name", "email", "user_type", "campus", "password", "confirm_password"})
                if (r.p(f).isEmpty()) return invalid(f, "The " + f.replace('_', ' ') + " field is required.");
            if (!EMAIL.matcher(r.p("email")).matches()) return invalid("email", "The email must be a valid email address.");
            if (account(db, r.p("email")) != null) return invalid("email", "The email has already been taken.");
            if (!r.p("user_type").matches("[SF]")) return invalid("user_type", "The selected user type is invalid.");
            if (!r.p("campus").equals("0") && db.find("campuses", r.p("campus")) == null) return invalid("campus", "The selected campus is invalid.");
            if (r.p("password").length() < 6) return invalid("password", "The password must be at least 6 characters.");
            if (!r.p("password").equals(r.p("confirm_password"))) return invalid("confirm_password", "The confirm password and password must match.");
            Map<String, Object> acc = create(db, r.p("first_name"), r.p("last_name"), r.p("email"), r.p("password"), r.p("user_type"), r.p("campus"), false);
            mail(s, acc, "/verify/" + acc.get("verification_key"));
            return ok(m("id_user", acc.get("id"), "email", acc.get("email")), "Please check your email to verify your account.");
        });
        s.open("/verify", r -> {
            Map<String, Object> acc = db.first("accounts", a -> !r.arg(0).isEmpty() && r.arg(0).equals(a.get("verification_key")));
            if (acc == null) return fail("This verification link is invalid.");
            acc.put("verified", 1);
            return ok(m("email", acc.get("email")), "Your email address has been verified.");
        });
        s.open("/resend-verification", r -> {
            Map<String, Object> acc = account(db, r.p("email"));
            if (acc == null) return invalid("email", "We can't find a user with that e-mail address.");
            if (Store.eq(acc.get("verified"), 1)) return invalid("email", "This email address is already verified.");
            mail(s, acc, "/verify/" + acc.get("verification_key"));
            return success("We have sent you the verification mail again.");
        });
        s.open("/login", r -> {
            Map<String, Object> acc = account(db, r.p("email"));
            if (acc == null || !acc.get("password").equals(r.p("password"))) return fail("Invalid email or password.");
            if (!Store.eq(acc.get("verified"), 1)) {
                Map<String, Object> f = fail("Please verify your email address.");
                f.put("data", m("is_verified", "N", "email", acc.get("email")));
                return f;
            }
            Map<String, Object> session = db.add("sessions", "id_user", acc.get("id"), "unique_key", UUID.randomUUID().toString(),
                    "id_device", r.p("id_device"), "device_token", r.p("device_token"));
            return ok(loginData(db, acc, session), "Login successfully.");
        });
        s.open("/auto-login", r -> {
            Map<String, Object> session = db.first("sessions", x -> x.get("unique_key").equals(r.p("unique_key")));
            if (session == null) return fail("Your session has expired.");
            session.remove("ended");
            session.put("id_device", r.p("id_device"));
            session.put("device_token", r.p("device_token"));
            return ok(loginData(db, db.find("accounts", session.get("id_user")), session), "Login successfully.");
        });
        s.on("/logout", r -> {
            db.all("sessions").removeIf(x -> x.get("unique_key").equals(r.key));
            return success("User logout successfully.");
        });
        s.open("/forgot-password", r -> {
            Map<String, Object> acc = account(db, r.p("email"));
            if (acc == null) return invalid("email", "We can't find a user with that e-mail address.", false);
            acc.put("reset_key", UUID.randomUUID().toString());
            mail(s, acc, "/reset-password/" + acc.get("reset_key"));
            return success("We have e-mailed your password reset link!");
        });
        s.on("/user/change-password", r -> {
            if (!r.user.get("password").equals(r.p("current_password"))) return invalid("current_password", "The current password is incorrect.");
            if (r.p("new_password").length() < 6) return invalid("new_password", "The new password must be at least 6 characters.");
            if (!r.p("new_password").equals(r.p("repeat_new_password"))) return invalid("new_password", "The new password and repeat new password must match.");
            r.user.put("password", r.p("new_password"));
            return success("Password changed successfully.");
        });
        s.on("/user/edit-profile", r -> {
            if (r.p("first_name").isEmpty()) return invalid("first_name", "The first name field is required.");
            if (r.p("last_name").isEmpty()) return invalid("last_name", "The last name field is required.");
            if (!r.p("alternate_email").isEmpty() && !EMAIL.matcher(r.p("alternate_email")).matches())
                return invalid("alternate_email", "The alternate email must be a valid email address.");
            r.user.put("first_name", r.p("first_name"));
            r.user.put("last_name", r.p("last_name"));
            r.user.put("alternate_email", r.p("alternate_email"));
            return ok(detail(db, r.user, r.user), "Your account settings have been changed successfully.");
        });
        s.on("/user/change-user-profile-pic", r -> {
            Req.Upload u = r.file();
            if (u == null) return invalid("image", "The image field is required.");
            String url = db.keep(u, s.baseUrl());
            r.user.put("user_profile_image", url);
            r.user.put("user_profile_og_image", url);
            return ok(m("user_profile_image", url, "user_profile_og_image", url), "Profile picture changed successfully.");
        });
        s.on("/user/add-payment-detail", r -> {
            if (r.p("id_transaction").isEmpty()) return invalid("id_transaction", "The id transaction field is required.");
            if (db.first("subscriptions", x -> x.get("id_transaction").equals(r.p("id_transaction")) && !Store.eq(x.get("id_user"), r.user.get("id"))) != null)
                return invalid("id_transaction", "This Subscription is attached with other user. Purchase new subscription to use Campusknot.");
            db.all("subscriptions").removeIf(x -> x.get("id_transaction").equals(r.p("id_transaction")));
            db.add("subscriptions", "id_user", r.user.get("id"), "id_transaction", r.p("id_transaction"), "start_date", r.p("start_date"),
                    "end_date", r.p("end_date"), "transaction_receipt", r.p("transaction_receipt"));
            return success("Your subscription has been saved.");
        });
        s.on("/user/user-profile", r -> {
            Map<String, Object> acc = r.arg(0).isEmpty() || r.arg(0).equals("0") ? r.user : db.find("accounts", r.arg(0));
            if (acc == null) return fail("This user does not exist.");
            Map<String, Object> data = m("user_detail", detail(db, acc, r.user));
            for (String[] sec : SECTIONS) data.put(sec[0], db.where(sec[1], x -> Store.eq(x.get("id_user"), acc.get("id"))));
            return ok(data, "User profile.");
        });
        for (String[] sec : SECTIONS)
            s.on(sec[2], r -> ok(db.where(sec[1], x -> Store.eq(x.get("id_user"), r.arg(0).isEmpty() ? r.user.get("id") : r.arg(0))), sec[0]));
        s.on("/user/follow-user", r -> {
            Map<String, Object> other = db.find("accounts", r.arg(0));
            if (other == null || other == r.user) return fail("This user can not be followed.");
            if (followId(db, r.user, other.get("id")).isEmpty()) {
                db.add("follows", "id_user", r.user.get("id"), "id_following", other.get("id"));
                tell(db, other.get("id"), r.user, "user_follow", "<b>" + name(r.user) + "</b> started following you.", "U", str(r.user.get("id")));
            }
            return success("You are now following " + name(other) + ".");
        });
        s.on("/user/unfollow-user", r -> {
            db.all("follows").removeIf(x -> Store.eq(x.get("id_user"), r.user.get("id")) && Store.eq(x.get("id_following"), r.arg(0)));
            return success("You have unfollowed this user.");
        });
        s.on("/user/user-followers", r -> followList(s, r, "id_following", "id_user"));
        s.on("/user/user-followings", r -> followList(s, r, "id_user", "id_following"));
        s.on("/user/user-mention-suggetion", r -> {
            List<Object> allowed = r.p("id_group").isEmpty() ? null : memberIds(db, r.p("id_group"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : matching(db, r.p("search_param")))
                if (a != r.user && (allowed == null || allowed.contains(a.get("id")))) rows.add(person(a, m()));
            return ok(m("data", rows), "Suggestions.");
        });
    }

    static Map<String, Object> account(Store db, String email) {
        return db.first("accounts", a -> str(a.get("email")).equalsIgnoreCase(email.trim()));
    }

    /** Mail is not sent: its link is logged and kept (the latest one per address is served by /_setup/mail). */
    static void mail(BackendServer s, Map<String, Object> acc, String path) {
        System.out.println("Mail to " + acc.get("email") + ": " + s.baseUrl() + path);
        s.db.add("mails", "email", acc.get("email"), "link", s.baseUrl() + path);
    }

    static Map<String, Object> create(Store db, String first, String last, String email, String password, String type, Object campus, boolean verified) {
        return db.add("accounts", "first_name", first, "last_name", last, "email", email.trim(), "alternate_email", "", "password", password,
                "user_type", type, "id_campus", campus, "verified", verified ? 1 : 0, "verification_key", UUID.randomUUID().toString(),
                "timezone", "UTC", "aspiration", "", "user_profile_image", "", "user_profile_og_image", "");
    }

    static List<Map<String, Object>> matching(Store db, String text) {
        String t = text.trim().toLowerCase();
        return db.where("accounts", a -> (name(a) + " " + a.get("email")).toLowerCase().contains(t));
    }

    /** The signed-in user; subscription_expired is "Y" when the account's latest recorded subscription has ended (none recorded: "N"). */
    static Map<String, Object> loginData(Store db, Map<String, Object> acc, Map<String, Object> session) {
        List<Map<String, Object>> subs = db.where("subscriptions", x -> Store.eq(x.get("id_user"), acc.get("id")));
        java.util.Date end = subs.isEmpty() ? null : Store.parse(str(subs.get(subs.size() - 1).get("end_date")));
        boolean expired = !subs.isEmpty() && (end == null || end.before(new java.util.Date()));
        return person(acc, m("unique_key", session.get("unique_key"), "user_type", acc.get("user_type"), "timezone", acc.get("timezone"), "is_verified", "Y",
                "subscription_expired", expired ? "Y" : "N"));
    }

    static String followId(Store db, Map<String, Object> me, Object other) {
        Map<String, Object> f = db.first("follows", x -> Store.eq(x.get("id_user"), me.get("id")) && Store.eq(x.get("id_following"), other));
        return f == null ? "" : str(f.get("id"));
    }

    static Map<String, Object> major(Store db, Object user) {
        Map<String, Object> e = db.first("education", x -> Store.eq(x.get("id_user"), user));
        return e == null ? null : m("classification", e.get("classification"), "major", e.get("major"), "degree", e.get("degree"),
                "university", e.get("university"), "id_user_education", e.get("id"));
    }

    static Map<String, Object> detail(Store db, Map<String, Object> acc, Map<String, Object> me) {
        Map<String, Object> d = person(acc, m());
        for (String k : new String[]{"alternate_email", "id_campus", "user_type", "aspiration", "verified", "created_at", "updated_at"}) d.put(k, acc.get(k));
        d.put("course_count", db.where("members", x -> Store.eq(x.get("id_user"), acc.get("id"))).size());
        d.put("follower_count", db.where("follows", x -> Store.eq(x.get("id_following"), acc.get("id"))).size());
        d.put("following_count", db.where("follows", x -> Store.eq(x.get("id_user"), acc.get("id"))).size());
        for (String[] sec : SECTIONS) d.put(sec[3], db.where(sec[1], x -> Store.eq(x.get("id_user"), acc.get("id"))).size());
        d.put("activated", 1);
        d.put("deleted", 0);
        String f = followId(db, me, acc.get("id"));
        d.put("id_user_follow", acc == me ? "-1" : f.isEmpty() ? "0" : f);
        return d;
    }

    private static Map<String, Object> followList(BackendServer s, Req r, String key, String other) {
        Object who = r.arg(0).isEmpty() || r.arg(0).equals("0") ? r.user.get("id") : r.arg(0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : s.db.where("follows", x -> Store.eq(x.get(key), who))) {
            Map<String, Object> acc = s.db.find("accounts", f.get(other));
            rows.add(person(acc, m("id_follow", followId(s.db, r.user, acc.get("id")), "major", major(s.db, acc.get("id")))));
        }
        return ok(page(r, s.baseUrl(), rows), "Users.");
    }
}
