/*
 * Fills the time-zone picker's search box, result list and cancel label from the layout when bind
 * runs. A missing id makes binding fail with the field name in the error message. unbind sets all
 * three fields back to null so the activity stops referencing them.
 */
package com.oblevio.android.Activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblevio.android.R;

public class TimeZoneSearchList$$ViewBinder<T extends TimeZoneSearchList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search box is bound as an AutoCompleteTextView, which is the type the activity field
    // declares.
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.listViewSearch, "field 'listViewSearch'");
    target.listViewSearch = finder.castView(view, R.id.listViewSearch, "field 'listViewSearch'");
    view = finder.findRequiredView(source, R.id.textViewCancel, "field 'textViewCancel'");
    target.textViewCancel = finder.castView(view, R.id.textViewCancel, "field 'textViewCancel'");
  }

  @Override public void unbind(T target) {
    target.editTextSearch = null;
    target.listViewSearch = null;
    target.textViewCancel = null;
  }
}
