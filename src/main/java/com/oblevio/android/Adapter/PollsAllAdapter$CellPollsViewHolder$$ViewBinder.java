/*
 * Wires the 101 view fields of a PollsAllAdapter.CellPollsViewHolder to views found by resource
 * id, and later lets go of them. bind looks up each id through the ButterKnife Finder, casts the
 * view it finds to the declared type of the matching holder field, and stores it straight into
 * that field. unbind sets the same 101 fields back to null, in the same order. The class keeps no
 * state of its own; everything lives on the holder passed in. So bind must run before the holder
 * reads any of these fields, and after unbind every one of them reads as null until bind runs
 * again.
 */
package com.oblevio.android.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * ButterKnife finds this binder by adding "$$ViewBinder" to the target's class name, so this class
 * name must follow the holder's nested name exactly. The bound on T lets bind and unbind write the
 * holder's fields directly, so those fields must be visible from this package rather than private.
 */
public class PollsAllAdapter$CellPollsViewHolder$$ViewBinder<T extends PollsAllAdapter.CellPollsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines below takes two steps. First, findRequiredView searches the source for the
   * id and throws an IllegalStateException naming the field if the id is not there. Then castView
   * converts the found View to whatever type the receiving field declares, and throws with the
   * same description if the view is of another class. The quoted strings are only text for those
   * error messages. The lookups do not depend on each other, so a failure partway leaves the
   * earlier fields set and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView and is not kept after bind returns.
    View view;
    // castView's type argument is inferred from the field on the left, so the field's declared
    // type alone decides the cast. For example, if the view found under R.id.llPoll is of a class
    // that llPoll's declared type cannot hold, this line throws and no later field is bound.
    view = finder.findRequiredView(source, R.id.llPoll, "field 'llPoll'");
    target.llPoll = finder.castView(view, R.id.llPoll, "field 'llPoll'");
    // tvQue is bound just like llPoll: one required id, one cast to the field's own type, and the
    // same failure if either step does not match.
    view = finder.findRequiredView(source, R.id.tvQue, "field 'tvQue'");
    target.tvQue = finder.castView(view, R.id.tvQue, "field 'tvQue'");
    // The twenty llOpt fields, numbered 1 to 20, are all bound through findRequiredView. So the
    // source must contain all twenty ids, however many of them a given row ends up using. For
    // example, a layout without R.id.llOpt17 fails at that lookup, after llOpt1 to llOpt16 are
    // already set.
    view = finder.findRequiredView(source, R.id.llOpt1, "field 'llOpt1'");
    target.llOpt1 = finder.castView(view, R.id.llOpt1, "field 'llOpt1'");
    view = finder.findRequiredView(source, R.id.llOpt2, "field 'llOpt2'");
    target.llOpt2 = finder.castView(view, R.id.llOpt2, "field 'llOpt2'");
    view = finder.findRequiredView(source, R.id.llOpt3, "field 'llOpt3'");
    target.llOpt3 = finder.castView(view, R.id.llOpt3, "field 'llOpt3'");
    view = finder.findRequiredView(source, R.id.llOpt4, "field 'llOpt4'");
    target.llOpt4 = finder.castView(view, R.id.llOpt4, "field 'llOpt4'");
    view = finder.findRequiredView(source, R.id.llOpt5, "field 'llOpt5'");
    target.llOpt5 = finder.castView(view, R.id.llOpt5, "field 'llOpt5'");
    view = finder.findRequiredView(source, R.id.llOpt6, "field 'llOpt6'");
    target.llOpt6 = finder.castView(view, R.id.llOpt6, "field 'llOpt6'");
    view = finder.findRequiredView(source, R.id.llOpt7, "field 'llOpt7'");
    target.llOpt7 = finder.castView(view, R.id.llOpt7, "field 'llOpt7'");
    view = finder.findRequiredView(source, R.id.llOpt8, "field 'llOpt8'");
    target.llOpt8 = finder.castView(view, R.id.llOpt8, "field 'llOpt8'");
    view = finder.findRequiredView(source, R.id.llOpt9, "field 'llOpt9'");
    target.llOpt9 = finder.castView(view, R.id.llOpt9, "field 'llOpt9'");
    view = finder.findRequiredView(source, R.id.llOpt10, "field 'llOpt10'");
    target.llOpt10 = finder.castView(view, R.id.llOpt10, "field 'llOpt10'");
    view = finder.findRequiredView(source, R.id.llOpt11, "field 'llOpt11'");
    target.llOpt11 = finder.castView(view, R.id.llOpt11, "field 'llOpt11'");
    view = finder.findRequiredView(source, R.id.llOpt12, "field 'llOpt12'");
    target.llOpt12 = finder.castView(view, R.id.llOpt12, "field 'llOpt12'");
    view = finder.findRequiredView(source, R.id.llOpt13, "field 'llOpt13'");
    target.llOpt13 = finder.castView(view, R.id.llOpt13, "field 'llOpt13'");
    view = finder.findRequiredView(source, R.id.llOpt14, "field 'llOpt14'");
    target.llOpt14 = finder.castView(view, R.id.llOpt14, "field 'llOpt14'");
    view = finder.findRequiredView(source, R.id.llOpt15, "field 'llOpt15'");
    target.llOpt15 = finder.castView(view, R.id.llOpt15, "field 'llOpt15'");
    view = finder.findRequiredView(source, R.id.llOpt16, "field 'llOpt16'");
    target.llOpt16 = finder.castView(view, R.id.llOpt16, "field 'llOpt16'");
    view = finder.findRequiredView(source, R.id.llOpt17, "field 'llOpt17'");
    target.llOpt17 = finder.castView(view, R.id.llOpt17, "field 'llOpt17'");
    view = finder.findRequiredView(source, R.id.llOpt18, "field 'llOpt18'");
    target.llOpt18 = finder.castView(view, R.id.llOpt18, "field 'llOpt18'");
    view = finder.findRequiredView(source, R.id.llOpt19, "field 'llOpt19'");
    target.llOpt19 = finder.castView(view, R.id.llOpt19, "field 'llOpt19'");
    view = finder.findRequiredView(source, R.id.llOpt20, "field 'llOpt20'");
    target.llOpt20 = finder.castView(view, R.id.llOpt20, "field 'llOpt20'");
    // llSave sits between the llOpt and webCenOpt groups. The order here only decides which fields
    // are already assigned if a later lookup throws; no lookup uses an earlier result.
    view = finder.findRequiredView(source, R.id.llSave, "field 'llSave'");
    target.llSave = finder.castView(view, R.id.llSave, "field 'llSave'");
    // webCenOpt1 to webCenOpt20 follow the same rule: twenty required ids, each cast to the type
    // its own field declares. Each pair names the same number in id, field and message, so one
    // index read wrongly here would bind a field to another slot's view without any error.
    view = finder.findRequiredView(source, R.id.webCenOpt1, "field 'webCenOpt1'");
    target.webCenOpt1 = finder.castView(view, R.id.webCenOpt1, "field 'webCenOpt1'");
    view = finder.findRequiredView(source, R.id.webCenOpt2, "field 'webCenOpt2'");
    target.webCenOpt2 = finder.castView(view, R.id.webCenOpt2, "field 'webCenOpt2'");
    view = finder.findRequiredView(source, R.id.webCenOpt3, "field 'webCenOpt3'");
    target.webCenOpt3 = finder.castView(view, R.id.webCenOpt3, "field 'webCenOpt3'");
    view = finder.findRequiredView(source, R.id.webCenOpt4, "field 'webCenOpt4'");
    target.webCenOpt4 = finder.castView(view, R.id.webCenOpt4, "field 'webCenOpt4'");
    view = finder.findRequiredView(source, R.id.webCenOpt5, "field 'webCenOpt5'");
    target.webCenOpt5 = finder.castView(view, R.id.webCenOpt5, "field 'webCenOpt5'");
    view = finder.findRequiredView(source, R.id.webCenOpt6, "field 'webCenOpt6'");
    target.webCenOpt6 = finder.castView(view, R.id.webCenOpt6, "field 'webCenOpt6'");
    view = finder.findRequiredView(source, R.id.webCenOpt7, "field 'webCenOpt7'");
    target.webCenOpt7 = finder.castView(view, R.id.webCenOpt7, "field 'webCenOpt7'");
    view = finder.findRequiredView(source, R.id.webCenOpt8, "field 'webCenOpt8'");
    target.webCenOpt8 = finder.castView(view, R.id.webCenOpt8, "field 'webCenOpt8'");
    view = finder.findRequiredView(source, R.id.webCenOpt9, "field 'webCenOpt9'");
    target.webCenOpt9 = finder.castView(view, R.id.webCenOpt9, "field 'webCenOpt9'");
    view = finder.findRequiredView(source, R.id.webCenOpt10, "field 'webCenOpt10'");
    target.webCenOpt10 = finder.castView(view, R.id.webCenOpt10, "field 'webCenOpt10'");
    view = finder.findRequiredView(source, R.id.webCenOpt11, "field 'webCenOpt11'");
    target.webCenOpt11 = finder.castView(view, R.id.webCenOpt11, "field 'webCenOpt11'");
    view = finder.findRequiredView(source, R.id.webCenOpt12, "field 'webCenOpt12'");
    target.webCenOpt12 = finder.castView(view, R.id.webCenOpt12, "field 'webCenOpt12'");
    view = finder.findRequiredView(source, R.id.webCenOpt13, "field 'webCenOpt13'");
    target.webCenOpt13 = finder.castView(view, R.id.webCenOpt13, "field 'webCenOpt13'");
    view = finder.findRequiredView(source, R.id.webCenOpt14, "field 'webCenOpt14'");
    target.webCenOpt14 = finder.castView(view, R.id.webCenOpt14, "field 'webCenOpt14'");
    view = finder.findRequiredView(source, R.id.webCenOpt15, "field 'webCenOpt15'");
    target.webCenOpt15 = finder.castView(view, R.id.webCenOpt15, "field 'webCenOpt15'");
    view = finder.findRequiredView(source, R.id.webCenOpt16, "field 'webCenOpt16'");
    target.webCenOpt16 = finder.castView(view, R.id.webCenOpt16, "field 'webCenOpt16'");
    view = finder.findRequiredView(source, R.id.webCenOpt17, "field 'webCenOpt17'");
    target.webCenOpt17 = finder.castView(view, R.id.webCenOpt17, "field 'webCenOpt17'");
    view = finder.findRequiredView(source, R.id.webCenOpt18, "field 'webCenOpt18'");
    target.webCenOpt18 = finder.castView(view, R.id.webCenOpt18, "field 'webCenOpt18'");
    view = finder.findRequiredView(source, R.id.webCenOpt19, "field 'webCenOpt19'");
    target.webCenOpt19 = finder.castView(view, R.id.webCenOpt19, "field 'webCenOpt19'");
    view = finder.findRequiredView(source, R.id.webCenOpt20, "field 'webCenOpt20'");
    target.webCenOpt20 = finder.castView(view, R.id.webCenOpt20, "field 'webCenOpt20'");
    // tvLeftOpt1 to tvLeftOpt20 form the third numbered group of twenty. A missing id or a view of
    // the wrong class at any index stops bind right there.
    view = finder.findRequiredView(source, R.id.tvLeftOpt1, "field 'tvLeftOpt1'");
    target.tvLeftOpt1 = finder.castView(view, R.id.tvLeftOpt1, "field 'tvLeftOpt1'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt2, "field 'tvLeftOpt2'");
    target.tvLeftOpt2 = finder.castView(view, R.id.tvLeftOpt2, "field 'tvLeftOpt2'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt3, "field 'tvLeftOpt3'");
    target.tvLeftOpt3 = finder.castView(view, R.id.tvLeftOpt3, "field 'tvLeftOpt3'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt4, "field 'tvLeftOpt4'");
    target.tvLeftOpt4 = finder.castView(view, R.id.tvLeftOpt4, "field 'tvLeftOpt4'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt5, "field 'tvLeftOpt5'");
    target.tvLeftOpt5 = finder.castView(view, R.id.tvLeftOpt5, "field 'tvLeftOpt5'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt6, "field 'tvLeftOpt6'");
    target.tvLeftOpt6 = finder.castView(view, R.id.tvLeftOpt6, "field 'tvLeftOpt6'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt7, "field 'tvLeftOpt7'");
    target.tvLeftOpt7 = finder.castView(view, R.id.tvLeftOpt7, "field 'tvLeftOpt7'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt8, "field 'tvLeftOpt8'");
    target.tvLeftOpt8 = finder.castView(view, R.id.tvLeftOpt8, "field 'tvLeftOpt8'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt9, "field 'tvLeftOpt9'");
    target.tvLeftOpt9 = finder.castView(view, R.id.tvLeftOpt9, "field 'tvLeftOpt9'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt10, "field 'tvLeftOpt10'");
    target.tvLeftOpt10 = finder.castView(view, R.id.tvLeftOpt10, "field 'tvLeftOpt10'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt11, "field 'tvLeftOpt11'");
    target.tvLeftOpt11 = finder.castView(view, R.id.tvLeftOpt11, "field 'tvLeftOpt11'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt12, "field 'tvLeftOpt12'");
    target.tvLeftOpt12 = finder.castView(view, R.id.tvLeftOpt12, "field 'tvLeftOpt12'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt13, "field 'tvLeftOpt13'");
    target.tvLeftOpt13 = finder.castView(view, R.id.tvLeftOpt13, "field 'tvLeftOpt13'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt14, "field 'tvLeftOpt14'");
    target.tvLeftOpt14 = finder.castView(view, R.id.tvLeftOpt14, "field 'tvLeftOpt14'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt15, "field 'tvLeftOpt15'");
    target.tvLeftOpt15 = finder.castView(view, R.id.tvLeftOpt15, "field 'tvLeftOpt15'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt16, "field 'tvLeftOpt16'");
    target.tvLeftOpt16 = finder.castView(view, R.id.tvLeftOpt16, "field 'tvLeftOpt16'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt17, "field 'tvLeftOpt17'");
    target.tvLeftOpt17 = finder.castView(view, R.id.tvLeftOpt17, "field 'tvLeftOpt17'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt18, "field 'tvLeftOpt18'");
    target.tvLeftOpt18 = finder.castView(view, R.id.tvLeftOpt18, "field 'tvLeftOpt18'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt19, "field 'tvLeftOpt19'");
    target.tvLeftOpt19 = finder.castView(view, R.id.tvLeftOpt19, "field 'tvLeftOpt19'");
    view = finder.findRequiredView(source, R.id.tvLeftOpt20, "field 'tvLeftOpt20'");
    target.tvLeftOpt20 = finder.castView(view, R.id.tvLeftOpt20, "field 'tvLeftOpt20'");
    // This group's prefix ends in "Op", not "Opt", in the id, the field and the message alike. The
    // R.id constants are checked at compile time, so renaming one of these ids in the layout
    // without changing these lines stops the build rather than failing at run time.
    view = finder.findRequiredView(source, R.id.tvPerOp1, "field 'tvPerOp1'");
    target.tvPerOp1 = finder.castView(view, R.id.tvPerOp1, "field 'tvPerOp1'");
    view = finder.findRequiredView(source, R.id.tvPerOp2, "field 'tvPerOp2'");
    target.tvPerOp2 = finder.castView(view, R.id.tvPerOp2, "field 'tvPerOp2'");
    view = finder.findRequiredView(source, R.id.tvPerOp3, "field 'tvPerOp3'");
    target.tvPerOp3 = finder.castView(view, R.id.tvPerOp3, "field 'tvPerOp3'");
    view = finder.findRequiredView(source, R.id.tvPerOp4, "field 'tvPerOp4'");
    target.tvPerOp4 = finder.castView(view, R.id.tvPerOp4, "field 'tvPerOp4'");
    view = finder.findRequiredView(source, R.id.tvPerOp5, "field 'tvPerOp5'");
    target.tvPerOp5 = finder.castView(view, R.id.tvPerOp5, "field 'tvPerOp5'");
    view = finder.findRequiredView(source, R.id.tvPerOp6, "field 'tvPerOp6'");
    target.tvPerOp6 = finder.castView(view, R.id.tvPerOp6, "field 'tvPerOp6'");
    view = finder.findRequiredView(source, R.id.tvPerOp7, "field 'tvPerOp7'");
    target.tvPerOp7 = finder.castView(view, R.id.tvPerOp7, "field 'tvPerOp7'");
    view = finder.findRequiredView(source, R.id.tvPerOp8, "field 'tvPerOp8'");
    target.tvPerOp8 = finder.castView(view, R.id.tvPerOp8, "field 'tvPerOp8'");
    view = finder.findRequiredView(source, R.id.tvPerOp9, "field 'tvPerOp9'");
    target.tvPerOp9 = finder.castView(view, R.id.tvPerOp9, "field 'tvPerOp9'");
    view = finder.findRequiredView(source, R.id.tvPerOp10, "field 'tvPerOp10'");
    target.tvPerOp10 = finder.castView(view, R.id.tvPerOp10, "field 'tvPerOp10'");
    view = finder.findRequiredView(source, R.id.tvPerOp11, "field 'tvPerOp11'");
    target.tvPerOp11 = finder.castView(view, R.id.tvPerOp11, "field 'tvPerOp11'");
    view = finder.findRequiredView(source, R.id.tvPerOp12, "field 'tvPerOp12'");
    target.tvPerOp12 = finder.castView(view, R.id.tvPerOp12, "field 'tvPerOp12'");
    view = finder.findRequiredView(source, R.id.tvPerOp13, "field 'tvPerOp13'");
    target.tvPerOp13 = finder.castView(view, R.id.tvPerOp13, "field 'tvPerOp13'");
    view = finder.findRequiredView(source, R.id.tvPerOp14, "field 'tvPerOp14'");
    target.tvPerOp14 = finder.castView(view, R.id.tvPerOp14, "field 'tvPerOp14'");
    view = finder.findRequiredView(source, R.id.tvPerOp15, "field 'tvPerOp15'");
    target.tvPerOp15 = finder.castView(view, R.id.tvPerOp15, "field 'tvPerOp15'");
    view = finder.findRequiredView(source, R.id.tvPerOp16, "field 'tvPerOp16'");
    target.tvPerOp16 = finder.castView(view, R.id.tvPerOp16, "field 'tvPerOp16'");
    view = finder.findRequiredView(source, R.id.tvPerOp17, "field 'tvPerOp17'");
    target.tvPerOp17 = finder.castView(view, R.id.tvPerOp17, "field 'tvPerOp17'");
    view = finder.findRequiredView(source, R.id.tvPerOp18, "field 'tvPerOp18'");
    target.tvPerOp18 = finder.castView(view, R.id.tvPerOp18, "field 'tvPerOp18'");
    view = finder.findRequiredView(source, R.id.tvPerOp19, "field 'tvPerOp19'");
    target.tvPerOp19 = finder.castView(view, R.id.tvPerOp19, "field 'tvPerOp19'");
    view = finder.findRequiredView(source, R.id.tvPerOp20, "field 'tvPerOp20'");
    target.tvPerOp20 = finder.castView(view, R.id.tvPerOp20, "field 'tvPerOp20'");
    // This is the one pair where the id and the field differ: the view found under R.id.tvSave is
    // stored in tvSavePoll. Because the message names the field, an error from these lines reports
    // "tvSavePoll" even when the id that is missing from the layout is tvSave.
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSavePoll'");
    target.tvSavePoll = finder.castView(view, R.id.tvSave, "field 'tvSavePoll'");
    // From here on the fields are single, unnumbered views, each bound from one id under the same
    // required-lookup and cast rules as the groups above.
    view = finder.findRequiredView(source, R.id.tvTimeCounter, "field 'tvTimeCounter'");
    target.tvTimeCounter = finder.castView(view, R.id.tvTimeCounter, "field 'tvTimeCounter'");
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    // progressBar gets no special handling. It must be present under R.id.progressBar and castable
    // to its field's type like every other entry.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    target.vImageRootPoll = finder.castView(view, R.id.vImageRootPoll, "field 'vImageRootPoll'");
    // Both the field and the id begin with a capital letter, as ImageViewClickPoll. They are used
    // exactly as they stand and must keep matching the holder's field name and the layout id.
    view = finder.findRequiredView(source, R.id.ImageViewClickPoll, "field 'ImageViewClickPoll'");
    target.ImageViewClickPoll = finder.castView(view, R.id.ImageViewClickPoll, "field 'ImageViewClickPoll'");
    view = finder.findRequiredView(source, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
    target.ivFeedCenterPoll = finder.castView(view, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
    view = finder.findRequiredView(source, R.id.tvAns, "field 'tvAns'");
    target.tvAns = finder.castView(view, R.id.tvAns, "field 'tvAns'");
    // tvAns and etAns are separate ids bound into separate fields. Both are required, so both must
    // exist in the same source for bind to finish.
    view = finder.findRequiredView(source, R.id.etAns, "field 'etAns'");
    target.etAns = finder.castView(view, R.id.etAns, "field 'etAns'");
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    // wvPollCenter is bound through the same cast, so the holder's declared type for it decides
    // which view classes the layout may place under R.id.wvPollCenter.
    view = finder.findRequiredView(source, R.id.wvPollCenter, "field 'wvPollCenter'");
    target.wvPollCenter = finder.castView(view, R.id.wvPollCenter, "field 'wvPollCenter'");
    view = finder.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'");
    target.tvPoints = finder.castView(view, R.id.tvPoints, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.tvExpired, "field 'tvExpired'");
    target.tvExpired = finder.castView(view, R.id.tvExpired, "field 'tvExpired'");
    view = finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
    target.tvInClass = finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
    // This is the last lookup; tvAnonymous_poll keeps its underscore in the id, the field and the
    // message. Once this line completes, all 101 fields hold views and bind returns.
    view = finder.findRequiredView(source, R.id.tvAnonymous_poll, "field 'tvAnonymous_poll'");
    target.tvAnonymous_poll = finder.castView(view, R.id.tvAnonymous_poll, "field 'tvAnonymous_poll'");
  }

  /**
   * unbind only clears the references the holder keeps; it does not detach, hide or change the
   * views themselves. It takes no Finder or source because it does nothing but write fields.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind set them, one line per field, so the two lists must
    // stay in step. A field added to bind but not here would keep its view referenced after
    // unbind. A field removed from the holder must be taken out of both lists, or this class stops
    // compiling.
    target.llPoll = null;
    target.tvQue = null;
    // llOpt1 to llOpt20 are cleared one by one. There is no loop because each is a separate named
    // field, so any change to the group's size has to touch twenty lines in bind and twenty here.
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
    // llSave is cleared between the llOpt and webCenOpt groups, matching its place in bind.
    target.llSave = null;
    // webCenOpt1 to webCenOpt20 are released here, one field per line, as in bind.
    target.webCenOpt1 = null;
    target.webCenOpt2 = null;
    target.webCenOpt3 = null;
    target.webCenOpt4 = null;
    target.webCenOpt5 = null;
    target.webCenOpt6 = null;
    target.webCenOpt7 = null;
    target.webCenOpt8 = null;
    target.webCenOpt9 = null;
    target.webCenOpt10 = null;
    target.webCenOpt11 = null;
    target.webCenOpt12 = null;
    target.webCenOpt13 = null;
    target.webCenOpt14 = null;
    target.webCenOpt15 = null;
    target.webCenOpt16 = null;
    target.webCenOpt17 = null;
    target.webCenOpt18 = null;
    target.webCenOpt19 = null;
    target.webCenOpt20 = null;
    // tvLeftOpt1 to tvLeftOpt20 follow, as the third numbered group.
    target.tvLeftOpt1 = null;
    target.tvLeftOpt2 = null;
    target.tvLeftOpt3 = null;
    target.tvLeftOpt4 = null;
    target.tvLeftOpt5 = null;
    target.tvLeftOpt6 = null;
    target.tvLeftOpt7 = null;
    target.tvLeftOpt8 = null;
    target.tvLeftOpt9 = null;
    target.tvLeftOpt10 = null;
    target.tvLeftOpt11 = null;
    target.tvLeftOpt12 = null;
    target.tvLeftOpt13 = null;
    target.tvLeftOpt14 = null;
    target.tvLeftOpt15 = null;
    target.tvLeftOpt16 = null;
    target.tvLeftOpt17 = null;
    target.tvLeftOpt18 = null;
    target.tvLeftOpt19 = null;
    target.tvLeftOpt20 = null;
    // tvPerOp1 to tvPerOp20 keep the "Op" spelling here too; the names must match the holder's
    // fields exactly or compilation fails.
    target.tvPerOp1 = null;
    target.tvPerOp2 = null;
    target.tvPerOp3 = null;
    target.tvPerOp4 = null;
    target.tvPerOp5 = null;
    target.tvPerOp6 = null;
    target.tvPerOp7 = null;
    target.tvPerOp8 = null;
    target.tvPerOp9 = null;
    target.tvPerOp10 = null;
    target.tvPerOp11 = null;
    target.tvPerOp12 = null;
    target.tvPerOp13 = null;
    target.tvPerOp14 = null;
    target.tvPerOp15 = null;
    target.tvPerOp16 = null;
    target.tvPerOp17 = null;
    target.tvPerOp18 = null;
    target.tvPerOp19 = null;
    target.tvPerOp20 = null;
    // tvSavePoll is cleared by its field name; the tvSave id plays no part in unbind.
    target.tvSavePoll = null;
    target.tvTimeCounter = null;
    target.ivUserProfile = null;
    target.progressBar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvGroup = null;
    target.vImageRootPoll = null;
    target.ImageViewClickPoll = null;
    target.ivFeedCenterPoll = null;
    target.tvAns = null;
    target.etAns = null;
    target.imgDelete = null;
    target.wvPollCenter = null;
    target.tvPoints = null;
    target.tvExpired = null;
    target.tvInClass = null;
    // After this last assignment, none of the 101 fields set by bind points at a view any longer.
    // Any code that reads one of them before bind runs again gets null, and calling a method on it
    // throws a NullPointerException.
    target.tvAnonymous_poll = null;
  }
}
