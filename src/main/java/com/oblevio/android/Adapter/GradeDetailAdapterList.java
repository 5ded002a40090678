/*
 * Shows a grade breakdown as a RecyclerView list, with one row per main category. Each row renders
 * a table for its category, built at bind time by appending TextView cells to five column layouts.
 * It adds one table row per sub category, or a single row from the category's own totals when it
 * has none. The first row also shows a summary table with one line per main category, plus overall
 * totals taken from a separate totals object. The list passed in is held, not copied, and the add,
 * remove and refresh methods change it in place before notifying the RecyclerView.
 */
package com.oblevio.android.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblevio.android.Model.GradesDetailaCategoriesData;
import com.oblevio.android.Model.GradesDetailaMainCategoriesData;
import com.oblevio.android.R;

import java.util.ArrayList;

public class GradeDetailAdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to create every cell TextView, and to read the screen density in
     * dpToPx.
     */
    private Context mContext;
    /**
     * Backs the rows and is also read in full when binding row 0. Its size is both the row count
     * and the number of lines in the summary table.
     */
    private ArrayList<GradesDetailaMainCategoriesData> mgradesDetailData;
    /**
     * Overall totals, read only for the footer of row 0's summary table.
     */
    private GradesDetailaCategoriesData mgradesDetailaCategoriesData;
    View.OnClickListener onClickListener;
    View.OnClickListener itemClickListener;


    /**
     * Neither argument is checked. A null list makes getItemCount throw. A null totals object
     * makes the bind of row 0 throw into bindGroupItem's catch, leaving the summary footer unset.
     */
    public GradeDetailAdapterList(Context mContext, ArrayList<GradesDetailaMainCategoriesData> gradesDetailData, GradesDetailaCategoriesData mgradesDetailaCategoriesData) {
        this.mContext = mContext;
        this.mgradesDetailData = gradesDetailData;
        this.mgradesDetailaCategoriesData = mgradesDetailaCategoriesData;
    }


    /**
     * viewType is ignored, so every row inflates the same layout. parent is passed with
     * attachToRoot false, so that RecyclerView attaches the view itself.
     */
    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rcv = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_grades_detail_list, parent, false);
        // Constructing the holder binds all of its view fields at once.
        rcv = new RecommendedViewHolder(v);


        return (RecommendedViewHolder) rcv;
    }


    /**
     * onCreateViewHolder only ever makes RecommendedViewHolder, so this cast holds for every
     * holder. All filling happens in bindGroupItem.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        bindGroupItem(position, (RecommendedViewHolder) holder);
    }


    /**
     * Gives one row per main category. Row 0 counts once, even though it also carries the summary.
     */
    @Override
    public int getItemCount() {
        return mgradesDetailData.size();
    }

    /**
     * Converts dp to pixels by scaling with the screen density and truncating toward zero. For
     * example, 40 dp at density 2.625 is 105.0, giving 105 px; 15 dp at density 1.5 is 22.5,
     * giving 22.
     */
    public static int dpToPx(Context c, int dp) {
        float d = c.getResources().getDisplayMetrics().density;
        return (int) (dp * d);
    }

    /**
     * Each table is five separate column layouts, and a cell is appended to every column for each
     * table row. Each column is emptied here before its cells are added.
     */
    private void bindGroupItem(final int position, RecommendedViewHolder holder) {

        try {

            GradesDetailaMainCategoriesData gradesDetailaMainCategoriesData = mgradesDetailData.get(position);
            // Every cell gets this same fixed height, which keeps the five separate columns
            // aligned line by line.
            int pixels = dpToPx(mContext, 40);
            // The first row also carries the summary table of all main categories
            if (position == 0) {
                holder.layout_main.setVisibility(View.VISIBLE);
                // Emptied before refilling; rebinding the same holder would otherwise append a
                // second copy of every line.
                holder.llData1.removeAllViews();
                holder.llData2.removeAllViews();
                holder.llData3.removeAllViews();
                holder.llData4.removeAllViews();
                holder.llData5.removeAllViews();
                // Builds one summary line per main category. Each line adds one cell to every
                // column: name, grade over marks, extra credit, weightage and calculated marks.
                for (int i = 0; i < mgradesDetailData.size(); i++) {
                    TextView tv = new TextView(mContext);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    // replace turns any text null into -, so a name sent as "null" shows -. A name
                    // that is an actual null reference throws, and the catch below ends the whole
                    // bind.
                    tv.setText("" + mgradesDetailData.get(i).getName().replace("null", "-"));

                    tv.setMaxLines(2);

                    tv.setTextSize(14);
                    tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    // The name column gets its own tinted fill, while the value columns use white.
                    tv.setBackgroundColor(0xFFEAF1FB);
                    tv.setTextColor(0xFF000000);
                    // Padding is in raw pixels, not scaled by density as the height is.
                    tv.setPadding(20, 4, 20, 4);
                    holder.llData1.addView(tv);

                    TextView tv1 = new TextView(mContext);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    // Only the marks part passes through replace. Grade 45 with marks "null" gives
                    // 45/-, while a grade of "null" stays as the word null.
                    tv1.setText("" + mgradesDetailData.get(i).getMain_category_total_grade() + "/" + mgradesDetailData.get(i).getMain_category_total_marks().replace("null", "-"));

                    tv1.setMaxLines(2);

                    tv1.setTextSize(14);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setBackgroundColor(0xFFFFFFFF);
                    tv1.setTextColor(0xFF000000);
                    tv1.setPadding(20, 4, 20, 4);
                    holder.llData2.addView(tv1);

                    TextView tv2 = new TextView(mContext);
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                    // Zero shows -. Otherwise a plus is prefixed and two replaces tidy the result:
                    // "5" gives +5, "null" gives +- and then -, and "-2" gives +-2 and then -2.
                    if (mgradesDetailData.get(i).getMain_category_total_extra_credit().equalsIgnoreCase("0"))
                        tv2.setText("-");
                    else
                        tv2.setText("+" + mgradesDetailData.get(i).getMain_category_total_extra_credit().replace("null", "-").replace("+-", "-"));

                    tv2.setMaxLines(2);

                    tv2.setTextSize(14);
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setBackgroundColor(0xFFFFFFFF);
                    tv2.setTextColor(0xFF000000);
                    tv2.setPadding(20, 4, 20, 4);


                    holder.llData3.addView(tv2);

                    TextView tv3 = new TextView(mContext);
                    tv3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                    // Zero shows -. Otherwise % is appended: "20" gives 20%, and "null" becomes
                    // null%, then -%, then -.
                    if (mgradesDetailData.get(i).getMain_category_total_weightage().equalsIgnoreCase("0"))
                        tv3.setText("-");
                    else
                        tv3.setText((mgradesDetailData.get(i).getMain_category_total_weightage() + "%").replace("null", "-").replace("-%", "-"));


                    tv3.setMaxLines(2);

                    tv3.setTextSize(14);
                    tv3.setGravity(Gravity.CENTER);
                    tv3.setBackgroundColor(0xFFFFFFFF);
                    tv3.setTextColor(0xFF000000);
                    tv3.setPadding(20, 4, 20, 4);
                    holder.llData4.addView(tv3);

                    TextView tv4 = new TextView(mContext);
                    tv4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    // A value of "null" shows -; any other value shows as sent.
                    tv4.setText("" + mgradesDetailData.get(i).getMain_category_total_calculated_marks().replace("null", "-"));

                    tv4.setMaxLines(2);

                    tv4.setTextSize(14);
                    tv4.setGravity(Gravity.CENTER);
                    tv4.setBackgroundColor(0xFFFFFFFF);
                    tv4.setTextColor(0xFF000000);
                    tv4.setPadding(20, 4, 20, 4);
                    holder.llData5.addView(tv4);
                }
                // Read from the separate totals object, with no null replacement. Grade 180 and
                // marks 200 show as 180/200.
                holder.tvGradeTot.setText(mgradesDetailaCategoriesData.getTotal_grade() + "/" + mgradesDetailaCategoriesData.getTotal_marks());

                // Uses the same rule as each line's extra credit: "0" shows -, "-3" becomes +-3
                // and then -3, and "4" becomes +4.
                if (mgradesDetailaCategoriesData.getTotal_extra_credit().equalsIgnoreCase("0"))
                    holder.tvExtraGradeTot.setText("-");
                else
                    holder.tvExtraGradeTot.setText("+" + mgradesDetailaCategoriesData.getTotal_extra_credit().replace("+-", "-"));


                // Shown as sent.
                holder.tvCalculatedTot.setText(mgradesDetailaCategoriesData.getTotal_calculated_marks());


            } else {
                // GONE also frees the summary's space, so every row after the first starts
                // directly with its category table.
                holder.layout_main.setVisibility(View.GONE);
            }

            // Emptied first so that cells from an earlier bind of this holder do not pile up when
            // it is bound again.
            holder.llData1Sub.removeAllViews();
            holder.llData2Sub.removeAllViews();
            holder.llData3Sub.removeAllViews();
            holder.llData4Sub.removeAllViews();
            holder.llData5Sub.removeAllViews();

            // A category with sub categories gets one table row for each. One without gets a
            // single row from its own totals, so the table always has at least one row.
            if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().size() > 0) {
                for (int k = 0; k < gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().size(); k++) {
                    TextView tvSub = new TextView(mContext);
                    tvSub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    // A null name leaves this cell blank but still adds it, so all five columns
                    // keep the same number of cells.
                    if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getName() != null)
                        tvSub.setText("" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getName().replace("null", "-"));

                    tvSub.setMaxLines(2);

                    tvSub.setTextSize(14);
                    tvSub.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tvSub.setBackgroundColor(0xFFEAF1FB);
                    tvSub.setTextColor(0xFF000000);
                    tvSub.setPadding(20, 4, 20, 4);
                    holder.llData1Sub.addView(tvSub);

                    TextView tv1 = new TextView(mContext);
                    tv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                    // Shows grade over marks only when both are present and neither is the text
                    // null in any letter case; otherwise it shows -. Grade 8 with marks 10 gives
                    // 8/10.
                    if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getGrade() != null &&
                            gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getMarks() != null
                            && !gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getGrade().equalsIgnoreCase("null")
                            && !gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getMarks().equalsIgnoreCase("null"))

                        tv1.setText(gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getGrade() + "/" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getMarks().replace("null", "-"));
                    else
                        tv1.setText("-");

                    tv1.setMaxLines(2);

                    tv1.setTextSize(14);
                    tv1.setGravity(Gravity.CENTER);

                    tv1.setBackgroundColor(0xFFFFFFFF);
                    tv1.setTextColor(0xFF000000);
                    tv1.setPadding(20, 4, 20, 4);
                    holder.llData2Sub.addView(tv1);

                    TextView tv2 = new TextView(mContext);
                    tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    // A present value v shows +v; a null shows -.
                    if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getExtra_grade() != null)
                        tv2.setText(("+" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getExtra_grade()).replace("null", "-"));
                    else
                        tv2.setText("-");

                    tv2.setMaxLines(2);

                    tv2.setTextSize(14);
                    tv2.setGravity(Gravity.CENTER);
                    tv2.setBackgroundColor(0xFFFFFFFF);
                    tv2.setTextColor(0xFF000000);
                    tv2.setPadding(20, 4, 20, 4);
                    holder.llData3Sub.addView(tv2);

                    TextView tv3 = new TextView(mContext);
                    tv3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                    // The text keeps a space after %, so 20 shows as "20% ". A null shows -.
                    if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getWeightage() != null)
                        tv3.setText((gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getWeightage() + "% ").replace("null", "-"));
                    else
                        tv3.setText("-");

                    tv3.setMaxLines(2);

                    tv3.setTextSize(14);
                    tv3.setGravity(Gravity.CENTER);
                    tv3.setBackgroundColor(0xFFFFFFFF);
                    tv3.setTextColor(0xFF000000);
                    tv3.setPadding(20, 4, 20, 4);
                    holder.llData4Sub.addView(tv3);

                    TextView tv4 = new TextView(mContext);
                    tv4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                    if (gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getSub_category_calculated_marks() != null)
                        tv4.setText("" + gradesDetailaMainCategoriesData.getGradesDetailasSubCategoriesData().get(k).getSub_category_calculated_marks().replace("null", "-"));
                    else
                        tv4.setText("-");

                    tv4.setMaxLines(2);

                    tv4.setTextSize(14);
                    tv4.setGravity(Gravity.CENTER);
                    tv4.setBackgroundColor(0xFFFFFFFF);
                    tv4.setTextColor(0xFF000000);
                    tv4.setPadding(20, 4, 20, 4);
                    holder.llData5Sub.addView(tv4);
                }
            } else {


                // Builds the single fallback row from the main category's own fields, in the same
                // formats as the summary line. Null fields show - here, and a zero extra credit or
                // weightage shows +0 or 0% rather than -.
                TextView tvSub = new TextView(mContext);
                tvSub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                if (gradesDetailaMainCategoriesData.getName() != null)
                    tvSub.setText("" + gradesDetailaMainCategoriesData.getName().replace("null", "-"));
                else
                    tvSub.setText("-");
                tvSub.setMaxLines(2);

                tvSub.setTextSize(14);
                tvSub.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tvSub.setBackgroundColor(0xFFEAF1FB);
                tvSub.setTextColor(0xFF000000);
                tvSub.setPadding(20, 4, 20, 4);
                holder.llData1Sub.addView(tvSub);

                TextView tv1 = new TextView(mContext);
                tv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                if (gradesDetailaMainCategoriesData.getMain_category_total_grade() != null)
                    tv1.setText(gradesDetailaMainCategoriesData.getMain_category_total_grade() + "/" + gradesDetailaMainCategoriesData.getMain_category_total_marks().replace("null", "-"));
                else
                    tv1.setText("-");

                tv1.setMaxLines(2);

                tv1.setTextSize(14);
                tv1.setGravity(Gravity.CENTER);
                tv1.setBackgroundColor(0xFFFFFFFF);
                tv1.setTextColor(0xFF000000);
                tv1.setPadding(20, 4, 20, 4);
                holder.llData2Sub.addView(tv1);

                TextView tv2 = new TextView(mContext);
                tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                if (gradesDetailaMainCategoriesData.getMain_category_total_extra_credit() != null)
                    tv2.setText("+" + gradesDetailaMainCategoriesData.getMain_category_total_extra_credit().replace("null", "-").replace("+-", "-"));
                else
                    tv2.setText("-");

                tv2.setMaxLines(2);

                tv2.setTextSize(14);
                tv2.setGravity(Gravity.CENTER);
                tv2.setBackgroundColor(0xFFFFFFFF);
                tv2.setTextColor(0xFF000000);
                tv2.setPadding(20, 4, 20, 4);
                holder.llData3Sub.addView(tv2);

                TextView tv3 = new TextView(mContext);
                tv3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));

                if (gradesDetailaMainCategoriesData.getMain_category_total_weightage() != null)
                    tv3.setText((gradesDetailaMainCategoriesData.getMain_category_total_weightage() + "%").replace("null", "-").replace("-%", "-"));
                else
                    tv3.setText("-");

                tv3.setMaxLines(2);

                tv3.setTextSize(14);
                tv3.setGravity(Gravity.CENTER);
                tv3.setBackgroundColor(0xFFFFFFFF);
                tv3.setTextColor(0xFF000000);
                tv3.setPadding(20, 4, 20, 4);
                holder.llData4Sub.addView(tv3);

                TextView tv4 = new TextView(mContext);
                tv4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, pixels));
                if (gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks() != null)
                    tv4.setText("" + gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks().replace("null", "-"));
                else
                    tv4.setText("-");
                tv4.setMaxLines(2);

                tv4.setTextSize(14);
                tv4.setGravity(Gravity.CENTER);
                tv4.setBackgroundColor(0xFFFFFFFF);
                tv4.setTextColor(0xFF000000);
                tv4.setPadding(20, 4, 20, 4);
                holder.llData5Sub.addView(tv4);

            }

            // Each header cell is set only when its value is non-null. Otherwise the text from the
            // layout, or from an earlier bind of this holder, stays.
            if (gradesDetailaMainCategoriesData.getName() != null)
                holder.top_nameTSub.setText(gradesDetailaMainCategoriesData.getName().replace("null", "-"));


            // Only the grade is null-checked here. A null marks value throws, and the header cells
            // after this one are then not set.
            if (gradesDetailaMainCategoriesData.getMain_category_total_grade() != null)
                holder.tvGradeTotSub.setText(gradesDetailaMainCategoriesData.getMain_category_total_grade() + "/" + gradesDetailaMainCategoriesData.getMain_category_total_marks().replace("null", "-"));

            if (gradesDetailaMainCategoriesData.getMain_category_total_extra_credit() != null)
                holder.tvExtraGradeTotSub.setText("+" + gradesDetailaMainCategoriesData.getMain_category_total_extra_credit().replace("null", "-").replace("+-", "-"));

            if (gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks() != null)
                holder.tvCalculatedTotSub.setText(gradesDetailaMainCategoriesData.getMain_category_total_calculated_marks().replace("null", "-"));

        } catch (Exception e) {
            // Any exception ends the bind where it happened. Cells already added stay, later ones
            // are never added, and the error is only printed.
            e.printStackTrace();
        }
    }

    /**
     * removeAll on the list itself empties it. If categories is that same list, the adapter
     * ends up empty.
     */
    public void refreshAdapter(ArrayList<GradesDetailaMainCategoriesData> categories) {
        mgradesDetailData.removeAll(mgradesDetailData);
        mgradesDetailData.addAll(categories);
        // A full rebind also refreshes row 0's summary, which lists every category.
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows. notifyDataSetChanged then rebinds every row, including row
     * 0's summary of all categories. A null argument throws from addAll.
     */
    public void addItemsToList(ArrayList<GradesDetailaMainCategoriesData> categories) {
        mgradesDetailData.addAll(categories);
        notifyDataSetChanged();
    }

    public void addItem(int position, GradesDetailaMainCategoriesData category) {
        // Position may equal the size, which appends; any larger index is ignored without notice.
        // With 3 items, position 3 appends and position 4 does nothing. A negative position
        // reaches add and throws.
        if (position > mgradesDetailData.size())
            return;
        mgradesDetailData.add(position, category);
        notifyItemInserted(position);
        // Row 0's summary lists every category, so it is bound again.
        notifyItemChanged(0);
    }

    public void removeItem(int position) {
        // Unlike addItem, a position equal to the size is ignored here, because no item exists
        // there. A negative index throws from remove.
        if (position >= mgradesDetailData.size())
            return;
        mgradesDetailData.remove(position);
        notifyItemRemoved(position);
        // Row 0's summary lists every category, so it is bound again.
        notifyItemChanged(0);
    }


    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only at the position it was made for. onCreateViewHolder still inflates one layout for all
     * of them.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }


    /**
     * Maps an exact, case-sensitive group name to an icon. Any unmatched name gets the same icon
     * as Other, and Residential Halls shares the Dorms icon. A null name throws on the first
     * equals call.
     */
    private int getIconForGroupCategory(String category) {
        int drawable;
        if (category.equals("Athletic")) {
            drawable = R.drawable.ic_group_athletic;
        } else if (category.equals("Academic")) {
            drawable = R.drawable.ic_group_academic;
        } else if (category.equals("Dorms")) {
            drawable = R.drawable.ic_group_dorms;
        } else if (category.equals("Fraternity")) {
            drawable = R.drawable.ic_group_fraternity;
        } else if (category.equals("Honor Society")) {
            drawable = R.drawable.ic_group_honor_society;
        } else if (category.equals("Group Project")) {
            drawable = R.drawable.ic_group_project;
        } else if (category.equals("Residential Halls")) {
            drawable = R.drawable.ic_group_dorms;
        } else if (category.equals("Sorority")) {
            drawable = R.drawable.ic_group_sorority;
        } else if (category.equals("Student Organization")) {
            drawable = R.drawable.ic_group_student_organisation;
        } else if (category.equals("University Group")) {
            drawable = R.drawable.ic_group_university;
        } else if (category.equals("Course Group")) {
            drawable = R.drawable.ic_group_course;
        } else if (category.equals("Other")) {
            drawable = R.drawable.ic_group_other;
        } else {
            drawable = R.drawable.ic_group_other;
        }
        return drawable;
    }


    /**
     * Holds one row's views: the summary table parts, shown only on row 0, and the per-category
     * table parts that every row fills. The fields are package-private so the binder in this
     * package can assign them.
     */
    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tvGradeTotSub)
        TextView tvGradeTotSub;
        @Bind(R.id.tvExtraGradeTotSub)
        TextView tvExtraGradeTotSub;
        @Bind(R.id.tvCalculatedTotSub)
        TextView tvCalculatedTotSub;
        @Bind(R.id.tvGradeTot)
        TextView tvGradeTot;
        @Bind(R.id.tvExtraGradeTot)
        TextView tvExtraGradeTot;
        @Bind(R.id.tvCalculatedTot)
        TextView tvCalculatedTot;
        @Bind(R.id.llData1)
        LinearLayout llData1;
        @Bind(R.id.llData2)
        LinearLayout llData2;
        @Bind(R.id.llData3)
        LinearLayout llData3;
        @Bind(R.id.llData4)
        LinearLayout llData4;
        @Bind(R.id.llData5)
        LinearLayout llData5;
        @Bind(R.id.llData1Sub)
        LinearLayout llData1Sub;
        @Bind(R.id.llData2Sub)
        LinearLayout llData2Sub;
        @Bind(R.id.llData3Sub)
        LinearLayout llData3Sub;
        @Bind(R.id.llData4Sub)
        LinearLayout llData4Sub;
        @Bind(R.id.llData5Sub)
        LinearLayout llData5Sub;


        @Bind(R.id.top_nameTSub)
        TextView top_nameTSub;


        @Bind(R.id.layout_sub)
        LinearLayout layout_sub;

        @Bind(R.id.layout_main)
        LinearLayout layout_main;


        public RecommendedViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }

    }
}
