/*
 * Fills a scrolling list with one card per quiz, showing title, creator, group, section, schedule,
 * points, duration and submission count. onCreateViewHolder inflates one row layout and wraps it
 * in CellQuizViewHolder, whose constructor binds the widget fields. onBindViewHolder then writes
 * the QuizData at that position into those fields and decides which badges, notes and the publish
 * button are visible. Two click listeners from the caller are shared by every row, and each row
 * tags its clickable views with its position.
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

public class QuizMyQuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one ArrayList and changes made through either are seen by both.
     */
    private ArrayList<QuizData> QuizItems = new ArrayList<>();
    View.OnClickListener itemClickListenerOpen, itemClickListenerPublished;


    public QuizMyQuizAdapter(Context context, ArrayList<QuizData> items,
                             View.OnClickListener clickopen, View.OnClickListener clickPublished) {
        this.context = context;
        this.QuizItems = items;

        itemClickListenerOpen = clickopen;
        itemClickListenerPublished = clickPublished;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_myquiz, parent, false);
        return new CellQuizViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast cannot fail because onCreateViewHolder creates a CellQuizViewHolder for every
        // view type.
        CellQuizViewHolder cellHolder = (CellQuizViewHolder) holder;


        cellHolder.txtQuizName.setText("" + QuizItems.get(position).getQuiz_title().trim());
        cellHolder.txtCreator.setText("Creator : " + QuizItems.get(position).getFirst_name() + " " + QuizItems.get(position).getLast_name());
        cellHolder.txtGroup.setText("" + QuizItems.get(position).getGroup_name().trim());
        // Section " A " and semester "3" give "Section - A (3)", because both parts are trimmed.
        cellHolder.txtSection.setText("Section - " + QuizItems.get(position).getSection().trim() + " (" + QuizItems.get(position).getSemester().trim() + ")");


        cellHolder.txtSubmited.setText("Quiz submitted by : " + QuizItems.get(position).getCompleted_users() + "/" + QuizItems.get(position).getTotal_user() + " Users");

        // Status badge: values such as "completed", "Ongoing" or "UPCOMING" match regardless of
        // case and set a fixed label and a matching background. Any other value, or none, hides
        // the badge. Visibility is set in every branch because recycled holders keep the state of
        // their last row.
        if (QuizItems.get(position) != null && QuizItems.get(position).getQuiz_type() != null) {
            cellHolder.tvQuizType.setVisibility(View.VISIBLE);
            if (QuizItems.get(position).getQuiz_type().equalsIgnoreCase("Completed")) {
                cellHolder.tvQuizType.setText("Completed");
                cellHolder.tvQuizType.setBackgroundResource(R.drawable.corner_completed);
            } else if (QuizItems.get(position).getQuiz_type().equalsIgnoreCase("Ongoing")) {
                cellHolder.tvQuizType.setText("Ongoing");
                cellHolder.tvQuizType.setBackgroundResource(R.drawable.corner_ongoing);
            } else if (QuizItems.get(position).getQuiz_type().equalsIgnoreCase("Upcoming")) {
                cellHolder.tvQuizType.setText("Upcoming");
                cellHolder.tvQuizType.setBackgroundResource(R.drawable.corner_upcoming);
            } else {
                cellHolder.tvQuizType.setVisibility(View.GONE);
            }
        } else {
            cellHolder.tvQuizType.setVisibility(View.GONE);
        }

        // Shows the no-questions note unless question_count is present and not "0". For example,
        // "4" hides the note and null shows it. The activated check below may override this for
        // inactive quizzes.
        if (QuizItems.get(position) != null && QuizItems.get(position).getQuestion_count() != null && !QuizItems.get(position).getQuestion_count().equalsIgnoreCase("0")) {
            cellHolder.txtNoQue.setVisibility(View.GONE);
        } else {
            cellHolder.txtNoQue.setVisibility(View.VISIBLE);
        }


        cellHolder.txtPoint.setText(QuizItems.get(position).getTotal_marks() + " pts");
        cellHolder.txtStart.setText("START : " + Utils.getCustomDateStringToZone(QuizItems.get(position).getStart_time(), true));
        cellHolder.txtEnd.setText("END : " + Utils.getCustomDateStringToZone(QuizItems.get(position).getEnd_time(), true));


        // The row index is stored under the R.string.app_name key, so the shared listener can read
        // which row was tapped from the clicked view's tag.
        cellHolder.txtSubmited.setTag(R.string.app_name, position);
        cellHolder.txtSubmited.setOnClickListener(itemClickListenerOpen);

        cellHolder.btnPublish.setTag(R.string.app_name, position);
        cellHolder.btnPublish.setOnClickListener(itemClickListenerPublished);
        cellHolder.txtDuration.setText("Quiz Duration : " + QuizItems.get(position).getDuration() + " mins");


        // For an inactive quiz (activated "0"), the schedule and submission lines are hidden, and
        // publish is offered only when there are questions; here an empty count also counts as
        // none. For example, count "3" shows publish and hides the note, while count "" does the
        // reverse. Any other activated value, including null, shows the schedule and submissions
        // and hides publish.
        if (QuizItems.get(position).getActivated() != null && QuizItems.get(position).getActivated().equalsIgnoreCase("0")) {
            cellHolder.txtStart.setVisibility(View.GONE);
            cellHolder.txtEnd.setVisibility(View.GONE);
            cellHolder.txtSubmited.setVisibility(View.GONE);
            if (QuizItems.get(position).getQuestion_count() != null && !QuizItems.get(position).getQuestion_count().equalsIgnoreCase("0") && !QuizItems.get(position).getQuestion_count().equalsIgnoreCase("")) {
                cellHolder.btnPublish.setVisibility(View.VISIBLE);
                cellHolder.txtNoQue.setVisibility(View.GONE);
            } else {
                cellHolder.btnPublish.setVisibility(View.GONE);
                cellHolder.txtNoQue.setVisibility(View.VISIBLE);
            }
        } else {
            cellHolder.txtSubmited.setVisibility(View.VISIBLE);
            cellHolder.btnPublish.setVisibility(View.GONE);
            cellHolder.txtStart.setVisibility(View.VISIBLE);
            cellHolder.txtEnd.setVisibility(View.VISIBLE);
        }

        // The in-class badge appears only when quiz_in_class equals "1".
        if (QuizItems.get(position) != null && QuizItems.get(position).getQuiz_in_class().equalsIgnoreCase("1")) {
            cellHolder.tvInClass.setVisibility(View.VISIBLE);
        } else {
            cellHolder.tvInClass.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return QuizItems.size();
    }

    /**
     * Appends to the shared list and rebinds every visible row, since notifyDataSetChanged names
     * no specific positions.
     */
    public void addItemsToList(ArrayList<QuizData> list) {
        this.QuizItems.addAll(list);
        notifyDataSetChanged();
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
        @Bind(R.id.txtSubmited)
        TextView txtSubmited;
        @Bind(R.id.tvQuizType)
        TextView tvQuizType;
        @Bind(R.id.txtNoQue)
        TextView txtNoQue;
        @Bind(R.id.btnPublish)
        Button btnPublish;
        @Bind(R.id.txtDuration)
        TextView txtDuration;
        @Bind(R.id.txtPoint)
        TextView txtPoint;

        @Bind(R.id.tvInClass)
        TextView tvInClass;

        public CellQuizViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
