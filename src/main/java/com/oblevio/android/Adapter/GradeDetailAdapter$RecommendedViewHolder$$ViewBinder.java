/*
 * Wires a RecommendedViewHolder to the views of its item layout for ButterKnife. bind looks up
 * each id in source through the finder, casts the view it finds to the field's type and stores it
 * on the target. unbind sets the same 22 fields back to null. The fields form two parallel sets:
 * the plain ones for a category's own table and the ones ending in T for the summary table. Both
 * sets are filled and cleared together, so the holder's views are usable only between bind and
 * unbind.
 */
package com.oblevio.android.Adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class GradeDetailAdapter$RecommendedViewHolder$$ViewBinder<T extends GradeDetailAdapter.RecommendedViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs when the holder's constructor calls ButterKnife.bind, with source as the inflated row
     * view. Each lookup passes a text such as "field 'name'", so a missing id or a view of the
     * wrong type fails with an error that names the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every view here is required, so the item layout must hold all 22 ids, including the
        // summary ones, even on rows where the summary is hidden.
        target.llWholeScreen = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.llWholeScreen, "field 'llWholeScreen'"), R.id.llWholeScreen, "field 'llWholeScreen'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.grade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.grade, "field 'grade'"), R.id.grade, "field 'grade'");
        target.extra_grade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extra_grade, "field 'extra_grade'"), R.id.extra_grade, "field 'extra_grade'");
        target.weightage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weightage, "field 'weightage'"), R.id.weightage, "field 'weightage'");
        target.calculated = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.calculated, "field 'calculated'"), R.id.calculated, "field 'calculated'");
        target.top_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_name, "field 'top_name'"), R.id.top_name, "field 'top_name'");
        target.totgrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totgrade, "field 'totgrade'"), R.id.totgrade, "field 'totgrade'");
        target.totextra_grade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totextra_grade, "field 'totextra_grade'"), R.id.totextra_grade, "field 'totextra_grade'");
        target.totweightage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totweightage, "field 'totweightage'"), R.id.totweightage, "field 'totweightage'");
        target.totcalculated = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totcalculated, "field 'totcalculated'"), R.id.totcalculated, "field 'totcalculated'");



        // The summary-table views are bound on every holder. The adapter only toggles their
        // container's visibility, so these ids must stay in the layout for rows other than the
        // first.
        target.llWholeScreenT = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.llWholeScreenT, "field 'llWholeScreenT'"), R.id.llWholeScreenT, "field 'llWholeScreenT'");
        target.nameT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nameT, "field 'nameT'"), R.id.nameT, "field 'nameT'");
        target.gradeT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gradeT, "field 'gradeT'"), R.id.gradeT, "field 'gradeT'");
        target.extra_gradeT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extra_gradeT, "field 'extra_gradeT'"), R.id.extra_gradeT, "field 'extra_gradeT'");
        target.weightageT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.weightageT, "field 'weightageT'"), R.id.weightageT, "field 'weightageT'");
        target.calculatedT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.calculatedT, "field 'calculatedT'"), R.id.calculatedT, "field 'calculatedT'");
        target.top_nameT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_nameT, "field 'top_nameT'"), R.id.top_nameT, "field 'top_nameT'");
        target.totgradeT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totgradeT, "field 'totgradeT'"), R.id.totgradeT, "field 'totgradeT'");
        target.totextra_gradeT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totextra_gradeT, "field 'totextra_gradeT'"), R.id.totextra_gradeT, "field 'totextra_gradeT'");
        target.totweightageT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totweightageT, "field 'totweightageT'"), R.id.totweightageT, "field 'totweightageT'");
        target.totcalculatedT = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totcalculatedT, "field 'totcalculatedT'"), R.id.totcalculatedT, "field 'totcalculatedT'");


    }

    /**
     * Called through ButterKnife.unbind. Afterwards any use of the holder's view fields throws a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.llWholeScreen = null;
        target.name = null;
        target.grade = null;
        target.extra_grade = null;
        target.weightage = null;
        target.calculated = null;
        target.top_name = null;
        target.totgrade = null;
        target.totextra_grade = null;
        target.totweightage = null;
        target.totcalculated = null;


        // Clears the summary-table fields the same way, so neither set keeps a reference to the
        // released views.
        target.llWholeScreenT = null;
        target.nameT = null;
        target.gradeT = null;
        target.extra_gradeT = null;
        target.weightageT = null;
        target.calculatedT = null;
        target.top_nameT = null;
        target.totgradeT = null;
        target.totextra_gradeT = null;
        target.totweightageT = null;
        target.totcalculatedT = null;
    }
}
