/*
 * Lists the answer choices for a matching row, labelled A, B, C and so on by position. A click
 * anywhere on a row calls onClickListenerAnsBottomWhole with a tag carrying the letter index,
 * posMF and positionAns. The row whose letter equals strSelected, ignoring case, is highlighted.
 * Every other row gets back the background and label colors its holder captured at creation, which
 * matters because holders are recycled. Option text is rendered as HTML in a WebView, and Glide
 * loads an image when the option has a file name.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblevio.android.Model.QuizAnswerOptionData4;
import com.oblevio.android.R;

import java.util.ArrayList;


public class MatchTheFollowingAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private ArrayList<QuizAnswerOptionData4> quizItems = new ArrayList<>();

    View.OnClickListener onClickListenerAnsBottomWhole, onClickListenerImage;
    /**
     * Letter of the current choice; a null value matches no row, because equalsIgnoreCase returns
     * false for null.
     */
    String strSelected;
    /**
     * Both Integers are only concatenated into click tags, so a null shows up as the text "null".
     */
    Integer posMF;
    Integer positionAns;

    public MatchTheFollowingAnswerAdapter(Context context,
                                    ArrayList<QuizAnswerOptionData4> quizItems,
                                    View.OnClickListener onClickListenerAnsBottomWhole,
                                    String strSelected,
                                    View.OnClickListener onClickListenerImage,Integer positionAns,Integer posMF) {
        this.context = context;
        this.quizItems = quizItems;
        this.onClickListenerAnsBottomWhole = onClickListenerAnsBottomWhole;
        this.onClickListenerImage = onClickListenerImage;
        this.strSelected = strSelected;
        this.posMF = posMF;
        this.positionAns=positionAns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_match_ans, parent, false);
        return new CellPollsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        final CellPollsViewHolder holder = (CellPollsViewHolder) holder1;

        final QuizAnswerOptionData4 QuizItem = quizItems.get(position);
        // Position 0 gives "A -" and 2 gives "C -"; past 25, the label continues with the
        // characters after Z.
        holder.optNo.setText(((char) (65 + position)) + " -");
        // Appending "" turns a null answer text into the word "null" instead of passing null.
        holder.optQue.loadData(QuizItem.getAnswer_text() + "", "text/html;charset=utf-8", "utf-8");
        holder.optQue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                holder.optQue.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
        });

        // The tag is "position,posMF,positionAns". For example, "1,0,2" means letter B, question 0,
        // row 2.
        holder.llWholeScreen.setTag(R.string.app_name, position + "," + posMF + "," + positionAns);
        holder.llWholeScreen.setOnClickListener(onClickListenerAnsBottomWhole);

        // For example, position 1 builds "B", which matches a strSelected of "b" or "B".
        if (("" + ((char) (65 + position))).equalsIgnoreCase(strSelected)) {
            holder.llWholeScreen.setBackgroundColor(context.getResources().getColor(R.color.theme_blue));
            holder.optNo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Restores the captured background as a fresh drawable, along with the captured label
            // colors, undoing a highlight left by an earlier row.
            holder.llWholeScreen.setBackgroundDrawable(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
            holder.optNo.setTextColor(holder.defaultOptNoColors);
        }

        holder.vImageRootPoll.setVisibility(View.GONE);
        // This tag holds only "position,posMF", unlike the three-part row tag above.
        holder.vImageRootPoll.setTag(R.string.app_name, position+","+posMF);
        holder.vImageRootPoll.setOnClickListener(onClickListenerImage);

        if (QuizItem.getFile_name() != null && QuizItem.getFile_name().trim().length() > 0) {
            holder.vImageRootPoll.setVisibility(View.VISIBLE);

            // The listener prints any load error and returns false in both callbacks, so Glide
            // still handles a failure and places a loaded image into the view itself.
            Glide.with(context)
                    .load(QuizItem.getFile_name())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.ivFeedCenterPoll);
        }
    }


    @Override
    public int getItemCount() {
        return quizItems.size();
    }

    /**
     * Appends to the list passed to the constructor, which the caller shares, and redraws all
     * rows.
     */
    public void addItemsToList(ArrayList<QuizAnswerOptionData4> options) {
        quizItems.addAll(options);
        notifyDataSetChanged();

    }

    /**
     * Captures the label's text colors and the row's background right after binding, while they
     * still match the layout, so onBindViewHolder can restore them; a missing background stays
     * null.
     */
    public class CellPollsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.optNo)
        TextView optNo;

        @Bind(R.id.optQue)
        WebView optQue;

        @Bind(R.id.llWholeScreen)
        LinearLayout llWholeScreen;

        @Bind(R.id.vImageRootPoll)
        FrameLayout vImageRootPoll;
        @Bind(R.id.ivFeedCenterPoll)
        ImageView ivFeedCenterPoll;

        final ColorStateList defaultOptNoColors;
        final Drawable.ConstantState defaultBackground;

        public CellPollsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultOptNoColors = optNo.getTextColors();
            Drawable background = llWholeScreen.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }
    }
}
