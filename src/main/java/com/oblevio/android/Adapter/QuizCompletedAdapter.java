/*
 * Shows completed quizzes in a RecyclerView, one row per QuizData, filling in the title, creator,
 * group, section with semester, start and end times, points and duration. Two values decide the
 * extra labels: a no-questions note appears when the question count is missing or "0", and an
 * in-class label appears when the in-class value is "1". Each row carries its position as a tag
 * and uses the listener passed in, and addItemsToList appends to the held list, which is the
 * caller's own object.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.QuizData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class QuizCompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<QuizData> QuizItems = new ArrayList<>();
    private Context context;
    View.OnClickListener itemClickListenerOpen;

    public QuizCompletedAdapter(Context context, ArrayList<QuizData> QuizItems, View.OnClickListener itemClickListenerOpen) {
        this.context = context;
        // The caller's list is kept, not copied, so appends made by addItemsToList change that
        // same list.
        this.QuizItems = QuizItems;
        this.itemClickListenerOpen = itemClickListenerOpen;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_completed, parent, false);
        RecyclerView.ViewHolder viewHolder = new CellQuizViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellQuizViewHolder genericViewHolder = (CellQuizViewHolder) holder;
        QuizData data = QuizItems.get(position);

        // Title, group, section and semester are trimmed, so each must be non-null or the bind
        // throws.
        genericViewHolder.txtQuizName.setText("" + data.getQuiz_title().trim());

        genericViewHolder.txtCreator.setText("Creator : " + data.getFirst_name() + " " + data.getLast_name());
        genericViewHolder.txtGroup.setText("" + data.getGroup_name().trim());
        genericViewHolder.txtSection.setText("Section - " + data.getSection().trim() + " (" + data.getSemester().trim() + ")");

        // Start and end go through the same zone formatter with the same flag, so both times show
        // in one style.
        genericViewHolder.txtStart.setText("START : " + Utils.getCustomDateStringToZone(data.getStart_time(), true));

        genericViewHolder.txtEnd.setText("END : " + Utils.getCustomDateStringToZone(data.getEnd_time(), true));

        // The position is stored under the app_name key so the one listener shared by all rows can
        // tell which quiz was tapped.
        genericViewHolder.itemView.setTag(R.string.app_name, position);
        genericViewHolder.itemView.setOnClickListener(itemClickListenerOpen);
        genericViewHolder.txtPoint.setText(data.getTotal_marks() + " pts");
        genericViewHolder.txtDuration.setText("Quiz Duration : " + data.getDuration() + " mins");
        // A null count and "0" both mean no questions and show the note; any other value, even
        // "00", hides it.
        if (data != null && data.getQuestion_count() != null && !data.getQuestion_count().equalsIgnoreCase("0")) {
            genericViewHolder.txtNoQue.setVisibility(View.GONE);
        } else {
            genericViewHolder.txtNoQue.setVisibility(View.VISIBLE);
        }

        // Only the value "1" shows the in-class label; every other value hides it, so a recycled
        // row does not keep it.
        if (data != null && data.getQuiz_in_class().equalsIgnoreCase("1")) {
            genericViewHolder.tvInClass.setVisibility(View.VISIBLE);
        } else {
            genericViewHolder.tvInClass.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return QuizItems.size();
    }


    /**
     * Appends after the existing rows without dropping duplicates, then redraws every row.
     */
    public void addItemsToList(ArrayList<QuizData> quizzes) {

        this.QuizItems.addAll(quizzes);
        notifyDataSetChanged();
    }


    /**
     * As an inner class, each holder keeps a reference to its adapter; ButterKnife.bind fills its
     * fields through the matching binder.
     */
    public class CellQuizViewHolder extends RecyclerView.ViewHolder {
        // views bound with ButterKnife
        @Bind(R.id.txtQuizName)
        TextView txtQuizName;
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
        @Bind(R.id.txtPoint)
        TextView txtPoint;
        @Bind(R.id.txtDuration)
        TextView txtDuration;
        @Bind(R.id.txtNoQue)
        TextView txtNoQue;
        @Bind(R.id.tvInClass)
        TextView tvInClass;

        public CellQuizViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
