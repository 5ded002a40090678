/*
 * Makes the auto-complete field insert the text stored under the "description" key of the chosen
 * suggestion, not the item's default string form.
 */
package com.oblevio.android.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

/**
 * AutoCompleteTextView that shows the "description" entry of a selected map item
 */
public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Each adapter item must be a HashMap or this cast throws ClassCastException. A map with
        // no "description" entry yields null.
        HashMap<?, ?> hashMap = (HashMap<?, ?>) selectedItem;
        return (CharSequence) hashMap.get("description");
    }
}
