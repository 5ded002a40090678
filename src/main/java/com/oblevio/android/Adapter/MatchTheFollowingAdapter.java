/*
 * Shows the answer options of one matching question as a list: rows come from quizItems, and posMF
 * picks the question in listMain. Each row renders its HTML text in a WebView, an optional image,
 * and a select box whose clicks go to onClickListenerAns. The box shows a letter when the
 * question's hasAnsSelected map has an entry for the row's option id. The stored value is found
 * among the question's shuffled options, and its index becomes the letter. Holders are recycled,
 * so each bind resets visibility, listeners and the box's look.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.oblevio.android.Model.QuizAnswerOptionData4;
import com.oblevio.android.Model.QuizQuestionArrayData3;
import com.oblevio.android.R;

import java.util.ArrayList;


public class MatchTheFollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * The constructor stores the caller's list here without copying it, so the adapter and the
     * caller share one list.
     */
    private ArrayList<QuizAnswerOptionData4> quizItems = new ArrayList<>();
    private ArrayList<QuizQuestionArrayData3> listMain = new ArrayList<>();

    View.OnClickListener onClickListenerAns;
    View.OnClickListener onClickListenerImage;
    /**
     * Index of the shown question in listMain, also written into each click tag.
     */
    int posMF;
    int count = 1;

    public MatchTheFollowingAdapter(Context context,
                                    ArrayList<QuizQuestionArrayData3> listMain,
                                    ArrayList<QuizAnswerOptionData4> quizItems,
                                    int posMF,
                                    View.OnClickListener onClickListenerAns,
                                    View.OnClickListener onClickListenerImage) {
        this.context = context;
        this.quizItems = quizItems;
        this.onClickListenerAns = onClickListenerAns;
        this.onClickListenerImage = onClickListenerImage;
        this.posMF = posMF;
        this.listMain = listMain;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_match, parent, false);
        return new CellPollsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        final CellPollsViewHolder holder = (CellPollsViewHolder) holder1;

        final QuizAnswerOptionData4 QuizItem = quizItems.get(position);
        holder.card_view.setVisibility(View.VISIBLE);
        // A recycled holder may still show an earlier row's image, so the image area starts hidden
        // and becomes visible only when this option has a file name.
        holder.vImageRootPoll.setVisibility(View.GONE);
        // The tag is "position,posMF" under the app_name key; for example, "2,0" is the third
        // option of question 0.
        holder.vImageRootPoll.setTag(R.string.app_name, position + "," + posMF);
        holder.vImageRootPoll.setOnClickListener(onClickListenerImage);
        holder.optQue.loadData(QuizItem.getAnswer_text(), "text/html;charset=utf-8", "utf-8");

        // Once the HTML has loaded, the WebView gets full width and wrap-content height.
        holder.optQue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                holder.optQue.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        });

        holder.textViewSelect.setTag(R.string.app_name, position + "," + posMF);
        holder.textViewSelect.setOnClickListener(onClickListenerAns);

        // This is read before the containsKey test, so it may be null; it is used only inside the
        // branch where the key exists.
        String strObjSelected = listMain.get(posMF).getHasAnsSelected().get("" + QuizItem.getId_answer_option());

        if (listMain.get(posMF).getHasAnsSelected().containsKey("" + QuizItem.getId_answer_option())) {
            String strSelected = "";

            // The selected answer is shown as its letter (A, B, C...) in the shuffled option list
            for (int i = 0; i < listMain.get(posMF).getAnswer_options_random().size(); i++) {
                // Example: with shuffled option ids 7, 3, 9 and a stored "3", the match is at i =
                // 1, and 65 + 1 gives "B". With no match the text stays empty, but the colors
                // still switch to the highlighted ones.
                if (strObjSelected.equalsIgnoreCase("" + listMain.get(posMF).getAnswer_options_random().get(i).getId_answer_option())) {
                    strSelected = "" + (char) (65 + i);
                    break;
                }
            }
            holder.textViewSelect.setText(strSelected);
            holder.textViewSelect.setBackgroundColor(context.getResources().getColor(R.color.theme_blue));
            holder.textViewSelect.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Restores the captured defaults, or a recycled holder would keep another row's letter
            // and blue background; newDrawable gives each row its own drawable from the shared
            // state.
            holder.textViewSelect.setText(holder.defaultSelectText);
            holder.textViewSelect.setBackgroundDrawable(holder.defaultSelectBackground == null ? null : holder.defaultSelectBackground.newDrawable());
            holder.textViewSelect.setTextColor(holder.defaultSelectTextColors);
        }

        if (QuizItem.getFile_name() != null && QuizItem.getFile_name().trim().length() > 0) {
            holder.vImageRootPoll.setVisibility(View.VISIBLE);
            // Loads the image at 300 by 300 with a loader placeholder; on error it retries once
            // with getOg_file_name, and a second failure is ignored.
            Picasso.with(context)
                    .load(QuizItem.getFile_name())
                    .resize(300, 300).placeholder(R.drawable.picasso_loader)
                    .into(holder.ivFeedCenterPoll, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(QuizItem.getOg_file_name())
                                    .resize(300, 300).placeholder(R.drawable.picasso_loader)
                                    .into(holder.ivFeedCenterPoll, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        return quizItems.size();
    }

    /**
     * Appends to the shared list and redraws every row, so the caller's list grows too.
     */
    public void addItemsToList(ArrayList<QuizAnswerOptionData4> options) {
        quizItems.addAll(options);
        notifyDataSetChanged();

    }

    /**
     * Binds its fields through ButterKnife, then records the select box's text, text colors and
     * background as inflated, before any bind changes them; a null background stays null.
     */
    public class CellPollsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textViewSelect)
        TextView textViewSelect;
        @Bind(R.id.optQue)
        WebView optQue;
        @Bind(R.id.lAns)
        LinearLayout lAns;

        @Bind(R.id.vImageRootPoll)
        FrameLayout vImageRootPoll;
        @Bind(R.id.ivFeedCenterPoll)
        ImageView ivFeedCenterPoll;

        @Bind(R.id.card_view)
        LinearLayout card_view;

        CharSequence defaultSelectText;
        ColorStateList defaultSelectTextColors;
        Drawable.ConstantState defaultSelectBackground;

        public CellPollsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultSelectText = textViewSelect.getText();
            defaultSelectTextColors = textViewSelect.getTextColors();
            Drawable background = textViewSelect.getBackground();
            defaultSelectBackground = background == null ? null : background.getConstantState();
        }
    }
}
