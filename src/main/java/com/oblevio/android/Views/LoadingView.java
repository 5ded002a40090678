package com.oblevio.android.Views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.oblevio.android.R;

/**
 * List footer: a spinner (R.id.progress) while the next page loads, or a message label
 * (R.id.progress_label) that callers show in its place.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        ProgressBar progress = new ProgressBar(context);
        progress.setId(R.id.progress);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        CampusknotTextView label = new CampusknotTextView(context);
        label.setId(R.id.progress_label);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(View.GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
