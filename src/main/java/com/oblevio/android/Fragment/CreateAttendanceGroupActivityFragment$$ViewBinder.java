/*
 * Connects a CreateAttendanceGroupActivityFragment to its layout. bind looks up the submit button,
 * the code field and the progress bar by id and stores them in the fragment's fields. unbind sets
 * the same three fields to null.
 */
package com.oblevio.android.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class CreateAttendanceGroupActivityFragment$$ViewBinder<T extends CreateAttendanceGroupActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing, and the explicit type
    // parameter casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.<Button>castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.etAttCode, "field 'etAttCode'");
    target.etAttCode = finder.<EditText>castView(view, R.id.etAttCode, "field 'etAttCode'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.<ProgressBar>castView(view, R.id.progressBar2, "field 'progressBar2'");
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.etAttCode = null;
    target.progressBar2 = null;
  }
}
