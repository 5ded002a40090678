// Stand-in for the app's REST backend, which can't be had: polls with their answers, quizzes with their questions and answers.
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static standin.backend.Api.*;

class PollQuizApi {
    static void register(BackendServer s) {
        Store db = s.db;
        // the author's saved (unpublished) polls are listed too, to be published from the list
        s.on("/poll/ongoing-polls", r -> polls(s, r, p -> !expired(p) && (Store.eq(p.get("activated"), 1) ? inGroup(db, p, r.user) : Store.eq(p.get("id_user"), r.user.get("id")))));
        s.on("/poll/completed-polls", r -> polls(s, r, p -> Store.eq(p.get("activated"), 1) && expired(p) && inGroup(db, p, r.user)));
        s.on("/poll/user-polls", r -> polls(s, r, p -> Store.eq(p.get("id_user"), r.user.get("id"))));
        s.on("/poll/poll-detail", r -> {
            Map<String, Object> p = db.find("polls", r.arg(0));
            return p == null ? fail("This poll is no longer available.") : ok(pollRow(db, p, r.user), "Poll detail.");
        });
        s.on("/poll/poll-answer", r -> {
            Map<String, Object> p = db.find("polls", r.p("id_poll"));
            if (p == null || !Store.eq(p.get("activated"), 1)) return invalid("id_poll", "This poll is not open.");
            if (expired(p)) return invalid("id_poll", "This poll has expired.");
            if ("0".equals(pollRow(db, p, r.user).get("can_answer"))) return invalid("id_poll", "You must be marked as present in class to respond to this poll.");
            boolean open = "O".equals(p.get("poll_type"));
            if (open && r.p("poll_answer_description").isEmpty()) return invalid("poll_answer_description", "The poll text is required.");
            if (!open && db.first("poll_options", o -> Store.eq(o.get("id"), r.p("id_poll_option")) && Store.eq(o.get("id_poll"), p.get("id"))) == null)
                return invalid("id_poll_option", "Poll option selection is required");
            db.all("poll_answers").removeIf(a -> Store.eq(a.get("id_poll"), p.get("id")) && Store.eq(a.get("id_user"), r.user.get("id")));
            Map<String, Object> a = db.add("poll_answers", "id_poll", p.get("id"), "id_user", r.user.get("id"), "id_poll_option", open ? "" : r.p("id_poll_option"),
                    "poll_answer_description", r.p("poll_answer_description"));
            return ok(m("id_poll_answer", a.get("id")), "Your answer has been submitted.");
        });
        s.on("/poll/activate-poll", r -> {
            Map<String, Object> p = db.find("polls", r.arg(0));
            if (p == null || !Store.eq(p.get("id_user"), r.user.get("id"))) return fail("You can not publish this poll.");
            activate(db, p, r.user);
            return success("Poll activated successfully.");
        });
        s.on("/poll/poll-delete", r -> {
            Map<String, Object> p = db.find("polls", r.arg(0));
            if (p == null || !Store.eq(p.get("id_user"), r.user.get("id"))) return fail("You can not delete this poll.");
            db.all("polls").remove(p);
            db.all("posts").removeIf(x -> Store.eq(x.get("id_poll"), p.get("id")));
            return success("Your poll has been deleted successfully.");
        });

        // a draft quiz (activated 0) is listed to its author alone until published
        s.on("/quiz/ongoing-quiz-listing", r -> quizzes(s, r, (q, i) -> i != null && started(q) && !ended(q) && !Store.eq(i.get("completed"), 1)));
        s.on("/quiz/upcoming-quiz-listing", r -> quizzes(s, r, (q, i) -> i != null && !started(q)));
        s.on("/quiz/completed-quiz-listing", r -> quizzes(s, r, (q, i) -> i != null && (ended(q) || Store.eq(i.get("completed"), 1))));
        s.on("/quiz/user-quiz-listing", r -> quizzes(s, r, (q, i) -> Store.eq(q.get("id_user"), r.user.get("id"))));
        s.on("/quiz/member-quiz-detail", r -> {
            Map<String, Object> q = db.find("quizzes", r.arg(0));
            return q == null ? fail("This quiz is no longer available.") : ok(quizRow(db, q, invite(db, q, r.user), r.user), "Quiz detail.");
        });
        s.on("/quiz/start-quiz", r -> {
            Map<String, Object> i = db.find("quiz_invites", r.arg(0));
            if (i == null || !Store.eq(i.get("id_user"), r.user.get("id"))) return fail("You are not invited to this quiz.");
            Map<String, Object> q = db.find("quizzes", i.get("id_quiz"));
            if (!Store.eq(q.get("activated"), 1) || !started(q) || ended(q) || Store.eq(i.get("completed"), 1)) return fail("This quiz is not open.");
            if (!"1".equals(quizRow(db, q, i, r.user).get("user_can_answer"))) return fail("You must be marked as present in class to respond to this quiz.");
            if (str(i.get("start_time")).isEmpty()) i.put("start_time", Store.now());
            return success("Quiz started.");
        });
        s.on("/quiz/quiz-questions", r -> {
            Map<String, Object> i = db.find("quiz_invites", r.arg(0));
            if (i == null || !Store.eq(i.get("id_user"), r.user.get("id")) || str(i.get("start_time")).isEmpty()) return fail("Start the quiz first.");
            Map<String, Object> q = db.find("quizzes", i.get("id_quiz"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> qq : db.where("quiz_questions", x -> Store.eq(x.get("id_quiz"), q.get("id")))) rows.add(questionRow(db, qq, r.user));
            long end = Math.min(Store.parse(str(i.get("start_time"))).getTime() + 60000L * Integer.parseInt(str(q.get("duration"))), Store.parse(str(q.get("end_time"))).getTime());
            return ok(m("quiz_questions", page(r, s.baseUrl(), rows), "remaining_time", String.valueOf(Math.max(0, (end - new Date().getTime()) / 1000)),
                    "quiz_end_time", q.get("end_time")), "Quiz questions.");
        });
        s.on("/quiz/add-answer", r -> {
            Map<String, Object> qq = db.find("quiz_questions", r.p("id_quiz_question"));
            Map<String, Object> q = qq == null ? null : db.find("quizzes", qq.get("id_quiz"));
            Map<String, Object> i = q == null ? null : invite(db, q, r.user);
            if (i == null || str(i.get("start_time")).isEmpty() || Store.eq(i.get("completed"), 1) || ended(q)) return invalid("id_quiz", "This quiz is not open.");
            if (r.p("id_answer_option").isEmpty() && r.p("answer_text").isEmpty() && r.file() == null) return invalid("answer_text", "Please enter your answer.");
            Map<String, Object> old = answer(db, qq, r.user);
            String file = old == null || "1".equals(r.p("remove_original_image")) ? "" : str(old.get("user_answer_file"));
            if (r.file() != null) file = db.keep(r.file(), s.baseUrl());
            db.all("quiz_answers").remove(old);
            db.add("quiz_answers", "id_quiz_question", qq.get("id"), "id_user", r.user.get("id"), "id_answer_option", r.p("id_answer_option"),
                    "answer_text", r.p("answer_text"), "user_answer_file", file);
            return success("Saved");
        });
        s.on("/quiz/end-quiz", r -> {
            Map<String, Object> i = db.find("quiz_invites", r.arg(0));
            if (i == null || !Store.eq(i.get("id_user"), r.user.get("id"))) return fail("You are not invited to this quiz.");
            i.put("completed", 1);
            i.put("end_time", Store.now());
            return success("Your quiz has been submitted.");
        });
        s.on("/quiz/quiz-user-list", r -> {
            Map<String, Object> q = db.find("quizzes", r.arg(0));
            if (q == null || !Store.eq(q.get("id_user"), r.user.get("id"))) return fail("You can not see this quiz's results.");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> i : db.where("quiz_invites", x -> Store.eq(x.get("id_quiz"), q.get("id")))) {
                Map<String, Object> acc = db.find("accounts", i.get("id_user"));
                if (!(name(acc) + " " + acc.get("email")).toLowerCase().contains(r.p("user_search").toLowerCase())) continue;
                int[] marks = marks(db, q, acc);
                rows.add(person(acc, m("id_quiz_user_invite", i.get("id"), "id_quiz", q.get("id"), "start_time", i.get("start_time"), "end_time", i.get("end_time"),
                        "completed", str(i.get("completed")), "mark_obtain", String.valueOf(marks[0]), "marks_remaining", String.valueOf(marks[1]), "user_reopen_count", "0")));
            }
            return ok(page(r, s.baseUrl(), rows), "Quiz users.");
        });
        s.on("/quiz/publish-quiz", r -> {
            Map<String, Object> q = db.find("quizzes", r.arg(0));
            if (q == null || !Store.eq(q.get("id_user"), r.user.get("id"))) return fail("You can not publish this quiz.");
            // publishing activates the author's draft: the invitees see it and are told of it
            if (!Store.eq(q.get("activated"), 1))
                for (Map<String, Object> i : db.where("quiz_invites", x -> Store.eq(x.get("id_quiz"), q.get("id")))) tellQuiz(db, i.get("id_user"), r.user, q);
            q.put("activated", 1);
            return success("Your Quiz has been published successfully.");
        });
    }

    interface PollTest {
        boolean test(Map<String, Object> p);
    }

    interface QuizTest {
        boolean test(Map<String, Object> q, Map<String, Object> invite);
    }

    static void tellQuiz(Store db, Object to, Map<String, Object> by, Map<String, Object> q) {
        tell(db, to, by, "group_quiz", "<b>" + name(by) + "</b> created a new quiz.", "U_Q_G", by.get("id") + "_" + q.get("id") + "_" + q.get("id_group"));
    }

    static boolean expired(Map<String, Object> p) {
        Date end = Store.parse(str(p.get("end_time")));
        return end != null && end.before(new Date());
    }

    static boolean started(Map<String, Object> q) {
        Date start = Store.parse(str(q.get("start_time")));
        return start == null || !start.after(new Date());
    }

    static boolean ended(Map<String, Object> q) {
        return expired(q);
    }

    static boolean inGroup(Store db, Map<String, Object> p, Map<String, Object> me) {
        return membership(db, p.get("id_group"), me.get("id")) != null;
    }

    static Map<String, Object> polls(BackendServer s, Req r, PollTest test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(s.db.all("polls"))) if (test.test(p)) rows.add(pollRow(s.db, p, r.user));
        return ok(page(r, s.baseUrl(), rows), "Polls.");
    }

    static void activate(Store db, Map<String, Object> p, Map<String, Object> by) {
        p.put("activated", 1);
        for (Object u : memberIds(db, p.get("id_group")))
            if (!Store.eq(u, by.get("id")))
                tell(db, u, by, "new_group_poll", "<b>" + name(by) + "</b> created a new poll.", "U_P", by.get("id") + "_" + p.get("id"));
    }

    /** True when the user was marked present (or sick/late) at a lecture of the group today. */
    static boolean presentToday(Store db, Object group, Map<String, Object> me) {
        String today = Store.now().substring(0, 10);
        for (Map<String, Object> l : db.where("lectures", x -> Store.eq(x.get("id_group"), group) && str(x.get("created_at")).startsWith(today)))
            if (db.first("attendance", a -> Store.eq(a.get("id_group_lecture"), l.get("id")) && Store.eq(a.get("id_user"), me.get("id"))) != null) return true;
        return false;
    }

    static Map<String, Object> pollRow(Store db, Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> row = person(db.find("accounts", p.get("id_user")), m("id_poll", p.get("id")));
        for (String k : new String[]{"id_post", "id_group", "poll_text", "poll_type", "poll_file_name", "poll_og_file_name", "start_time", "end_time",
                "in_class_poll", "anonymous_poll", "points", "created_at", "updated_at"}) row.put(k, p.get(k));
        Map<String, Object> g = db.find("groups", p.get("id_group"));
        row.put("id_group_post", p.get("id_group"));
        row.put("group_name", g == null ? "" : g.get("group_name"));
        row.put("section", g == null ? "" : g.get("section"));
        row.put("semester", g == null ? "" : g.get("semester"));
        row.put("post_type", "P");
        row.put("post_text", p.get("poll_text"));
        row.put("activated", str(p.get("activated")));
        row.put("poll_expired", expired(p));
        row.put("allow_multiple_answers", "0");
        boolean mine = Store.eq(p.get("id_user"), me.get("id"));
        row.put("can_answer", mine || !Store.eq(p.get("in_class_poll"), 1) || presentToday(db, p.get("id_group"), me) ? "1" : "0");
        Map<String, Object> a = db.first("poll_answers", x -> Store.eq(x.get("id_poll"), p.get("id")) && Store.eq(x.get("id_user"), me.get("id")));
        row.put("id_poll_answer", a == null ? null : str(a.get("id")));
        row.put("id_poll_option", a == null ? null : str(a.get("id_poll_option")));
        row.put("poll_answer_description", a == null ? null : a.get("poll_answer_description"));
        Map<String, Object> correct = db.first("poll_options", o -> Store.eq(o.get("id_poll"), p.get("id")) && Store.eq(o.get("correct"), 1));
        row.put("correct_answer", correct == null ? "" : str(correct.get("id")));
        String got = a != null && correct != null && Store.eq(a.get("id_poll_option"), correct.get("id")) ? str(p.get("points")) : "0";
        row.put("mark_obtain", got);
        row.put("obtain_marks", got);
        List<Map<String, Object>> answers = db.where("poll_answers", x -> Store.eq(x.get("id_poll"), p.get("id")));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> o : db.where("poll_options", x -> Store.eq(x.get("id_poll"), p.get("id")))) {
            long n = answers.stream().filter(x -> Store.eq(x.get("id_poll_option"), o.get("id"))).count();
            options.add(m("id_poll_option", o.get("id"), "option_text", o.get("option_text"), "rank", str(o.get("rank")),
                    "pollanswer", answers.isEmpty() ? 0f : 100f * n / answers.size()));
        }
        row.put("poll_options", options);
        return row;
    }

    static Map<String, Object> invite(Store db, Map<String, Object> q, Map<String, Object> me) {
        return db.first("quiz_invites", x -> Store.eq(x.get("id_quiz"), q.get("id")) && Store.eq(x.get("id_user"), me.get("id")));
    }

    static Map<String, Object> answer(Store db, Map<String, Object> qq, Map<String, Object> me) {
        return db.first("quiz_answers", x -> Store.eq(x.get("id_quiz_question"), qq.get("id")) && Store.eq(x.get("id_user"), me.get("id")));
    }

    static Map<String, Object> quizzes(BackendServer s, Req r, QuizTest test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : newestFirst(s.db.all("quizzes"))) {
            Map<String, Object> i = invite(s.db, q, r.user);
            if ((r.arg(0).isEmpty() || r.arg(0).equals(str(q.get("id_group")))) && (i == null || Store.eq(q.get("activated"), 1)) && test.test(q, i)) rows.add(quizRow(s.db, q, i, r.user));
        }
        return ok(page(r, s.baseUrl(), rows), "Quizzes.");
    }

    /** [marks obtained, questions still to be marked by the teacher] */
    static int[] marks(Store db, Map<String, Object> q, Map<String, Object> user) {
        int[] out = new int[2];
        for (Map<String, Object> qq : db.where("quiz_questions", x -> Store.eq(x.get("id_quiz"), q.get("id")))) {
            Map<String, Object> a = answer(db, qq, user);
            if (a == null) continue;
            if ("M".equals(qq.get("question_type"))) {
                if (Store.eq(a.get("id_answer_option"), qq.get("correct_answer"))) out[0] += Integer.parseInt(str(qq.get("marks")));
            } else if ("MF".equals(qq.get("question_type"))) {
                if (new HashSet<>(Arrays.asList(str(a.get("answer_text")).split(","))).equals(new HashSet<>(Arrays.asList(str(qq.get("correct_answer_MF")).split(",")))))
                    out[0] += Integer.parseInt(str(qq.get("marks")));
            } else out[1]++;
        }
        return out;
    }

    static Map<String, Object> quizRow(Store db, Map<String, Object> q, Map<String, Object> i, Map<String, Object> me) {
        Map<String, Object> owner = db.find("accounts", q.get("id_user"));
        Map<String, Object> g = db.find("groups", q.get("id_group"));
        List<Map<String, Object>> questions = db.where("quiz_questions", x -> Store.eq(x.get("id_quiz"), q.get("id")));
        List<Map<String, Object>> invites = db.where("quiz_invites", x -> Store.eq(x.get("id_quiz"), q.get("id")));
        int total = 0;
        for (Map<String, Object> qq : questions) total += Integer.parseInt(str(qq.get("marks")));
        boolean canAnswer = !Store.eq(q.get("quiz_in_class"), 1) || presentToday(db, q.get("id_group"), me);
        return m("id_quiz_user_invite", i == null ? 0 : i.get("id"), "id_quiz", q.get("id"), "quiz_title", q.get("quiz_title"), "duration", str(q.get("duration")),
                "total_marks", String.valueOf(total), "group_name", g == null ? "" : g.get("group_name"), "section", g == null ? "" : g.get("section"),
                "semester", g == null ? "" : g.get("semester"), "start_time", q.get("start_time"), "end_time", q.get("end_time"),
                "first_name", owner.get("first_name"), "last_name", owner.get("last_name"), "total_user", String.valueOf(invites.size()),
                "completed_users", String.valueOf(invites.stream().filter(x -> Store.eq(x.get("completed"), 1)).count()),
                "quiz_type", ended(q) ? "Completed" : started(q) ? "Ongoing" : "Upcoming",
                "question_count", String.valueOf(questions.size()), "activated", str(q.get("activated")), "marks_question", i == null ? "" : String.valueOf(marks(db, q, me)[0]),
                "quiz_in_class", str(q.get("quiz_in_class")), "user_can_answer", canAnswer ? "1" : "0");
    }

    static Map<String, Object> questionRow(Store db, Map<String, Object> qq, Map<String, Object> me) {
        Map<String, Object> a = answer(db, qq, me);
        Map<String, Object> row = m("id_quiz_question", qq.get("id"));
        for (String k : new String[]{"id_quiz", "question_text", "question_type", "file_name", "og_file_name"}) row.put(k, qq.get(k));
        row.put("marks", str(qq.get("marks")));
        boolean published = ended(db.find("quizzes", qq.get("id_quiz"))); // the answers and marks once the quiz is over
        row.put("correct_answer", published ? qq.get("correct_answer") : null);
        row.put("correct_answer_MF", published ? qq.get("correct_answer_MF") : null);
        row.put("user_answer", a == null ? null : str(a.get("id_answer_option")));
        row.put("user_answer_description", a == null ? null : a.get("answer_text"));
        boolean right = a != null && ("M".equals(qq.get("question_type")) ? Store.eq(a.get("id_answer_option"), qq.get("correct_answer"))
                : "MF".equals(qq.get("question_type")) && str(a.get("answer_text")).equals(qq.get("correct_answer_MF")));
        row.put("mark_obtain", published ? (right ? str(qq.get("marks")) : "0") : null);
        row.put("user_answer_file", a == null ? null : a.get("user_answer_file"));
        row.put("og_user_answer_file", a == null ? null : a.get("user_answer_file"));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> o : db.where("quiz_options", x -> Store.eq(x.get("id_quiz_question"), qq.get("id"))))
            options.add(m("id_answer_option", o.get("id"), "id_quiz_question", qq.get("id"), "answer_text", o.get("answer_text"),
                    "option_display_side", o.get("option_display_side"), "file_name", "", "og_file_name", "", "activated", "1", "deleted", "0",
                    "created_at", o.get("created_at"), "updated_at", o.get("updated_at")));
        row.put("answer_options", options);
        return row;
    }
}
