/*
 * Lists grade groups in a RecyclerView, with each row showing the group name, semester and creator
 * name. Clicks go to one listener supplied by the caller, which learns the row from the position
 * tag under R.string.app_name. The adapter works on the caller's list itself, and addItemsToList
 * appends to that list.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.GradesData;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty list made here is replaced by the constructor's argument.
     */
    private ArrayList<GradesData> GradeItems = new ArrayList<>();
    View.OnClickListener itemClickListenerOpen;

    public GradeAdapter(Context context, ArrayList<GradesData> GradeItems, View.OnClickListener itemClickListenerOpen) {
        this.context = context;
        this.GradeItems = GradeItems;
        this.itemClickListenerOpen = itemClickListenerOpen;
    }

    public class CellQuizViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txtQuizName)
        TextView txtQuizName;
        @Bind(R.id.txtCreator)
        TextView txtCreator;
        @Bind(R.id.txtGroup)
        TextView txtGroup;
        @Bind(R.id.llWholeScreen)
        LinearLayout llWholeScreen;

        public CellQuizViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View cell = layoutInflater.inflate(R.layout.item_grades, parent, false);
        CellQuizViewHolder cellQuizViewHolder = new CellQuizViewHolder(cell);
        return cellQuizViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever makes CellQuizViewHolder rows.
        CellQuizViewHolder cellQuizViewHolder = (CellQuizViewHolder) holder;
        GradesData data = GradeItems.get(position);
        // The group name is trimmed, so a null name throws here. The semester and names are
        // concatenated as they are, so nulls show as "null".
        cellQuizViewHolder.txtQuizName.setText("" + data.getGroup_name().trim());
        // txtCreator holds the semester and txtGroup holds the creator name.
        cellQuizViewHolder.txtCreator.setText("Semester : " + data.getSemester());
        cellQuizViewHolder.txtGroup.setText("Creator : " + data.getFirst_name() + " " + data.getLast_name());
        // The tag is refreshed on each bind so a recycled row reports its current position.
        cellQuizViewHolder.llWholeScreen.setTag(R.string.app_name, position);
        cellQuizViewHolder.llWholeScreen.setOnClickListener(itemClickListenerOpen);

    }


    @Override
    public int getItemCount() {
        return GradeItems.size();
    }

    /**
     * Appends to the caller's list and redraws every row.
     */
    public void addItemsToList(ArrayList<GradesData> grades) {
        GradeItems.addAll(grades);
        this.notifyDataSetChanged();
    }


}
