/*
 * Runs a timed quiz screen for one invitation. It loads the question pages one after another,
 * shows them in a list with a countdown, records match-the-following choices and image answers,
 * and ends the quiz on request or when time runs out. successListener chains page requests until
 * no next page remains; setupFeed then starts the timer and binds the adapter to attendanceList.
 * Row listeners read positions from view tags and index into attendanceList, so tag values and
 * list order must agree. Camera and gallery results land in the row whose views
 * onClickListenerAttached stored, and static Utils fields carry the chosen answer view and the
 * quiz-end flag.
 */
package com.oblevio.android.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mancj.slideup.SlideUp;
import com.oblevio.android.Adapter.Bookends;
import com.oblevio.android.Adapter.MatchTheFollowingAnswerAdapter;
import com.oblevio.android.Adapter.QuizQueAllAdapter;
import com.oblevio.android.Constant.ApplicationController;
import com.oblevio.android.Model.QuizAnswerOptionData4;
import com.oblevio.android.Model.QuizQueAllModel1;
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.APICommunicator;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.RestApi.Configuration;
import com.oblevio.android.RestApi.CustomRequest;
import com.oblevio.android.RestApi.RequestJsonGenerator;
import com.oblevio.android.RestApi.ResponseParser;
import com.oblevio.android.UI.BaseActivity;
import com.oblevio.android.Utils.MyPreferences;
import com.oblevio.android.Utils.Utils;
import com.oblevio.android.Utils.Volley;
import com.oblevio.android.Views.LoadingView;
import com.oblevio.android.Views.ProgressActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class QuizStartActivity extends BaseActivity {

    @Bind(R.id.rvFeed)
    RecyclerView rvFeed;
    @Bind(R.id.progress)
    ProgressActivity mProgressLayout;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvEnd)
    TextView tvEnd;
    @Bind(R.id.sliderView)
    View sliderView;
    @Bind(R.id.textViewBackground1)
    TextView textViewBackground1;
    @Bind(R.id.rvMfAns)
    RecyclerView rvMfAns;
    @Bind(R.id.llCancel)
    RelativeLayout llCancel;

    private LoadingView mLoadingView;
    LinearLayoutManager linearLayoutManager;
    Bookends<QuizQueAllAdapter> bookendAdapter;
    Bookends<MatchTheFollowingAnswerAdapter> bookendAdapterAns;
    private MyPreferences mPreferences;
    private QuizQueAllAdapter quizQueAllAdapter;
    private MatchTheFollowingAnswerAdapter matchTheFollowingAnswerAdapter;
    /**
     * Invitation id from the launching intent; both the question-list request and the end request
     * are keyed by it.
     */
    String id_quiz_user_invite;
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 11;
    public static final int PICKFILE_REQUEST_CODE = 22;
    public static final int PICKIMAGE_REQUEST_CODE = 33;
    private File mFileTemp;
    Uri uriFile;
    /**
     * Name of the file last made by getOutputMediaFile. It is static, and onCaptureImageResult
     * reads it again to rebuild the photo path, so a capture result refers to the most recent
     * name.
     */
    private static String fileName;
    private Bundle mBundle;
    String title;
    boolean isRefresh, showProgress;
    /**
     * These row views are the target for image answers. onClickListenerAttached sets them before a
     * picker opens, and the camera and gallery results write into them.
     */
    TextView tvSavePoll;
    ImageView imgOpenEnded;
    ImageView imgDeleteOne;
    /**
     * Seconds left, as text, taken from the first page's response; successListener turns it into
     * milliseconds for the countdown.
     */
    String remaining_time = "";
    /**
     * Every question loaded so far, in page order. The positions in the row tags are indices into
     * this list, and the adapter is built on it.
     */
    ArrayList<QuizQuestionArrayData3> attendanceList = new ArrayList<QuizQuestionArrayData3>();
    RelativeLayout rrimgOpenEnded;
    int posDelete = 0;
    private SlideUp slideUp;
    private CountDownTimer countDownTimer;

    boolean isCreateCall = false;
    /**
     * Image file of the latest camera or gallery answer; it is also stored as the tag of the
     * preview image.
     */
    File file = null;
    /**
     * Comma-separated pairs built by callMatchFollowing and sent as the answer ids.
     */
    String answer_text = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_start_activity);
        ButterKnife.bind(this);
        // Cleared on entry; successListenerEnd sets it when the end reply has a status above 0 or
        // exactly -1.
        Utils.quizEnd = false;
        Intent intent = getIntent();
        id_quiz_user_invite = intent.getStringExtra("id_quiz_user_invite");
        title = intent.getStringExtra("title");
        setupToolbar("" + title);
        currentPage = 1;
        isCreateCall = true;
        mPreferences = new MyPreferences(QuizStartActivity.this);
        setupLoadingView();
        LinearLayoutManager manager = new LinearLayoutManager(QuizStartActivity.this);
        rvFeed.setLayoutManager(manager);
        // Keeps the keyboard hidden on entry and pans the window, rather than resizing it, when
        // the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Questions load only when online and only for a user whose type is "S" (any case). When
        // offline, the no-internet error view is shown, and its retry button goes through
        // errorClickListener.
        if (Utils.isConnected(QuizStartActivity.this)) {
            if (mBundle == null) {
                if (Config.currentUserIdType.equalsIgnoreCase("S")) {
                    callQuizQuestionListAPI(false, true);
                }
                attendanceList.clear();
            }
        } else {
            setNoInternetEmptyView();

        }

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(QuizStartActivity.this)) {
                    // Ending asks first; the end request is sent only from the dialog's Yes
                    // button.
                    showLogoutDialog(QuizStartActivity.this, "Sure?", "You want to End this Quiz ?");
                } else {
                    try {
                        Utils.showInternetDialog(QuizStartActivity.this, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Pull-to-refresh starts disabled, and only onItemsLoadComplete turns it back on.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull is disabled during the reload so a second pull cannot start another
                // one. Paging is reset and the list emptied, so new pages are appended to an empty
                // list and setupFeed later rebuilds the adapter and restarts the timer.
                swipeRefreshLayout.setEnabled(false);
                itemCount = 0;
                Utils.isRefresh = true;
                totalItemCount = 0;
                currentPage = 1;
                isLoading = true;
                attendanceList.clear();
                if (quizQueAllAdapter != null) {
                    quizQueAllAdapter.notifyDataSetChanged();
                }
                callQuizQuestionListAPI(false, true);
                // This only stops the spinner and re-enables the pull a second later; it does not
                // wait for the response.
                onItemsLoadComplete();
            }
        });

        // The backdrop stays hidden until the answer sheet opens. Tapping it closes the sheet and
        // hides the backdrop, just as llCancel does.
        textViewBackground1.setVisibility(View.GONE);
        textViewBackground1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });
        // Raised above its siblings so the sheet draws over the list when it slides in.
        sliderView.bringToFront();
        // The sheet starts hidden and slides up from the bottom; its listener callbacks do
        // nothing.
        slideUp = new SlideUp.Builder(sliderView)
                .withListeners(new SlideUp.Listener() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
                textViewBackground1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the right-hand option picked in the sheet. The tag is "posRan,posRa,pposL": the
     * option's index in the shuffled right list, the question index in attendanceList, then the
     * left option index. The listener writes into Utils.mTextView, so onClickListenerAnsMain must
     * have run first.
     */
    View.OnClickListener onClickListenerAnsBottomWhole = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.isAnsChange = true;
            String[] array1 = v.getTag(R.string.app_name).toString().trim().split(",");
            int posRan = Integer.valueOf(array1[0]);
            int posRa = Integer.valueOf(array1[1]);
            int pposL = Integer.valueOf(array1[2]);

            // The letter is 65 ('A') plus the shuffled index, so posRan 0 shows "A" and posRan 2
            // shows "C". The letters therefore follow the shuffled order the sheet shows.
            Utils.mTextView.setText((char) (posRan + 65) + "");
            Utils.mTextView.setBackgroundColor(getResources().getColor(R.color.theme_blue));
            Utils.mTextView.setTextColor(getResources().getColor(R.color.colorPrimary));

            HashMap<String, String> mapAns = new HashMap<>();

            // Earlier pairs for this question are copied into a new map. The left option's id is
            // then mapped to the chosen right id, which replaces any earlier choice for that left
            // option. For example, {12=40} plus left 13 picking 41 gives {12=40, 13=41}, and the
            // whole map is sent.
            if (attendanceList.get(posRa).getHasAnsSelected().size() > 0) {
                for (int i = 0; i < attendanceList.get(posRa).getHasAnsSelected().size(); i++) {
                    String key = attendanceList.get(posRa).getHasAnsSelected().keySet().toArray()[i] + "";
                    mapAns.put("" + key, "" + attendanceList.get(posRa).getHasAnsSelected().get(key));
                }
            }
            mapAns.put("" + attendanceList.get(posRa).getAnswer_options_left().get(pposL).getId_answer_option(), "" + attendanceList.get(posRa).getAnswer_options_random().get(posRan).getId_answer_option());
            attendanceList.get(posRa).setHasAnsSelected(mapAns);

            slideUp.hide();
            textViewBackground1.setVisibility(View.GONE);

            // ans_text is empty, so callMatchFollowing builds the answer from the map; "0" is
            // passed through as the from value.
            callMatchFollowing("" + attendanceList.get(posRa).getId_quiz_question(), attendanceList.get(posRa).getId_quiz(), "", mapAns, "0");

        }
    };

    /**
     * Opens the answer sheet for one left option. The tag is "pposL,posRa": left option, then the
     * question index in attendanceList.
     */
    View.OnClickListener onClickListenerAnsMain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] array1 = v.getTag(R.string.app_name).toString().trim().split(",");
            int pposL = Integer.valueOf(array1[0]);
            int posRa = Integer.valueOf(array1[1]);
            // The tapped view is kept in a static field so onClickListenerAnsBottomWhole can write
            // the chosen letter on it after the sheet closes; onDestroy clears it.
            Utils.mTextView = ((TextView) v);

            linearLayoutManager = new LinearLayoutManager(QuizStartActivity.this);
            rvMfAns.setLayoutManager(linearLayoutManager);
            // A new adapter is built on each open from the tapped question's shuffled right
            // options, the view's current text, the left index and the question index.
            matchTheFollowingAnswerAdapter = new MatchTheFollowingAnswerAdapter(QuizStartActivity.this, attendanceList.get(posRa).getAnswer_options_random(), onClickListenerAnsBottomWhole, Utils.mTextView.getText().toString(), onClickListenerImageAns, pposL, posRa);
            bookendAdapterAns = new Bookends<>(matchTheFollowingAnswerAdapter);
            rvMfAns.setAdapter(bookendAdapterAns);
            slideUp.show();
            textViewBackground1.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Retry for both error views: it requests currentPage again with the full-screen loader.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBundle == null) {
                callQuizQuestionListAPI(false, true);
            }
        }
    };
    /**
     * Paging state. currentPage is the page number sent with the list request; it starts at 1, and
     * successListener advances it once for each page that has a next page.
     */
    private int itemCount = 0;
    private boolean isLoading = true;
    private int currentPage = 1;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    private int bufferItemCount = 3;

    /**
     * Handles each question-list page. A response_status above 0 parses the page, splits match
     * questions, appends the page, and then either requests the next page or, on the last one,
     * starts the feed. A status of 0 runs auto-login, which reloads from page 1 on success; any
     * other value only resets the footer. Parse and other failures are printed and otherwise
     * dropped.
     */
    public Response.Listener<String> successListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                Log.e("Quiz-res", response);
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    QuizQueAllModel1 quizAllListModel = ResponseParser.getInstance().getQuizQueAllList(jsonObject);
                    ArrayList<QuizQuestionArrayData3> quizQuestionArrayData3 = quizAllListModel.getData().getData();
                    for (int i = 0; i < quizQuestionArrayData3.size(); i++) {
                        // Only questions of type "MF" (any case) that have options are split. "L"
                        // options keep server order on the left, "R" options are shuffled for the
                        // right, and options with any other side go in neither list. The shuffle
                        // runs on each load, so a reload can give a new order and new letters.
                        if (quizQuestionArrayData3.get(i).getAnswer_options().size() > 0) {

                            if (quizQuestionArrayData3.get(i).getQuestion_type().equalsIgnoreCase("MF")) {
                                ArrayList<QuizAnswerOptionData4> left = new ArrayList<>();
                                ArrayList<QuizAnswerOptionData4> reight = new ArrayList<>();
                                for (int j = 0; j < quizQuestionArrayData3.get(i).getAnswer_options().size(); j++) {
                                    if (quizQuestionArrayData3.get(i).getAnswer_options().get(j).getOption_display_side().equalsIgnoreCase("L")) {
                                        left.add(quizQuestionArrayData3.get(i).getAnswer_options().get(j));
                                    } else if (quizQuestionArrayData3.get(i).getAnswer_options().get(j).getOption_display_side().equalsIgnoreCase("R")) {
                                        reight.add(quizQuestionArrayData3.get(i).getAnswer_options().get(j));
                                    }
                                }
                                Collections.shuffle(reight);
                                quizQuestionArrayData3.get(i).setAnswer_options_random(reight);
                                quizQuestionArrayData3.get(i).setAnswer_options_left(left);

                            }
                        }
                    }

                    if (quizQuestionArrayData3 != null) {
                        if (!quizQuestionArrayData3.isEmpty()) {
                            // The time left is read only from page 1, so later pages do not change
                            // the countdown.
                            if (currentPage == 1) {
                                remaining_time = quizAllListModel.getRemaining_time();
                            }
                            attendanceList.addAll(quizQuestionArrayData3);

                            // Pages chain: a non-empty next-page URL bumps currentPage and
                            // requests again without the full-screen loader. The feed is bound
                            // only when the last page arrives, using remaining_time seconds times
                            // 1000; "90" gives 90000 ms and a start at 00:01:30. If remaining_time
                            // is empty, the list is kept but no feed is bound.
                            if (quizAllListModel != null && quizAllListModel.getData() != null && quizAllListModel.getData().getNextPageUrl() != null && !quizAllListModel.getData().getNextPageUrl().equalsIgnoreCase("")) {
                                currentPage++;
                                callQuizQuestionListAPI(true, false);
                            } else {
                                if (remaining_time != null && !remaining_time.equalsIgnoreCase("")) {
                                    // A value that is not a whole number throws here and lands in
                                    // the catch below; the pages are already in attendanceList by
                                    // then.
                                    setupFeed(attendanceList, Integer.parseInt("" + remaining_time) * 1000);
                                }
                            }

                            if (!mProgressLayout.isContent()) {
                                mProgressLayout.showContent();
                            }
                        } else {
                            // An empty page shows an empty, non-clickable footer label and binds
                            // no feed.
                            setGridFooterStatus("", false, false);
                        }
                    }
                } else if (jsonObject.getInt("response_status") == 0) {
                    // A status of 0 triggers auto-login; its success handler resets paging and
                    // reloads.
                    callAutoLoginAPI();
                } else {
                    setGridFooterStatus("", false, false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Picks an image answer for one row. The tag holds the row's holder. Its image frame, the
     * frame's third child as the preview, and its save label are kept in fields so the camera or
     * gallery result shows in this row. The child index depends on the order of the row layout.
     */
    View.OnClickListener onClickListenerAttached = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            QuizQueAllAdapter.HolderData holder = (QuizQueAllAdapter.HolderData) v.getTag(R.string.app_name);
            rrimgOpenEnded = holder.rrOpenImages;
            imgOpenEnded = (ImageView) rrimgOpenEnded.getChildAt(2);
            tvSavePoll = holder.tvSavePoll;
            selectFile();
        }
    };

    /**
     * Closes the screen after the end request. A status above 0, or exactly -1, also sets
     * Utils.quizEnd; other statuses close without it. A reply that is not JSON with an integer
     * status is printed and leaves the screen open.
     */
    public Response.Listener<String> successListenerEnd = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("response_status") > 0) {
                    Utils.quizEnd = true;
                    finish();
                } else if (jsonObject.getInt("response_status") == -1) {
                    Utils.quizEnd = true;
                    finish();
                } else {
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Shows a question's full-size image. The tag is the question index, and the bounds and
     * file-name checks mean a bad index or a question without an image does nothing. The same file
     * name goes in as both paths, with position -1 and no list.
     */
    View.OnClickListener onClickListenerWholeScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = Integer.valueOf(v.getTag(R.string.app_name).toString().trim());
            if (attendanceList != null && attendanceList.size() > pos && attendanceList.get(pos).getOg_file_name() != null) {
                Intent mIntent = new Intent(QuizStartActivity.this, PhotoDisplayActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("ARRAYLIST", null);
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", attendanceList.get(pos).getOg_file_name());
                mBundle.putString("Path2", attendanceList.get(pos).getOg_file_name());
                mBundle.putString("nameF", "");
                mBundle.putString("nameL", "");
                mBundle.putString("userimage", "");
                mIntent.putExtra("BUNDLE", mBundle);
                startActivity(mIntent);
            }

        }
    };

    /**
     * Upload reply for an answer. The body is decoded with the charset from the response headers,
     * and only a status above 0 shows "Saved"; other statuses show no message.
     */
    public Response.Listener<NetworkResponse> successListenerQuizAns = new Response.Listener<NetworkResponse>() {
        @Override
        public void onResponse(NetworkResponse response) {
            try {
                String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                JSONObject jsonObject = new JSONObject(responseString);
                if (jsonObject.getInt("response_status") > 0) {
                    Utils.ToastCustomActivity(QuizStartActivity.this, "Saved", R.drawable.info, getResources().getColor(R.color.theme_blue));

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Returns every web URL match in text, in order of appearance; text with none gives an empty
     * array.
     */
    public static String[] extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            links.add(m.group());
        }
        return links.toArray(new String[links.size()]);
    }

    View.OnClickListener itemClickListenerDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Stops the refresh spinner at once and re-enables the pull one second later, so a new pull is
     * possible only after that second.
     */
    void onItemsLoadComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setEnabled(true);
            }
        }, 1000);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds the footer view that setupFeed places below the list. Click and long-click handling
     * is removed from the view itself, so only the label listener set by setGridFooterStatus
     * reacts to taps.
     */
    private void setupLoadingView() {
        try {
            mLoadingView = new LoadingView(this);
            mLoadingView.setOnClickListener(null);
            mLoadingView.setOnLongClickListener(null);
            mLoadingView.setLongClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Lollipop and later, lets the window draw the system bar background and paints the status
     * bar in the theme blue.
     */
    private void setupToolbar(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_blue));
        }

    }

    /**
     * Starts the countdown and binds the feed. The timer is kept in a field so a new feed or
     * destroy cancels it; onFinish ends the quiz.
     */
    private void setupFeed(final ArrayList<QuizQuestionArrayData3> attendanceNewList, final int timmer) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once a second; onFinish sends the end request, whose reply closes the screen.
        countDownTimer = new CountDownTimer(timmer, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining ms into hours and the leftover minutes and seconds. For
                // example, 3,725,000 ms is 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as
                // "01:02:05".
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tvTime.setText("" + hms);

            }

            public void onFinish() {
                callEndListAPI(false, true);
            }
        }.start();
        linearLayoutManager = new LinearLayoutManager(QuizStartActivity.this);
        rvFeed.setLayoutManager(linearLayoutManager);
        // The row listeners read positions that index attendanceNewList. Bookends wraps the
        // adapter so mLoadingView can sit below the rows as a footer.
        quizQueAllAdapter = new QuizQueAllAdapter(this, attendanceNewList, onClickListenerWholeScreen, onClickListenerAnsMain, onClickListenerImageQue, onClickListenerAttached);
        bookendAdapter = new Bookends<>(quizQueAllAdapter);
        bookendAdapter.addFooter(mLoadingView);
        rvFeed.setAdapter(bookendAdapter);

    }

    /**
     * Shows a left option's image. The tag is "pposL,pos": the index into the question's left
     * options, then the question index. Nothing opens when the option has no file name.
     */
    View.OnClickListener onClickListenerImageQue = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] array1 = v.getTag(R.string.app_name).toString().trim().split(",");
            int pposL = Integer.valueOf(array1[0]);
            int pos = Integer.valueOf(array1[1]);
            if (attendanceList.get(Integer.valueOf(pos)).getAnswer_options_left().get(Integer.valueOf(pposL)).getOg_file_name() != null) {
                Intent mIntent = new Intent(QuizStartActivity.this, PhotoDisplayActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("ARRAYLIST", null);
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", attendanceList.get(Integer.valueOf(pos)).getAnswer_options_left().get(Integer.valueOf(pposL)).getOg_file_name());
                mBundle.putString("Path2", attendanceList.get(Integer.valueOf(pos)).getAnswer_options_left().get(Integer.valueOf(pposL)).getOg_file_name());
                mBundle.putString("nameF", "");
                mBundle.putString("nameL", "");
                mBundle.putString("userimage", "");
                mIntent.putExtra("BUNDLE", mBundle);
                startActivity(mIntent);
            }
        }
    };

    /**
     * Works like onClickListenerImageQue, but the first index is into the shuffled right-hand
     * options, so it must match the order the sheet shows.
     */
    View.OnClickListener onClickListenerImageAns = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] array1 = v.getTag(R.string.app_name).toString().trim().split(",");
            int pposL = Integer.valueOf(array1[0]);
            int pos = Integer.valueOf(array1[1]);
            if (attendanceList.get(Integer.valueOf(pos)).getAnswer_options_random().get(Integer.valueOf(pposL)).getOg_file_name() != null) {
                Intent mIntent = new Intent(QuizStartActivity.this, PhotoDisplayActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("ARRAYLIST", null);
                mBundle.putInt("Position", -1);
                mBundle.putString("Path", attendanceList.get(Integer.valueOf(pos)).getAnswer_options_random().get(Integer.valueOf(pposL)).getOg_file_name());
                mBundle.putString("Path2", attendanceList.get(Integer.valueOf(pos)).getAnswer_options_random().get(Integer.valueOf(pposL)).getOg_file_name());
                mBundle.putString("nameF", "");
                mBundle.putString("nameL", "");
                mBundle.putString("userimage", "");
                mIntent.putExtra("BUNDLE", mBundle);
                startActivity(mIntent);
            }
        }
    };

    /**
     * Only showProgress decides whether the full-screen loader shows. Offline gives a toast and
     * sends no request.
     */
    private void callQuizQuestionListAPI(boolean isRefresh, boolean showProgress) {
        try {
            this.isRefresh = isRefresh;
            this.showProgress = showProgress;
            if (Utils.isConnected(QuizStartActivity.this)) {
                // The loader is not shown again if it is already on screen.
                if (showProgress && !mProgressLayout.isLoading()) {
                    mProgressLayout.showLoading();
                }
                APICommunicator apiCommunicator = new APICommunicator();
                // Each call asks for one page; successListener requests the following one, and
                // errorLoginListener decides between the list and the empty view on failure.
                apiCommunicator.callQuizQuestionListAPI(QuizStartActivity.this, id_quiz_user_invite + "", "" + currentPage, successListener, errorLoginListener);

            } else {
                Utils.ToastCustom(QuizStartActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a failed request, shows the list if any questions are already loaded; otherwise it
     * shows the "No data found!" error with a Refresh button. Each state is applied only if it is
     * not already showing.
     */
    private void setEmptyView(ArrayList<QuizQuestionArrayData3> cacheData) {
        if (cacheData != null && !cacheData.isEmpty()) {
            try {
                if (!mProgressLayout.isContent()) {
                    mProgressLayout.showContent();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                if (!mProgressLayout.isError()) {
                    mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No data found!", "Couldn't load any data. Please try again.", "Refresh", errorClickListener, Collections.<Integer>emptyList());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Offline error view; its "Try Again" button goes through errorClickListener, which only shows
     * a toast if the device is still offline.
     */
    private void setNoInternetEmptyView() {
        mProgressLayout.showError(getResources().getDrawable(R.drawable.ic_comingsoon), "No Internet Connection!", "Couldn't load any data. Please try again.", "Try Again", errorClickListener, Collections.<Integer>emptyList());
    }

    /**
     * Sets the footer to a tinted spinner or a text label. When the footer is clickable, tapping
     * the label shows the spinner (if online) and requests currentPage again without the
     * full-screen loader; otherwise the label ignores taps. The adapter is notified so the footer
     * redraws.
     */
    private void setGridFooterStatus(final String message, boolean showProgress, boolean isClickable) {
        final ProgressBar progress = (ProgressBar) mLoadingView.findViewById(R.id.progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#5F7CDD"), PorterDuff.Mode.MULTIPLY);
        final TextView txtLabel = (TextView) mLoadingView.findViewById(R.id.progress_label);
        if (showProgress) {
            txtLabel.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            txtLabel.setVisibility(View.VISIBLE);
            txtLabel.setText(message);
        }
        if (isClickable) {
            txtLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(QuizStartActivity.this)) {
                        txtLabel.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                    }
                    if (mBundle == null) {
                        callQuizQuestionListAPI(true, false);
                    }
                }
            });
        } else {
            txtLabel.setOnClickListener(null);
        }
        if (quizQueAllAdapter != null) {
            quizQueAllAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Posts to the auto-login endpoint with the stored unique key, the Android id and
     * Utils.refreshedToken, and does nothing when offline. CustomRequest is given this class and
     * the typed listener below.
     */
    private void callAutoLoginAPI() {
        if (Utils.isConnected(QuizStartActivity.this)) {
            ResponseParser responseParser = new ResponseParser();
            CustomRequest jsonObjReq = new CustomRequest<QuizStartActivity>(this, this, Request.Method.POST, Configuration.SERVER_TEST_URL + "/auto-login", this.getClass(), null, RequestJsonGenerator.getInstance().getAutoLoginAPIRequestBody(mPreferences.getUniqueKey(), Utils.getAndroidId(this), Utils.refreshedToken), successListener(), errorLoginListener());
            Volley.newRequestQueue(QuizStartActivity.this, ApplicationController.httpStack).add(jsonObjReq);
        }
    }

    /**
     * On a non-null reply, marks the user as logged in and reloads from page 1 with an empty list,
     * as a pull-to-refresh does; a null reply changes nothing.
     */
    private Response.Listener<QuizStartActivity> successListener() {
        return new Response.Listener<QuizStartActivity>() {
            @Override
            public void onResponse(QuizStartActivity response) {
                if (response != null) {
                    try {
                        mPreferences.setLogin(true);
                        itemCount = 0;
                        Utils.isRefresh = true;
                        totalItemCount = 0;
                        currentPage = 1;
                        isLoading = true;
                        attendanceList.clear();
                        callQuizQuestionListAPI(false, true);
                        onItemsLoadComplete();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private Response.ErrorListener errorLoginListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
    }

    /**
     * Used for answer uploads; a failure tells the user the answer was not saved.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            Utils.ToastCustomActivity(QuizStartActivity.this, "Your answer could not be saved. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    };

    /**
     * Used for the question list and the end call; every error type gets the same handling.
     */
    Response.ErrorListener errorLoginListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (error instanceof NetworkError) {
            } else if (error instanceof ClientError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof TimeoutError) {
            }
            setEmptyView(attendanceList);
            Utils.ToastCustomActivity(QuizStartActivity.this, "Something went wrong. Please try again.", R.drawable.info, getResources().getColor(R.color.theme_blue));
        }
    };

    /**
     * Asks before ending the quiz. The title is set but hidden, so only the message shows, and the
     * transparent window background lets the layout draw its own shape. Yes sends the end request
     * and closes the dialog; the screen itself closes only when successListenerEnd runs.
     */
    public void showLogoutDialog(Activity mActivity, String title, CharSequence message) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View convertView = inflater.inflate(R.layout.alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(mActivity).create();
        deleteDialog.setView(convertView);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvtitle);
        tvTitle.setText("" + title);
        tvTitle.setVisibility(View.GONE);
        TextView tvMsg = ((TextView) convertView.findViewById(R.id.tvmsg));
        tvMsg.setText("" + message);
        TextView btnOk = (TextView) convertView.findViewById(R.id.button_ok);
        btnOk.setText("Yes");
        TextView btnCancel = (TextView) convertView.findViewById(R.id.button_try_again);
        btnCancel.setText("Cancel");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEndListAPI(false, true);
                deleteDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();

    }

    /**
     * Sends the end request for this invitation when online, and shows the offline toast
     * otherwise. Both the dialog's Yes button and the timer's onFinish come here.
     */
    private void callEndListAPI(boolean isRefresh, boolean showProgress) {
        try {
            if (Utils.isConnected(QuizStartActivity.this)) {
                APICommunicator apiCommunicator = new APICommunicator();
                apiCommunicator.callEndQuizAPI(QuizStartActivity.this, id_quiz_user_invite + "", successListenerEnd, errorLoginListener);

            } else {
                Utils.ToastCustom(QuizStartActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from sending the end request after the screen is gone. The
        // static answer view is cleared so it no longer refers to this screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Utils.mTextView = null;
        System.gc();
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller's
     * finally blocks do that.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Creates the camera target in a "CK" folder on external storage, named yyyyMMdd_HHmmss.jpg
     * from the current time, so two captures in the same second share a name. Returns null when
     * the folder cannot be made.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "/CK");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Stored statically so onCaptureImageResult can rebuild this path after the camera
        // returns.
        fileName = timeStamp + ".jpg";
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getAbsolutePath() + File.separator + fileName);
        return mediaFile;
    }

    /**
     * On Marshmallow and later, storage and then camera permission must both be held before the
     * chooser opens. A missing permission is only requested (code 999), and the user has to tap
     * again. Older versions open the chooser at once, and its camera entry passes a FileProvider
     * URI as the output so the photo lands in the file from getOutputMediaFile.
     */
    public void selectFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 999);
                    } else {

                        final CharSequence[] items = {"Take a Photo", "Choose from Library", "Cancel"};
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(QuizStartActivity.this);

                        builder.setItems(items, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // These choices go through the permission helpers, which check
                                // again before starting the camera or the gallery.
                                if (items[which].equals("Take a Photo")) {
                                    checksCameraPermission();

                                } else if (items[which].equals("Choose from Library")) {
                                    checksStoragePermission("Choose from Library");

                                } else if (items[which].equals("Cancel")) {

                                    dialog.dismiss();

                                }

                            }

                        });
                        builder.show();
                    }
                }

            }
        } else {
            final CharSequence[] items = {"Take a Photo", "Choose from Library", "Cancel"};
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(QuizStartActivity.this);

            builder.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (items[which].equals("Take a Photo")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File outFile = getOutputMediaFile();
                        // A null file means the CK folder could not be made, so the camera is not
                        // started.
                        if (outFile == null) {
                            Utils.ToastCustomActivity(QuizStartActivity.this, "The photo could not be taken, as there is no storage to keep it in.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                            return;
                        }
                        uriFile = FileProvider.getUriForFile(QuizStartActivity.this, "com.oblevio.android.provider", outFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
                        startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
                    } else if (items[which].equals("Choose from Library")) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                    } else if (items[which].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(QuizStartActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Starts the camera with the file from getOutputMediaFile as its output once camera permission
     * is held. When the permission is missing, it is requested. If no rationale is to be shown,
     * Nougat and later start the camera anyway, while older versions ask again through an OK
     * dialog. With permission, API 24 and later pass a FileProvider URI and older versions a file
     * URI. Below Marshmallow, no output URI is set and a portrait orientation extra is passed
     * instead.
     */
    public void checksCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("MyApp", "SDK >= 23");
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request camera permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        CAPTURE_IMAGE_REQUEST_CODE);
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        uriFile = FileProvider.getUriForFile(QuizStartActivity.this, "com.oblevio.android.provider", getOutputMediaFile());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
                        startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
                    } else {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(QuizStartActivity.this,
                                                new String[]{Manifest.permission.CAMERA}, CAPTURE_IMAGE_REQUEST_CODE);
                                    }
                                });
                    }
                }

            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File outFile = getOutputMediaFile();
                if (outFile == null) {
                    Utils.ToastCustomActivity(QuizStartActivity.this, "The photo could not be taken, as there is no storage to keep it in.", R.drawable.info, getResources().getColor(R.color.theme_blue));
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    uriFile = FileProvider.getUriForFile(QuizStartActivity.this, "com.oblevio.android.provider", outFile);
                } else {
                    uriFile = Uri.fromFile(outFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
                startActivityForResult(intent, CAPTURE_IMAGE_REQUEST_CODE);
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            Log.d("MyApp", "Permission granted: taking pic");
            Intent take_picture_intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            take_picture_intent.putExtra("android.intent.extra.screenOrientation", 1);
            startActivityForResult(take_picture_intent, CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    public void checksStoragePermission(String function) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("MyApp", "SDK >= 23");
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.d("MyApp", "Request storage permission");
                if (function.equalsIgnoreCase("Choose from Library") || function.equalsIgnoreCase("Photo")) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PICKIMAGE_REQUEST_CODE);
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(QuizStartActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKIMAGE_REQUEST_CODE);
                                    }
                                });
                    }
                } else if (function.equalsIgnoreCase("Document File")) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PICKFILE_REQUEST_CODE);
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageOKCancel("You need to allow camera usage",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(QuizStartActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_REQUEST_CODE);
                                    }
                                });
                    }
                }
            } else {
                if (function.equalsIgnoreCase("Choose from Library") || function.equalsIgnoreCase("Photo")) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);
                } else {
                    Log.d("MyApp", "Permission granted: taking pic");
                    Intent intent = new Intent();
                    intent.setType("file/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, PICKFILE_REQUEST_CODE);
                }
            }
        } else {
            Log.d("MyApp", "Android < 6.0");
            if (function.equalsIgnoreCase("Choose from Library") || function.equalsIgnoreCase("Photo")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICKIMAGE_REQUEST_CODE);

            } else {
                Log.d("MyApp", "Permission granted: taking pic");
                Intent intent = new Intent();
                intent.setType("file/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, PICKFILE_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful gallery and camera results are handled; other codes and cancelled
        // results change nothing. The gallery path needs createTempFile first, since the copy is
        // written to mFileTemp.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICKIMAGE_REQUEST_CODE) {
                createTempFile();
                onSelectFromGalleryResult(data);
            } else if (requestCode == CAPTURE_IMAGE_REQUEST_CODE) {
                onCaptureImageResult(data, uriFile);
            }
        }
    }


    /**
     * Picks the copy target for a gallery image, named from the current time. It uses the external
     * storage root when storage is mounted, and the app's files directory otherwise.
     */
    private void createTempFile() {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timestamp + ".jpg";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), imageFileName);
        } else {
            mFileTemp = new File(QuizStartActivity.this.getFilesDir(), imageFileName);
        }
    }

    /**
     * Shows the picked image in the stored row and copies its content to mFileTemp, so the row has
     * a real file to upload. The bitmap comes from the content URI, or from the "data" extra when
     * the intent has no URI.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null && data.getData() != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                bm = (Bitmap) data.getExtras().get("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A failed copy is printed, and the steps below still run.
            InputStream in = getContentResolver().openInputStream(data.getData());
            try {
                OutputStream out = new FileOutputStream(mFileTemp);
                try {
                    copyStream(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        uriFile = data.getData();
        // These views come from onClickListenerAttached, so a result must follow a row's attach
        // tap. uriFile now holds the picked URI, and the label switches to "Save".
        rrimgOpenEnded.setVisibility(View.VISIBLE);
        imgOpenEnded.setImageBitmap(bm);
        tvSavePoll.setTag("Save");
        tvSavePoll.setText("Save");
        // The tag lets the row read the file back for its upload.
        file = mFileTemp;
        imgOpenEnded.setTag(file);

    }

    /**
     * Shows the captured photo in the stored row and records its file, rebuilt from the CK folder
     * and the static fileName. Below Marshmallow the bitmap is read through fileUri. From
     * Marshmallow on, it is read from the file, and a landscape image (height below width) is
     * turned 90 degrees, so 4000x3000 becomes 3000x4000.
     */
    private void onCaptureImageResult(Intent data, Uri fileUri) {
        Bitmap imageBitmap = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            File file = null;
            try {
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                imgOpenEnded.setImageBitmap(imageBitmap);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (rrimgOpenEnded != null) {
                rrimgOpenEnded.setVisibility(View.VISIBLE);
            }
            if (imageBitmap != null) {
                imgOpenEnded.setImageBitmap(imageBitmap);
            }
            tvSavePoll.setTag("Save");
            tvSavePoll.setText("Save");
            File file1 = new File(Environment.getExternalStorageDirectory() + "/CK", fileName);
            file = new File(file1.getPath());

            this.file = file;
            imgOpenEnded.setTag(file);
        } else {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/CK", fileName);
                try {
                    imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(file));

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageBitmap != null) {
                    if (imageBitmap.getHeight() < imageBitmap.getWidth()) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);

                        // Scaling to the same width and height makes a same-size copy; the
                        // rotation is applied by the next call.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, imageBitmap.getWidth(), imageBitmap.getHeight(), true);
                        imageBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                                scaledBitmap.getWidth(),
                                scaledBitmap.getHeight(),
                                matrix, true);
                    }
                }
                rrimgOpenEnded.setVisibility(View.VISIBLE);
                imgOpenEnded.setImageBitmap(imageBitmap);
                this.file = file;
                imgOpenEnded.setTag(file);
                tvSavePoll.setTag("Save");
                tvSavePoll.setText("Save");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends match-the-following answers. When offline, it shows the internet dialog and leaves
     * Utils.isAnsChange set. An empty or null map shows "Please enter your answer." instead of
     * sending.
     */
    public void callMatchFollowing(String id_quiz_question, String id_quiz, String ans_text, HashMap<String, String> answerID, String from) {
        if (Utils.isConnected(QuizStartActivity.this)) {
            Utils.isAnsChange = false;
            if (answerID != null && answerID.size() > 0) {
                // answer_text is reset before each build, so it holds only this map. Each pair
                // becomes leftId_rightId, and pairs are joined by commas: {12=40, 13=41} gives
                // "12_40,13_41", in whatever order the HashMap's key set yields. A non-empty
                // ans_text skips the build, and an empty answer_text is sent with it.
                answer_text = "";
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through tvTime's window token before the request.
                inputManager.hideSoftInputFromWindow(tvTime.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (ans_text == null || ans_text.equalsIgnoreCase("")) {
                    if ((answer_text == null || answer_text.equalsIgnoreCase(""))) {
                        ans_text = "";
                        for (int i = 0; i < answerID.size(); i++) {
                            String key = answerID.keySet().toArray()[i] + "";
                            answer_text = answer_text + key + "_" + answerID.get(key) + ",";
                        }
                        if (answer_text.endsWith(",")) {
                            answer_text = answer_text.substring(0, answer_text.length() - 1);
                        }
                    }
                }

                callPollAnswer(id_quiz_question, id_quiz, ans_text, answer_text, from);


            } else {
                Utils.ToastCustomActivity(QuizStartActivity.this, "Please enter your answer.", R.drawable.info, getResources().getColor(R.color.theme_blue));
            }
        } else {
            Utils.showInternetDialog(QuizStartActivity.this, "", "");

        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * Sends no file, since these answers carry no attachment.
     */
    private void callPollAnswer(String id_quiz_question, String id_quiz, String ans_text, String answerID, String from) {
        // When offline, shows the internet dialog; success shows "Saved", and failure shows the
        // not-saved toast from errorListener.
        if (Utils.isConnected(QuizStartActivity.this)) {
            APICommunicator communicator = new APICommunicator();
            communicator.callQuizAnswer(QuizStartActivity.this, id_quiz_question, id_quiz, ans_text, answerID, (File) null, from, successListenerQuizAns, errorListener);
        } else {
            Utils.showInternetDialog(QuizStartActivity.this, "", "");

        }

    }
}
