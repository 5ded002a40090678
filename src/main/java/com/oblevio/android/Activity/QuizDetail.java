/*
 * Shows the details of one quiz and lets the user start it once its start time allows. onCreate
 * reads the quiz id and a "from" value from the launching intent. When from is "quiz" it fills the
 * views at once from intent extras. In both branches it requests the details when online, and
 * successListenerQuiz refills the same fields and views from the response. The button's look and
 * clickability come from time, a number derived from start_time by Utils.feedDateReverce. A tap
 * sends the start request, and a positive response_status opens QuizStartActivity with the invite
 * id and title.
 */
package com.oblevio.android.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.oblevio.android.Model.QuizData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.Utils;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class QuizDetail extends BaseActivity {

    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.txtCreator)
    TextView txtCreator;
    @Bind(R.id.txtGroup)
    TextView txtGroup;
    @Bind(R.id.txtSection)
    TextView txtSection;
    @Bind(R.id.txtStart)
    TextView txtStart;
    @Bind(R.id.txtEnd)
    TextView txtEnd;
    @Bind(R.id.txtDuration)
    TextView txtDuration;
    @Bind(R.id.txtMarks)
    TextView txtMarks;
    @Bind(R.id.btnOpen)
    TextView btnOpen;
    @Bind(R.id.tt)
    LinearLayout tt;
    @Bind(R.id.textViewNoData)
    TextView textViewNoData;

    /**
     * Only id_quiz comes from the intent in both branches. The other strings start as null and are
     * filled either from extras (when from is "quiz") or from the detail response.
     */
    String id_quiz;
    String quiz_title;
    String from;
    String id_quiz_user_invite;
    String duration;
    String total_marks;
    String group_name;
    String section;
    String semester;
    String start_time;
    String end_time;
    String first_name;
    String last_name;
    /**
     * Starts as "" so that the click listener's empty check blocks a start until a start_time has
     * been converted, for example when from is not "quiz" and no detail response has arrived yet.
     */
    String time = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_details);
        ButterKnife.bind(this);
        // The detail block stays hidden but keeps its space until there is data to show in it.
        tt.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        id_quiz = intent.getStringExtra("id_quiz");
        textViewNoData.setVisibility(View.GONE);


        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_quiz_top));
        }
        // The match ignores case, so "Quiz" also takes this branch. The detail request only
        // answers later through successListenerQuiz, whose data overwrites everything set below.
        // The extras fill the screen until that response arrives.
        if (from.equalsIgnoreCase("quiz")) {
            callQuizListAPI();
            tt.setVisibility(View.VISIBLE);
            textViewNoData.setVisibility(View.GONE);
            id_quiz_user_invite = intent.getStringExtra("id_quiz_user_invite");
            quiz_title = intent.getStringExtra("quiz_title");
            duration = intent.getStringExtra("duration");
            total_marks = intent.getStringExtra("total_marks");
            group_name = intent.getStringExtra("group_name");
            section = intent.getStringExtra("section");
            semester = intent.getStringExtra("semester");
            start_time = intent.getStringExtra("start_time");
            end_time = intent.getStringExtra("end_time");
            first_name = intent.getStringExtra("first_name");
            last_name = intent.getStringExtra("last_name");
            setupToolbar(quiz_title);
            // Calling trim on these extras assumes each one is present, because a missing extra is
            // null and trim on null throws.
            txtCreator.setText("Creator : " + first_name.trim() + " " + last_name.trim());
            txtGroup.setText("" + group_name.trim());
            txtSection.setText("Section - " + section.trim() + " (" + semester.trim() + ")");
            txtStart.setText("START : " + Utils.getCustomDateStringToZone(start_time, true));
            txtEnd.setText("END : " + Utils.getCustomDateStringToZone(end_time, true));
            txtDuration.setText("Quiz Duration : " + duration + " mins");
            txtMarks.setText("Marks : " + total_marks + " pt");
            // The resulting string must be a decimal integer, because every check below passes it
            // to Long.parseLong, which throws otherwise.
            time = Utils.feedDateReverce(start_time);
            btnOpen.setText("    Start Quiz    ");

            // The four upper branches all produce the green, non-clickable button, so any value
            // above 300000 disables it. A value whose division by 1000 is below 1, such as 999, 0
            // or any negative number, gets the blue, clickable button. A value from 1000 to
            // 300000, say 120000, matches no branch and leaves the button as it was. The first
            // comparison runs in float, because the long is widened to match 2678400000f.
            if (Long.parseLong(time) > 2678400000f) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 86400000) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 3600000) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 300000) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if ((Long.parseLong(time) / 1000) < 1) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_blue);
                btnOpen.setClickable(true);
            }
        } else {
            // Without extras the button is hidden, and the details stay hidden until
            // successListenerQuiz receives a positive status and shows them.
            btnOpen.setVisibility(View.GONE);
            tt.setVisibility(View.INVISIBLE);
            callQuizListAPI();
        }
        // The tap repeats the lowest check instead of relying on clickability alone. It starts the
        // quiz only when time is non-empty and its value divided by 1000 is below 1: "500" passes
        // and "5000" does not.
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (time != null && !time.equalsIgnoreCase("")) {
                    if ((Long.parseLong(time) / 1000) < 1) {
                        callQuizQuestionListAPI(false, true);
                    }
                }
            }
        });
    }

    private void callQuizListAPI() {
        try {
            if (Utils.isConnected(QuizDetail.this)) {
                // The quiz id is turned into text before sending. A successful reply goes to
                // successListenerQuiz and a failure goes to errorLoginListener.
                new APICommunicator().callQuizListDetailAPI(QuizDetail.this, "" + id_quiz, successListenerQuiz, errorLoginListener);
            } else {
                Toasty.custom(QuizDetail.this, "No Internet Connection!", R.drawable.nointernet, getResources().getColor(R.color.colorPrimary),
                        getResources().getColor(R.color.theme_red), 1, true, true).show();
            }
        } catch (Resources.NotFoundException e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Makes mToolbar the action bar with an up arrow that closes the screen. The title text color
     * is set twice, and the later colorPrimary is the one that stays.
     */
    private void setupToolbar(String title) {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("" + title);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.theme_blue));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.color_quiz));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));

            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_quiz_top));
            }
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // This sits outside the null check, so the app bar is flattened on API 21 and above even
        // when no toolbar is present.
        if (Build.VERSION.SDK_INT >= 21) {
            mAppBarLayout.setElevation(0);
        }
    }

    public void showToast(String msg) {
        Utils.ToastCustomActivity(QuizDetail.this, msg, R.drawable.info, getResources().getColor(R.color.theme_blue));
    }

    /**
     * Created with the activity but fired only after onCreate has bound the views. With a positive
     * response_status it replaces every detail field with the parsed QuizData, so intent extras
     * never outlive a successful response.
     */
    public Response.Listener<String> successListenerQuiz = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("FeedList-res", response);
                JSONObject element = new JSONObject(response);
                if (element.getInt("response_status") > 0) {
                    QuizData quizNotificationList = ResponseParser.getInstance().getQuizNotificationList(element);
                    tt.setVisibility(View.VISIBLE);
                    btnOpen.setVisibility(View.VISIBLE);
                    tt.setVisibility(View.VISIBLE);
                    textViewNoData.setVisibility(View.GONE);
                    // Appending "" turns the getter's value into the text that the start request
                    // later sends.
                    id_quiz_user_invite = quizNotificationList.getId_quiz_user_invite() + "";
                    quiz_title = quizNotificationList.getQuiz_title();
                    duration = quizNotificationList.getDuration();
                    total_marks = quizNotificationList.getTotal_marks();
                    group_name = quizNotificationList.getGroup_name();
                    section = quizNotificationList.getSection();
                    semester = quizNotificationList.getSemester();
                    start_time = quizNotificationList.getStart_time();
                    end_time = quizNotificationList.getEnd_time();
                    first_name = quizNotificationList.getFirst_name();
                    last_name = quizNotificationList.getLast_name();
                    time = Utils.feedDateReverce(start_time);
                    setupToolbar(quiz_title);
                    txtCreator.setText("Creator : " + first_name.trim() + " " + last_name.trim());
                    txtGroup.setText("" + group_name.trim());
                    txtSection.setText("Section - " + section.trim() + " (" + semester.trim() + ")");
                    txtStart.setText("START : " + Utils.getCustomDateStringToZone(start_time, true));
                    txtEnd.setText("END : " + Utils.getCustomDateStringToZone(end_time, true));
                    txtDuration.setText("Quiz Duration : " + duration + " mins");
                    txtMarks.setText("Marks : " + total_marks + " pt");
                    // start holds the same value as time, and the branches below use the same
                    // thresholds and outcomes as the checks in onCreate.
                    String start = Utils.feedDateReverce(start_time);
                    btnOpen.setText("    Start Quiz    ");
                    if (Long.parseLong(start) > 2678400000f) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(start) > 86400000) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(start) > 3600000) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(start) > 300000) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if ((Long.parseLong(start) / 1000) < 1) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_blue);
                        btnOpen.setClickable(true);
                    }
                } else {
                    // A status of zero or below shows the no-data text under a generic title and
                    // hides the button.
                    setupToolbar("Quiz Detail");
                    btnOpen.setVisibility(View.GONE);
                    textViewNoData.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {

                Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the start-quiz reply. A positive status opens QuizStartActivity with the invite id
     * and title. Otherwise the button is hidden and the no-data text is shown.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            dismissProgressDialog();
            try {
                Log.e("PollAll-res", response);
                JSONObject element = new JSONObject(response);
                if (element.getInt("response_status") > 0) {
                    Intent intent = new Intent(QuizDetail.this, QuizStartActivity.class);
                    // String concatenation turns a null invite id or title into the text "null"
                    // rather than leaving the extra empty.
                    intent.putExtra("id_quiz_user_invite", "" + id_quiz_user_invite);
                    intent.putExtra("title", "" + quiz_title);
                    startActivity(intent);
                } else {
                    btnOpen.setVisibility(View.GONE);
                    textViewNoData.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void callQuizQuestionListAPI(boolean isRefresh, boolean first) {

        try {
            // Blocks repeated taps while the request runs. The offline path and the error listener
            // make the button clickable again.
            btnOpen.setClickable(false);
            if (Utils.isConnected(QuizDetail.this)) {
                // The invite id is sent as text. successListener handles a reply and
                // errorLoginListener handles a failure, which also makes the button clickable
                // again.
                new APICommunicator().callStartQuizAPI(QuizDetail.this, "" + id_quiz_user_invite, successListener, errorLoginListener);
            } else {
                btnOpen.setClickable(true);
                Utils.ToastCustom(QuizDetail.this);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch is empty; all errors close the progress dialog, re-enable the button and show a
     * toast. In Volley, ClientError extends ServerError and NoConnectionError extends NetworkError,
     * so a subclass check only takes effect if it sits above its parent's.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            btnOpen.setClickable(true);
            showToast("Something went wrong, please try again.");
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
        }
    };

    /**
     * Utils.quizEnd is a static flag shared across screens. If it is set by the time this screen
     * returns to the foreground, the screen closes itself instead of showing the details again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(Utils.quizEnd){
            finish();
        }
    }

    /**
     * System.gc only asks the runtime for a collection, and the runtime may ignore it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
