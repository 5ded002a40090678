/*
 * Looks up a fixed set of views by resource id inside a given source and stores each one, cast to
 * the receiving field's type, in a field of a FeedDetailActivityFragment or subclass, then later
 * clears those same fields. bind and unbind work as a pair on one shared target. bind must run
 * once a layout holding every one of these ids exists, and unbind undoes exactly the assignments
 * bind makes, field for field and in the same order. No lookup is optional, so a single missing id
 * or mismatched view class stops binding with an exception.
 */
package com.oblevio.android.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.oblevio.android.R;

/**
 * Implementing ButterKnife.ViewBinder lets the library drive this class through bind and unbind,
 * while the fields themselves are written by direct access. The bound on T means any subclass of
 * FeedDetailActivityFragment can be a target and gets these same fields filled. Because every
 * field is written as target.name from this class in the same package, none of them can be made
 * private, and renaming or retyping one means editing both methods here.
 */
public class FeedDetailActivityFragment$$ViewBinder<T extends FeedDetailActivityFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs 143 lookups strictly in sequence and keeps no state of its own between calls, so
     * calling it twice reassigns every field from the new source. The finder decides how source is
     * searched, so this method never inspects source itself. There is no null check between a
     * lookup and its cast, because findRequiredView either returns a view or throws. If a lookup
     * throws partway, fields set before it keep their new views and every later field keeps
     * whatever it held before.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch slot reused by every pair of lines below; it holds only the latest lookup, so
        // its value is stale as soon as the next findRequiredView runs.
        View view;
        // The quoted third argument is only text for the error message: findRequiredView throws
        // when source has no view with this id, and the message names the field with this string.
        // Worked case: if the layout lacked tvTime, bind would stop at that lookup with tvUserName
        // already set, while tvTime and every field after it stay untouched.
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        // castView takes its result type from the field being assigned, so the check is against
        // whatever type tvUserName has in the fragment. A view of an incompatible class makes this
        // assignment fail with an exception instead of storing a wrong object, so changing a
        // field's type also requires the layout's view class to fit it.
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        // Each pair is independent of the others; order matters only when one fails, since it
        // decides which fields already hold views at that point.
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
        // Id and field are spelled differently here, lay_document versus layDocument; the error
        // text uses the field name, so a failure reads layDocument while the layout must carry
        // lay_document.
        view = finder.findRequiredView(source, R.id.lay_document, "field 'layDocument'");
        target.layDocument = finder.castView(view, R.id.lay_document, "field 'layDocument'");
        // These three ids and their fields share the same underscore spelling, so searching the
        // layout for the field name finds the id directly.
        view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
        target.tv_file_name = finder.castView(view, R.id.tv_file_name, "field 'tv_file_name'");
        view = finder.findRequiredView(source, R.id.tv_download, "field 'tv_download'");
        target.tv_download = finder.castView(view, R.id.tv_download, "field 'tv_download'");
        view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view'");
        target.tv_view = finder.castView(view, R.id.tv_view, "field 'tv_view'");
        view = finder.findRequiredView(source, R.id.img_doc, "field 'img_doc'");
        target.img_doc = finder.castView(view, R.id.img_doc, "field 'img_doc'");
        view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile'");
        target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
        // tvDescription and tvDescriptionWeb are separate required ids, so the layout must carry
        // both at once; removing either stops binding for the whole target.
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
        target.tvDescriptionWeb = finder.castView(view, R.id.tvDescriptionWeb, "field 'tvDescriptionWeb'");
        // vImageRoot and vImageRootPoll further down are distinct ids bound to distinct fields, so
        // each has to be present on its own.
        view = finder.findRequiredView(source, R.id.vImageRoot, "field 'vImageRoot'");
        target.vImageRoot = finder.castView(view, R.id.vImageRoot, "field 'vImageRoot'");
        // Plain and Detail variants, here btnLike and btnLikeDetail and below btnComments,
        // btnCommentsDetail and the btnViews group, are distinct ids, each required separately.
        view = finder.findRequiredView(source, R.id.btnLike, "field 'btnLike'");
        target.btnLike = finder.castView(view, R.id.btnLike, "field 'btnLike'");
        view = finder.findRequiredView(source, R.id.btnLikeDetail, "field 'btnLikeDetail'");
        target.btnLikeDetail = finder.castView(view, R.id.btnLikeDetail, "field 'btnLikeDetail'");
        view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
        target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
        view = finder.findRequiredView(source, R.id.btnComments, "field 'btnComments'");
        target.btnComments = finder.castView(view, R.id.btnComments, "field 'btnComments'");
        view = finder.findRequiredView(source, R.id.btnCommentsDetail, "field 'btnCommentsDetail'");
        target.btnCommentsDetail = finder.castView(view, R.id.btnCommentsDetail, "field 'btnCommentsDetail'");
        // etComment and etAns below are bound like any other view; nothing here reads or sets
        // their contents.
        view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
        view = finder.findRequiredView(source, R.id.llPoll, "field 'llPoll'");
        target.llPoll = finder.castView(view, R.id.llPoll, "field 'llPoll'");
        view = finder.findRequiredView(source, R.id.rlLikesComment, "field 'rlLikesComment'");
        target.rlLikesComment = finder.castView(view, R.id.rlLikesComment, "field 'rlLikesComment'");
        // The view stored in tvQue comes right before the numbered runs but is not part of them.
        view = finder.findRequiredView(source, R.id.tvQue, "field 'tvQue'");
        target.tvQue = finder.castView(view, R.id.tvQue, "field 'tvQue'");
        // Start of four runs of twenty numbered views each: llOpt, tvOpt, tvPerOp and tOpt, each
        // numbered 1 to 20. Every number in every run is required, so the layout needs all eighty
        // views even if fewer are ever filled. Adding a twenty-first entry means a new field in
        // the fragment, a lookup pair here and a nulling line in unbind.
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
        // llSave sits between the llOpt and tvOpt runs; unlike tvSave further down, its id and
        // field share the same name.
        view = finder.findRequiredView(source, R.id.llSave, "field 'llSave'");
        target.llSave = finder.castView(view, R.id.llSave, "field 'llSave'");
        // Second run of twenty, in the same 1 to 20 order as the first; entries with the same
        // number in different runs are bound far apart, not next to each other.
        view = finder.findRequiredView(source, R.id.tvOpt1, "field 'tvOpt1'");
        target.tvOpt1 = finder.castView(view, R.id.tvOpt1, "field 'tvOpt1'");
        view = finder.findRequiredView(source, R.id.tvOpt2, "field 'tvOpt2'");
        target.tvOpt2 = finder.castView(view, R.id.tvOpt2, "field 'tvOpt2'");
        view = finder.findRequiredView(source, R.id.tvOpt3, "field 'tvOpt3'");
        target.tvOpt3 = finder.castView(view, R.id.tvOpt3, "field 'tvOpt3'");
        view = finder.findRequiredView(source, R.id.tvOpt4, "field 'tvOpt4'");
        target.tvOpt4 = finder.castView(view, R.id.tvOpt4, "field 'tvOpt4'");
        view = finder.findRequiredView(source, R.id.tvOpt5, "field 'tvOpt5'");
        target.tvOpt5 = finder.castView(view, R.id.tvOpt5, "field 'tvOpt5'");
        view = finder.findRequiredView(source, R.id.tvOpt6, "field 'tvOpt6'");
        target.tvOpt6 = finder.castView(view, R.id.tvOpt6, "field 'tvOpt6'");
        view = finder.findRequiredView(source, R.id.tvOpt7, "field 'tvOpt7'");
        target.tvOpt7 = finder.castView(view, R.id.tvOpt7, "field 'tvOpt7'");
        view = finder.findRequiredView(source, R.id.tvOpt8, "field 'tvOpt8'");
        target.tvOpt8 = finder.castView(view, R.id.tvOpt8, "field 'tvOpt8'");
        view = finder.findRequiredView(source, R.id.tvOpt9, "field 'tvOpt9'");
        target.tvOpt9 = finder.castView(view, R.id.tvOpt9, "field 'tvOpt9'");
        view = finder.findRequiredView(source, R.id.tvOpt10, "field 'tvOpt10'");
        target.tvOpt10 = finder.castView(view, R.id.tvOpt10, "field 'tvOpt10'");
        view = finder.findRequiredView(source, R.id.tvOpt11, "field 'tvOpt11'");
        target.tvOpt11 = finder.castView(view, R.id.tvOpt11, "field 'tvOpt11'");
        view = finder.findRequiredView(source, R.id.tvOpt12, "field 'tvOpt12'");
        target.tvOpt12 = finder.castView(view, R.id.tvOpt12, "field 'tvOpt12'");
        view = finder.findRequiredView(source, R.id.tvOpt13, "field 'tvOpt13'");
        target.tvOpt13 = finder.castView(view, R.id.tvOpt13, "field 'tvOpt13'");
        view = finder.findRequiredView(source, R.id.tvOpt14, "field 'tvOpt14'");
        target.tvOpt14 = finder.castView(view, R.id.tvOpt14, "field 'tvOpt14'");
        view = finder.findRequiredView(source, R.id.tvOpt15, "field 'tvOpt15'");
        target.tvOpt15 = finder.castView(view, R.id.tvOpt15, "field 'tvOpt15'");
        view = finder.findRequiredView(source, R.id.tvOpt16, "field 'tvOpt16'");
        target.tvOpt16 = finder.castView(view, R.id.tvOpt16, "field 'tvOpt16'");
        view = finder.findRequiredView(source, R.id.tvOpt17, "field 'tvOpt17'");
        target.tvOpt17 = finder.castView(view, R.id.tvOpt17, "field 'tvOpt17'");
        view = finder.findRequiredView(source, R.id.tvOpt18, "field 'tvOpt18'");
        target.tvOpt18 = finder.castView(view, R.id.tvOpt18, "field 'tvOpt18'");
        view = finder.findRequiredView(source, R.id.tvOpt19, "field 'tvOpt19'");
        target.tvOpt19 = finder.castView(view, R.id.tvOpt19, "field 'tvOpt19'");
        view = finder.findRequiredView(source, R.id.tvOpt20, "field 'tvOpt20'");
        target.tvOpt20 = finder.castView(view, R.id.tvOpt20, "field 'tvOpt20'");
        // Third run of twenty; as with the others, the fragment sees only twenty separate fields
        // and no array, so any loop over them has to be written out field by field.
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
        // Fourth and last numbered run; when it finishes, all eighty numbered fields hold views
        // from source.
        view = finder.findRequiredView(source, R.id.tOpt1, "field 'tOpt1'");
        target.tOpt1 = finder.castView(view, R.id.tOpt1, "field 'tOpt1'");
        view = finder.findRequiredView(source, R.id.tOpt2, "field 'tOpt2'");
        target.tOpt2 = finder.castView(view, R.id.tOpt2, "field 'tOpt2'");
        view = finder.findRequiredView(source, R.id.tOpt3, "field 'tOpt3'");
        target.tOpt3 = finder.castView(view, R.id.tOpt3, "field 'tOpt3'");
        view = finder.findRequiredView(source, R.id.tOpt4, "field 'tOpt4'");
        target.tOpt4 = finder.castView(view, R.id.tOpt4, "field 'tOpt4'");
        view = finder.findRequiredView(source, R.id.tOpt5, "field 'tOpt5'");
        target.tOpt5 = finder.castView(view, R.id.tOpt5, "field 'tOpt5'");
        view = finder.findRequiredView(source, R.id.tOpt6, "field 'tOpt6'");
        target.tOpt6 = finder.castView(view, R.id.tOpt6, "field 'tOpt6'");
        view = finder.findRequiredView(source, R.id.tOpt7, "field 'tOpt7'");
        target.tOpt7 = finder.castView(view, R.id.tOpt7, "field 'tOpt7'");
        view = finder.findRequiredView(source, R.id.tOpt8, "field 'tOpt8'");
        target.tOpt8 = finder.castView(view, R.id.tOpt8, "field 'tOpt8'");
        view = finder.findRequiredView(source, R.id.tOpt9, "field 'tOpt9'");
        target.tOpt9 = finder.castView(view, R.id.tOpt9, "field 'tOpt9'");
        view = finder.findRequiredView(source, R.id.tOpt10, "field 'tOpt10'");
        target.tOpt10 = finder.castView(view, R.id.tOpt10, "field 'tOpt10'");
        view = finder.findRequiredView(source, R.id.tOpt11, "field 'tOpt11'");
        target.tOpt11 = finder.castView(view, R.id.tOpt11, "field 'tOpt11'");
        view = finder.findRequiredView(source, R.id.tOpt12, "field 'tOpt12'");
        target.tOpt12 = finder.castView(view, R.id.tOpt12, "field 'tOpt12'");
        view = finder.findRequiredView(source, R.id.tOpt13, "field 'tOpt13'");
        target.tOpt13 = finder.castView(view, R.id.tOpt13, "field 'tOpt13'");
        view = finder.findRequiredView(source, R.id.tOpt14, "field 'tOpt14'");
        target.tOpt14 = finder.castView(view, R.id.tOpt14, "field 'tOpt14'");
        view = finder.findRequiredView(source, R.id.tOpt15, "field 'tOpt15'");
        target.tOpt15 = finder.castView(view, R.id.tOpt15, "field 'tOpt15'");
        view = finder.findRequiredView(source, R.id.tOpt16, "field 'tOpt16'");
        target.tOpt16 = finder.castView(view, R.id.tOpt16, "field 'tOpt16'");
        view = finder.findRequiredView(source, R.id.tOpt17, "field 'tOpt17'");
        target.tOpt17 = finder.castView(view, R.id.tOpt17, "field 'tOpt17'");
        view = finder.findRequiredView(source, R.id.tOpt18, "field 'tOpt18'");
        target.tOpt18 = finder.castView(view, R.id.tOpt18, "field 'tOpt18'");
        view = finder.findRequiredView(source, R.id.tOpt19, "field 'tOpt19'");
        target.tOpt19 = finder.castView(view, R.id.tOpt19, "field 'tOpt19'");
        view = finder.findRequiredView(source, R.id.tOpt20, "field 'tOpt20'");
        target.tOpt20 = finder.castView(view, R.id.tOpt20, "field 'tOpt20'");
        // Id and field differ: the view with id tvSave is stored in tvSavePoll, and the error text
        // names tvSavePoll, so after a failure here the id to look for in the layout is tvSave.
        view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSavePoll'");
        target.tvSavePoll = finder.castView(view, R.id.tvSave, "field 'tvSavePoll'");
        // etAns and tvAns are two required ids, so both must exist together in the layout.
        view = finder.findRequiredView(source, R.id.etAns, "field 'etAns'");
        target.etAns = finder.castView(view, R.id.etAns, "field 'etAns'");
        view = finder.findRequiredView(source, R.id.tvAns, "field 'tvAns'");
        target.tvAns = finder.castView(view, R.id.tvAns, "field 'tvAns'");
        view = finder.findRequiredView(source, R.id.tvTimeCounter, "field 'tvTimeCounter'");
        target.tvTimeCounter = finder.castView(view, R.id.tvTimeCounter, "field 'tvTimeCounter'");
        // Another id and field mismatch: the view with id imageView1 is stored in img1, and error
        // text mentions img1.
        view = finder.findRequiredView(source, R.id.imageView1, "field 'img1'");
        target.img1 = finder.castView(view, R.id.imageView1, "field 'img1'");
        view = finder.findRequiredView(source, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
        target.textViewBackgroundFeeds = finder.castView(view, R.id.textViewBackgroundFeeds, "field 'textViewBackgroundFeeds'");
        // lc2, lcI and lc are bound under the names they have; each of the three ids must exist in
        // the layout.
        view = finder.findRequiredView(source, R.id.lc2, "field 'lc2'");
        target.lc2 = finder.castView(view, R.id.lc2, "field 'lc2'");
        // rvFeed1 gets only the view; no adapter or layout manager is set in this class.
        view = finder.findRequiredView(source, R.id.rvFeed1, "field 'rvFeed1'");
        target.rvFeed1 = finder.castView(view, R.id.rvFeed1, "field 'rvFeed1'");
        // wvFeedCenter, wvPollCenter and wvFeedCenterTV are three separate required ids, each cast
        // to its own field's type.
        view = finder.findRequiredView(source, R.id.wvFeedCenter, "field 'wvFeedCenter'");
        target.wvFeedCenter = finder.castView(view, R.id.wvFeedCenter, "field 'wvFeedCenter'");
        view = finder.findRequiredView(source, R.id.vImageRootPoll, "field 'vImageRootPoll'");
        target.vImageRootPoll = finder.castView(view, R.id.vImageRootPoll, "field 'vImageRootPoll'");
        view = finder.findRequiredView(source, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
        target.ivFeedCenterPoll = finder.castView(view, R.id.ivFeedCenterPoll, "field 'ivFeedCenterPoll'");
        // The capitalised field name ImageViewClickPoll is matched exactly by its id and by the
        // error text.
        view = finder.findRequiredView(source, R.id.ImageViewClickPoll, "field 'ImageViewClickPoll'");
        target.ImageViewClickPoll = finder.castView(view, R.id.ImageViewClickPoll, "field 'ImageViewClickPoll'");
        // progressBarrv, progressBar and pbPoll are three different ids; swapping ids between them
        // would still compile and bind as long as each view's class fits its field, so such a
        // mix-up shows only at runtime.
        view = finder.findRequiredView(source, R.id.progressBarrv, "field 'progressBarrv'");
        target.progressBarrv = finder.castView(view, R.id.progressBarrv, "field 'progressBarrv'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.pbPoll, "field 'pbPoll'");
        target.pbPoll = finder.castView(view, R.id.pbPoll, "field 'pbPoll'");
        // btnCamera, imgDelete, llImage and btnCan are found and stored only; no click handling is
        // attached in this class.
        view = finder.findRequiredView(source, R.id.btnCamera, "field 'btnCamera'");
        target.btnCamera = finder.castView(view, R.id.btnCamera, "field 'btnCamera'");
        view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
        view = finder.findRequiredView(source, R.id.llImage, "field 'llImage'");
        target.llImage = finder.castView(view, R.id.llImage, "field 'llImage'");
        view = finder.findRequiredView(source, R.id.btnCan, "field 'btnCan'");
        target.btnCan = finder.castView(view, R.id.btnCan, "field 'btnCan'");
        // iv_image_can and iv_image a few lookups later are distinct ids and distinct fields, each
        // required.
        view = finder.findRequiredView(source, R.id.iv_image_can, "field 'iv_image_can'");
        target.iv_image_can = finder.castView(view, R.id.iv_image_can, "field 'iv_image_can'");
        view = finder.findRequiredView(source, R.id.lcI, "field 'lcI'");
        target.lcI = finder.castView(view, R.id.lcI, "field 'lcI'");
        view = finder.findRequiredView(source, R.id.lc, "field 'lc'");
        target.lc = finder.castView(view, R.id.lc, "field 'lc'");
        view = finder.findRequiredView(source, R.id.llSend, "field 'llSend'");
        target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        // Found and stored like any other view; no listener or refresh setup is done in this
        // class.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayoutComment, "field 'swipeRefreshLayoutComment'");
        target.swipeRefreshLayoutComment = finder.castView(view, R.id.swipeRefreshLayoutComment, "field 'swipeRefreshLayoutComment'");
        view = finder.findRequiredView(source, R.id.btnViews, "field 'btnViews'");
        target.btnViews = finder.castView(view, R.id.btnViews, "field 'btnViews'");
        view = finder.findRequiredView(source, R.id.btnViewsTv, "field 'btnViewsTv'");
        target.btnViewsTv = finder.castView(view, R.id.btnViewsTv, "field 'btnViewsTv'");
        view = finder.findRequiredView(source, R.id.btnViewsDetail, "field 'btnViewsDetail'");
        target.btnViewsDetail = finder.castView(view, R.id.btnViewsDetail, "field 'btnViewsDetail'");
        // Four numbered image fields followed by tv_ivFeedCenter4, ll_ivFeedCenter3 and
        // llFeedCenter1; the unnumbered ivFeedCenter is a separate id bound after them.
        view = finder.findRequiredView(source, R.id.ivFeedCenter1, "field 'ivFeedCenter1'");
        target.ivFeedCenter1 = finder.castView(view, R.id.ivFeedCenter1, "field 'ivFeedCenter1'");
        view = finder.findRequiredView(source, R.id.ivFeedCenter2, "field 'ivFeedCenter2'");
        target.ivFeedCenter2 = finder.castView(view, R.id.ivFeedCenter2, "field 'ivFeedCenter2'");
        view = finder.findRequiredView(source, R.id.ivFeedCenter3, "field 'ivFeedCenter3'");
        target.ivFeedCenter3 = finder.castView(view, R.id.ivFeedCenter3, "field 'ivFeedCenter3'");
        view = finder.findRequiredView(source, R.id.ivFeedCenter4, "field 'ivFeedCenter4'");
        target.ivFeedCenter4 = finder.castView(view, R.id.ivFeedCenter4, "field 'ivFeedCenter4'");
        view = finder.findRequiredView(source, R.id.tv_ivFeedCenter4, "field 'tv_ivFeedCenter4'");
        target.tv_ivFeedCenter4 = finder.castView(view, R.id.tv_ivFeedCenter4, "field 'tv_ivFeedCenter4'");
        view = finder.findRequiredView(source, R.id.ll_ivFeedCenter3, "field 'll_ivFeedCenter3'");
        target.ll_ivFeedCenter3 = finder.castView(view, R.id.ll_ivFeedCenter3, "field 'll_ivFeedCenter3'");
        view = finder.findRequiredView(source, R.id.llFeedCenter1, "field 'llFeedCenter1'");
        target.llFeedCenter1 = finder.castView(view, R.id.llFeedCenter1, "field 'llFeedCenter1'");
        view = finder.findRequiredView(source, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        target.ivFeedCenter = finder.castView(view, R.id.ivFeedCenter, "field 'ivFeedCenter'");
        view = finder.findRequiredView(source, R.id.wvPollCenter, "field 'wvPollCenter'");
        target.wvPollCenter = finder.castView(view, R.id.wvPollCenter, "field 'wvPollCenter'");
        view = finder.findRequiredView(source, R.id.wvFeedCenterTV, "field 'wvFeedCenterTV'");
        target.wvFeedCenterTV = finder.castView(view, R.id.wvFeedCenterTV, "field 'wvFeedCenterTV'");
        // tvPoints, tvInClass and tvAnonymous_poll close the sequence, so a failure in any of them
        // leaves every other field already bound.
        view = finder.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'");
        target.tvPoints = finder.castView(view, R.id.tvPoints, "field 'tvPoints'");
        view = finder.findRequiredView(source, R.id.tvInClass, "field 'tvInClass'");
        target.tvInClass = finder.castView(view, R.id.tvInClass, "field 'tvInClass'");
        // Last lookup; bind returns normally only once every one of the 143 fields holds a view
        // taken from source.
        view = finder.findRequiredView(source, R.id.tvAnonymous_poll, "field 'tvAnonymous_poll'");
        target.tvAnonymous_poll = finder.castView(view, R.id.tvAnonymous_poll, "field 'tvAnonymous_poll'");
    }

    /**
     * Drops the target's references to every view bind stored, so the views are no longer kept
     * alive through these fields. It only nulls fields: it does not remove views, listeners or
     * adapters and makes no call on any view. After it runs, fragment code that uses these fields
     * without a fresh bind gets a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        // Same fields in the same order as bind, one line each; a field added to bind but left out
        // here would keep its view referenced after unbind.
        target.tvUserName = null;
        target.tvTime = null;
        target.tvGroup = null;
        target.layDocument = null;
        target.tv_file_name = null;
        target.tv_download = null;
        target.tv_view = null;
        target.img_doc = null;
        target.ivUserProfile = null;
        target.tvDescription = null;
        target.tvDescriptionWeb = null;
        target.vImageRoot = null;
        target.btnLike = null;
        target.btnLikeDetail = null;
        target.btnSend = null;
        target.btnComments = null;
        target.btnCommentsDetail = null;
        target.etComment = null;
        target.llPoll = null;
        target.rlLikesComment = null;
        target.tvQue = null;
        // Eighty numbered fields follow, llOpt, tvOpt, tvPerOp and tOpt, mirroring the four runs
        // in bind.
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
        // tvSavePoll and, a few lines on, img1 are cleared under their field names; the ids tvSave
        // and imageView1 play no part in unbinding.
        target.tvSavePoll = null;
        target.etAns = null;
        target.tvAns = null;
        target.tvTimeCounter = null;
        target.img1 = null;
        target.textViewBackgroundFeeds = null;
        target.lc2 = null;
        target.rvFeed1 = null;
        target.wvFeedCenter = null;
        target.vImageRootPoll = null;
        target.ivFeedCenterPoll = null;
        target.ImageViewClickPoll = null;
        target.progressBarrv = null;
        target.progressBar = null;
        target.pbPoll = null;
        target.btnCamera = null;
        target.imgDelete = null;
        target.llImage = null;
        target.btnCan = null;
        target.iv_image_can = null;
        target.lcI = null;
        target.lc = null;
        target.llSend = null;
        target.iv_image = null;
        // Only the reference is cleared; any listener set on this view elsewhere stays attached to
        // the view object.
        target.swipeRefreshLayoutComment = null;
        target.btnViews = null;
        target.btnViewsTv = null;
        target.btnViewsDetail = null;
        target.ivFeedCenter1 = null;
        target.ivFeedCenter2 = null;
        target.ivFeedCenter3 = null;
        target.ivFeedCenter4 = null;
        target.tv_ivFeedCenter4 = null;
        target.ll_ivFeedCenter3 = null;
        target.llFeedCenter1 = null;
        target.ivFeedCenter = null;
        target.wvPollCenter = null;
        target.wvFeedCenterTV = null;
        target.tvPoints = null;
        target.tvInClass = null;
        // Final field; after this line every field bind assigns is null, and a later bind call
        // refills them all from its new source.
        target.tvAnonymous_poll = null;
    }
}
