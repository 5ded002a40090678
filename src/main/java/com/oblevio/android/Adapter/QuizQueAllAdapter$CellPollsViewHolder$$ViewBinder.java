/*
 * Connects a holder of type QuizQueAllAdapter.CellPollsViewHolder to the views of one layout, and
 * later lets go of them. bind takes each ID in a fixed order and asks the ButterKnife Finder to
 * find it under the given source. It casts each view to the type of the matching holder field and
 * stores it, for 138 fields in all. unbind sets those same 138 fields back to null. The binder
 * keeps no state of its own, because all state lives in the target holder. bind must run before
 * any of those fields is read, and after unbind each of them is null until bind runs again.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * The type bound T extends CellPollsViewHolder, so the same code can fill a subclass of that
 * holder. The class has no fields, so one instance can bind and unbind any number of holders, one
 * after another or at the same time.
 */
public class QuizQueAllAdapter$CellPollsViewHolder$$ViewBinder<T extends QuizQueAllAdapter.CellPollsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, which is why source is typed as Object rather than
   * View. Every assignment follows the same two steps: findRequiredView looks up the ID, then
   * castView converts the result to the field's declared type. The quoted "field '…'" text is only
   * used to word the error thrown when a lookup or cast fails. The assignments run top to bottom
   * with no catch. If the first failure is at some ID, the fields above it are already set and the
   * fields below it keep whatever they held before.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Worked trace for the pattern every line repeats. findRequiredView(source, R.id.llPoll, …)
    // returns the view with that ID, or throws if source has no such view. The (View) cast fixes
    // the lookup's result type so that castView receives a View. castView then yields the type
    // declared for llPoll on the holder. So the layout must contain an llPoll view whose class
    // fits that field.
    target.llPoll = finder.castView((View) finder.findRequiredView(source, R.id.llPoll, "field 'llPoll'"), R.id.llPoll, "field 'llPoll'");
    // tvQue follows the same rule as llPoll: the layout must hold a view with this ID, and its
    // class must fit the field.
    target.tvQue = finder.castView((View) finder.findRequiredView(source, R.id.tvQue, "field 'tvQue'"), R.id.tvQue, "field 'tvQue'");
    // llOpt1 through llOpt30 are bound in ascending order, which is thirty separate required
    // lookups. Example: a layout that has llOpt1 to llOpt16 but no llOpt17 fails on the llOpt17
    // line. At that point llOpt1 to llOpt16 are assigned, and llSave and every field after it are
    // left untouched.
    target.llOpt1 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt1, "field 'llOpt1'"), R.id.llOpt1, "field 'llOpt1'");
    target.llOpt2 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt2, "field 'llOpt2'"), R.id.llOpt2, "field 'llOpt2'");
    target.llOpt3 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt3, "field 'llOpt3'"), R.id.llOpt3, "field 'llOpt3'");
    target.llOpt4 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt4, "field 'llOpt4'"), R.id.llOpt4, "field 'llOpt4'");
    target.llOpt5 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt5, "field 'llOpt5'"), R.id.llOpt5, "field 'llOpt5'");
    target.llOpt6 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt6, "field 'llOpt6'"), R.id.llOpt6, "field 'llOpt6'");
    target.llOpt7 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt7, "field 'llOpt7'"), R.id.llOpt7, "field 'llOpt7'");
    target.llOpt8 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt8, "field 'llOpt8'"), R.id.llOpt8, "field 'llOpt8'");
    target.llOpt9 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt9, "field 'llOpt9'"), R.id.llOpt9, "field 'llOpt9'");
    target.llOpt10 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt10, "field 'llOpt10'"), R.id.llOpt10, "field 'llOpt10'");
    target.llOpt11 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt11, "field 'llOpt11'"), R.id.llOpt11, "field 'llOpt11'");
    target.llOpt12 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt12, "field 'llOpt12'"), R.id.llOpt12, "field 'llOpt12'");
    target.llOpt13 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt13, "field 'llOpt13'"), R.id.llOpt13, "field 'llOpt13'");
    target.llOpt14 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt14, "field 'llOpt14'"), R.id.llOpt14, "field 'llOpt14'");
    target.llOpt15 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt15, "field 'llOpt15'"), R.id.llOpt15, "field 'llOpt15'");
    target.llOpt16 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt16, "field 'llOpt16'"), R.id.llOpt16, "field 'llOpt16'");
    target.llOpt17 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt17, "field 'llOpt17'"), R.id.llOpt17, "field 'llOpt17'");
    target.llOpt18 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt18, "field 'llOpt18'"), R.id.llOpt18, "field 'llOpt18'");
    target.llOpt19 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt19, "field 'llOpt19'"), R.id.llOpt19, "field 'llOpt19'");
    target.llOpt20 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt20, "field 'llOpt20'"), R.id.llOpt20, "field 'llOpt20'");
    target.llOpt21 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt21, "field 'llOpt21'"), R.id.llOpt21, "field 'llOpt21'");
    target.llOpt22 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt22, "field 'llOpt22'"), R.id.llOpt22, "field 'llOpt22'");
    target.llOpt23 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt23, "field 'llOpt23'"), R.id.llOpt23, "field 'llOpt23'");
    target.llOpt24 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt24, "field 'llOpt24'"), R.id.llOpt24, "field 'llOpt24'");
    target.llOpt25 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt25, "field 'llOpt25'"), R.id.llOpt25, "field 'llOpt25'");
    target.llOpt26 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt26, "field 'llOpt26'"), R.id.llOpt26, "field 'llOpt26'");
    target.llOpt27 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt27, "field 'llOpt27'"), R.id.llOpt27, "field 'llOpt27'");
    target.llOpt28 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt28, "field 'llOpt28'"), R.id.llOpt28, "field 'llOpt28'");
    target.llOpt29 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt29, "field 'llOpt29'"), R.id.llOpt29, "field 'llOpt29'");
    target.llOpt30 = finder.castView((View) finder.findRequiredView(source, R.id.llOpt30, "field 'llOpt30'"), R.id.llOpt30, "field 'llOpt30'");
    // llSave sits between the llOpt and tvOpt groups. A layout missing it fails after all thirty
    // llOpt fields are set and before any tvOpt field is set.
    target.llSave = finder.castView((View) finder.findRequiredView(source, R.id.llSave, "field 'llSave'"), R.id.llSave, "field 'llSave'");
    // tvOpt1 through tvOpt30 follow, again thirty in ascending order. Each target type comes from
    // the holder's own field declaration, so changing a field's type there changes what castView
    // must produce here. The layout views must keep fitting those types.
    target.tvOpt1 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt1, "field 'tvOpt1'"), R.id.tvOpt1, "field 'tvOpt1'");
    target.tvOpt2 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt2, "field 'tvOpt2'"), R.id.tvOpt2, "field 'tvOpt2'");
    target.tvOpt3 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt3, "field 'tvOpt3'"), R.id.tvOpt3, "field 'tvOpt3'");
    target.tvOpt4 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt4, "field 'tvOpt4'"), R.id.tvOpt4, "field 'tvOpt4'");
    target.tvOpt5 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt5, "field 'tvOpt5'"), R.id.tvOpt5, "field 'tvOpt5'");
    target.tvOpt6 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt6, "field 'tvOpt6'"), R.id.tvOpt6, "field 'tvOpt6'");
    target.tvOpt7 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt7, "field 'tvOpt7'"), R.id.tvOpt7, "field 'tvOpt7'");
    target.tvOpt8 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt8, "field 'tvOpt8'"), R.id.tvOpt8, "field 'tvOpt8'");
    target.tvOpt9 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt9, "field 'tvOpt9'"), R.id.tvOpt9, "field 'tvOpt9'");
    target.tvOpt10 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt10, "field 'tvOpt10'"), R.id.tvOpt10, "field 'tvOpt10'");
    target.tvOpt11 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt11, "field 'tvOpt11'"), R.id.tvOpt11, "field 'tvOpt11'");
    target.tvOpt12 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt12, "field 'tvOpt12'"), R.id.tvOpt12, "field 'tvOpt12'");
    target.tvOpt13 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt13, "field 'tvOpt13'"), R.id.tvOpt13, "field 'tvOpt13'");
    target.tvOpt14 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt14, "field 'tvOpt14'"), R.id.tvOpt14, "field 'tvOpt14'");
    target.tvOpt15 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt15, "field 'tvOpt15'"), R.id.tvOpt15, "field 'tvOpt15'");
    target.tvOpt16 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt16, "field 'tvOpt16'"), R.id.tvOpt16, "field 'tvOpt16'");
    target.tvOpt17 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt17, "field 'tvOpt17'"), R.id.tvOpt17, "field 'tvOpt17'");
    target.tvOpt18 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt18, "field 'tvOpt18'"), R.id.tvOpt18, "field 'tvOpt18'");
    target.tvOpt19 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt19, "field 'tvOpt19'"), R.id.tvOpt19, "field 'tvOpt19'");
    target.tvOpt20 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt20, "field 'tvOpt20'"), R.id.tvOpt20, "field 'tvOpt20'");
    target.tvOpt21 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt21, "field 'tvOpt21'"), R.id.tvOpt21, "field 'tvOpt21'");
    target.tvOpt22 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt22, "field 'tvOpt22'"), R.id.tvOpt22, "field 'tvOpt22'");
    target.tvOpt23 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt23, "field 'tvOpt23'"), R.id.tvOpt23, "field 'tvOpt23'");
    target.tvOpt24 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt24, "field 'tvOpt24'"), R.id.tvOpt24, "field 'tvOpt24'");
    target.tvOpt25 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt25, "field 'tvOpt25'"), R.id.tvOpt25, "field 'tvOpt25'");
    target.tvOpt26 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt26, "field 'tvOpt26'"), R.id.tvOpt26, "field 'tvOpt26'");
    target.tvOpt27 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt27, "field 'tvOpt27'"), R.id.tvOpt27, "field 'tvOpt27'");
    target.tvOpt28 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt28, "field 'tvOpt28'"), R.id.tvOpt28, "field 'tvOpt28'");
    target.tvOpt29 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt29, "field 'tvOpt29'"), R.id.tvOpt29, "field 'tvOpt29'");
    target.tvOpt30 = finder.castView((View) finder.findRequiredView(source, R.id.tvOpt30, "field 'tvOpt30'"), R.id.tvOpt30, "field 'tvOpt30'");
    // wvFeedCenter is a single lookup placed between the tvOpt and tOpt groups. Like every other
    // line, it is required, and a missing ID stops the whole bind here.
    target.wvFeedCenter = finder.castView((View) finder.findRequiredView(source, R.id.wvFeedCenter, "field 'wvFeedCenter'"), R.id.wvFeedCenter, "field 'wvFeedCenter'");
    // tOpt1 through tOpt30 are thirty more required lookups in ascending order. The binder treats
    // them just like the llOpt and tvOpt groups, and nothing in this code links tOptN to llOptN or
    // tvOptN beyond their matching numbers.
    target.tOpt1 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt1, "field 'tOpt1'"), R.id.tOpt1, "field 'tOpt1'");
    target.tOpt2 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt2, "field 'tOpt2'"), R.id.tOpt2, "field 'tOpt2'");
    target.tOpt3 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt3, "field 'tOpt3'"), R.id.tOpt3, "field 'tOpt3'");
    target.tOpt4 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt4, "field 'tOpt4'"), R.id.tOpt4, "field 'tOpt4'");
    target.tOpt5 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt5, "field 'tOpt5'"), R.id.tOpt5, "field 'tOpt5'");
    target.tOpt6 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt6, "field 'tOpt6'"), R.id.tOpt6, "field 'tOpt6'");
    target.tOpt7 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt7, "field 'tOpt7'"), R.id.tOpt7, "field 'tOpt7'");
    target.tOpt8 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt8, "field 'tOpt8'"), R.id.tOpt8, "field 'tOpt8'");
    target.tOpt9 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt9, "field 'tOpt9'"), R.id.tOpt9, "field 'tOpt9'");
    target.tOpt10 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt10, "field 'tOpt10'"), R.id.tOpt10, "field 'tOpt10'");
    target.tOpt11 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt11, "field 'tOpt11'"), R.id.tOpt11, "field 'tOpt11'");
    target.tOpt12 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt12, "field 'tOpt12'"), R.id.tOpt12, "field 'tOpt12'");
    target.tOpt13 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt13, "field 'tOpt13'"), R.id.tOpt13, "field 'tOpt13'");
    target.tOpt14 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt14, "field 'tOpt14'"), R.id.tOpt14, "field 'tOpt14'");
    target.tOpt15 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt15, "field 'tOpt15'"), R.id.tOpt15, "field 'tOpt15'");
    target.tOpt16 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt16, "field 'tOpt16'"), R.id.tOpt16, "field 'tOpt16'");
    target.tOpt17 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt17, "field 'tOpt17'"), R.id.tOpt17, "field 'tOpt17'");
    target.tOpt18 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt18, "field 'tOpt18'"), R.id.tOpt18, "field 'tOpt18'");
    target.tOpt19 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt19, "field 'tOpt19'"), R.id.tOpt19, "field 'tOpt19'");
    target.tOpt20 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt20, "field 'tOpt20'"), R.id.tOpt20, "field 'tOpt20'");
    target.tOpt21 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt21, "field 'tOpt21'"), R.id.tOpt21, "field 'tOpt21'");
    target.tOpt22 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt22, "field 'tOpt22'"), R.id.tOpt22, "field 'tOpt22'");
    target.tOpt23 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt23, "field 'tOpt23'"), R.id.tOpt23, "field 'tOpt23'");
    target.tOpt24 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt24, "field 'tOpt24'"), R.id.tOpt24, "field 'tOpt24'");
    target.tOpt25 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt25, "field 'tOpt25'"), R.id.tOpt25, "field 'tOpt25'");
    target.tOpt26 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt26, "field 'tOpt26'"), R.id.tOpt26, "field 'tOpt26'");
    target.tOpt27 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt27, "field 'tOpt27'"), R.id.tOpt27, "field 'tOpt27'");
    target.tOpt28 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt28, "field 'tOpt28'"), R.id.tOpt28, "field 'tOpt28'");
    target.tOpt29 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt29, "field 'tOpt29'"), R.id.tOpt29, "field 'tOpt29'");
    target.tOpt30 = finder.castView((View) finder.findRequiredView(source, R.id.tOpt30, "field 'tOpt30'"), R.id.tOpt30, "field 'tOpt30'");
    // iv1 through iv30 close the numbered groups, bringing the numbered fields to 120 across four
    // groups of thirty. Adding a thirty-first entry to any group needs a new ID in the layout, a
    // new field on the holder, a line here, and a matching null line in unbind.
    target.iv1 = finder.castView((View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");
    target.iv2 = finder.castView((View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'"), R.id.iv2, "field 'iv2'");
    target.iv3 = finder.castView((View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'"), R.id.iv3, "field 'iv3'");
    target.iv4 = finder.castView((View) finder.findRequiredView(source, R.id.iv4, "field 'iv4'"), R.id.iv4, "field 'iv4'");
    target.iv5 = finder.castView((View) finder.findRequiredView(source, R.id.iv5, "field 'iv5'"), R.id.iv5, "field 'iv5'");
    target.iv6 = finder.castView((View) finder.findRequiredView(source, R.id.iv6, "field 'iv6'"), R.id.iv6, "field 'iv6'");
    target.iv7 = finder.castView((View) finder.findRequiredView(source, R.id.iv7, "field 'iv7'"), R.id.iv7, "field 'iv7'");
    target.iv8 = finder.castView((View) finder.findRequiredView(source, R.id.iv8, "field 'iv8'"), R.id.iv8, "field 'iv8'");
    target.iv9 = finder.castView((View) finder.findRequiredView(source, R.id.iv9, "field 'iv9'"), R.id.iv9, "field 'iv9'");
    target.iv10 = finder.castView((View) finder.findRequiredView(source, R.id.iv10, "field 'iv10'"), R.id.iv10, "field 'iv10'");
    target.iv11 = finder.castView((View) finder.findRequiredView(source, R.id.iv11, "field 'iv11'"), R.id.iv11, "field 'iv11'");
    target.iv12 = finder.castView((View) finder.findRequiredView(source, R.id.iv12, "field 'iv12'"), R.id.iv12, "field 'iv12'");
    target.iv13 = finder.castView((View) finder.findRequiredView(source, R.id.iv13, "field 'iv13'"), R.id.iv13, "field 'iv13'");
    target.iv14 = finder.castView((View) finder.findRequiredView(source, R.id.iv14, "field 'iv14'"), R.id.iv14, "field 'iv14'");
    target.iv15 = finder.castView((View) finder.findRequiredView(source, R.id.iv15, "field 'iv15'"), R.id.iv15, "field 'iv15'");
    target.iv16 = finder.castView((View) finder.findRequiredView(source, R.id.iv16, "field 'iv16'"), R.id.iv16, "field 'iv16'");
    target.iv17 = finder.castView((View) finder.findRequiredView(source, R.id.iv17, "field 'iv17'"), R.id.iv17, "field 'iv17'");
    target.iv18 = finder.castView((View) finder.findRequiredView(source, R.id.iv18, "field 'iv18'"), R.id.iv18, "field 'iv18'");
    target.iv19 = finder.castView((View) finder.findRequiredView(source, R.id.iv19, "field 'iv19'"), R.id.iv19, "field 'iv19'");
    target.iv20 = finder.castView((View) finder.findRequiredView(source, R.id.iv20, "field 'iv20'"), R.id.iv20, "field 'iv20'");
    target.iv21 = finder.castView((View) finder.findRequiredView(source, R.id.iv21, "field 'iv21'"), R.id.iv21, "field 'iv21'");
    target.iv22 = finder.castView((View) finder.findRequiredView(source, R.id.iv22, "field 'iv22'"), R.id.iv22, "field 'iv22'");
    target.iv23 = finder.castView((View) finder.findRequiredView(source, R.id.iv23, "field 'iv23'"), R.id.iv23, "field 'iv23'");
    target.iv24 = finder.castView((View) finder.findRequiredView(source, R.id.iv24, "field 'iv24'"), R.id.iv24, "field 'iv24'");
    target.iv25 = finder.castView((View) finder.findRequiredView(source, R.id.iv25, "field 'iv25'"), R.id.iv25, "field 'iv25'");
    target.iv26 = finder.castView((View) finder.findRequiredView(source, R.id.iv26, "field 'iv26'"), R.id.iv26, "field 'iv26'");
    target.iv27 = finder.castView((View) finder.findRequiredView(source, R.id.iv27, "field 'iv27'"), R.id.iv27, "field 'iv27'");
    target.iv28 = finder.castView((View) finder.findRequiredView(source, R.id.iv28, "field 'iv28'"), R.id.iv28, "field 'iv28'");
    target.iv29 = finder.castView((View) finder.findRequiredView(source, R.id.iv29, "field 'iv29'"), R.id.iv29, "field 'iv29'");
    target.iv30 = finder.castView((View) finder.findRequiredView(source, R.id.iv30, "field 'iv30'"), R.id.iv30, "field 'iv30'");
    // This is the one line where the field name and the ID differ. The view is found by
    // R.id.tvSave but stored in tvSavePoll, and the error text names the field. So a failure here
    // reports 'tvSavePoll' even though the layout must provide the ID tvSave. Renaming the ID in
    // the layout means editing this line; renaming the field means editing both the assignment and
    // the error text.
    target.tvSavePoll = finder.castView((View) finder.findRequiredView(source, R.id.tvSave, "field 'tvSavePoll'"), R.id.tvSave, "field 'tvSavePoll'");
    // tvQ and tvP are plain required lookups, each of which must exist under source with a class
    // that fits its field.
    target.tvQ = finder.castView((View) finder.findRequiredView(source, R.id.tvQ, "field 'tvQ'"), R.id.tvQ, "field 'tvQ'");
    target.tvP = finder.castView((View) finder.findRequiredView(source, R.id.tvP, "field 'tvP'"), R.id.tvP, "field 'tvP'");
    // vImageRootPoll and ivFeedCenterPoll are looked up like the rest. Both must be present in the
    // layout even if a given holder never shows them, because findRequiredView throws whenever an
    // ID is absent.
    target.vImageRootPoll = finder.castView((View) finder.findRequiredView(source, R.id.vImageRootPoll, "field 'vImageRootPoll'"), R.id.vImageRootPoll, "field 'vImageRootPoll'");
    target.ivFeedCenterPoll = finder.castView((View) finder.findRequiredView(source, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'"), R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");

    // etAns, rrAns, etAnsW and etAnsWTouch form a block of four required lookups. A layout that
    // drops any one of them makes bind throw here, after the 129 fields above have been assigned.
    target.etAns = finder.castView((View) finder.findRequiredView(source, R.id.etAns, "field 'etAns'"), R.id.etAns, "field 'etAns'");
    target.rrAns = finder.castView((View) finder.findRequiredView(source, R.id.rrAns, "field 'rrAns'"), R.id.rrAns, "field 'rrAns'");
    target.etAnsW = finder.castView((View) finder.findRequiredView(source, R.id.etAnsW, "field 'etAnsW'"), R.id.etAnsW, "field 'etAnsW'");
    target.etAnsWTouch = finder.castView((View) finder.findRequiredView(source, R.id.etAnsWTouch, "field 'etAnsWTouch'"), R.id.etAnsWTouch, "field 'etAnsWTouch'");

    // rvMF, btnAttached and imgDeleteOne are bound next, with the same rules: each ID must exist
    // under source, and each view must fit its field's declared type.
    target.rvMF = finder.castView((View) finder.findRequiredView(source, R.id.rvMF, "field 'rvMF'"), R.id.rvMF, "field 'rvMF'");
    target.btnAttached = finder.castView((View) finder.findRequiredView(source, R.id.btnAttached, "field 'btnAttached'"), R.id.btnAttached, "field 'btnAttached'");
    target.imgDeleteOne = finder.castView((View) finder.findRequiredView(source, R.id.imgDeleteOne, "field 'imgDeleteOne'"), R.id.imgDeleteOne, "field 'imgDeleteOne'");

    // imgOpenEnded and rrOpenImages are the last two lookups. If bind returns normally, all 138
    // IDs were found and cast, and every listed field on target holds a view from this source.
    target.imgOpenEnded = finder.castView((View) finder.findRequiredView(source, R.id.imgOpenEnded, "field 'imgOpenEnded'"), R.id.imgOpenEnded, "field 'imgOpenEnded'");
    target.rrOpenImages = finder.castView((View) finder.findRequiredView(source, R.id.rrOpenImages, "field 'rrOpenImages'"), R.id.rrOpenImages, "field 'rrOpenImages'");
  }

  /**
   * unbind only clears references held by the holder; it does not touch the views or their parent.
   * It does no null check, so passing a null target throws a NullPointerException on the first
   * assignment. The order of the assignments has no effect, because each one is independent.
   */
  @Override public void unbind(T target) {
    // Each field set in bind gets a matching null here, in the same order. A field added to bind
    // but not here would keep pointing at its old view after unbind.
    target.llPoll = null;
    target.tvQue = null;
    target.llOpt1 = null;
    target.llOpt2 = null;
    target.llOpt3 = null;
    target.llOpt4 = null;
    target.llOpt5 = null;
    target.llOpt6 = null;
    target.llOpt7 = null;
    target.llOpt8 = null;
    target.llOpt9 = null;
    target.llOpt10 = null;
    target.llOpt11 = null;
    target.llOpt12 = null;
    target.llOpt13 = null;
    target.llOpt14 = null;
    target.llOpt15 = null;
    target.llOpt16 = null;
    target.llOpt17 = null;
    target.llOpt18 = null;
    target.llOpt19 = null;
    target.llOpt20 = null;
    target.llOpt21 = null;
    target.llOpt22 = null;
    target.llOpt23 = null;
    target.llOpt24 = null;
    target.llOpt25 = null;
    target.llOpt26 = null;
    target.llOpt27 = null;
    target.llOpt28 = null;
    target.llOpt29 = null;
    target.llOpt30 = null;
    target.llSave = null;
    target.tvOpt1 = null;
    target.tvOpt2 = null;
    target.tvOpt3 = null;
    target.tvOpt4 = null;
    target.tvOpt5 = null;
    target.tvOpt6 = null;
    target.tvOpt7 = null;
    target.tvOpt8 = null;
    target.tvOpt9 = null;
    target.tvOpt10 = null;
    target.tvOpt11 = null;
    target.tvOpt12 = null;
    target.tvOpt13 = null;
    target.tvOpt14 = null;
    target.tvOpt15 = null;
    target.tvOpt16 = null;
    target.tvOpt17 = null;
    target.tvOpt18 = null;
    target.tvOpt19 = null;
    target.tvOpt20 = null;
    target.tvOpt21 = null;
    target.tvOpt22 = null;
    target.tvOpt23 = null;
    target.tvOpt24 = null;
    target.tvOpt25 = null;
    target.tvOpt26 = null;
    target.tvOpt27 = null;
    target.tvOpt28 = null;
    target.tvOpt29 = null;
    target.tvOpt30 = null;
    target.wvFeedCenter = null;
    target.tOpt1 = null;
    target.tOpt2 = null;
    target.tOpt3 = null;
    target.tOpt4 = null;
    target.tOpt5 = null;
    target.tOpt6 = null;
    target.tOpt7 = null;
    target.tOpt8 = null;
    target.tOpt9 = null;
    target.tOpt10 = null;
    target.tOpt11 = null;
    target.tOpt12 = null;
    target.tOpt13 = null;
    target.tOpt14 = null;
    target.tOpt15 = null;
    target.tOpt16 = null;
    target.tOpt17 = null;
    target.tOpt18 = null;
    target.tOpt19 = null;
    target.tOpt20 = null;
    target.tOpt21 = null;
    target.tOpt22 = null;
    target.tOpt23 = null;
    target.tOpt24 = null;
    target.tOpt25 = null;
    target.tOpt26 = null;
    target.tOpt27 = null;
    target.tOpt28 = null;
    target.tOpt29 = null;
    target.tOpt30 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.iv9 = null;
    target.iv10 = null;
    target.iv11 = null;
    target.iv12 = null;
    target.iv13 = null;
    target.iv14 = null;
    target.iv15 = null;
    target.iv16 = null;
    target.iv17 = null;
    target.iv18 = null;
    target.iv19 = null;
    target.iv20 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.iv23 = null;
    target.iv24 = null;
    target.iv25 = null;
    target.iv26 = null;
    target.iv27 = null;
    target.iv28 = null;
    target.iv29 = null;
    target.iv30 = null;
    // This clears the field by its own name, tvSavePoll, whatever ID it was bound from. The ID
    // difference seen in bind plays no part here.
    target.tvSavePoll = null;
    target.tvQ = null;
    target.tvP = null;
    target.vImageRootPoll = null;
    target.ivFeedCenterPoll = null;

    // The four fields from the etAns block are cleared together, mirroring their order in bind.
    target.etAns = null;
    target.rrAns = null;
    target.etAnsW = null;
    target.etAnsWTouch = null;

    // rvMF, btnAttached and imgDeleteOne are released here, matching the three lookups that come
    // just before imgOpenEnded in bind.
    target.rvMF = null;
    target.btnAttached = null;
    target.imgDeleteOne = null;
    // These last two nulls close the mirror of bind. After this line, none of the 138 fields on
    // target refers to a view until bind is called again with a new source.
    target.imgOpenEnded = null;
    target.rrOpenImages = null;
  }
}
