/*
 * Keeps a state string and, on each show call, walks its children to set visibility: the spinner
 * and error panel are found by identity, every other child is treated as content. Content children
 * are hidden by making them GONE and remembering them, and showContent makes only remembered ones
 * visible again, so a child the caller had hidden itself stays hidden. The spinner and error panel
 * are built on first use and then reused, and because they are added as children the same loop
 * covers them.
 */
package com.oblevio.android.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps the content declared inside it in a layout and switches between that content, a loading
 * spinner, a blank empty state and an error panel (icon, title, description, retry button).
 */
public class ProgressActivity extends RelativeLayout {

    private static final String CONTENT = "content";
    private static final String LOADING = "loading";
    private static final String EMPTY = "empty";
    private static final String ERROR = "error";

    private String state = CONTENT;
    /** Content children this layout hid; only these are shown again by showContent. */
    private final List<View> hiddenContent = new ArrayList<>();
    private ProgressBar loadingView;
    private LinearLayout errorView;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorDescription;
    private Button errorButton;

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        // The empty skip list does not matter here: in the content state every remembered child is
        // restored.
        switchState(CONTENT, Collections.emptyList());
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, centered(LayoutParams.WRAP_CONTENT));
        }
        switchState(LOADING, Collections.emptyList());
    }

    public void showEmpty() {
        switchState(EMPTY, Collections.emptyList());
    }

    /**
     * Content children whose ids are in skipIds stay visible beside the error panel.
     */
    public void showError(Drawable icon, String title, String description, String buttonText, View.OnClickListener buttonClickListener, List<?> skipIds) {
        // Built once; later calls only refresh the icon, texts and listener.
        if (errorView == null) {
            Context context = getContext();
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            errorView = new LinearLayout(context);
            errorView.setOrientation(LinearLayout.VERTICAL);
            errorView.setGravity(Gravity.CENTER_HORIZONTAL);
            errorView.setPadding(pad, pad, pad, pad);
            errorImage = new ImageView(context);
            errorTitle = new CampusknotTextView(context);
            errorTitle.setTextSize(18);
            errorDescription = new CampusknotTextView(context);
            errorDescription.setGravity(Gravity.CENTER);
            errorButton = new Button(context);
            errorView.addView(errorImage);
            errorView.addView(errorTitle);
            errorView.addView(errorDescription);
            errorView.addView(errorButton);
            addView(errorView, centered(LayoutParams.MATCH_PARENT));
        }
        errorImage.setImageDrawable(icon);
        errorTitle.setText(title);
        errorDescription.setText(description);
        errorButton.setText(buttonText);
        errorButton.setOnClickListener(buttonClickListener);
        switchState(ERROR, skipIds);
    }

    public boolean isContent() {
        return state.equals(CONTENT);
    }

    public boolean isLoading() {
        return state.equals(LOADING);
    }

    public boolean isError() {
        return state.equals(ERROR);
    }

    private LayoutParams centered(int width) {
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    private void switchState(String newState, List<?> skipIds) {
        state = newState;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView) {
                child.setVisibility(LOADING.equals(state) ? VISIBLE : GONE);
            } else if (child == errorView) {
                child.setVisibility(ERROR.equals(state) ? VISIBLE : GONE);
            } else if (CONTENT.equals(state) || skipIds.contains(child.getId())) {
                // remove returns true only for a child this layout hid, so only those become
                // visible; a skipped child never hidden is left as it is.
                if (hiddenContent.remove(child)) {
                    child.setVisibility(VISIBLE);
                }
            } else if (child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenContent.add(child);
            }
        }
    }
}
