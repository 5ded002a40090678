package com.oblevio.android.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Activity.PhotoDisplayActivity;
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This adapter shows one quiz question per row. Question type "M" uses up to thirty fixed option
 * slots, "MF" uses a nested match-the-following list, and any other type uses an open-ended text
 * answer with an optional image. Answers are sent through callPollAnswer().
 */
public class QuizQueAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list starts empty. Each row reads its own question through quizItems.get(position).
     */
    private ArrayList<QuizQuestionArrayData3> quizItems = new ArrayList<>();
    /**
     * These fields are adapter-wide, not per row. Whichever row assigned them last supplies the
     * values for the next callPollAnswer(), including a selection made in another row.
     */
    String id_quiz = null, id_answer_option = null, id_quiz_question;
    /**
     * Every option tap resets this to "". A Save tap fills it with typed text or
     * match-the-following pairs.
     */
    String answer_text = "";
    /**
     * Every Save tap that passes the input check sets this, either to the attached File or to new
     * File("") when there is none.
     */
    File file = null;
    /**
     * This is "1" only for a save that follows removal of the attached image. Each Save tap starts
     * by resetting it to "0".
     */
    String remove_original_image = "0";
    /**
     * This forwards to onClickListenerAnsMain at click time instead of capturing it now. That lets
     * the field be assigned after the adapter is built, but it must be non-null by the first
     * click. This forwarder is the one handed to MatchTheFollowingAdapter.
     */
    View.OnClickListener onClickListenerAns = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClickListenerAnsMain.onClick(view);
        }
    };
    /**
     * This also reads onClickListenerImageQueMain at click time, so that field must be set before
     * any question image in a match-the-following row is tapped.
     */
    View.OnClickListener onClickListenerImageQue = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClickListenerImageQueMain.onClick(view);
        }
    };
    /**
     * Both listeners are attached to every row on bind. A null value leaves those views with no
     * click handler.
     */
    View.OnClickListener onClickListenerWholeScreen, onClickListenerAttached;

    /**
     * HolderData bundles the two row views that the attach button's handler needs. It is stored as
     * btnAttached's keyed tag, so onClickListenerAttached can reach them from the clicked view
     * alone.
     */
    public class HolderData {
        public RelativeLayout rrOpenImages;
        public TextView tvSavePoll;

        public HolderData(RelativeLayout rrOpenImages, TextView tvSavePoll) {
            this.rrOpenImages = rrOpenImages;
            this.tvSavePoll = tvSavePoll;
        }
    }

    /**
     * This binds one question. Holders are recycled, so every visibility, text and listener the
     * row depends on is set again here. Each listener attached below captures this bind's holder
     * and position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every row must be a CellPollsViewHolder; any other holder type throws ClassCastException
        // at this cast.
        CellPollsViewHolder holder = (CellPollsViewHolder) viewHolder;

        // The row starts hidden because the holder may still show views from another question.
        holder.vImageRootPoll.setVisibility(View.GONE);
        holder.llPoll.setVisibility(View.GONE);
        holder.etAns.setVisibility(View.GONE);
        holder.rrAns.setVisibility(View.GONE);
        // setTag(int, Object) requires a resource id as its key, and R.string.app_name serves as
        // that id. The row position travels with the view to onClickListenerWholeScreen.
        holder.vImageRootPoll.setTag(R.string.app_name, position);
        holder.vImageRootPoll.setOnClickListener(onClickListenerWholeScreen);
        // A fresh HolderData is created on each bind, so the tag always points at this holder's
        // views.
        HolderData dataHolder = new HolderData(holder.rrOpenImages, holder.tvSavePoll);
        // The same resource-id key is used on a different view, so it does not clash with the
        // position tag above.
        holder.btnAttached.setTag(R.string.app_name, dataHolder);
        holder.btnAttached.setOnClickListener(onClickListenerAttached);
        // Removing the attached image leaves the row unsaved, and the next Save tells the server
        // to drop the original.
        holder.imgDeleteOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the tag cleared, the next Save sends new File("") instead of the old image.
                holder.imgOpenEnded.setTag(null);
                holder.rrOpenImages.setVisibility(View.GONE);
                holder.btnAttached.setVisibility(View.VISIBLE);
                // The Save handler reads this "1" and sends remove_original_image = "1".
                holder.imgDeleteOne.setTag("1");
                // The button goes back to "Save" so that the removal can be sent.
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
                // Both file fields are cleared so that a rebind does not load the removed image
                // again.
                quizItems.get(position).setUser_answer_file("");
                quizItems.get(position).setOg_user_answer_file("");
            }
        });

        // setOptionsBlank runs before any slot is made visible. In this method, slot rows and slot
        // images are only ever set VISIBLE, never hidden.
        setOptionsBlank(holder);
        holder.llPoll.setVisibility(View.VISIBLE);
        holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // getQuestion_text() must be non-null. It is trimmed and loaded as UTF-8 HTML.
        holder.tvQue.loadData(quizItems.get(position).getQuestion_text().trim(), "text/html;charset=utf-8", "utf-8");
        holder.tvQue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, the WebView is reset to full width and wrap-content
                // height, so it measures to the new question rather than keeping a height left
                // from an earlier one.
                holder.tvQue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        });

        // The label is 1-based: position 0 shows "Question : 1".
        holder.tvQ.setText("Question : " + (position + 1));
        // getMarks() is concatenated as is, so a null shows as "Points : null".
        holder.tvP.setText("Points : " + quizItems.get(position).getMarks());

        // The question image area is shown when either file name is non-empty.
        if ((quizItems.get(position).getFile_name() != null
                && !quizItems.get(position).getFile_name().equalsIgnoreCase(""))
                || (quizItems.get(position).getOg_file_name() != null
                && !quizItems.get(position).getOg_file_name().equalsIgnoreCase(""))
                ) {

            holder.ivFeedCenterPoll.setVisibility(View.VISIBLE);
            holder.vImageRootPoll.setVisibility(View.VISIBLE);
            // Glide ties this load to the context of ivFeedCenterPoll.
            Glide.with(holder.ivFeedCenterPoll.getContext())
                    .load(quizItems.get(position).getOg_file_name())

                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false from a Glide RequestListener hands the result back to
                        // Glide, which applies it to the target as usual. The listener only
                        // observes.
                        @Override
                        public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Retry the question image once before giving up
                            try {
                                Glide.with(holder.ivFeedCenterPoll.getContext())
                                        .load(quizItems.get(position).getOg_file_name())

                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                // A second failure is only printed. This inner
                                                // listener starts no further load, so there are at
                                                // most two attempts.
                                                try {
                                                    e1.printStackTrace();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                return false;
                                            }
                                        }).into(holder.ivFeedCenterPoll);
                                // The first failure is printed after the retry has been queued.
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            return false;
                        }
                    }).into(holder.ivFeedCenterPoll);
        } else {
            // The image area is hidden for questions that have neither file name.
            holder.vImageRootPoll.setVisibility(View.GONE);
        }


        // getQuestion_type() must be non-null. The match is case-insensitive, so "m" also selects
        // this branch.
        if (quizItems.get(position).getQuestion_type().equalsIgnoreCase("M")) {
            // Multiple-choice rows have no save bar, because each option tap sends the answer
            // itself.
            holder.rvMF.setVisibility(View.GONE);
            holder.llSave.setVisibility(View.GONE);
            // This clears any text left in etAns by the previous question bound to this holder.
            holder.etAns.setText("");
            // Slot 1 shows getAnswer_options().get(0) and appears only when the list has at least
            // one entry. Slots follow the same pattern up to 30, and any option past the thirtieth
            // is never shown.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 0) {
                holder.llOpt1.setVisibility(View.VISIBLE);
                // Option text is loaded only when it is non-blank after trimming. Otherwise the
                // text view is hidden and the image, if there is one, stands for the option.
                if (quizItems.get(position).getAnswer_options().get(0).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(0).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt1.setVisibility(View.VISIBLE);
                    holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvQue.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt1.loadData(quizItems.get(position).getAnswer_options().get(0).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt1.setVisibility(View.GONE);
                }
                // The option image is shown only when og_file_name is non-blank after trimming.
                if (quizItems.get(position).getAnswer_options().get(0).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(0).getOg_file_name().
                        trim().equalsIgnoreCase("")) {

                    holder.iv1.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv1.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(0).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv1);
                }
                // Ids are compared as strings. An id of 12 matches a user_answer of "12", while a
                // null user_answer becomes "null" and matches no numeric id.
                if (("" + quizItems.get(position).getAnswer_options().get(0).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt1, holder.tvOpt1);
                } else {
                    // Every slot that is not the saved answer is drawn deselected, so at most one
                    // slot is highlighted.
                    holder.tOpt1.setBackgroundResource(R.drawable.radio_deselect);
                }

            }

            // Slot 2 shows get(1) and needs at least two options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 1) {
                holder.llOpt2.setVisibility(View.VISIBLE);
                // Slot 2's text view is hidden when the option text is blank.
                if (quizItems.get(position).getAnswer_options().get(1).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(1).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt2.setVisibility(View.VISIBLE);
                    holder.tvOpt2.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt2.loadData(quizItems.get(position).getAnswer_options().get(1).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt2.setVisibility(View.GONE);
                }
                // Slot 2's image is shown only when the option has a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(1).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(1).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv2.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv2.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(1).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv2);
                }
                // Slot 2 is highlighted when its id, as a string, equals user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(1).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt2, holder.tvOpt2);
                } else {
                    holder.tOpt2.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 3 shows get(2) and needs at least three options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 2) {
                holder.llOpt3.setVisibility(View.VISIBLE);
                // Slot 3's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(2).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(2).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt3.setVisibility(View.VISIBLE);
                    holder.tvOpt3.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt3.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt3.loadData(quizItems.get(position).getAnswer_options().get(2).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt3.setVisibility(View.GONE);
                }
                // Slot 3's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(2).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(2).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv3.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv3.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(2).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv3);
                }
                // Slot 3 is highlighted when "" + its id equals "" + user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(2).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt3, holder.tvOpt3);
                } else {
                    holder.tOpt3.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 4 shows get(3) and needs at least four options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 3) {
                holder.llOpt4.setVisibility(View.VISIBLE);
                // Slot 4's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(3).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(3).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt4.setVisibility(View.VISIBLE);
                    holder.tvOpt4.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt4.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt4.loadData(quizItems.get(position).getAnswer_options().get(3).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt4.setVisibility(View.GONE);
                }
                // Slot 4's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(3).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(3).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv4.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv4.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(3).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv4);
                }
                // Slot 4 uses the same string comparison against user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(3).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt4, holder.tvOpt4);
                } else {
                    holder.tOpt4.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 5 shows get(4) and needs at least five options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 4) {
                holder.llOpt5.setVisibility(View.VISIBLE);
                // Slot 5's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(4).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(4).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt5.setVisibility(View.VISIBLE);
                    holder.tvOpt5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt5.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt5.loadData(quizItems.get(position).getAnswer_options().get(4).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt5.setVisibility(View.GONE);
                }
                // Slot 5's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(4).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(4).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv5.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv5.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(4).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv5);
                }
                // Slot 5 is highlighted when its id string equals user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(4).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt5, holder.tvOpt5);
                } else {
                    holder.tOpt5.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 6 shows get(5) and needs at least six options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 5) {
                holder.llOpt6.setVisibility(View.VISIBLE);
                // Slot 6's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(5).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(5).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt6.setVisibility(View.VISIBLE);
                    holder.tvOpt6.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt6.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt6.loadData(quizItems.get(position).getAnswer_options().get(5).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt6.setVisibility(View.GONE);
                }
                // Slot 6's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(5).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(5).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv6.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv6.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(5).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv6);
                }
                // Slot 6 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(5).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt6, holder.tvOpt6);
                } else {
                    holder.tOpt6.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 7 shows get(6) and needs at least seven options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 6) {
                holder.llOpt7.setVisibility(View.VISIBLE);
                // Slot 7's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(6).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(6).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt7.setVisibility(View.VISIBLE);
                    holder.tvOpt7.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt7.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt7.loadData(quizItems.get(position).getAnswer_options().get(6).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt7.setVisibility(View.GONE);
                }
                // Slot 7's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(6).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(6).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv7.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv7.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(6).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv7);
                }
                // Slot 7 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(6).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt7, holder.tvOpt7);
                } else {
                    holder.tOpt7.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 8 shows get(7) and needs at least eight options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 7) {
                holder.llOpt8.setVisibility(View.VISIBLE);
                // Slot 8's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(7).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(7).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt8.setVisibility(View.VISIBLE);
                    holder.tvOpt8.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt8.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt8.loadData(quizItems.get(position).getAnswer_options().get(7).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt8.setVisibility(View.GONE);
                }
                // Slot 8's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(7).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(7).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv8.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv8.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(7).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv8);
                }
                // Slot 8 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(7).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt8, holder.tvOpt8);
                } else {
                    holder.tOpt8.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 9 shows get(8) and needs at least nine options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 8) {
                holder.llOpt9.setVisibility(View.VISIBLE);
                // Slot 9's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(8).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(8).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt9.setVisibility(View.VISIBLE);
                    holder.tvOpt9.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt9.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt9.loadData(quizItems.get(position).getAnswer_options().get(8).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt9.setVisibility(View.GONE);
                }
                // Slot 9's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(8).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(8).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv9.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv9.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(8).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv9);
                }
                // Slot 9 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(8).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt9, holder.tvOpt9);
                } else {
                    holder.tOpt9.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 10 shows get(9) and needs at least ten options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 9) {
                holder.llOpt10.setVisibility(View.VISIBLE);
                // Slot 10's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(9).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(9).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt10.setVisibility(View.VISIBLE);
                    holder.tvOpt10.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt10.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt10.loadData(quizItems.get(position).getAnswer_options().get(9).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt10.setVisibility(View.GONE);
                }
                // Slot 10's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(9).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(9).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv10.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv10.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(9).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv10);
                }
                // Slot 10 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(9).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt10, holder.tvOpt10);
                } else {
                    holder.tOpt10.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 11 shows get(10) and needs at least eleven options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 10) {
                holder.llOpt11.setVisibility(View.VISIBLE);
                // Slot 11's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(10).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(10).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt11.setVisibility(View.VISIBLE);
                    holder.tvOpt11.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt11.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt11.loadData(quizItems.get(position).getAnswer_options().get(10).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt11.setVisibility(View.GONE);
                }
                // Slot 11's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(10).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(10).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv11.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv11.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(10).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv11);
                }
                // Slot 11 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(10).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt11, holder.tvOpt11);
                } else {
                    holder.tOpt11.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 12 shows get(11) and needs at least twelve options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 11) {
                holder.llOpt12.setVisibility(View.VISIBLE);
                // Slot 12's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(11).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(11).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt12.setVisibility(View.VISIBLE);
                    holder.tvOpt12.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt12.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt12.loadData("" + quizItems.get(position).getAnswer_options().get(11).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt12.setVisibility(View.GONE);
                }
                // Slot 12's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(11).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(11).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv12.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv12.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(11).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv12);
                }
                // Slot 12 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(11).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt12, holder.tvOpt12);
                } else {
                    holder.tOpt12.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 13 shows get(12) and needs at least thirteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 12) {
                holder.llOpt13.setVisibility(View.VISIBLE);
                // Slot 13's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(12).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(12).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt13.setVisibility(View.VISIBLE);
                    holder.tvOpt13.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt13.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt13.loadData(quizItems.get(position).getAnswer_options().get(12).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt13.setVisibility(View.GONE);
                }

                // Slot 13's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(12).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(12).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv13.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv13.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(12).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv13);
                }
                // Slot 13 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(12).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt13, holder.tvOpt13);
                } else {
                    holder.tOpt13.setBackgroundResource(R.drawable.radio_deselect);
                }

            }

            // Slot 14 shows get(13) and needs at least fourteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 13) {
                holder.llOpt14.setVisibility(View.VISIBLE);
                // Slot 14's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(13).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(13).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt14.setVisibility(View.VISIBLE);
                    holder.tvOpt14.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt14.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt14.loadData(quizItems.get(position).getAnswer_options().get(13).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt14.setVisibility(View.GONE);
                }
                // Slot 14's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(13).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(13).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv14.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv14.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(13).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv14);
                }
                // Slot 14 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(13).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt14, holder.tvOpt14);
                } else {
                    holder.tOpt14.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 15 shows get(14) and needs at least fifteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 14) {
                holder.llOpt15.setVisibility(View.VISIBLE);
                // Slot 15's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(14).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(14).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt15.setVisibility(View.VISIBLE);
                    holder.tvOpt15.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt15.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt15.loadData(quizItems.get(position).getAnswer_options().get(14).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt15.setVisibility(View.GONE);
                }
                // Slot 15's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(14).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(14).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv15.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv15.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(14).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv15);
                }
                // Slot 15 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(14).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt15, holder.tvOpt15);
                } else {
                    holder.tOpt15.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 16 shows get(15) and needs at least sixteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 15) {
                holder.llOpt16.setVisibility(View.VISIBLE);
                // Slot 16's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(15).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(15).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt16.setVisibility(View.VISIBLE);
                    holder.tvOpt16.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt16.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt16.loadData(quizItems.get(position).getAnswer_options().get(15).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt16.setVisibility(View.GONE);
                }
                // Slot 16's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(15).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(15).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv16.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv16.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(15).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv16);
                }
                // Slot 16 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(15).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt16, holder.tvOpt16);
                } else {
                    holder.tOpt16.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 17 shows get(16) and needs at least seventeen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 16) {
                holder.llOpt17.setVisibility(View.VISIBLE);
                // Slot 17's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(16).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(16).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt17.setVisibility(View.VISIBLE);
                    holder.tvOpt17.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt17.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt17.loadData(quizItems.get(position).getAnswer_options().get(16).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt17.setVisibility(View.GONE);
                }
                // Slot 17's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(16).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(16).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv17.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv17.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(16).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv17);
                }
                // Slot 17 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(16).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt17, holder.tvOpt17);
                } else {
                    holder.tOpt17.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 18 shows get(17) and needs at least eighteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 17) {
                holder.llOpt18.setVisibility(View.VISIBLE);
                // Slot 18's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(17).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(17).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt18.setVisibility(View.VISIBLE);
                    holder.tvOpt18.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt18.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt18.loadData(quizItems.get(position).getAnswer_options().get(17).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt18.setVisibility(View.GONE);
                }
                // Slot 18's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(17).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(17).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv18.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv18.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(17).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv18);
                }
                // Slot 18 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(17).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt18, holder.tvOpt18);
                } else {
                    holder.tOpt18.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 19 shows get(18) and needs at least nineteen options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 18) {
                holder.llOpt19.setVisibility(View.VISIBLE);
                // Slot 19's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(18).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(18).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt19.setVisibility(View.VISIBLE);
                    holder.tvOpt19.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt19.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt19.loadData(quizItems.get(position).getAnswer_options().get(18).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt19.setVisibility(View.GONE);
                }
                // Slot 19's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(18).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(18).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv19.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv19.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(18).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv19);
                }
                // Slot 19 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(18).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt19, holder.tvOpt19);
                } else {
                    holder.tOpt19.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 20 shows get(19) and needs at least twenty options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 19) {
                holder.llOpt20.setVisibility(View.VISIBLE);
                // Slot 20's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(19).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(19).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt20.setVisibility(View.VISIBLE);
                    holder.tvOpt20.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt20.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt20.loadData(quizItems.get(position).getAnswer_options().get(19).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt20.setVisibility(View.GONE);
                }
                // Slot 20's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(19).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(19).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv20.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv20.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(19).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv20);
                }
                // Slot 20 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(19).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt20, holder.tvOpt20);
                } else {
                    holder.tOpt20.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 21 shows get(20) and needs at least twenty-one options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 20) {
                holder.llOpt21.setVisibility(View.VISIBLE);
                // Slot 21's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(20).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(20).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt21.setVisibility(View.VISIBLE);
                    holder.tvOpt21.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt21.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt21.loadData(quizItems.get(position).getAnswer_options().get(20).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt21.setVisibility(View.GONE);
                }
                // Slot 21's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(20).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(20).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv21.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv21.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(20).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv21);
                }
                // Slot 21 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(20).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt21, holder.tvOpt21);
                } else {
                    holder.tOpt21.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 22 shows get(21) and needs at least twenty-two options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 21) {
                holder.llOpt22.setVisibility(View.VISIBLE);
                // Slot 22's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(21).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(21).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt22.setVisibility(View.VISIBLE);
                    holder.tvOpt22.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt22.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt22.loadData("" + quizItems.get(position).getAnswer_options().get(21).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt22.setVisibility(View.GONE);
                }
                // Slot 22's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(21).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(21).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv22.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv22.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(21).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv22);
                }
                // Slot 22 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(21).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt22, holder.tvOpt22);
                } else {
                    holder.tOpt22.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 23 shows get(22) and needs at least twenty-three options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 22) {
                holder.llOpt23.setVisibility(View.VISIBLE);
                // Slot 23's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(22).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(22).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt23.setVisibility(View.VISIBLE);
                    holder.tvOpt23.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt23.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt23.loadData(quizItems.get(position).getAnswer_options().get(22).getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt23.setVisibility(View.GONE);
                }
                // Slot 23's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(22).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(22).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv23.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv23.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(22).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv23);
                }
                // Slot 23 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(22).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt23, holder.tvOpt23);
                } else {
                    holder.tOpt23.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 24 shows get(23) and needs at least twenty-four options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 23) {
                holder.llOpt24.setVisibility(View.VISIBLE);
                // Slot 24's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(23).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(23).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt24.setVisibility(View.VISIBLE);
                    holder.tvOpt24.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt24.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt24.loadData(quizItems.get(position).getAnswer_options().get(23).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt24.setVisibility(View.GONE);
                }
                // Slot 24's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(23).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(23).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv24.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv24.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(23).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv24);
                }
                // Slot 24 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(23).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt24, holder.tvOpt24);
                } else {
                    holder.tOpt24.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 25 shows get(24) and needs at least twenty-five options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 24) {
                holder.llOpt25.setVisibility(View.VISIBLE);
                // Slot 25's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(24).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(24).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt25.setVisibility(View.VISIBLE);
                    holder.tvOpt25.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt25.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt25.loadData(quizItems.get(position).getAnswer_options().get(24).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt25.setVisibility(View.GONE);
                }
                // Slot 25's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(24).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(24).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv25.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv25.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(24).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv25);
                }
                // Slot 25 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(24).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt25, holder.tvOpt25);
                } else {
                    holder.tOpt25.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 26 shows get(25) and needs at least twenty-six options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 25) {
                holder.llOpt26.setVisibility(View.VISIBLE);
                // Slot 26's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(25).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(25).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt26.setVisibility(View.VISIBLE);
                    holder.tvOpt26.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt26.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt26.loadData(quizItems.get(position).getAnswer_options().get(25).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt26.setVisibility(View.GONE);
                }
                // Slot 26's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(25).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(25).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv26.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv26.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(25).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv26);
                }
                // Slot 26 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(25).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt26, holder.tvOpt26);
                } else {
                    holder.tOpt26.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 27 shows get(26) and needs at least twenty-seven options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 26) {
                holder.llOpt27.setVisibility(View.VISIBLE);
                // Slot 27's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(26).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(26).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt27.setVisibility(View.VISIBLE);
                    holder.tvOpt27.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt27.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt27.loadData(quizItems.get(position).getAnswer_options().get(26).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt27.setVisibility(View.GONE);
                }
                // Slot 27's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(26).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(26).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv27.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv27.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(26).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv27);
                }
                // Slot 27 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(26).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt27, holder.tvOpt27);
                } else {
                    holder.tOpt27.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 28 shows get(27) and needs at least twenty-eight options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 27) {
                holder.llOpt28.setVisibility(View.VISIBLE);
                // Slot 28's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(27).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(27).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt28.setVisibility(View.VISIBLE);
                    holder.tvOpt28.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt28.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt28.loadData(quizItems.get(position).getAnswer_options().get(27).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt28.setVisibility(View.GONE);
                }
                // Slot 28's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(27).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(27).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv28.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv28.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(27).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv28);
                }
                // Slot 28 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(27).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt28, holder.tvOpt28);
                } else {
                    holder.tOpt28.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 29 shows get(28) and needs at least twenty-nine options.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 28) {
                holder.llOpt29.setVisibility(View.VISIBLE);
                // Slot 29's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(28).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(28).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt29.setVisibility(View.VISIBLE);
                    holder.tvOpt29.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt29.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt29.loadData(quizItems.get(position).getAnswer_options().get(28).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt29.setVisibility(View.GONE);
                }
                // Slot 29's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(28).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(28).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv29.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv29.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(28).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv29);
                }
                // Slot 29 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(28).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt29, holder.tvOpt29);
                } else {
                    holder.tOpt29.setBackgroundResource(R.drawable.radio_deselect);
                }
            }

            // Slot 30 is the last slot. It shows get(29) and needs at least thirty options; any
            // further options have no view.
            if (quizItems.get(position).getAnswer_options() != null
                    && quizItems.get(position).getAnswer_options().size() > 29) {
                holder.llOpt30.setVisibility(View.VISIBLE);
                // Slot 30's text is shown only when non-blank.
                if (quizItems.get(position).getAnswer_options().get(29).getAnswer_text() != null
                        && !quizItems.get(position).getAnswer_options().get(29).getAnswer_text().trim().equalsIgnoreCase("")) {
                    holder.tvOpt30.setVisibility(View.VISIBLE);
                    holder.tvOpt30.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    holder.tvOpt30.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    holder.tvOpt30.loadData(quizItems.get(position).getAnswer_options().get(29).getAnswer_text(), "text/html;charset=utf-8", "utf-8");
                } else {
                    holder.tvOpt30.setVisibility(View.GONE);
                }
                // Slot 30's image needs a non-blank og_file_name.
                if (quizItems.get(position).getAnswer_options().get(29).getOg_file_name() != null
                        && !quizItems.get(position).getAnswer_options().get(29).getOg_file_name().trim().equalsIgnoreCase("")) {
                    holder.iv30.setVisibility(View.VISIBLE);
                    Glide.with(holder.iv30.getContext())
                            .load(quizItems.get(position).getAnswer_options().get(29).getOg_file_name())

                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(final Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    try {
                                        Glide.with(holder.ivFeedCenterPoll.getContext())
                                                .load(quizItems.get(position).getOg_file_name())

                                                .listener(new RequestListener<String, GlideDrawable>() {
                                                    @Override
                                                    public boolean onException(final Exception e1, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                        try {
                                                            e1.printStackTrace();
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                                        return false;
                                                    }
                                                }).into(holder.ivFeedCenterPoll);
                                        e.printStackTrace();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                                    return false;
                                }
                            }).into(holder.iv30);
                }
                // Slot 30 is highlighted on a string match with user_answer.
                if (("" + quizItems.get(position).getAnswer_options().get(29).getId_answer_option()).equals("" + quizItems.get(position).getUser_answer())) {
                    setbackgroundResource(holder, holder.tOpt30, holder.tvOpt30);
                } else {
                    holder.tOpt30.setBackgroundResource(R.drawable.radio_deselect);
                }
            }
        } else if (quizItems.get(position).getQuestion_type().equalsIgnoreCase("MF")) {
            // Match-the-following rows use the nested list, and the save bar stays hidden.
            holder.rvMF.setVisibility(View.VISIBLE);
            holder.llSave.setVisibility(View.GONE);
            // A new LinearLayoutManager, MatchTheFollowingAdapter and Bookends wrapper are created
            // on every bind of an MF row.
            holder.linearLayoutManager = new LinearLayoutManager(context);
            holder.rvMF.setLayoutManager(holder.linearLayoutManager);
            // This map collects the saved left-to-right pairs for this row.
            HashMap<String, String> hasAnsSelected = new HashMap<>();

            // Saved answer is a comma-separated list of "left_right" pairs
            if (quizItems.get(position).getUser_answer_description() != null
                    && quizItems.get(position).getUser_answer_description().length() > 0) {
                // The saved match-the-following answer splits on commas. For example, "3_7,4_9"
                // becomes {3=7, 4=9}. String.split drops trailing empty strings, so "3_7," still
                // yields one pair.
                String[] hasAnsSelectedAll = quizItems.get(position).getUser_answer_description().split(",");
                for (int i = 0; i < hasAnsSelectedAll.length; i++) {
                    // Every entry needs an underscore, because index 1 is read unconditionally. A
                    // part after a second underscore is ignored, so "3_7_x" stores 3 -> 7.
                    String[] hasAnsSelectedAlld = hasAnsSelectedAll[i].split("_");
                    // A repeated left key keeps the last right value, because HashMap.put
                    // overwrites.
                    hasAnsSelected.put(hasAnsSelectedAlld[0] + "", hasAnsSelectedAlld[1] + "");
                }
                // The parsed map replaces the model's hasAnsSelected only when a saved description
                // exists. Otherwise the model keeps whatever map it already had.
                quizItems.get(position).setHasAnsSelected(hasAnsSelected);
            }
            // The nested adapter receives the quizItems list, this row's left-hand options and its
            // position, plus the two forwarding listeners.
            holder.matchTheFollowingAdapter = new MatchTheFollowingAdapter(context, quizItems, quizItems.get(position).getAnswer_options_left(), position, onClickListenerAns, onClickListenerImageQue);
            holder.bookendAdapter = new Bookends<>(holder.matchTheFollowingAdapter);
            holder.rvMF.setAdapter(holder.bookendAdapter);
        } else {
            // Any other question type is open-ended: typed text plus an optional attached image.
            holder.rvMF.setVisibility(View.GONE);

            // When an answer file is stored, it is shown in place of the attach button.
            if (quizItems.get(position).getUser_answer_file() != null
                    && !quizItems.get(position).getUser_answer_file().equalsIgnoreCase("")) {

                try {
                    holder.rrOpenImages.setVisibility(View.VISIBLE);
                    // user_answer_file is tried first. og_user_answer_file is the fallback when
                    // that load reports an error.
                    Picasso.with(holder.imgOpenEnded.getContext()).load(quizItems.get(position).getUser_answer_file())
                            .placeholder(R.drawable.picasso_loader)
                            .into(holder.imgOpenEnded, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Only one attachment is allowed per answer, so the attach
                                    // button is hidden once the image loads.
                                    holder.btnAttached.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    try {
                                        // The fallback is tried only when og_user_answer_file is
                                        // non-empty; otherwise nothing more is loaded.
                                        if (quizItems.get(position).getOg_user_answer_file() != null
                                                && !quizItems.get(position).getOg_user_answer_file().equalsIgnoreCase("")) {
                                            holder.rrOpenImages.setVisibility(View.VISIBLE);
                                            Picasso.with(holder.imgOpenEnded.getContext()).
                                                    load(quizItems.get(position).getOg_user_answer_file()).
                                                    into(holder.imgOpenEnded);
                                            // This load has no callback, so the attach button is
                                            // hidden whether or not the fallback succeeds.
                                            holder.btnAttached.setVisibility(View.GONE);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                // With no stored file, the attach button is offered.
                holder.btnAttached.setVisibility(View.VISIBLE);
            }

            // Open-ended rows always show the save bar, the text field and the answer area.
            holder.llSave.setVisibility(View.VISIBLE);
            holder.etAns.setVisibility(View.VISIBLE);
            holder.rrAns.setVisibility(View.VISIBLE);
        }


        // An exception here is printed and skips the rest of the block, so the row keeps the
        // visibilities set before it.
        try {

            // A row counts as answered when any of user_answer, user_answer_description or
            // user_answer_file is non-empty. A single space counts as non-empty.
            if ((quizItems.get(position).getUser_answer() != null &&
                    !quizItems.get(position).getUser_answer().equalsIgnoreCase(""))
                    || (quizItems.get(position).getUser_answer_description() != null &&
                    !quizItems.get(position).getUser_answer_description().equalsIgnoreCase(""))
                    || (quizItems.get(position).getUser_answer_file() != null &&
                    !quizItems.get(position).getUser_answer_file().equalsIgnoreCase("")))

            {
                // An answered row starts with the editable field hidden and the button reading
                // "Saved".
                holder.etAns.setVisibility(View.GONE);
                holder.tvSavePoll.setText("Saved");
                holder.tvSavePoll.setTag("Saved");

                // A non-blank saved description is shown as read-only HTML in etAnsW instead of
                // the editable field.
                if (quizItems.get(position).getUser_answer_description().trim() != null
                        && !quizItems.get(position).getUser_answer_description().
                        trim().equalsIgnoreCase("")) {
                    holder.etAns.setVisibility(View.GONE);
                    holder.etAnsW.setVisibility(View.VISIBLE);

                    // etAnsWTouch lies over the HTML preview and takes the tap that switches to
                    // editing.
                    holder.etAnsWTouch.setVisibility(View.VISIBLE);
                    // bringToFront keeps the overlay above the WebView, so the tap reaches the
                    // overlay's listener instead of the WebView.
                    holder.etAnsWTouch.bringToFront();
                    holder.etAnsW.loadData(quizItems.get(position).getUser_answer_description().
                            trim(), "text/html;charset=utf-8", "utf-8");


                } else {
                    // When the description is blank, the editable field is shown instead of the
                    // preview.
                    holder.etAns.setVisibility(View.VISIBLE);
                    holder.etAnsW.setVisibility(View.GONE);
                    holder.etAnsWTouch.setVisibility(View.GONE);
                }
            } else {
                // An unanswered row gets an empty editable field and the "Save" state, which
                // replaces whatever a recycled holder showed.
                holder.etAnsW.setVisibility(View.GONE);
                holder.etAnsWTouch.setVisibility(View.GONE);
                holder.etAns.setVisibility(View.VISIBLE);
                holder.etAns.setText("");
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Tapping the preview switches to editing, prefilled with the trimmed saved description.
        // That description must be non-null when tapped.
        holder.etAnsWTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.etAnsWTouch.setVisibility(View.GONE);
                holder.etAnsW.setVisibility(View.GONE);
                holder.etAns.setVisibility(View.VISIBLE);
                holder.etAns.setText(quizItems.get(position).getUser_answer_description().
                        trim());
            }
        });
        // Save sends whatever this row holds: typed text, an attached image, a chosen option, or
        // match-the-following pairs. It acts only when online and only when the button does not
        // read "Saved".
        holder.tvSavePoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is reset on every tap. A tap that stops early (button already "Saved",
                // offline, or nothing entered) therefore leaves it at "0".
                remove_original_image = "0";

                if (Utils.isConnected(context)) {
                    // The visible text decides here, not the tag. A row whose button reads "Saved"
                    // ignores the tap.
                    if (holder.tvSavePoll.getText().toString().equalsIgnoreCase("Saved")) {

                    } else {
                        // isAnsChange is cleared before each save attempt. The delayed check in
                        // the rvMF touch listener flips the button back only if isAnsChange
                        // becomes true again after this point.
                        Utils.isAnsChange = false;
                        // && binds tighter than ||, so this check passes in three cases. The first
                        // is typed text on a question with no answer options. The second is a
                        // non-empty tag on imgOpenEnded. The third is a non-blank id_answer_option
                        // on a question that has options. getAnswer_options() is dereferenced
                        // whenever the text test or the id test reaches it, so it must not be null
                        // on those paths.
                        if (holder.etAns.getText().toString() != null
                                && !holder.etAns.getText().toString().trim().equals("")
                                && quizItems.get(position).getAnswer_options().size() == 0
                                || (holder.imgOpenEnded != null &&
                                holder.imgOpenEnded.getTag() != null &&
                                !holder.imgOpenEnded.getTag().toString().equalsIgnoreCase(""))
                                || (id_answer_option != null &&
                                !id_answer_option.toString().trim().equalsIgnoreCase("")
                                && quizItems.get(position).getAnswer_options().size() > 0)

                                ) {
                            // The keyboard is hidden only after the input has passed the check.
                            InputMethodManager inputManager = (InputMethodManager) context.
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(holder.tvSavePoll.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            id_quiz = "" + quizItems.get(position).getId_quiz();
                            // answer_text keeps the text exactly as typed. Only the text left in
                            // the field is trimmed.
                            answer_text = "" + holder.etAns.getText().toString();
                            holder.etAns.setText(holder.etAns.getText().toString().trim());
                            // Typed text takes priority over an option. A non-blank answer clears
                            // id_answer_option, so only the text goes with this save.
                            if (answer_text.trim().length() > 0) {
                                id_answer_option = "";
                            }
                            id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                            // The button switches to "Saved" before callPollAnswer() is called.
                            holder.tvSavePoll.setText("Saved");
                            holder.tvSavePoll.setTag("Saved");

                            // The model keeps the chosen option so that a later rebind highlights
                            // it and counts the row as answered.
                            if (id_answer_option != null
                                    && !id_answer_option.equalsIgnoreCase(""))
                                quizItems.get(position).setUser_answer(id_answer_option);
                            // The typed text is stored as the description, which a rebind shows as
                            // an HTML preview.
                            if (answer_text != null
                                    && !answer_text.equalsIgnoreCase(""))
                                quizItems.get(position).setUser_answer_description(answer_text);
                            // answer_text was just built with "" + ..., so it is never null here.
                            // This block is therefore entered exactly when id_answer_option is
                            // null or empty, which includes every tap where typed text cleared it
                            // above.
                            if ((id_answer_option == null || id_answer_option.equalsIgnoreCase("")) &&
                                    (answer_text != null ||
                                            answer_text.equalsIgnoreCase(""))) {
                                // Each selected pair is appended as "left_right,". For example, an
                                // empty answer_text and hasAnsSelected {3=7, 4=9} give "3_7,4_9,"
                                // before trimming. Pair order follows the HashMap's iteration
                                // order, not the on-screen order. getHasAnsSelected() must be
                                // non-null here.
                                for (int i = 0; i < quizItems.get(position).getHasAnsSelected().size(); i++) {
                                    String ansValue = "" + quizItems.get(position).getHasAnsSelected().keySet().toArray()[i];
                                    answer_text = answer_text + "" + ansValue + "_" + quizItems.get
                                            (position).
                                            getHasAnsSelected().get(ansValue) + ",";
                                }
                                id_answer_option = "";
                                // This drops only the single trailing comma left by the loop. An
                                // empty map adds nothing, so answer_text stays as it was.
                                if (answer_text.endsWith(",")) {
                                    answer_text = answer_text.substring(0, answer_text.length() - 1);
                                }
                            }
                            if (holder.imgOpenEnded != null &&
                                    holder.imgOpenEnded.getTag() != null) {
                                // Once the tag is known to be non-null it must be a File. Any
                                // other tag type makes this cast throw.
                                file = (File) holder.imgOpenEnded.getTag();
                                // A single space marks an image answer as having a description. In
                                // the bind-time checks, the answered test treats " " as non-empty,
                                // so the row reads "Saved". The trimmed test that chooses the HTML
                                // preview treats it as empty, so the editable field is shown
                                // instead.
                                quizItems.get(position).setUser_answer_description(" ");
                            } else {
                                // With no tag, file becomes new File("") rather than null.
                                file = new File("");
                            }

                            // The delete button carries the tag "1" after the attached image is
                            // removed. That tag turns into remove_original_image = "1" for this
                            // save.
                            if (holder.imgDeleteOne != null &&
                                    holder.imgDeleteOne.getTag() != null &&
                                    holder.imgDeleteOne.getTag().toString().equalsIgnoreCase("1")) {
                                remove_original_image = "1";
                            } else {
                                remove_original_image = "0";
                            }

                            // All adapter fields this save needs (id_quiz, id_quiz_question,
                            // id_answer_option, answer_text, file, remove_original_image) are
                            // assigned before this call, which takes no arguments.
                            callPollAnswer();
                        } else {
                            // When there is nothing to send, only a toast appears, and the button
                            // and model stay as they were.
                            Utils.ToastCustomActivity(context, "Please enter your answer.",
                                    R.drawable.info,
                                    context.getResources().getColor(R.color.theme_blue));
                        }
                    }
                } else {
                    // When offline, only the internet dialog appears. The only field this tap has
                    // changed is remove_original_image.
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Tapping slot 1's image opens it in PhotoDisplayActivity, with Path and Path2 both set to
        // that image, Position -1 and a null ARRAYLIST. An index past the option list throws and
        // is caught, so the tap then does nothing.
        holder.iv1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The tap acts only when the model still has this position and the option has
                    // an image name.
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(0).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(0).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(0).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 2's image tap works the same way with get(1).
        holder.iv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(1).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(1).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(1).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 3's image tap works the same way with get(2).
        holder.iv3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(2).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(2).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(2).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 4's image tap works the same way with get(3).
        holder.iv4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(3).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(3).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(3).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 5's image tap works the same way with get(4).
        holder.iv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(4).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(4).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(4).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 6's image tap works the same way with get(5).
        holder.iv6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(5).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(5).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(5).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 7's image tap works the same way with get(6).
        holder.iv7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(6).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(6).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(6).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 8's image tap works the same way with get(7).
        holder.iv8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(7).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(7).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(7).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 9's image tap works the same way with get(8).
        holder.iv9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(8).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(8).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(8).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 10's image tap works the same way with get(9).
        holder.iv10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(9).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(9).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(9).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 11's image tap works the same way with get(10).
        holder.iv11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(10).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(10).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(10).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 12's image tap works the same way with get(11).
        holder.iv12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(11).getOg_file_name() != null) {

                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(11).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(11).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 13's image tap works the same way with get(12).
        holder.iv13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(12).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(12).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(12).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 14's image tap works the same way with get(13).
        holder.iv14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(13).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(13).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(13).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 15's image tap works the same way with get(14).
        holder.iv15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(14).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(14).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(14).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 16's image tap works the same way with get(15).
        holder.iv16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(15).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(15).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(15).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 17's image tap works the same way with get(16).
        holder.iv17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(16).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(16).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(16).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 18's image tap works the same way with get(17).
        holder.iv18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(17).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(17).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(17).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 19's image tap works the same way with get(18).
        holder.iv19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(18).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(18).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(18).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 20's image tap works the same way with get(19).
        holder.iv20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(19).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(19).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(19).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 21's image tap works the same way with get(20).
        holder.iv21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(20).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(20).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(20).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // Slot 22's image tap works the same way with get(21).
        holder.iv22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(21).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(21).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(21).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 23's image tap works the same way with get(22).
        holder.iv23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(22).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(22).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(22).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 24's image tap works the same way with get(23).
        holder.iv24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(23).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(23).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(23).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 25's image tap works the same way with get(24).
        holder.iv25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(24).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(24).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(24).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 26's image tap works the same way with get(25).
        holder.iv26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(25).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(25).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(25).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 27's image tap works the same way with get(26).
        holder.iv27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(26).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(26).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(26).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 28's image tap works the same way with get(27).
        holder.iv28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(27).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(27).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(27).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 29's image tap works the same way with get(28).
        holder.iv29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(28).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(28).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(28).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Slot 30's image tap works the same way with get(29).
        holder.iv30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (quizItems != null &&
                            quizItems.size() > position &&
                            quizItems.get(position).getAnswer_options().
                                    get(29).getOg_file_name() != null) {
                        Intent in1 = new Intent(context, PhotoDisplayActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putSerializable("ARRAYLIST", null);
                        b1.putInt("Position", -1);
                        b1.putString("Path", quizItems.get(position).getAnswer_options().
                                get(29).getOg_file_name());
                        b1.putString("Path2", quizItems.get(position).getAnswer_options().
                                get(29).getOg_file_name());
                        b1.putString("nameF", "");
                        b1.putString("nameL", "");
                        b1.putString("userimage", "");
                        in1.putExtra("BUNDLE", b1);
                        context.startActivity(in1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Any edit sets the button back to "Save", so a changed answer can be sent again.
        holder.etAns.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.tvSavePoll.setTag("Save");
                holder.tvSavePoll.setText("Save");
            }
        });

        // Tapping slot 1 selects get(0) and sends it at once, with no Save tap needed. When
        // offline, only the internet dialog appears and nothing is selected or sent.
        holder.llOpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isConnected(context)) {
                    // The id passes through a string: an int id of 12 becomes "12".
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(0).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    // The slot is highlighted immediately, before any request is made.
                    setbackgroundResource(holder, holder.tOpt1, holder.tvOpt1);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    // answer_text is emptied so that no earlier typed text goes out with the
                    // option.
                    answer_text = "";
                    callPollAnswer();
                    try {
                        // Parsing the string back gives the same id. If it is not numeric, the
                        // NumberFormatException skips the model update, but the request is still
                        // sent.
                        quizItems.get(position).getAnswer_options().get(0).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Tapping slot 2 selects get(1), highlights it, records it in the model, then sends it.
        holder.llOpt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(1).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt2, holder.tvOpt2);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(1).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 3's tap does the same with get(2).
        holder.llOpt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(2).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt3, holder.tvOpt3);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(2).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 4's tap does the same with get(3).
        holder.llOpt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(3).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt4, holder.tvOpt4);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(3).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 5's tap does the same with get(4).
        holder.llOpt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(4).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt5, holder.tvOpt5);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(4).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 6's tap does the same with get(5).
        holder.llOpt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(5).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt6, holder.tvOpt6);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(5).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 7's tap does the same with get(6).
        holder.llOpt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(6).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt7, holder.tvOpt7);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(6).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 8's tap does the same with get(7).
        holder.llOpt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(7).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt8, holder.tvOpt8);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(7).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Tapping slot 9 selects get(8), highlights it and sends it.
        holder.llOpt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(8).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt9, holder.tvOpt9);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 10's tap selects get(9), records it in the model and sends it.
        holder.llOpt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(9).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt10, holder.tvOpt10);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(9).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 11's tap does the same with get(10).
        holder.llOpt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(10).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt11, holder.tvOpt11);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(10).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 12's tap does the same with get(11).
        holder.llOpt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(11).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt12, holder.tvOpt12);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(11).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 13's tap does the same with get(12).
        holder.llOpt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(12).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt13, holder.tvOpt13);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(12).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 14's tap does the same with get(13).
        holder.llOpt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(13).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt14, holder.tvOpt14);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(13).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 15's tap does the same with get(14).
        holder.llOpt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(14).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt15, holder.tvOpt15);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(14).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 16's tap does the same with get(15).
        holder.llOpt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(15).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt16, holder.tvOpt16);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(15).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 17's tap does the same with get(16).
        holder.llOpt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(16).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt17, holder.tvOpt17);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(16).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 18's tap does the same with get(17).
        holder.llOpt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(17).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt18, holder.tvOpt18);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(17).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 19's tap does the same with get(18).
        holder.llOpt19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(18).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt19, holder.tvOpt19);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(18).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 20's tap does the same with get(19).
        holder.llOpt20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(19).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt20, holder.tvOpt20);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(19).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 21's tap does the same with get(20).
        holder.llOpt21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(20).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt21, holder.tvOpt21);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(20).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 22's tap does the same with get(21).
        holder.llOpt22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(21).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt22, holder.tvOpt22);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(21).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 23's tap does the same with get(22).
        holder.llOpt23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(22).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt23, holder.tvOpt23);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(22).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 24's tap does the same with get(23).
        holder.llOpt24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(23).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt24, holder.tvOpt24);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(23).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 25's tap does the same with get(24).
        holder.llOpt25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(24).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt25, holder.tvOpt25);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(24).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 26's tap does the same with get(25).
        holder.llOpt26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(25).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt26, holder.tvOpt26);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(25).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 27's tap does the same with get(26).
        holder.llOpt27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(26).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt27, holder.tvOpt27);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(26).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 28's tap does the same with get(27).
        holder.llOpt28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(27).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt28, holder.tvOpt28);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(27).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 29's tap does the same with get(28).
        holder.llOpt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(28).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt29, holder.tvOpt29);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(28).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();

                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // Slot 30's tap does the same with get(29).
        holder.llOpt30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnected(context)) {
                    id_answer_option = "" + quizItems.get(position).getAnswer_options().get(29).getId_answer_option();
                    holder.tvSavePoll.setTag("Save");
                    holder.tvSavePoll.setText("Save");
                    setbackgroundResource(holder, holder.tOpt30, holder.tvOpt30);
                    id_quiz_question = "" + quizItems.get(position).getId_quiz_question();
                    id_quiz = "" + quizItems.get(position).getId_quiz();
                    answer_text = "";
                    try {
                        quizItems.get(position).getAnswer_options().get(29).setId_answer_option(Integer.parseInt(id_answer_option));
                        quizItems.get(position).setUser_answer(id_answer_option);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    callPollAnswer();
                } else {
                    Utils.showInternetDialog(context, "", "");
                }
            }
        });

        // This listener watches touches on the match-the-following list without consuming them.
        holder.rvMF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // This check runs 1600 ms after each touch that reaches rvMF, which gives the
                // nested row time to handle the touch first. If Utils.isAnsChange is true by then,
                // the save button goes back to "Save". Handler() with no Looper argument binds to
                // the current thread's looper, and touch dispatch runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isAnsChange) {
                            holder.tvSavePoll.setTag("Save");
                            holder.tvSavePoll.setText("Save");
                        }
                    }
                }, 1600);
                // Returning false means the gesture is never intercepted, so the nested list's own
                // children still receive it.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

}
