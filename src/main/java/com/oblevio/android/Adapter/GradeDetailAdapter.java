/*
 * Shows grade details in a RecyclerView, one row per main category. Each row lists the category's
 * subcategories, or its own totals when it has none, above a totals line. The adapter keeps the
 * list it was given and changes it in place through refreshAdapter, addItemsToList, addItem and
 * removeItem, each of which notifies the RecyclerView. onBindViewHolder passes every row to
 * bindGroupItem, which builds each table column as one multi-line string for a single TextView.
 * Row 0 also fills a summary table covering every category, plus overall totals from the separate
 * categories object; other rows hide that table.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.GradesDetailaCategoriesData;
import com.oblevio.android.Model.GradesDetailaMainCategoriesData;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GradeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so the list-changing methods also change the caller's list,
     * and each adapter position is an index into it.
     */
    private ArrayList<GradesDetailaMainCategoriesData> mgradesDetailData;
    /**
     * Used only for the overall totals under the summary table in row 0.
     */
    private GradesDetailaCategoriesData mgradesDetailaCategoriesData;

    public GradeDetailAdapter(Context context, ArrayList<GradesDetailaMainCategoriesData> mgradesDetailData, GradesDetailaCategoriesData mgradesDetailaCategoriesData) {
        mContext = context;
        this.mgradesDetailData = mgradesDetailData;
        this.mgradesDetailaCategoriesData = mgradesDetailaCategoriesData;

    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout. Passing false for attachToRoot leaves adding
        // the view to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grades_detail, parent, false);
        return new RecommendedViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecommendedViewHolder instances.
        bindGroupItem(position, (RecommendedViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return mgradesDetailData.size();
    }


    /**
     * Builds each column by string concatenation, so a null model value becomes the text "null",
     * which the replace calls then show as "-".
     */
    private void bindGroupItem(int position, RecommendedViewHolder holder) {

        GradesDetailaMainCategoriesData gradesDetailaMainCategoriesData = mgradesDetailData.get(position);

        // The first row also shows the summary table of all main categories
        if (position == 0) {
            holder.llWholeScreenT.setVisibility(View.VISIBLE);
            String name = "\n";
            String grade = "\n";
            String extra_grade = "\n";
            String weightage = "\n";
            String calculated = "\n";

            // Each category adds a line and a blank line. Names longer than 17 characters are cut
            // to their first 16 plus "...": a 20-character name shows as 16 characters and an
            // ellipsis, while a 17-character name stays whole.
            for (int i = 0; i < mgradesDetailData.size(); i++) {
                String name_ = "";
                if (mgradesDetailData.get(i).getName().length() > 17)
                    name_ = mgradesDetailData.get(i).getName().substring(0, 16) + "...";
                else
                    name_ = mgradesDetailData.get(i).getName();

                name = name + name_ + "\n\n";
                grade = grade + mgradesDetailData.get(i).getMain_category_total_grade() + "/" + mgradesDetailData.get(i).getMain_category_total_marks() + "\n\n";
                extra_grade = extra_grade + "+" + mgradesDetailData.get(i).getMain_category_total_extra_credit() + "\n\n";
                weightage = weightage + mgradesDetailData.get(i).getMain_category_total_weightage() + "% \n\n";
                calculated = calculated + mgradesDetailData.get(i).getMain_category_total_calculated_marks() + "\n\n";
            }

            // Drops the last of the trailing newlines. With categories A and B, the name column
            // goes from "\nA\n\nB\n\n" to "\nA\n\nB\n", so it starts and ends with one empty line.
            name = name.substring(0, name.length() - 1).replace("null", "-");
            grade = grade.substring(0, grade.length() - 1).replace("null", "-");
            // A null extra credit becomes "+null", then "+-", then "-", so a missing value shows
            // without a plus sign. The next line turns a null weightage "null% " into "- " the
            // same way.
            extra_grade = extra_grade.substring(0, extra_grade.length() - 1).replace("null", "-").replace("+-", "-");
            weightage = weightage.substring(0, weightage.length() - 1).replace("null", "-").replace("-%", "-");
            calculated = calculated.substring(0, calculated.length() - 1).replace("null", "-");

            holder.nameT.setText(name);
            holder.gradeT.setText(grade);
            holder.extra_gradeT.setText(extra_grade);
            holder.weightageT.setText(weightage);
            holder.calculatedT.setText(calculated);

            holder.totgradeT.setText(mgradesDetailaCategoriesData.getTotal_grade() + "/" + mgradesDetailaCategoriesData.getTotal_marks());
            holder.totextra_gradeT.setText("+" + mgradesDetailaCategoriesData.getTotal_extra_credit());
            // The overall weightage cell is left empty, not summed.
            holder.totweightageT.setText("");
            holder.totcalculatedT.setText(mgradesDetailaCategoriesData.getTotal_calculated_marks());


        } else {
            // Set explicitly so a holder that once showed row 0 does not keep the summary table
            // visible.
            holder.llWholeScreenT.setVisibility(View.GONE);
        }
        String name = "";
        String grade = "";
        String extra_grade = "";
        String weightage = "";
        String calculated = "";

        // Each subcategory gets one line, with a newline before and after it. A category without
        // subcategories falls back to a single line built from its own totals.
        if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().size() > 0) {

            for (int i = 0; i < gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().size(); i++) {

                name = name + "\n" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getName() + "\n";
                grade = grade + "\n" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getGrade() + "/" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getMarks() + "\n";
                extra_grade = extra_grade + "\n+" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getExtra_grade() + "\n";
                weightage = weightage + "\n" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getWeightage() + "% \n";
                calculated = calculated + "\n" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(i).getSub_category_calculated_marks() + "\n";

                // The substring keeps the whole string, so only the replace calls take effect.
                // They run again after each subcategory is appended.
                name = name.substring(0, name.length()).replace("null", "-");
                grade = grade.substring(0, grade.length()).replace("null", "-");
                extra_grade = extra_grade.substring(0, extra_grade.length()).replace("null", "-").replace("+-", "-");
                weightage = weightage.substring(0, weightage.length()).replace("null", "-").replace("-%", "-");
                calculated = calculated.substring(0, calculated.length()).replace("null", "-");


            }
        } else {
            name = "\n" + gradesDetailaMainCategoriesData.getName() + "\n";
            grade = "\n" + gradesDetailaMainCategoriesData.getMain_category_total_grade() + "/" + gradesDetailaMainCategoriesData.getMain_category_total_marks() + "\n";
            extra_grade = "\n+" + gradesDetailaMainCategoriesData.getMain_category_total_extra_credit() + "\n";
            weightage = "\n" + gradesDetailaMainCategoriesData.getMain_category_total_weightage() + "% \n";
            calculated = "\n" + gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks() + "\n";
        }

        // The row header and bottom totals always come from the main category, whichever branch
        // built the columns.
        holder.top_name.setText(gradesDetailaMainCategoriesData.getName());
        holder.name.setText(name);
        holder.grade.setText(grade);
        holder.extra_grade.setText(extra_grade);
        holder.weightage.setText(weightage);
        holder.calculated.setText(calculated);

        holder.totgrade.setText(gradesDetailaMainCategoriesData.getMain_category_total_grade() + "/" + gradesDetailaMainCategoriesData.getMain_category_total_marks());
        holder.totextra_grade.setText("+" + gradesDetailaMainCategoriesData.getMain_category_total_extra_credit());
        holder.totweightage.setText("");
        holder.totcalculated.setText(gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks());


    }

    /**
     * removeAll with the list itself empties it before the new items are copied in. The list
     * object is still the one passed to the constructor.
     */
    public void refreshAdapter(ArrayList<GradesDetailaMainCategoriesData> gradedetailData) {
        mgradesDetailData.removeAll(mgradesDetailData);
        mgradesDetailData.addAll(gradedetailData);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. notifyDataSetChanged rebinds every row, including row 0's
     * summary.
     */
    public void addItemsToList(ArrayList<GradesDetailaMainCategoriesData> gradedetailData) {
        mgradesDetailData.addAll(gradedetailData);
        notifyDataSetChanged();
    }

    /**
     * Accepts positions from 0 up to the current size, where size appends at the end. Larger
     * positions return without any change or notification.
     */
    public void addItem(int position, GradesDetailaMainCategoriesData category) {
        if (position > mgradesDetailData.size()) {
            return;
        }
        mgradesDetailData.add(position, category);
        notifyItemInserted(position);
        // Row 0's summary lists every category, so it is bound again.
        notifyItemChanged(0);
    }

    /**
     * Positions at or past the end return without any change.
     */
    public void removeItem(int position) {
        if (position >= mgradesDetailData.size()) {
            return;
        }
        mgradesDetailData.remove(position);
        notifyItemRemoved(position);
        // Row 0's summary lists every category, so it is bound again.
        notifyItemChanged(0);
    }

    /**
     * Maps a group category name to a drawable. "Dorms" and "Residential Halls" keep the dorms
     * default, and any other unmatched name gets ic_group_other. A null name throws a
     * NullPointerException from equals.
     */
    private int getIconForGroupCategory(String groupCategory) {
        int iconId = R.drawable.ic_group_dorms;

        if (groupCategory.equals("Athletic")) {

            iconId = R.drawable.ic_group_athletic;

        } else if (groupCategory.equals("Academic")) {

            iconId = R.drawable.ic_group_academic;

        } else if (groupCategory.equals("Dorms")) {
            // keeps the default dorms icon
        } else if (groupCategory.equals("Fraternity")) {

            iconId = R.drawable.ic_group_fraternity;

        } else if (groupCategory.equals("Honor Society")) {

            iconId = R.drawable.ic_group_honor_society;

        } else if (groupCategory.equals("Group Project")) {

            iconId = R.drawable.ic_group_project;

        } else if (groupCategory.equals("Residential Halls")) {
            // keeps the default dorms icon
        } else if (groupCategory.equals("Sorority")) {

            iconId = R.drawable.ic_group_sorority;

        } else if (groupCategory.equals("Student Organization")) {

            iconId = R.drawable.ic_group_student_organisation;

        } else if (groupCategory.equals("University Group")) {

            iconId = R.drawable.ic_group_university;

        } else if (groupCategory.equals("Course Group")) {

            iconId = R.drawable.ic_group_course;
        } else {

            iconId = R.drawable.ic_group_other;
        }
        return iconId;
    }

    /**
     * Returning the position gives each position its own view type, so the RecyclerView reuses a
     * holder only for the same type. onCreateViewHolder ignores the type and inflates the same
     * layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Its view fields are filled
     * in the constructor by ButterKnife.bind through the generated ViewBinder.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.top_name)
        TextView top_name;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.grade)
        TextView grade;
        @Bind(R.id.extra_grade)
        TextView extra_grade;
        @Bind(R.id.weightage)
        TextView weightage;
        @Bind(R.id.calculated)
        TextView calculated;
        @Bind(R.id.totgrade)
        TextView totgrade;
        @Bind(R.id.totextra_grade)
        TextView totextra_grade;
        @Bind(R.id.totweightage)
        TextView totweightage;
        @Bind(R.id.totcalculated)
        TextView totcalculated;

        @Bind(R.id.top_nameT)
        TextView top_nameT;
        @Bind(R.id.nameT)
        TextView nameT;
        @Bind(R.id.gradeT)
        TextView gradeT;
        @Bind(R.id.extra_gradeT)
        TextView extra_gradeT;
        @Bind(R.id.weightageT)
        TextView weightageT;
        @Bind(R.id.calculatedT)
        TextView calculatedT;
        @Bind(R.id.totgradeT)
        TextView totgradeT;
        @Bind(R.id.totextra_gradeT)
        TextView totextra_gradeT;
        @Bind(R.id.totweightageT)
        TextView totweightageT;
        @Bind(R.id.totcalculatedT)
        TextView totcalculatedT;


        @Bind(R.id.llWholeScreen)
        HorizontalScrollView llWholeScreen;
        @Bind(R.id.llWholeScreenT)
        HorizontalScrollView llWholeScreenT;

        public RecommendedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(final View v) {
        }
    }

    View.OnClickListener onClickListener;

    View.OnClickListener itemClickListener;
}
