/*
 * Wires the join-group screen's submit button, code field and progress bar from an inflated view
 * into the fragment's fields, and clears them again. ButterKnife.bind runs bind after the layout
 * exists, and unbind nulls the same three fields that bind set.
 */
package com.oblevio.android.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class CreateGroupJoinActivityFragment$$ViewBinder<T extends CreateGroupJoinActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails during bind instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.etAttCode, "field 'etAttCode'");
    target.etAttCode = finder.castView(view, R.id.etAttCode, "field 'etAttCode'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.etAttCode = null;
    target.progressBar2 = null;
  }
}
