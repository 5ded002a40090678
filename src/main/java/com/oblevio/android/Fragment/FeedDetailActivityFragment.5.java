package com.oblevio.android.Fragment;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.R;
import com.oblevio.android.RestApi.Config;
import com.oblevio.android.UI.BaseFragment;
import com.oblevio.android.Utils.Utils;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@SuppressLint("ValidFragment")
public class FeedDetailActivityFragment extends BaseFragment {
    @Bind(R.id.ImageViewClickPoll)
    ImageView ImageViewClickPoll;
    @Bind(R.id.btnComments)
    RelativeLayout btnComments;
    @Bind(R.id.btnCommentsDetail)
    TextView btnCommentsDetail;
    @Bind(R.id.btnLike)
    TextView btnLike;
    @Bind(R.id.etAns)
    EditText etAns;
    FeedData feedItem;
    @Bind(R.id.img_doc)
    ImageView img_doc;
    @Bind(R.id.ivFeedCenter)
    ImageView ivFeedCenter;
    @Bind(R.id.ivFeedCenter1)
    ImageView ivFeedCenter1;
    @Bind(R.id.ivFeedCenter2)
    ImageView ivFeedCenter2;
    @Bind(R.id.ivFeedCenter3)
    ImageView ivFeedCenter3;
    @Bind(R.id.ivFeedCenter4)
    ImageView ivFeedCenter4;
    @Bind(R.id.ivFeedCenterPoll)
    ImageView ivFeedCenterPoll;
    @Bind(R.id.ivUserProfile)
    ImageView ivUserProfile;
    @Bind(R.id.lay_document)
    LinearLayout layDocument;
    @Bind(R.id.llFeedCenter1)
    LinearLayout llFeedCenter1;
    @Bind(R.id.llOpt1)
    LinearLayout llOpt1;
    @Bind(R.id.llOpt10)
    LinearLayout llOpt10;
    @Bind(R.id.llOpt11)
    LinearLayout llOpt11;
    @Bind(R.id.llOpt12)
    LinearLayout llOpt12;
    @Bind(R.id.llOpt13)
    LinearLayout llOpt13;
    @Bind(R.id.llOpt14)
    LinearLayout llOpt14;
    @Bind(R.id.llOpt15)
    LinearLayout llOpt15;
    @Bind(R.id.llOpt16)
    LinearLayout llOpt16;
    @Bind(R.id.llOpt17)
    LinearLayout llOpt17;
    @Bind(R.id.llOpt18)
    LinearLayout llOpt18;
    @Bind(R.id.llOpt19)
    LinearLayout llOpt19;
    @Bind(R.id.llOpt2)
    LinearLayout llOpt2;
    @Bind(R.id.llOpt20)
    LinearLayout llOpt20;
    @Bind(R.id.llOpt3)
    LinearLayout llOpt3;
    @Bind(R.id.llOpt4)
    LinearLayout llOpt4;
    @Bind(R.id.llOpt5)
    LinearLayout llOpt5;
    @Bind(R.id.llOpt6)
    LinearLayout llOpt6;
    @Bind(R.id.llOpt7)
    LinearLayout llOpt7;
    @Bind(R.id.llOpt8)
    LinearLayout llOpt8;
    @Bind(R.id.llOpt9)
    LinearLayout llOpt9;
    @Bind(R.id.llPoll)
    LinearLayout llPoll;
    @Bind(R.id.llSave)
    RelativeLayout llSave;
    @Bind(R.id.ll_ivFeedCenter3)
    LinearLayout ll_ivFeedCenter3;
    int position;
    String postId;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.rlLikesComment)
    LinearLayout rlLikesComment;
    @Bind(R.id.tOpt1)
    TextView tOpt1;
    @Bind(R.id.tOpt10)
    TextView tOpt10;
    @Bind(R.id.tOpt11)
    TextView tOpt11;
    @Bind(R.id.tOpt12)
    TextView tOpt12;
    @Bind(R.id.tOpt13)
    TextView tOpt13;
    @Bind(R.id.tOpt14)
    TextView tOpt14;
    @Bind(R.id.tOpt15)
    TextView tOpt15;
    @Bind(R.id.tOpt16)
    TextView tOpt16;
    @Bind(R.id.tOpt17)
    TextView tOpt17;
    @Bind(R.id.tOpt18)
    TextView tOpt18;
    @Bind(R.id.tOpt19)
    TextView tOpt19;
    @Bind(R.id.tOpt2)
    TextView tOpt2;
    @Bind(R.id.tOpt20)
    TextView tOpt20;
    @Bind(R.id.tOpt3)
    TextView tOpt3;
    @Bind(R.id.tOpt4)
    TextView tOpt4;
    @Bind(R.id.tOpt5)
    TextView tOpt5;
    @Bind(R.id.tOpt6)
    TextView tOpt6;
    @Bind(R.id.tOpt7)
    TextView tOpt7;
    @Bind(R.id.tOpt8)
    TextView tOpt8;
    @Bind(R.id.tOpt9)
    TextView tOpt9;
    @Bind(R.id.tvAnonymous_poll)
    TextView tvAnonymous_poll;
    @Bind(R.id.tvAns)
    WebView tvAns;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvQue)
    WebView tvQue;

    public void onBindViewHolder() {
        setOptionsBlank();
        tvInClass.setVisibility(View.GONE);
        tvAnonymous_poll.setVisibility(View.GONE);

        if (from.equalsIgnoreCase("poll")) {

            tvTimeCounter.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.GONE);
            tvDescriptionWeb.setVisibility(View.GONE);
            rlLikesComment.setVisibility(View.GONE);
            ImageViewClickPoll.setVisibility(View.GONE);
            vImageRoot.setVisibility(View.GONE);
            vImageRootPoll.setVisibility(View.GONE);
            wvFeedCenter.setVisibility(View.GONE);
            wvFeedCenterTV.setVisibility(View.GONE);
            layDocument.setVisibility(View.GONE);
            etAns.setVisibility(View.GONE);
            tvAns.setVisibility(View.GONE);

            setOptionsBlank();

            final String endTime = Utils.feedDateReverce(pollItems.get(position).getEnd_time());

            if (pollItems.get(position) != null && pollItems.get(position).getIn_class_poll() != null &&
                    pollItems.get(position).getIn_class_poll().equalsIgnoreCase("1")) {
                tvInClass.setVisibility(View.VISIBLE);
            } else {
                tvInClass.setVisibility(View.GONE);
            }

            if (pollItems.get(position) != null && pollItems.get(position).getAnonymous_poll() != null &&
                    pollItems.get(position).getAnonymous_poll().equalsIgnoreCase("1")) {
                tvAnonymous_poll.setVisibility(View.VISIBLE);
            } else {
                tvAnonymous_poll.setVisibility(View.GONE);
            }

            llPoll.setVisibility(View.VISIBLE);
            ImageViewClickPoll.setVisibility(View.GONE);
            tvPoints.setVisibility(View.VISIBLE);

            if (pollItems.get(position).getPoints() == null ||
                    pollItems.get(position).getPoints().equalsIgnoreCase("null") ||
                    pollItems.get(position).getPoints().equalsIgnoreCase("0")) {
                tvPoints.setVisibility(View.GONE);
            } else {
                if (pollItems.get(position).getMark_obtain() == null ||
                        pollItems.get(position).getMark_obtain().equalsIgnoreCase("null")) {
                    tvPoints.setText("Points : 0" + "/" + pollItems.get(position).getPoints());
                } else {
                    tvPoints.setText("Points : " + pollItems.get(position).getMark_obtain() + "/" + pollItems.get(position).getPoints());
                }
            }

            tvQue.loadData(pollItems.get(position).getPoll_text().trim(), "text/html;charset=utf-8", "utf-8");
            tvQue.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    tvQue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
            tvQue.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground));

            tvUserName.setText(pollItems.get(position).getFirst_name() + " " + pollItems.get(position).getLast_name());
            tvTime.setText(Utils.feedDate(pollItems.get(position).getCreated_at()));

            if (Long.parseLong(endTime) > (1000 * 60 * 5)) {
                tvTimeCounter.setText("Time left : " + LeftTimePoll(pollItems.get(position).getEnd_time()));
            } else {
                if (endTime.contains("-")) {
                    etAns.setVisibility(View.GONE);
                    if (pollItems.get(position).getPoll_answer_description() == null) {
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground_trans));
                        llSave.setVisibility(View.GONE);
                    }
                    tvTimeCounter.setText("Time's up!");
                } else if (endTime.contains("-")) {
                    etAns.setVisibility(View.GONE);
                    if (pollItems.get(position).getPoll_answer_description() == null && pollItems.get(position).getPoll_type().equalsIgnoreCase("O")) {
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        llSave.setVisibility(View.GONE);
                    }
                    tvTimeCounter.setText("Time's up!");
                } else {
                    new CountDownTimer(Long.parseLong(endTime), 1000) {

                        public void onTick(long millisUntilFinished) {
                            tvTimeCounter.setText("Time left : " + String.format("%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        public void onFinish() {
                            tvPerOp1.setVisibility(View.VISIBLE);
                            tvPerOp2.setVisibility(View.VISIBLE);
                            tvPerOp3.setVisibility(View.VISIBLE);
                            tvPerOp4.setVisibility(View.VISIBLE);
                            tvPerOp5.setVisibility(View.VISIBLE);
                            tvPerOp6.setVisibility(View.VISIBLE);
                            tvPerOp7.setVisibility(View.VISIBLE);
                            tvPerOp8.setVisibility(View.VISIBLE);
                            tvPerOp9.setVisibility(View.VISIBLE);
                            tvPerOp10.setVisibility(View.VISIBLE);
                            tvPerOp11.setVisibility(View.VISIBLE);
                            tvPerOp12.setVisibility(View.VISIBLE);
                            tvPerOp13.setVisibility(View.VISIBLE);
                            tvPerOp14.setVisibility(View.VISIBLE);
                            tvPerOp15.setVisibility(View.VISIBLE);
                            tvPerOp16.setVisibility(View.VISIBLE);
                            tvPerOp17.setVisibility(View.VISIBLE);
                            tvPerOp18.setVisibility(View.VISIBLE);
                            tvPerOp19.setVisibility(View.VISIBLE);
                            tvPerOp20.setVisibility(View.VISIBLE);

                            tvOpt1.setEnabled(false);
                            tvOpt2.setEnabled(false);
                            tvOpt3.setEnabled(false);
                            tvOpt4.setEnabled(false);
                            tvOpt5.setEnabled(false);
                            tvOpt6.setEnabled(false);
                            tvOpt7.setEnabled(false);
                            tvOpt8.setEnabled(false);
                            tvOpt9.setEnabled(false);
                            tvOpt10.setEnabled(false);
                            tvOpt11.setEnabled(false);
                            tvOpt12.setEnabled(false);
                            tvOpt13.setEnabled(false);
                            tvOpt14.setEnabled(false);
                            tvOpt15.setEnabled(false);
                            tvOpt16.setEnabled(false);
                            tvOpt17.setEnabled(false);
                            tvOpt18.setEnabled(false);
                            tvOpt19.setEnabled(false);
                            tvOpt20.setEnabled(false);

                            tvTimeCounter.setText("Time's up!");
                            etAns.setVisibility(View.GONE);
                            llSave.setVisibility(View.GONE);
                            tvAns.setVisibility(View.VISIBLE);

                            if (pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {
                                tvAns.setVisibility(View.GONE);
                            }
                            llSave.setVisibility(View.GONE);
                        }
                    }.start();
                }
            }

            if (pollItems.get(position).getUser_profile_image() != null && !pollItems.get(position).getUser_profile_image().equalsIgnoreCase("") ||
                    pollItems.get(position).getUser_profile_og_image() != null && !pollItems.get(position).getUser_profile_og_image().equalsIgnoreCase("")) {
                Picasso.with(ivUserProfile.getContext())
                        .load(pollItems.get(position).getUser_profile_image())
                        .resize(120, 120)
                        .placeholder(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()))
                        .into(ivUserProfile, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                try {
                                    Picasso.with(ivUserProfile.getContext())
                                            .load(pollItems.get(position).getUser_profile_og_image())
                                            .resize(120, 120)
                                            .placeholder(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()))
                                            .into(ivUserProfile, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()));
                                                }
                                            });
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                            }
                        });
            } else {
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), pollItems.get(position).getFirst_name(), pollItems.get(position).getLast_name()));
            }
            if (pollItems.get(position).getGroup_name() != null) {
                tvGroup.setText(" | " + pollItems.get(position).getGroup_name());
            }

            if (pollItems.get(position).getPoll_file_name() != null && pollItems.get(position).getPoll_file_name().trim().length() > 0) {
                vImageRootPoll.setVisibility(View.VISIBLE);
                ImageViewClickPoll.setVisibility(View.GONE);
                Picasso.with(getActivity()).load(pollItems.get(position).getPoll_og_file_name()).placeholder(R.drawable.picasso_loader).into(ivFeedCenterPoll, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }

            ivFeedCenterPoll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pollItems != null && pollItems.size() > position) {
                        Intent i = new Intent(getContext(), PhotoDisplayActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", null);
                        bundle.putInt("Position", -1);
                        bundle.putString("Path", pollItems.get(position).getPoll_og_file_name());
                        bundle.putString("Path2", pollItems.get(position).getPoll_og_file_name());
                        bundle.putString("nameF", pollItems.get(position).getFirst_name());
                        bundle.putString("nameL", pollItems.get(position).getLast_name());
                        bundle.putString("userimage", pollItems.get(position).getUser_profile_image());
                        i.putExtra("BUNDLE", bundle);
                        getContext().startActivity(i);
                    }
                }
            });

            if (pollItems.get(position).getPoll_type().equalsIgnoreCase("M")) {

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 0) {
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    llOpt1.setVisibility(View.VISIBLE);
                    tvPerOp1.setText(pollItems.get(position).getDataOpt().get(0).getPollanswer() + "%");
                    tvOpt1.loadData(pollItems.get(position).getDataOpt().get(0).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt1.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt1.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            // wrong answer after the poll ended is shown in red
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt1.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt1.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt1.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 1) {
                    llOpt2.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp2.setText(pollItems.get(position).getDataOpt().get(1).getPollanswer() + "%");
                    tvOpt2.loadData(pollItems.get(position).getDataOpt().get(1).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                            } else {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_gray);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                            }
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt2.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt2.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 2) {
                    llOpt3.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp3.setText(pollItems.get(position).getDataOpt().get(2).getPollanswer() + "%");
                    tvOpt3.loadData(pollItems.get(position).getDataOpt().get(2).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt3.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt3.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt3.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt3.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt3.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 3) {
                    llOpt4.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp4.setText(pollItems.get(position).getDataOpt().get(3).getPollanswer() + "%");
                    tvOpt4.loadData(pollItems.get(position).getDataOpt().get(3).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt4.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt4.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt4.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt4.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt4.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 4) {
                    llOpt5.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp5.setText(pollItems.get(position).getDataOpt().get(4).getPollanswer() + "%");
                    tvOpt5.loadData(pollItems.get(position).getDataOpt().get(4).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt5.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt5.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt5.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt5.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt5.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 5) {
                    llOpt6.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp6.setText(pollItems.get(position).getDataOpt().get(5).getPollanswer() + "%");
                    tvOpt6.loadData(pollItems.get(position).getDataOpt().get(5).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt6.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt6.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt6.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt6.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt6.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 6) {
                    llOpt7.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp7.setText(pollItems.get(position).getDataOpt().get(6).getPollanswer() + "%");
                    tvOpt7.loadData(pollItems.get(position).getDataOpt().get(6).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt7.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt7.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt7.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt7.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt7.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 7) {
                    llOpt8.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp8.setText(pollItems.get(position).getDataOpt().get(7).getPollanswer() + "%");
                    tvOpt8.loadData(pollItems.get(position).getDataOpt().get(7).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt8.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt8.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt8.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt8.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt8.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 8) {
                    llOpt9.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp9.setText(pollItems.get(position).getDataOpt().get(8).getPollanswer() + "%");
                    tvOpt9.loadData(pollItems.get(position).getDataOpt().get(8).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt9.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt9.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt9.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt9.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt9.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 9) {
                    llOpt10.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp10.setText(pollItems.get(position).getDataOpt().get(9).getPollanswer() + "%");
                    tvOpt10.loadData(pollItems.get(position).getDataOpt().get(9).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt10.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt10.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt10.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt10.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt10.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 10) {
                    llOpt11.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp11.setText(pollItems.get(position).getDataOpt().get(10).getPollanswer() + "%");
                    tvOpt11.loadData(pollItems.get(position).getDataOpt().get(10).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt11.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt11.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt11.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt11.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt11.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 11) {
                    llOpt12.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp12.setText(pollItems.get(position).getDataOpt().get(11).getPollanswer() + "%");
                    tvOpt12.loadData(pollItems.get(position).getDataOpt().get(11).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt12.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt12.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt12.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt12.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt12.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 12) {
                    llOpt13.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp13.setText(pollItems.get(position).getDataOpt().get(12).getPollanswer() + "%");
                    tvOpt13.loadData(pollItems.get(position).getDataOpt().get(12).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt13.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt13.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt13.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt13.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt13.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 13) {
                    llOpt14.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp14.setText(pollItems.get(position).getDataOpt().get(13).getPollanswer() + "%");
                    tvOpt14.loadData(pollItems.get(position).getDataOpt().get(13).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt14.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt14.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt14.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt14.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt14.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 14) {
                    llOpt15.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp15.setText(pollItems.get(position).getDataOpt().get(14).getPollanswer() + "%");
                    tvOpt15.loadData(pollItems.get(position).getDataOpt().get(14).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt15.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt15.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt15.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt15.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt15.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 15) {
                    llOpt16.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp16.setText(pollItems.get(position).getDataOpt().get(15).getPollanswer() + "%");
                    tvOpt16.loadData(pollItems.get(position).getDataOpt().get(15).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt16.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt16.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt16.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt16.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt16.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 16) {
                    llOpt17.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp17.setText(pollItems.get(position).getDataOpt().get(16).getPollanswer() + "%");
                    tvOpt17.loadData(pollItems.get(position).getDataOpt().get(16).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt17.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt17.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt17.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt17.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt17.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 17) {
                    llOpt18.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp18.setText(pollItems.get(position).getDataOpt().get(17).getPollanswer() + "%");
                    tvOpt18.loadData(pollItems.get(position).getDataOpt().get(17).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt18.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt18.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt18.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt18.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt18.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 18) {
                    llOpt19.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp19.setText(pollItems.get(position).getDataOpt().get(18).getPollanswer() + "%");
                    tvOpt19.loadData(pollItems.get(position).getDataOpt().get(18).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt19.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt19.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt19.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt19.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt19.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 19) {
                    llOpt20.setVisibility(View.VISIBLE);
                    Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                    tvPerOp20.setText(pollItems.get(position).getDataOpt().get(19).getPollanswer() + "%");
                    tvOpt20.loadData(pollItems.get(position).getDataOpt().get(19).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                    if (tvTimeCounter.getText().toString().contains("Time's up")) {
                        if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getCorrect_answer() + "")) {
                            tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_not_att);
                            llOpt20.setBackgroundResource(R.drawable.btn_border_not_att_poll);
                            tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_not_att);
                        } else {
                            tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_white);
                            llOpt20.setBackgroundResource(R.drawable.btn_border_dark_gray);
                            tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        }
                    }
                    if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                        tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                        llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                        if (tvTimeCounter.getText().toString().contains("Time's up")) {
                            if (!(pollItems.get(position).getId_poll_option() + "").equals(pollItems.get(position).getCorrect_answer() + "") && !(pollItems.get(position).getCorrect_answer() + "").equalsIgnoreCase("")) {
                                tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_red_poll);
                                llOpt20.setBackgroundResource(R.drawable.btn_border_dark_red_poll);
                                tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_red);
                            } else {
                                tOpt20.setBackgroundResource(R.drawable.btn_border_half_left_circle_blue_poll);
                                llOpt20.setBackgroundResource(R.drawable.btn_border_dark_blue_poll);
                                tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_blue);
                            }
                        }
                    }
                }

                // an open, unanswered poll hides the percentages
                boolean expired = pollItems.get(position).getPoll_expired();
                if (!expired && pollItems.get(position).getId_poll_option() == null) {
                    llSave.setVisibility(View.VISIBLE);

                    tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                    tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

                    tvPerOp1.setText("");
                    tvPerOp2.setText("");
                    tvPerOp3.setText("");
                    tvPerOp4.setText("");
                    tvPerOp5.setText("");
                    tvPerOp6.setText("");
                    tvPerOp7.setText("");
                    tvPerOp8.setText("");
                    tvPerOp9.setText("");
                    tvPerOp10.setText("");
                    tvPerOp11.setText("");
                    tvPerOp12.setText("");
                    tvPerOp13.setText("");
                    tvPerOp14.setText("");
                    tvPerOp15.setText("");
                    tvPerOp16.setText("");
                    tvPerOp17.setText("");
                    tvPerOp18.setText("");
                    tvPerOp19.setText("");
                    tvPerOp20.setText("");
                } else {
                    tvPerOp1.setVisibility(View.VISIBLE);
                    tvPerOp2.setVisibility(View.VISIBLE);
                    tvPerOp3.setVisibility(View.VISIBLE);
                    tvPerOp4.setVisibility(View.VISIBLE);
                    tvPerOp5.setVisibility(View.VISIBLE);
                    tvPerOp6.setVisibility(View.VISIBLE);
                    tvPerOp7.setVisibility(View.VISIBLE);
                    tvPerOp8.setVisibility(View.VISIBLE);
                    tvPerOp9.setVisibility(View.VISIBLE);
                    tvPerOp10.setVisibility(View.VISIBLE);
                    tvPerOp11.setVisibility(View.VISIBLE);
                    tvPerOp12.setVisibility(View.VISIBLE);
                    tvPerOp13.setVisibility(View.VISIBLE);
                    tvPerOp14.setVisibility(View.VISIBLE);
                    tvPerOp15.setVisibility(View.VISIBLE);
                    tvPerOp16.setVisibility(View.VISIBLE);
                    tvPerOp17.setVisibility(View.VISIBLE);
                    tvPerOp18.setVisibility(View.VISIBLE);
                    tvPerOp19.setVisibility(View.VISIBLE);
                    tvPerOp20.setVisibility(View.VISIBLE);
                    llSave.setVisibility(View.GONE);
                }

            } else if (pollItems.get(position).getPoll_answer_description() != null &&
                    !pollItems.get(position).getPoll_answer_description().trim().equalsIgnoreCase("")) {
                tvAns.setVisibility(View.VISIBLE);
                etAns.setVisibility(View.GONE);
                tvAns.loadData(pollItems.get(position).getPoll_answer_description(), "text/html;charset=utf-8", "utf-8");
                tvAns.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));
                    }
                });
                llSave.setVisibility(View.GONE);
            } else {
                etAns.setVisibility(View.VISIBLE);
                llSave.setVisibility(View.VISIBLE);
                if (endTime.contains("-")) {
                    if (pollItems.get(position).getPoll_answer_description() == null) {
                        etAns.setVisibility(View.GONE);
                        tvAns.setVisibility(View.VISIBLE);
                        tvAns.loadData("The poll has ended. You have not answered this question.", "text/html;charset=utf-8", "utf-8");
                        tvAns.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        });
                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground_trans));
                        llSave.setVisibility(View.GONE);
                    }
                } else {
                    tvAns.setVisibility(View.GONE);
                }
            }

            if (pollItems.get(position).getActivated().equalsIgnoreCase("0")) {
                tvSavePoll.setText("Publish");
                tvSavePoll.setTag("Publish");
                etAns.setVisibility(View.GONE);
            } else {
                tvSavePoll.setTag("Save");
                tvSavePoll.setText("Save");
            }

            tvSavePoll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvSavePoll.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if ((tvSavePoll.getTag()).equals("Publish")) {
                        pollId = pollItems.get(position).getId_poll() + "";
                        llSave.setVisibility(View.GONE);
                        callPollPublish();
                    } else {

                        poll_type = (pollItems.get(position).getPoll_type()) + "";

                        if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                            if (etAns.getText().toString().trim().length() > 0) {
                                llSave.setVisibility(View.GONE);
                                pollId = pollItems.get(position).getId_poll() + "";
                                postId = pollItems.get(position).getId_post() + "";
                                poll_answer_text = etAns.getText().toString() + "";

                                if (poll_type.equalsIgnoreCase("O")) {
                                    etAns.setVisibility(View.GONE);
                                    tvAns.setVisibility(View.VISIBLE);
                                    tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                    tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                }

                                callPollAnswer();
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "The poll text is required.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                            }
                        } else {
                            if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                llSave.setVisibility(View.GONE);
                                pollId = pollItems.get(position).getId_poll() + "";
                                postId = pollItems.get(position).getId_post() + "";
                                poll_answer_text = "";

                                if (poll_type.equalsIgnoreCase("O")) {
                                    etAns.setVisibility(View.GONE);
                                    tvAns.setVisibility(View.VISIBLE);
                                    tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                    tvAns.setWebViewClient(new WebViewClient() {
                                        public void onPageFinished(WebView view, String url) {
                                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        }
                                    });
                                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                }

                                callPollAnswer();
                            } else {
                                Utils.ToastCustomActivity(getActivity(), "Poll option selection is required", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                            }
                        }
                    }
                }
            });

            tvOpt1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt1, llOpt1, tvPerOp1, tOpt1, 0);
                    return false;
                }
            });
            tvOpt2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt2, llOpt2, tvPerOp2, tOpt2, 1);
                    return false;
                }
            });
            tvOpt3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt3, llOpt3, tvPerOp3, tOpt3, 2);
                    return false;
                }
            });
            tvOpt4.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt4, llOpt4, tvPerOp4, tOpt4, 3);
                    return false;
                }
            });
            tvOpt5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt5, llOpt5, tvPerOp5, tOpt5, 4);
                    return false;
                }
            });
            tvOpt6.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt6, llOpt6, tvPerOp6, tOpt6, 5);
                    return false;
                }
            });
            tvOpt7.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt7, llOpt7, tvPerOp7, tOpt7, 6);
                    return false;
                }
            });
            tvOpt8.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt8, llOpt8, tvPerOp8, tOpt8, 7);
                    return false;
                }
            });
            tvOpt9.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt9, llOpt9, tvPerOp9, tOpt9, 8);
                    return false;
                }
            });
            tvOpt10.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt10, llOpt10, tvPerOp10, tOpt10, 9);
                    return false;
                }
            });
            tvOpt11.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt11, llOpt11, tvPerOp11, tOpt11, 10);
                    return false;
                }
            });
            tvOpt12.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt12, llOpt12, tvPerOp12, tOpt12, 11);
                    return false;
                }
            });
            tvOpt13.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt13, llOpt13, tvPerOp13, tOpt13, 12);
                    return false;
                }
            });
            tvOpt14.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt14, llOpt14, tvPerOp14, tOpt14, 13);
                    return false;
                }
            });
            tvOpt15.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt15, llOpt15, tvPerOp15, tOpt15, 14);
                    return false;
                }
            });
            tvOpt16.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt16, llOpt16, tvPerOp16, tOpt16, 15);
                    return false;
                }
            });
            tvOpt17.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt17, llOpt17, tvPerOp17, tOpt17, 16);
                    return false;
                }
            });
            tvOpt18.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt18, llOpt18, tvPerOp18, tOpt18, 17);
                    return false;
                }
            });
            tvOpt19.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt19, llOpt19, tvPerOp19, tOpt19, 18);
                    return false;
                }
            });
            tvOpt20.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    TouchListner(event, position, tvOpt20, llOpt20, tvPerOp20, tOpt20, 19);
                    return false;
                }
            });

            llOpt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt1, llOpt1, tvPerOp1);
                    } else {
                        tvOpt1.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt2, llOpt2, tvPerOp2);
                    } else {
                        tvOpt2.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt3, llOpt3, tvPerOp3);
                    } else {
                        tvOpt3.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt4, llOpt4, tvPerOp4);
                    } else {
                        tvOpt4.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt5, llOpt5, tvPerOp5);
                    } else {
                        tvOpt5.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt6, llOpt6, tvPerOp6);
                    } else {
                        tvOpt6.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt7, llOpt7, tvPerOp7);
                    } else {
                        tvOpt7.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt8, llOpt8, tvPerOp8);
                    } else {
                        tvOpt8.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt9, llOpt9, tvPerOp9);
                    } else {
                        tvOpt9.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt10, llOpt10, tvPerOp10);
                    } else {
                        tvOpt10.setEnabled(false);
                    }
                    postId = pollItems.get(position).getId_post() + "";
                }
            });
            llOpt11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt11, llOpt11, tvPerOp11);
                    } else {
                        tvOpt11.setEnabled(false);
                    }
                }
            });
            llOpt12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt12, llOpt12, tvPerOp12);
                    } else {
                        tvOpt12.setEnabled(false);
                    }
                }
            });
            llOpt13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt13, llOpt13, tvPerOp13);
                    } else {
                        tvOpt13.setEnabled(false);
                    }
                }
            });
            llOpt14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt14, llOpt14, tvPerOp14);
                    } else {
                        tvOpt14.setEnabled(false);
                    }
                }
            });
            llOpt15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt15, llOpt15, tvPerOp15);
                    } else {
                        tvOpt15.setEnabled(false);
                    }
                }
            });
            llOpt16.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt16, llOpt16, tvPerOp16);
                    } else {
                        tvOpt16.setEnabled(false);
                    }
                }
            });
            llOpt17.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt17, llOpt17, tvPerOp17);
                    } else {
                        tvOpt17.setEnabled(false);
                    }
                }
            });
            llOpt18.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt18, llOpt18, tvPerOp18);
                    } else {
                        tvOpt18.setEnabled(false);
                    }
                }
            });
            llOpt19.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt19, llOpt19, tvPerOp19);
                    } else {
                        tvOpt19.setEnabled(false);
                    }
                }
            });
            llOpt20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pollItems.get(position).getPoll_expired() && pollItems.get(position).getId_poll_answer() == null) {
                        pollIdOption = pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "";
                        setbackgroundResource(tOpt20, llOpt20, tvPerOp20);
                    } else {
                        tvOpt20.setEnabled(false);
                    }
                }
            });

        } else {

            if ((feedItems.size() > position && (feedItem != null & feedItem.getMediaType() != null)) && feedItem.getMediaType().equalsIgnoreCase("D")) {
                tvPoints.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.GONE);
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.GONE);
                layDocument.setVisibility(View.VISIBLE);
                vImageRoot.setVisibility(View.GONE);
                vImageRootPoll.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                tv_file_name.setText(feedItem.getPost_media().get(0).getDisplay_file_name());
                llPoll.setVisibility(View.GONE);
                setDocIcon(img_doc, feedItem.getPost_media().get(0).getDisplay_file_name().substring(feedItem.getPost_media().get(0).getDisplay_file_name().lastIndexOf(".")).toLowerCase());

            } else if (feedItems.size() > position && (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("P"))) {

                tvPoints.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.GONE);
                ImageViewClickPoll.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.GONE);
                vImageRootPoll.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                etAns.setVisibility(View.GONE);
                tvAns.setVisibility(View.GONE);

                setOptionsBlank();

                final String endTime = Utils.feedDateReverce(feedItems.get(position).getEndtime());
                llPoll.setVisibility(View.VISIBLE);
                ImageViewClickPoll.setVisibility(View.GONE);
                tvQue.loadData(feedItems.get(position).getPolltext().trim(), "text/html;charset=utf-8", "utf-8");
                tvQue.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        tvQue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
                tvQue.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWindowBackground));

                tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
                tvTime.setText(Utils.feedDate(feedItems.get(position).getCreatedAt()));
                if (Long.parseLong(endTime) > 2.6784E9F) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 / 24 / 30 + " mo");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 60 * 24)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 / 24 + " d");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 60)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 / 60 + " hr");
                } else if (Long.parseLong(endTime) > (1000 * 60 * 5)) {
                    tvTimeCounter.setText("Time left : " + Long.parseLong(endTime) / 1000 / 60 + " min");
                } else {
                    if (endTime.contains("-")) {
                        etAns.setVisibility(View.GONE);
                        if (feedItems.get(position).getPoll_answer_description() == null && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            llSave.setVisibility(View.GONE);
                        }
                        tvTimeCounter.setText("Time's up!");
                    } else if (endTime.contains("-")) {
                        etAns.setVisibility(View.GONE);
                        if (feedItems.get(position).getPoll_answer_description() == null && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            llSave.setVisibility(View.GONE);
                        }
                        tvTimeCounter.setText("Time's up!");
                    } else {

                        new CountDownTimer(Long.parseLong(endTime), 1000) {

                            public void onTick(long millisUntilFinished) {
                                tvTimeCounter.setText("Time left : " + String.format("%02d:%02d:%02d",
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            }

                            public void onFinish() {
                                tvPerOp1.setVisibility(View.VISIBLE);
                                tvPerOp2.setVisibility(View.VISIBLE);
                                tvPerOp3.setVisibility(View.VISIBLE);
                                tvPerOp4.setVisibility(View.VISIBLE);
                                tvPerOp5.setVisibility(View.VISIBLE);
                                tvPerOp6.setVisibility(View.VISIBLE);
                                tvPerOp7.setVisibility(View.VISIBLE);
                                tvPerOp8.setVisibility(View.VISIBLE);
                                tvPerOp9.setVisibility(View.VISIBLE);
                                tvPerOp10.setVisibility(View.VISIBLE);
                                tvPerOp10.setVisibility(View.VISIBLE);
                                tvPerOp11.setVisibility(View.VISIBLE);
                                tvPerOp12.setVisibility(View.VISIBLE);
                                tvPerOp13.setVisibility(View.VISIBLE);
                                tvPerOp14.setVisibility(View.VISIBLE);
                                tvPerOp15.setVisibility(View.VISIBLE);
                                tvPerOp16.setVisibility(View.VISIBLE);
                                tvPerOp17.setVisibility(View.VISIBLE);
                                tvPerOp18.setVisibility(View.VISIBLE);
                                tvPerOp19.setVisibility(View.VISIBLE);
                                tvPerOp20.setVisibility(View.VISIBLE);

                                tvOpt1.setEnabled(false);
                                tvOpt2.setEnabled(false);
                                tvOpt3.setEnabled(false);
                                tvOpt4.setEnabled(false);
                                tvOpt5.setEnabled(false);
                                tvOpt6.setEnabled(false);
                                tvOpt7.setEnabled(false);
                                tvOpt8.setEnabled(false);
                                tvOpt9.setEnabled(false);
                                tvOpt10.setEnabled(false);
                                tvOpt11.setEnabled(false);
                                tvOpt12.setEnabled(false);
                                tvOpt13.setEnabled(false);
                                tvOpt14.setEnabled(false);
                                tvOpt15.setEnabled(false);
                                tvOpt16.setEnabled(false);
                                tvOpt17.setEnabled(false);
                                tvOpt18.setEnabled(false);
                                tvOpt19.setEnabled(false);
                                tvOpt20.setEnabled(false);

                                tvTimeCounter.setText("Time's up!");
                                etAns.setVisibility(View.GONE);
                                llSave.setVisibility(View.GONE);
                                tvAns.setVisibility(View.VISIBLE);
                                tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                                tvAns.setWebViewClient(new WebViewClient() {
                                    public void onPageFinished(WebView view, String url) {
                                        tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        ));
                                    }
                                });
                                llSave.setVisibility(View.GONE);
                            }
                        }.start();
                    }
                }

                if (feedItems.get(position).getUserProfileImage() != null && !feedItems.get(position).getUserProfileImage().equalsIgnoreCase("") ||
                        feedItems.get(position).getUser_profile_og_image() != null && !feedItems.get(position).getUser_profile_og_image().equalsIgnoreCase("")) {
                    Picasso.with(ivUserProfile.getContext())
                            .load(feedItems.get(position).getUserProfileImage())
                            .resize(120, 120)
                            .placeholder(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()))
                            .into(ivUserProfile, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    try {
                                        Picasso.with(ivUserProfile.getContext())
                                                .load(feedItems.get(position).getUser_profile_og_image())
                                                .resize(120, 120)
                                                .placeholder(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()))
                                                .into(ivUserProfile, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError() {
                                                        ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
                                                    }
                                                });
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItems.get(position).getFirstName(), feedItems.get(position).getLastName()));
                }

                if (feedItems.get(position).getGroupName() != null) {
                    tvGroup.setText(" | " + feedItems.get(position).getGroupName());
                }
                if (feedItems.get(position).getPollfilename() != null && feedItems.get(position).getPollfilename().trim().length() > 0) {
                    vImageRootPoll.setVisibility(View.VISIBLE);
                    ImageViewClickPoll.setVisibility(View.GONE);
                    Picasso.with(getActivity()).load(feedItems.get(position).getPollfilename()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenterPoll, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }

                if (feedItems.get(position).getPolltype().equalsIgnoreCase("M")) {
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 0) {
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        llOpt1.setVisibility(View.VISIBLE);
                        tvPerOp1.setText(feedItems.get(position).getDataOpt().get(0).getPollanswer() + "%");
                        tvOpt1.loadData(feedItems.get(position).getDataOpt().get(0).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(0).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt1.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt1.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 1) {
                        llOpt2.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp2.setText(feedItems.get(position).getDataOpt().get(1).getPollanswer() + "%");
                        tvOpt2.loadData(feedItems.get(position).getDataOpt().get(1).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(1).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt2.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt2.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 2) {
                        llOpt3.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp3.setText(feedItems.get(position).getDataOpt().get(2).getPollanswer() + "%");
                        tvOpt3.loadData(feedItems.get(position).getDataOpt().get(2).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(2).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt3.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt3.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 3) {
                        llOpt4.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp4.setText(feedItems.get(position).getDataOpt().get(3).getPollanswer() + "%");
                        tvOpt4.loadData(feedItems.get(position).getDataOpt().get(3).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(3).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt4.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt4.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 4) {
                        llOpt5.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp5.setText(feedItems.get(position).getDataOpt().get(4).getPollanswer() + "%");
                        tvOpt5.loadData(feedItems.get(position).getDataOpt().get(4).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(4).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt5.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt5.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 5) {
                        llOpt6.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp6.setText(feedItems.get(position).getDataOpt().get(5).getPollanswer() + "%");
                        tvOpt6.loadData(feedItems.get(position).getDataOpt().get(5).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(5).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt6.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt6.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 6) {
                        llOpt7.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp7.setText(feedItems.get(position).getDataOpt().get(6).getPollanswer() + "%");
                        tvOpt7.loadData(feedItems.get(position).getDataOpt().get(6).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(6).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt7.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt7.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 7) {
                        llOpt8.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp8.setText(feedItems.get(position).getDataOpt().get(7).getPollanswer() + "%");
                        tvOpt8.loadData(feedItems.get(position).getDataOpt().get(7).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(7).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt8.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt8.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 8) {
                        llOpt9.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp9.setText(feedItems.get(position).getDataOpt().get(8).getPollanswer() + "%");
                        tvOpt9.loadData(feedItems.get(position).getDataOpt().get(8).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(8).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt9.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt9.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (feedItems.get(position).getDataOpt() != null && feedItems.get(position).getDataOpt().size() > 9) {
                        llOpt10.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + feedItems.get(position).getDataOpt().size());
                        tvPerOp10.setText(feedItems.get(position).getDataOpt().get(9).getPollanswer() + "%");
                        tvOpt10.loadData(feedItems.get(position).getDataOpt().get(9).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((feedItems.get(position).getDataOpt().get(9).getIdpolloptionInner() + "").equals(feedItems.get(position).getIdpolloption() + "")) {
                            tvOpt10.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt10.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 10) {
                        llOpt11.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp11.setText(pollItems.get(position).getDataOpt().get(10).getPollanswer() + "%");
                        tvOpt11.loadData(pollItems.get(position).getDataOpt().get(10).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(10).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt11.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt11.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 11) {
                        llOpt12.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp12.setText(pollItems.get(position).getDataOpt().get(11).getPollanswer() + "%");
                        tvOpt12.loadData(pollItems.get(position).getDataOpt().get(11).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(11).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt12.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt12.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 12) {
                        llOpt13.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp13.setText(pollItems.get(position).getDataOpt().get(12).getPollanswer() + "%");
                        tvOpt13.loadData(pollItems.get(position).getDataOpt().get(12).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(12).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt13.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt13.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 13) {
                        llOpt14.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp14.setText(pollItems.get(position).getDataOpt().get(13).getPollanswer() + "%");
                        tvOpt14.loadData(pollItems.get(position).getDataOpt().get(13).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(13).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt14.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt14.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 14) {
                        llOpt15.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp15.setText(pollItems.get(position).getDataOpt().get(14).getPollanswer() + "%");
                        tvOpt15.loadData(pollItems.get(position).getDataOpt().get(14).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(14).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt15.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt15.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 15) {
                        llOpt16.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp16.setText(pollItems.get(position).getDataOpt().get(15).getPollanswer() + "%");
                        tvOpt16.loadData(pollItems.get(position).getDataOpt().get(15).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(15).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt16.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt16.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 16) {
                        llOpt17.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp17.setText(pollItems.get(position).getDataOpt().get(16).getPollanswer() + "%");
                        tvOpt17.loadData(pollItems.get(position).getDataOpt().get(16).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(16).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt17.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt17.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 17) {
                        llOpt18.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp18.setText(pollItems.get(position).getDataOpt().get(17).getPollanswer() + "%");
                        tvOpt18.loadData(pollItems.get(position).getDataOpt().get(17).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(17).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt18.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt18.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 18) {
                        llOpt19.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp19.setText(pollItems.get(position).getDataOpt().get(18).getPollanswer() + "%");
                        tvOpt19.loadData(pollItems.get(position).getDataOpt().get(18).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(18).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt19.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt19.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }
                    if (pollItems.get(position).getDataOpt() != null && pollItems.get(position).getDataOpt().size() > 19) {
                        llOpt20.setVisibility(View.VISIBLE);
                        Log.e("FFFF", position + "=" + pollItems.get(position).getDataOpt().size());
                        tvPerOp20.setText(pollItems.get(position).getDataOpt().get(19).getPollanswer() + "%");
                        tvOpt20.loadData(pollItems.get(position).getDataOpt().get(19).getOptiontext(), "text/html;charset=utf-8", "utf-8");
                        if ((pollItems.get(position).getDataOpt().get(19).getIdpolloptionInner() + "").equals(pollItems.get(position).getId_poll_option() + "")) {
                            tvOpt20.setBackgroundResource(R.drawable.btn_border_half_right_circle_blue);
                        } else {
                            tvOpt20.setBackgroundResource(R.drawable.btn_border_half_right_circle_white);
                        }
                    }

                    // an open, unanswered poll hides the percentages
                    boolean expired = feedItems.get(position).getPollexpired();
                    if (!expired && feedItems.get(position).getIdpolloption() == null) {

                        llSave.setVisibility(View.VISIBLE);

                        tvPerOp1.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp2.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp3.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp4.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp5.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp6.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp7.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp8.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp9.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp10.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp11.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp12.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp13.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp14.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp15.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp16.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp17.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp18.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp19.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);
                        tvPerOp20.setBackgroundResource(R.drawable.btn_border_half_circle_per_trans);

                        tvPerOp1.setText("");
                        tvPerOp2.setText("");
                        tvPerOp3.setText("");
                        tvPerOp4.setText("");
                        tvPerOp5.setText("");
                        tvPerOp6.setText("");
                        tvPerOp7.setText("");
                        tvPerOp8.setText("");
                        tvPerOp9.setText("");
                        tvPerOp10.setText("");
                        tvPerOp11.setText("");
                        tvPerOp12.setText("");
                        tvPerOp13.setText("");
                        tvPerOp14.setText("");
                        tvPerOp15.setText("");
                        tvPerOp16.setText("");
                        tvPerOp17.setText("");
                        tvPerOp18.setText("");
                        tvPerOp19.setText("");
                        tvPerOp20.setText("");

                    } else {
                        tvPerOp1.setVisibility(View.VISIBLE);
                        tvPerOp2.setVisibility(View.VISIBLE);
                        tvPerOp3.setVisibility(View.VISIBLE);
                        tvPerOp4.setVisibility(View.VISIBLE);
                        tvPerOp5.setVisibility(View.VISIBLE);
                        tvPerOp6.setVisibility(View.VISIBLE);
                        tvPerOp7.setVisibility(View.VISIBLE);
                        tvPerOp8.setVisibility(View.VISIBLE);
                        tvPerOp9.setVisibility(View.VISIBLE);
                        tvPerOp10.setVisibility(View.VISIBLE);
                        tvPerOp11.setVisibility(View.VISIBLE);
                        tvPerOp12.setVisibility(View.VISIBLE);
                        tvPerOp13.setVisibility(View.VISIBLE);
                        tvPerOp14.setVisibility(View.VISIBLE);
                        tvPerOp15.setVisibility(View.VISIBLE);
                        tvPerOp16.setVisibility(View.VISIBLE);
                        tvPerOp17.setVisibility(View.VISIBLE);
                        tvPerOp18.setVisibility(View.VISIBLE);
                        tvPerOp19.setVisibility(View.VISIBLE);
                        tvPerOp20.setVisibility(View.VISIBLE);

                        llSave.setVisibility(View.GONE);
                    }

                } else if (feedItems.get(position).getPoll_answer_description() != null &&
                        !feedItems.get(position).getPoll_answer_description().trim().equalsIgnoreCase("")) {
                    tvAns.setVisibility(View.VISIBLE);
                    etAns.setVisibility(View.GONE);
                    tvAns.loadData(feedItems.get(position).getPoll_answer_description(), "text/html;charset=utf-8", "utf-8");
                    tvAns.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            ));
                        }
                    });
                    tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    llSave.setVisibility(View.GONE);
                } else {
                    etAns.setVisibility(View.VISIBLE);
                    llSave.setVisibility(View.VISIBLE);
                    if (endTime.contains("-")) {
                        if (feedItems.get(position).getPoll_answer_description() == null
                                && feedItems.get(position).getPolltype().equalsIgnoreCase("O")) {
                            etAns.setVisibility(View.GONE);
                            tvAns.setVisibility(View.VISIBLE);
                            tvAns.loadData("Time's up!", "text/html;charset=utf-8", "utf-8");
                            tvAns.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    tvAns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            });
                            tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                            llSave.setVisibility(View.GONE);
                        }
                    } else {
                        tvAns.setVisibility(View.GONE);
                    }
                }

                if (feedItems.get(position).getActivated().equalsIgnoreCase("0")) {
                    tvSavePoll.setText("Publish");
                    tvSavePoll.setTag("Publish");
                    etAns.setVisibility(View.GONE);
                } else {
                    tvSavePoll.setTag("Save");
                    tvSavePoll.setText("Save");
                }

                tvSavePoll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(tvSavePoll.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        if (tvSavePoll.getTag().equals("Publish")) {
                            pollId = feedItems.get(position).getIdpoll() + "";
                            llSave.setVisibility(View.GONE);
                            callPollPublish();
                        } else {

                            poll_type = (feedItems.get(position).getPolltype()) + "";

                            if (poll_type != null && poll_type.equalsIgnoreCase("O")) {
                                if (etAns.getText().toString().trim().length() > 0) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = feedItems.get(position).getIdpoll() + "";
                                    postId = feedItems.get(position).getIdPost() + "";
                                    poll_answer_text = etAns.getText().toString() + "";

                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etAns.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                    }

                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(getActivity(), "The poll text is required.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                                }
                            } else {
                                if (pollIdOption != null && !pollIdOption.equalsIgnoreCase("")) {
                                    llSave.setVisibility(View.GONE);
                                    pollId = feedItems.get(position).getIdpoll() + "";
                                    postId = feedItems.get(position).getIdPost() + "";
                                    poll_answer_text = "";

                                    if (poll_type.equalsIgnoreCase("O")) {
                                        etAns.setVisibility(View.GONE);
                                        tvAns.setVisibility(View.VISIBLE);
                                        tvAns.loadData(poll_answer_text + "", "text/html;charset=utf-8", "utf-8");
                                        tvAns.setWebViewClient(new WebViewClient() {
                                            public void onPageFinished(WebView view, String url) {
                                                tvAns.setLayoutParams(new LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            }
                                        });
                                        tvAns.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                                    }

                                    callPollAnswer();
                                } else {
                                    Utils.ToastCustomActivity(getActivity(), "The select your answer.", R.drawable.info, getActivity().getResources().getColor(R.color.theme_blue));
                                }
                            }
                        }
                    }
                });

                llOpt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(0).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt1, llOpt1, tvPerOp1);
                        } else {
                            tvOpt1.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(1).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt2, llOpt2, tvPerOp2);
                        } else {
                            tvOpt2.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(2).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt3, llOpt3, tvPerOp3);
                        } else {
                            tvOpt3.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(3).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt4, llOpt4, tvPerOp4);
                        } else {
                            tvOpt4.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(4).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt5, llOpt5, tvPerOp5);
                        } else {
                            tvOpt5.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(5).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt6, llOpt6, tvPerOp6);
                        } else {
                            tvOpt6.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(6).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt7, llOpt7, tvPerOp7);
                        } else {
                            tvOpt7.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(7).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt8, llOpt8, tvPerOp8);
                        } else {
                            tvOpt8.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(8).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt9, llOpt9, tvPerOp9);
                        } else {
                            tvOpt9.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });
                llOpt10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!feedItems.get(position).getPollexpired() && feedItems.get(position).getIdpollanswer() == null) {
                            pollIdOption = (feedItems.get(position).getDataOpt().get(9).getIdpolloptionInner()) + "";
                            setbackgroundResource(tOpt10, llOpt10, tvPerOp10);
                        } else {
                            tvOpt10.setEnabled(false);
                        }
                        postId = feedItems.get(position).getIdPost() + "";
                    }
                });

            } else if (feedItems.size() > position && (feedItems.get(position).getPostType() != null && feedItems.get(position).getPostType().equalsIgnoreCase("I"))) {
                tvPoints.setVisibility(View.GONE);
                llPoll.setVisibility(View.GONE);
                tvTimeCounter.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.VISIBLE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                rlLikesComment.setVisibility(View.VISIBLE);
                if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {

                    if (feedItems.get(position).getPostText().contains("<^~")) {
                        // mentions are written as name<^~id~^> and rendered as clickable buttons
                        String post = feedItems.get(position).getPostText();
                        String[] words = post.split("@");
                        String finishedString = "";
                        for (int i = 0; i < words.length; i++) {
                            String text = "";
                            if (words[i].contains("<^~")) {
                                String uname = "";
                                uname = words[i].substring(0, words[i].indexOf("<^~"));
                                text = "<button type=\"button\" " +
                                        "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                        "border: 0pt; text-align: center; font-size: 16px; " +
                                        "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                        + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                                finishedString += text;
                            } else
                                finishedString += TextUtils.htmlEncode(words[i]);
                        }
                        tvDescriptionWeb.setVisibility(View.VISIBLE);
                        tvDescription.setVisibility(View.GONE);
                        tvDescriptionWeb.loadData(finishedString + "", "text/html;charset=utf-8", "UTF-8");

                        tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
                        tvDescriptionWeb.addJavascriptInterface(new Object() {
                            @JavascriptInterface
                            public void performClick(String selectedUserProfileId) {
                            }
                        }, "ok");
                    } else {
                        tvDescriptionWeb.setVisibility(View.GONE);
                        if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                            tvDescription.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    tvDescriptionWeb.setVisibility(View.GONE);
                    tvDescription.setVisibility(View.GONE);
                }

                if (feedItems.size() > position && (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 4)) {

                    tv_ivFeedCenter4.setVisibility(View.VISIBLE);
                    tv_ivFeedCenter4.setText("+" + (feedItems.get(position).getPost_media().size() - 3));
                    tv_ivFeedCenter4.bringToFront();
                    if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).resize(300, 300).into(ivFeedCenter1);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter3);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {
                        try {
                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(ivFeedCenter4);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 3) {

                        tv_ivFeedCenter4.setVisibility(View.GONE);
                        if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(200, 200).placeholder(R.drawable.picasso_loader).resize(200, 200).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter3);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (feedItems.get(position).getPost_media().get(3).getFile_name() != null && !feedItems.get(position).getPost_media().get(3).getFile_name().equalsIgnoreCase("")) {
                            try {
                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(3).getOg_file_name()).into(ivFeedCenter4);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {

                        if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 2) {
                            tv_ivFeedCenter4.setVisibility(View.GONE);
                            ivFeedCenter2.setVisibility(View.GONE);
                            if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ivFeedCenter2.setVisibility(View.GONE);
                            if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter3, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter3);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (feedItems.get(position).getPost_media().get(2).getFile_name() != null && !feedItems.get(position).getPost_media().get(2).getFile_name().equalsIgnoreCase("")) {
                                try {
                                    Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter4, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(2).getOg_file_name()).into(ivFeedCenter4);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1) {
                                ll_ivFeedCenter3.setVisibility(View.GONE);
                                tv_ivFeedCenter4.setVisibility(View.GONE);
                                if (feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                    try {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter1);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (feedItems.get(position).getPost_media().get(1).getFile_name() != null && !feedItems.get(position).getPost_media().get(1).getFile_name().equalsIgnoreCase("")) {
                                    try {
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter2, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(1).getOg_file_name()).into(ivFeedCenter2);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                ivFeedCenter3.setVisibility(View.GONE);
                                ivFeedCenter4.setVisibility(View.GONE);

                            } else {

                                if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().get(0).getFile_name() != null && !feedItems.get(position).getPost_media().get(0).getFile_name().equalsIgnoreCase("")) {
                                    vImageRoot.setVisibility(View.VISIBLE);
                                    wvFeedCenter.setVisibility(View.GONE);
                                    wvFeedCenterTV.setVisibility(View.GONE);
                                    layDocument.setVisibility(View.GONE);
                                    rlLikesComment.setVisibility(View.VISIBLE);
                                    ll_ivFeedCenter3.setVisibility(View.GONE);
                                    llFeedCenter1.setVisibility(View.GONE);

                                    if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                                        if (feedItems.get(position).getPostText().contains("<^~")) {
                                            String post = feedItems.get(position).getPostText();
                                            String[] words = post.split("@");
                                            String finishedString = "";
                                            for (int i = 0; i < words.length; i++) {
                                                String text = "";
                                                if (words[i].contains("<^~")) {
                                                    String uname = "";
                                                    uname = words[i].substring(0, words[i].indexOf("<^~"));
                                                    text = "<button type=\"button\" " +
                                                            "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                                            "border: 0pt; text-align: center; font-size: 16px; " +
                                                            "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                                            + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                                                    finishedString += text;
                                                } else
                                                    finishedString += TextUtils.htmlEncode(words[i]);
                                            }
                                            tvDescriptionWeb.setVisibility(View.VISIBLE);
                                            tvDescription.setVisibility(View.GONE);
                                            tvDescriptionWeb.loadData(finishedString + "", "text/html", "UTF-8");

                                            tvDescriptionWeb.getSettings().setJavaScriptEnabled(true);
                                            tvDescriptionWeb.addJavascriptInterface(new Object() {
                                                @JavascriptInterface
                                                public void performClick(String selectedUserProfileId) {
                                                    if (Utils.isConnected(getActivity())) {
                                                        Config.selectedUserProfileId = selectedUserProfileId;
                                                    } else {
                                                        Utils.showInternetDialog(getActivity(), "", "");
                                                    }
                                                }
                                            }, "ok");
                                        } else {
                                            tvDescriptionWeb.setVisibility(View.GONE);
                                            if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                                                tvDescription.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tvDescriptionWeb.setVisibility(View.GONE);
                                        tvDescription.setVisibility(View.GONE);
                                    }

                                    try {
                                        ViewGroup.LayoutParams params = ivFeedCenter.getLayoutParams();
                                        params.width = (int) Utils.deviceWidth;
                                        if (feedItems.get(position).getPost_media().get(0).getImage_height() != null && feedItems.get(position).getPost_media().get(0).getImage_width() != null && Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height()) != 0 && Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width()) != 0 && !feedItems.get(position).getPost_media().get(0).getImage_height().toString().equalsIgnoreCase("0") && !feedItems.get(position).getPost_media().get(0).getImage_width().toString().equalsIgnoreCase("0")) {
                                            params.height = (int) (Utils.deviceWidth / Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_width())) * Integer.parseInt(feedItems.get(position).getPost_media().get(0).getImage_height());
                                        } else
                                            params.height = 400;
                                        if (params.height <= 0)
                                            params.height = 400;
                                        ivFeedCenter.setLayoutParams(params);
                                        Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getFile_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                Picasso.with(getActivity()).load(feedItems.get(position).getPost_media().get(0).getOg_file_name()).into(ivFeedCenter);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ivFeedCenter2.setVisibility(View.GONE);
                                    ivFeedCenter3.setVisibility(View.GONE);
                                    ivFeedCenter4.setVisibility(View.GONE);

                                } else {
                                    vImageRoot.setVisibility(View.GONE);
                                    wvFeedCenter.setVisibility(View.GONE);
                                    wvFeedCenterTV.setVisibility(View.GONE);
                                    layDocument.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else {
                tvTimeCounter.setVisibility(View.GONE);
                llPoll.setVisibility(View.GONE);
                tvPoints.setVisibility(View.GONE);
                ivFeedCenter.setVisibility(View.GONE);
                ivFeedCenter1.setVisibility(View.GONE);
                ivFeedCenter2.setVisibility(View.GONE);
                ivFeedCenter3.setVisibility(View.GONE);
                ivFeedCenter4.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);
                vImageRoot.setVisibility(View.GONE);
                wvFeedCenter.setVisibility(View.GONE);
                wvFeedCenterTV.setVisibility(View.GONE);
                layDocument.setVisibility(View.GONE);

                rlLikesComment.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.VISIBLE);
                tvTimeCounter.setVisibility(View.GONE);
                if (feedItems.size() > position && feedItem.getFileName() != null && !feedItem.getFileName().equalsIgnoreCase("")) {
                    vImageRoot.setVisibility(View.VISIBLE);
                    vImageRootPoll.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                    llPoll.setVisibility(View.GONE);

                    Picasso.with(getActivity()).load(feedItem.getOg_file_name()).resize(300, 300).placeholder(R.drawable.picasso_loader).into(ivFeedCenter1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    ivFeedCenter2.setVisibility(View.GONE);
                    ivFeedCenter3.setVisibility(View.GONE);
                    ivFeedCenter4.setVisibility(View.GONE);

                } else {
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    vImageRoot.setVisibility(View.GONE);
                    vImageRootPoll.setVisibility(View.GONE);
                    layDocument.setVisibility(View.GONE);
                    llPoll.setVisibility(View.GONE);
                    rlLikesComment.setVisibility(View.VISIBLE);
                    tvDescription.setVisibility(View.VISIBLE);
                }
            }
        }

        if (from != null && !from.equalsIgnoreCase("poll") && feedItems.size() > position) {
            tvUserName.setText(feedItem.getFirstName() + " " + feedItem.getLastName());

            if ((feedItems.get(position).getPostType().equalsIgnoreCase("QA"))
                    && feedItems.get(position).getMember_type() != null && !(feedItems.get(position).getMember_type()).equalsIgnoreCase("C")) {
                if (feedItems.get(position).getIdUser().equalsIgnoreCase(Config.currentUserId))
                    tvUserName.setText("Anonymous User (You)");
                else
                    tvUserName.setText("Anonymous User");
            } else {
                tvUserName.setText(feedItems.get(position).getFirstName() + " " + feedItems.get(position).getLastName());
            }
            if (feedItem.getPostText() == null || feedItem.getPostText().equalsIgnoreCase("")) {
                tvDescription.setVisibility(View.GONE);
                tvDescriptionWeb.setVisibility(View.GONE);
            } else {
                if (feedItems.get(position).getPostText().contains("<^~")) {
                    String post = feedItems.get(position).getPostText();
                    String[] words = post.split("@");
                    String finishedString = "";
                    for (int i = 0; i < words.length; i++) {
                        String text = "";
                        if (words[i].contains("<^~")) {
                            String uname = "";
                            uname = words[i].substring(0, words[i].indexOf("<^~"));
                            text = "<button type=\"button\" " +
                                    "style=\"color: #5f7cdd; background-color: #FFFFFF; " +
                                    "border: 0pt; text-align: center; font-size: 16px; " +
                                    "padding:0px;  margin: 1px\" value=\"" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("<^~") + 3, words[i].indexOf("~^>"))) + "\" onclick=\"ok.performClick(this.value);\">"
                                    + TextUtils.htmlEncode(uname) + "</button>" + TextUtils.htmlEncode(words[i].substring(words[i].indexOf("~^>") + 3, words[i].length()));
                            finishedString += text;
                        } else
                            finishedString += TextUtils.htmlEncode(words[i]);
                    }

                    tvDescription.setVisibility(View.GONE);
                    tvDescriptionWeb.setVisibility(View.VISIBLE);
                    tvDescriptionWeb.loadData(finishedString + "", "text/html;charset=utf-8", "utf-8");

                    tvDescriptionWeb.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            tvDescriptionWeb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    });
                } else {
                    tvDescriptionWeb.setVisibility(View.GONE);
                    if (feedItems.get(position).getPostText() != null && feedItems.get(position).getPostText().trim().length() > 0) {
                        tvDescription.setText("" + feedItems.get(position).getPostText());
                    }
                    tvDescription.setVisibility(View.VISIBLE);
                }
                String[] link = extractLinks(feedItem.getPostText());
                if (link.length > 0) {
                    link[0] = link[0].toLowerCase();
                    if (link[0].contains("HTTP") || link[0].contains("http") || link[0].contains("www") || link[0].contains("WWW")) {

                        vImageRoot.setVisibility(View.VISIBLE);
                        wvFeedCenter.setVisibility(View.VISIBLE);
                        wvFeedCenterTV.setVisibility(View.VISIBLE);

                        wvFeedCenterTV.bringToFront();
                        if (feedItems.get(position).getPost_media() != null && feedItems.get(position).getPost_media().size() > 1)
                            llFeedCenter1.setVisibility(View.VISIBLE);
                        else
                            llFeedCenter1.setVisibility(View.GONE);
                        if (!feedItems.get(position).getPostType().equalsIgnoreCase("D"))
                            layDocument.setVisibility(View.GONE);
                        rlLikesComment.setVisibility(View.VISIBLE);
                        tvDescription.setVisibility(View.VISIBLE);

                        wvFeedCenter.setEnabled(false);
                        wvFeedCenter.setClickable(false);
                        wvFeedCenter.setBackgroundColor(ivFeedCenter1.getContext().getResources().getColor(R.color.gray));

                        new HashMap<String, Object>().put(link[0], wvFeedCenter);
                        callMediaParserAPI(position, link[0], wvFeedCenter);
                    }

                } else {
                    wvFeedCenter.setVisibility(View.GONE);
                    wvFeedCenterTV.setVisibility(View.GONE);
                }
            }

            tvTime.setText(Utils.feedDate(feedItem.getCreatedAt()));
            if (feedItem.getGroupName() != null) {
                tvGroup.setText(" | " + feedItem.getGroupName());
            }
            btnCommentsDetail.setText(feedItem.getCommentCount());

            ivUserProfile.setTag(R.string.app_name, position);
            btnLike.setTag(R.string.app_name, position);
            btnComments.setTag(R.string.app_name, position);

            progressBar.setVisibility(View.VISIBLE);
            if (feedItem.getUserProfileImage() != null && !feedItem.getUserProfileImage().equalsIgnoreCase("")) {
                Picasso.with(getActivity())
                        .load(feedItem.getUserProfileImage())
                        .resize(120, 120)
                        .placeholder(R.drawable.picasso_loader)
                        .into(ivUserProfile, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                Picasso.with(getActivity())
                                        .load(feedItem.getUser_profile_og_image())
                                        .resize(120, 120)
                                        .placeholder(R.drawable.picasso_loader)
                                        .into(ivUserProfile, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                progressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                            }
                        });
            } else
                ivUserProfile.setImageDrawable(Utils.getTextDrawble(getActivity(), feedItem.getFirstName(), feedItem.getLastName()));
        }
    }
}
