/*
 * Lists upcoming quizzes in a RecyclerView, one item_quiz_upcoming row per QuizData entry.
 * onCreateViewHolder inflates the row into a CellQuizViewHolder. onBindViewHolder casts the
 * generic holder back and writes the title, creator, group, section, start and end times, points
 * and duration, then toggles the no-questions and in-class labels. Every row's Open button shares
 * the listener given to the constructor and carries its position as a tag. The list is held by
 * reference, and addItemsToList appends to it before redrawing everything.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.QuizData;
import com.oblevio.android.R;
import com.oblevio.android.Utils.Utils;

import java.util.ArrayList;

public class QuizUpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty initial list with its argument, so the caller's list is
     * the one that is read and appended to.
     */
    private ArrayList<QuizData> QuizItems = new ArrayList<>();
    View.OnClickListener itemClickListenerOpen;

    public QuizUpcomingAdapter(Context context, ArrayList<QuizData> list, View.OnClickListener itemClickListener) {
        this.context = context;
        this.QuizItems = list;
        itemClickListenerOpen = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.item_quiz_upcoming, parent, false);
        return new CellQuizViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a CellQuizViewHolder for every
        // viewType.
        CellQuizViewHolder cellQuizViewHolder = (CellQuizViewHolder) holder;

        QuizData quiz = QuizItems.get(position);

        cellQuizViewHolder.txtQuizName.setText("" + quiz.getQuiz_title().trim());
        cellQuizViewHolder.txtCreator.setText("Creator : " + quiz.getFirst_name() + " " + quiz.getLast_name());
        cellQuizViewHolder.txtGroup.setText("" + quiz.getGroup_name().trim());
        // For example, section " B " and semester "Fall" give "Section - B (Fall)" after trimming.
        cellQuizViewHolder.txtSection.setText("Section - " + quiz.getSection().trim() + " (" + quiz.getSemester().trim() + ")");
        cellQuizViewHolder.txtStart.setText("START : " + Utils.getCustomDateStringToZone(quiz.getStart_time(), true));
        cellQuizViewHolder.txtEnd.setText("END : " + Utils.getCustomDateStringToZone(quiz.getEnd_time(), true));
        // Tag key R.string.app_name holds the row index so the shared listener can tell which
        // quiz's button was pressed.
        cellQuizViewHolder.btnOpen.setTag(R.string.app_name, position);
        cellQuizViewHolder.btnOpen.setOnClickListener(itemClickListenerOpen);
        cellQuizViewHolder.txtPoint.setText(quiz.getTotal_marks() + " pts");
        cellQuizViewHolder.txtDuration.setText("Quiz Duration : " + quiz.getDuration() + " mins");

        // txtNoQue is hidden only when marks_question is present and not "0", so a null or "0"
        // value shows it.
        if (quiz != null && quiz.getMarks_question() != null && !quiz.getMarks_question().equalsIgnoreCase("0")) {
            cellQuizViewHolder.txtNoQue.setVisibility(View.GONE);
        } else {
            cellQuizViewHolder.txtNoQue.setVisibility(View.VISIBLE);
        }

        // The in-class label shows only when quiz_in_class equals "1" in any case.
        if (quiz != null && quiz.getQuiz_in_class().equalsIgnoreCase("1")) {
            cellQuizViewHolder.tvInClass.setVisibility(View.VISIBLE);
        } else {
            cellQuizViewHolder.tvInClass.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return QuizItems.size();
    }

    public class CellQuizViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.btnOpen)
        Button btnOpen;
        @Bind(R.id.txtDuration)
        TextView txtDuration;
        @Bind(R.id.txtNoQue)
        TextView txtNoQue;
        @Bind(R.id.txtPoint)
        TextView txtPoint;
        @Bind(R.id.tvInClass)
        TextView tvInClass;

        public CellQuizViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends to the shared list and redraws every row, rather than notifying only the inserted
     * range.
     */
    public void addItemsToList(ArrayList<QuizData> itemList) {
        QuizItems.addAll(itemList);
        this.notifyDataSetChanged();

    }
}
