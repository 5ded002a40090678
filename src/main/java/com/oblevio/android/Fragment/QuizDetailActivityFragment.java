/*
 * Shows the details of one quiz inside HomeActivity and lets the user start it. The values come in
 * through the constructor, which also copies them into the arguments, and onCreate reads them back
 * from there. onCreateView binds the views and restyles the toolbar. When from is "quiz" it shows
 * the passed values at once; otherwise it hides the content. In both cases it then requests the
 * quiz details. successListenerQuiz overwrites the fields and recomputes time and canAns, which
 * the Start button's click handler reads. The start request's success opens QuizStartActivity and
 * leaves this screen.
 */
package com.oblevio.android.Fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.oblevio.android.Activity.HomeActivity;
import com.oblevio.android.Activity.QuizStartActivity;
import com.oblevio.android.Model.QuizData;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;

import org.json.JSONObject;

/**
 * Suppressed because the fragment gets its data through a constructor with arguments; that
 * constructor also keeps the data in the arguments Bundle, which onCreate reads back.
 */
@SuppressLint("ValidFragment")
public class QuizDetailActivityFragment extends BaseFragment {

    /**
     * ButterKnife.bind fills these fields in onCreateView through the generated ViewBinder. They
     * are null before that call.
     */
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
    /**
     * Holds the detail rows. It stays INVISIBLE, keeping its space, until there is data to show.
     */
    @Bind(R.id.tt)
    LinearLayout tt;
    @Bind(R.id.textViewNoData)
    TextView textViewNoData;

    /**
     * Picks the path in onCreateView. "quiz", in any letter case, shows the constructor values at
     * once; any other value keeps the content hidden until the detail response arrives.
     */
    String from;
    String id_quiz_user_invite;
    String id_quiz;
    String quiz_title;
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
     * The string from Utils.feedDateReverce(start_time), parsed as a long and compared with
     * millisecond limits. It stays empty until set, and the click handler checks for empty before
     * it parses.
     */
    String time = "";
    /**
     * Starts as "1", so the button can start the quiz before the detail response arrives.
     * successListenerQuiz replaces it with the server's user_can_answer value.
     */
    String canAns = "1";


    /**
     * Used by the system when it re-creates the fragment; the values come back from the arguments.
     */
    public QuizDetailActivityFragment() {
    }

    /**
     * When from is "quiz", these values fill the screen directly. Otherwise the detail response
     * replaces them. They are also kept in the arguments.
     */
    public QuizDetailActivityFragment(String from, String id_quiz_user_invite, String id_quiz, String quiz_title, String duration, String total_marks, String group_name, String section, String semester, String start_time, String end_time, String first_name, String last_name) {

        this.from = from;
        this.id_quiz_user_invite = id_quiz_user_invite;
        this.id_quiz = id_quiz;
        this.quiz_title = quiz_title;
        this.duration = duration;
        this.total_marks = total_marks;
        this.group_name = group_name;
        this.section = section;
        this.semester = semester;
        this.start_time = start_time;
        this.end_time = end_time;
        this.first_name = first_name;
        this.last_name = last_name;

        // These keys must match the ones onCreate reads. Otherwise a re-created fragment would get
        // null fields.
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("id_quiz_user_invite", id_quiz_user_invite);
        bundle.putString("id_quiz", id_quiz);
        bundle.putString("quiz_title", quiz_title);
        bundle.putString("duration", duration);
        bundle.putString("total_marks", total_marks);
        bundle.putString("group_name", group_name);
        bundle.putString("section", section);
        bundle.putString("semester", semester);
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putString("first_name", first_name);
        bundle.putString("last_name", last_name);
        setArguments(bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Without arguments, as when only the no-argument constructor ran, every field keeps its
        // current value.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            from = mBundle.getString("from");
            id_quiz_user_invite = mBundle.getString("id_quiz_user_invite");
            id_quiz = mBundle.getString("id_quiz");
            quiz_title = mBundle.getString("quiz_title");
            duration = mBundle.getString("duration");
            total_marks = mBundle.getString("total_marks");
            group_name = mBundle.getString("group_name");
            section = mBundle.getString("section");
            semester = mBundle.getString("semester");
            start_time = mBundle.getString("start_time");
            end_time = mBundle.getString("end_time");
            first_name = mBundle.getString("first_name");
            last_name = mBundle.getString("last_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.quiz_details, container, false);

        // Must run before any use of txtCreator, tt, btnOpen and the other bound views below.
        ButterKnife.bind(this, view);
        ChangeTop();
        tt.setVisibility(View.INVISIBLE);
        textViewNoData.setVisibility(View.GONE);
        if (from.equalsIgnoreCase("quiz")) {
            // The request goes out first, but its response arrives later. It then overwrites the
            // text set by the lines that follow.
            callQuizDetailListAPI();
            tt.setVisibility(View.VISIBLE);
            textViewNoData.setVisibility(View.GONE);
            txtCreator.setText("Creator : " + first_name.trim() + " " + last_name.trim());
            txtGroup.setText("" + group_name.trim());
            txtSection.setText("Section - " + section.trim() + " (" + semester.trim() + ")");
            txtStart.setText("START : " + Utils.getCustomDateStringToZone(start_time, true));
            txtEnd.setText("END : " + Utils.getCustomDateStringToZone(end_time, true));
            txtDuration.setText("Quiz Duration : " + duration + " mins");
            txtMarks.setText("Points : " + total_marks + " pts");
            // The result is kept in the field because the click handler tests the same value
            // later.
            time = Utils.feedDateReverce(start_time);
            btnOpen.setText("    Start Quiz    ");
            // The limits are 31 days, 1 day, 1 hour and 5 minutes in milliseconds. The F makes the
            // first product a float, 2.6784e9, which is above Integer.MAX_VALUE. For example,
            // "600000" (10 min) is above 300000, so the button is green and not clickable.
            if (Long.parseLong(time) > 31 * 24 * 60 * 60 * 1000F) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 24 * 60 * 60 * 1000) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 60 * 60 * 1000) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if (Long.parseLong(time) > 5 * 60 * 1000) { // 5 min
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                btnOpen.setClickable(false);
            } else if ((Long.parseLong(time)) / 1000 < 1) {
                btnOpen.setBackgroundResource(R.drawable.btn_border_light_blue);
                btnOpen.setClickable(true);
            }
        } else {
            // Hides the button. successListenerQuiz makes it visible again once the details load.
            btnOpen.setVisibility(View.GONE);
            tt.setVisibility(View.INVISIBLE);
            callQuizDetailListAPI();
        }

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same below-1000 rule as the blue branch. The null and empty checks keep
                // parseLong from running on the initial "".
                if (time != null && !time.equalsIgnoreCase("") && (Long.parseLong(time)) / 1000 < 1) {
                    if (canAns != null && canAns.equalsIgnoreCase("1")) {
                        callQuizQuestionListAPI(false, true);
                    } else {
                        // Shown when the server's user_can_answer was anything other than "1".
                        showLogoutDialog("", "You must be marked as present in class to respond to this quiz.");
                    }

                }
            }
        });

        return view;
    }


    /**
     * Requests the details for id_quiz. The result goes to successListenerQuiz or
     * errorLoginListener. When offline it shows the internet dialog and sends no request, and any
     * exception is only logged.
     */
    private void callQuizDetailListAPI() {

        try {

            if (Utils.isConnected(getActivity())) {


                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callQuizListDetailAPI(getActivity(), "" + id_quiz, successListenerQuiz, errorLoginListener);

            } else {
                Utils.showInternetDialog(getActivity(), "", "");
            }
        } catch (Exception e) {
            Log.e("--catch--", "" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    public void showToast(String alert) {

        Utils.ToastCustomActivity(getActivity(), alert, R.drawable.info, getResources().getColor(R.color.theme_blue));
    }


    /**
     * Disables the button first so repeated taps send no extra requests. The offline branch and
     * errorLoginListener make it clickable again. Neither parameter is read here.
     */
    private void callQuizQuestionListAPI(boolean isQuiz, boolean showDialog) {

        try {
            btnOpen.setClickable(false);
            if (Utils.isConnected(getActivity())) {

                APICommunicator apiCommunicator = new APICommunicator();

                // Uses id_quiz_user_invite, which the detail response may already have replaced
                // with the server's value.
                apiCommunicator.callStartQuizAPI(getActivity(), "" + id_quiz_user_invite, successListener, errorLoginListener);

            } else {
                btnOpen.setClickable(true);
                Utils.ToastCustom(getActivity());
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * A response_status above 0 means the details loaded. Any other status hides the button and
     * shows the no-data text. Parsing errors are logged and leave the screen unchanged.
     */
    public Response.Listener<String> successListenerQuiz = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("FeedList-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {

                    QuizData detailData = ResponseParser.getInstance().getQuizNotificationList(jsonObject);

                    tt.setVisibility(View.VISIBLE);
                    btnOpen.setVisibility(View.VISIBLE);
                    tt.setVisibility(View.VISIBLE);
                    textViewNoData.setVisibility(View.GONE);
                    // Overwrites the constructor values, so the start request, the toolbar and the
                    // title passed to QuizStartActivity use the server's data.
                    id_quiz_user_invite = "" + detailData.getId_quiz_user_invite();
                    quiz_title = detailData.getQuiz_title();
                    ((HomeActivity) getActivity()).updateToolbarTitle("" + quiz_title);
                    duration = detailData.getDuration();
                    total_marks = detailData.getTotal_marks();
                    group_name = detailData.getGroup_name();
                    section = detailData.getSection();
                    semester = detailData.getSemester();
                    start_time = detailData.getStart_time();
                    end_time = detailData.getEnd_time();
                    first_name = detailData.getFirst_name();
                    last_name = detailData.getLast_name();

                    time = Utils.feedDateReverce(start_time);

                    txtCreator.setText("Creator : " + first_name.trim() + " " + last_name.trim());
                    txtGroup.setText("" + group_name.trim());
                    txtSection.setText("Section - " + section.trim() + " (" + semester.trim() + ")");
                    txtStart.setText("START : " + Utils.getCustomDateStringToZone(start_time, true));
                    txtEnd.setText("END : " + Utils.getCustomDateStringToZone(end_time, true));
                    txtDuration.setText("Quiz Duration : " + duration + " mins");
                    txtMarks.setText("Points : " + total_marks + " pts");

                    // This local variable hides the field, but both come from the same start_time.
                    // So the branches below and the click handler use equal values.
                    String time = Utils.feedDateReverce(start_time);
                    // Read by the click handler when it decides whether the user may start the
                    // quiz.
                    canAns = detailData.getUser_can_answer();

                    btnOpen.setText("    Start Quiz    ");
                    if (Long.parseLong(time) > 31 * 24 * 60 * 60 * 1000F) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(time) > 24 * 60 * 60 * 1000) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(time) > 60 * 60 * 1000) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if (Long.parseLong(time) > 5 * 60 * 1000) { // 5 min
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_green);
                        btnOpen.setClickable(false);
                    } else if ((Long.parseLong(time)) / 1000 < 1) {
                        btnOpen.setBackgroundResource(R.drawable.btn_border_light_blue);
                        btnOpen.setClickable(true);
                    }


                } else {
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
     * On a positive status this opens QuizStartActivity with the invite id and title. It then runs
     * the activity's back handling to leave this screen. Any other status hides the button and
     * shows the no-data text.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("PollAll-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    Intent intent = new Intent(getActivity(), QuizStartActivity.class);
                    intent.putExtra("id_quiz_user_invite", "" + id_quiz_user_invite);
                    intent.putExtra("title", "" + quiz_title);
                    startActivity(intent);
                    getActivity().onBackPressed();
                } else {

                    btnOpen.setVisibility(View.GONE);
                    textViewNoData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both requests use this listener. It makes the button clickable again after a failed start.
     * The toast only appears while the fragment is attached, because showToast reads the
     * fragment's resources.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            btnOpen.setClickable(true);
            if (isAdded())
                showToast("Unable to load quiz. Please try again.");
            if (error instanceof NetworkError) {

            }
            if (error instanceof ClientError) {

            }
            if (error instanceof ServerError) {

            }
            if (error instanceof AuthFailureError) {

            }
            if (error instanceof ParseError) {

            }
            if (error instanceof NoConnectionError) {

            }
            if (error instanceof TimeoutError) {

            }

        }
    };

    /**
     * Builds a dialog from the alert_dialog layout showing only the message and an OK button that
     * closes it. The title is set but hidden, and the try-again button and divider are removed.
     */
    public void showLogoutDialog(String title, CharSequence msg) {

        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog, null);


        AlertDialog deleteDialog = new AlertDialog.Builder(getContext()).create();
        deleteDialog.setView(alertView);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


        TextView tvtitle = (TextView) alertView.findViewById(R.id.tvtitle);

        tvtitle.setText("" + title);
        tvtitle.setVisibility(View.GONE);

        TextView tvmsg = (TextView) alertView.findViewById(R.id.tvmsg);
        tvmsg.setText("" + msg);

        TextView ok = (TextView) alertView.findViewById(R.id.button_ok);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();

            }
        });

        View tryAgain = alertView.findViewById(R.id.button_try_again);
        tryAgain.setVisibility(View.GONE);
        View viewLineSingle = alertView.findViewById(R.id.viewLineSingle);
        viewLineSingle.setVisibility(View.GONE);
        deleteDialog.show();


    }

    /**
     * When the fragment is shown again, its toolbar styling is applied again, and the user-visible
     * hint follows the hidden state.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {

        super.setUserVisibleHint(!isHidden);

        if (!isHidden) {
            ChangeTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only resets the shared flag; this screen does nothing else with it.
        if (Utils.quizEnd) {
            Utils.quizEnd = false;

        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Handles no menu items itself, so every selection goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Restyles the host's toolbar for this screen. It sets the title and text color, hides the
     * icon and down arrow, and shows the up button. It also hides the keyboard and animates the
     * toolbar and status bar color. The host must be a HomeActivity, or the casts throw.
     */
    public void ChangeTop() {

        ((HomeActivity) getActivity()).getToolbar().setClickable(false);
        ((HomeActivity) getActivity()).updateToolbarTitle("" + quiz_title);

        ((HomeActivity) getActivity()).getToolbar().setTitleTextColor(getResources().getColor(R.color.colorPrimary));

        ((HomeActivity) getActivity()).getIcon().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).getIcon().setImageResource(R.drawable.transparent_logo);

        ((HomeActivity) getActivity()).getImgDownarrow().setVisibility(View.GONE);
        ((HomeActivity) getActivity()).setDisplayHomeAsUpEnabled(true);

        // Elevation needs API 21. The 15 dp are turned into pixels, so on a density of 2.0 this
        // gives 30 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((HomeActivity) getActivity()).getAppBarLayout().setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    15, getResources().getDisplayMetrics()));
        }
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // ArgbEvaluator blends each color channel separately, from Utils.colorFrom to color_quiz
        // over 500 ms.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Utils.colorFrom, getResources().getColor(R.color.color_quiz));
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // getActivity() returns null once the fragment is detached, which can happen
                // during the 500 ms. The catch keeps that exception inside the frame callback.
                try {

                    int animatedValue = (int) animator.getAnimatedValue();

                    if (((HomeActivity) getActivity()).getToolbar() != null) {
                        ((HomeActivity) getActivity()).getToolbar().setBackgroundColor(animatedValue);
                    }

                    // setStatusBarColor needs API 21, and it only takes effect with
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(animatedValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        colorAnimation.start();
    }


}
