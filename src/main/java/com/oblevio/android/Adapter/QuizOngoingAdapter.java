/*
 * Fills a scrolling list with one card per quiz, showing title, creator, group, section, start and
 * end times, points and duration, with one open button per row. onCreateViewHolder inflates the
 * row layout into CellQuizViewHolder, and onBindViewHolder copies the QuizData at the row's
 * position into its fields. Every row shares the caller's open listener and tags its button with
 * its position.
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

public class QuizOngoingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<QuizData> QuizItems = new ArrayList<>();
    /**
     * One listener instance serves the open button of every row, and the position tag tells the
     * rows apart.
     */
    View.OnClickListener itemClickListenerOpen;

    /**
     * The caller's list is kept by reference, so later additions through addItemsToList also
     * appear in it.
     */
    public QuizOngoingAdapter(Context context, ArrayList<QuizData> items, View.OnClickListener clickopen) {
        this.context = context;
        this.QuizItems = items;
        itemClickListenerOpen = clickopen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_quiz_ongoing, parent, false);
        return new CellQuizViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CellQuizViewHolder cellHolder = (CellQuizViewHolder) holder;

        QuizData item = QuizItems.get(position);


        cellHolder.txtQuizName.setText("" + item.getQuiz_title().trim());
        cellHolder.txtCreator.setText("Creator : " + item.getFirst_name() + " " + item.getLast_name());
        cellHolder.txtGroup.setText("" + item.getGroup_name().trim());
        cellHolder.txtSection.setText("Section - " + item.getSection().trim() + " (" + item.getSemester().trim() + ")");

        cellHolder.txtStart.setText("START : " + Utils.getCustomDateStringToZone(item.getStart_time(), true));
        cellHolder.txtEnd.setText("END : " + Utils.getCustomDateStringToZone(item.getEnd_time(), true));

        // Tag key R.string.app_name holds the row index, which the open listener can read back
        // from the clicked button.
        cellHolder.btnOpen.setTag(R.string.app_name, position);
        cellHolder.btnOpen.setOnClickListener(itemClickListenerOpen);


        cellHolder.txtPoint.setText(item.getTotal_marks() + " pts");
        cellHolder.txtDuration.setText("Quiz Duration : " + item.getDuration() + " mins");

        // Unlike QuizMyQuizAdapter, this row has no status badge or publish button. Only the
        // in-class badge changes visibility: it is shown for quiz_in_class "1" and hidden
        // otherwise. It is set both ways because holders are recycled.
        if (item != null && item.getQuiz_in_class().equalsIgnoreCase("1")) {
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
     * Appends to the shared list, then notifyDataSetChanged rebinds all visible rows.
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
        @Bind(R.id.btnOpen)
        Button btnOpen;
        @Bind(R.id.txtPoint)
        TextView txtPoint;
        @Bind(R.id.txtDuration)
        TextView txtDuration;

        @Bind(R.id.tvInClass)
        TextView tvInClass;

        public CellQuizViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
