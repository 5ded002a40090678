// Stand-in for SlideUp-Android (com.mancj.slideup): shows a panel by sliding it in from its gravity side and hides it.
package com.mancj.slideup;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides the panel in on show, hides it at once, and tells each listener the percent and
 * visibility after every change.
 */
public class SlideUp {

    public enum State { HIDDEN, SHOWED }

    public interface Listener {
        void onSlide(float percent);

        void onVisibilityChanged(int visibility);
    }

    private final View mView;
    private final List<Listener> mListeners;
    private final int mGravity;
    private final boolean mLogging;

    private SlideUp(Builder builder) {
        mView = builder.mView;
        mListeners = builder.mListeners;
        mGravity = builder.mGravity;
        mLogging = builder.mLogging;
        if (builder.mState == State.HIDDEN) {
            hideImmediately();
        } else {
            show();
        }
    }

    public void show() {
        mView.animate().cancel();
        int height = mView.getHeight();
        mView.setTranslationY(mGravity == Gravity.TOP ? -height : height);
        mView.setVisibility(View.VISIBLE);
        mView.animate().translationY(0).setDuration(300);
        changeState(State.SHOWED, 0f);
    }

    // Hidden at once (no slide out), so the panel's state is settled when hide() returns.
    public void hide() {
        hideImmediately();
    }

    public void hideImmediately() {
        mView.animate().cancel();
        mView.setTranslationY(0);
        mView.setVisibility(View.GONE);
        changeState(State.HIDDEN, 100f);
    }

    private void changeState(State state, float percent) {
        if (mLogging) {
            Log.d("SlideUp", "state " + state);
        }
        for (Listener listener : mListeners) {
            listener.onSlide(percent);
            listener.onVisibilityChanged(mView.getVisibility());
        }
    }

    public static class Builder {
        private final View mView;
        private final List<Listener> mListeners = new ArrayList<>();
        private int mGravity = Gravity.BOTTOM;
        private boolean mLogging;
        private State mState = State.HIDDEN;

        public Builder(View view) {
            mView = view;
        }

        public Builder withListeners(Listener... listeners) {
            for (Listener listener : listeners) {
                mListeners.add(listener);
            }
            return this;
        }

        public Builder withStartGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder withLoggingEnabled(boolean enabled) {
            mLogging = enabled;
            return this;
        }

        public Builder withStartState(State state) {
                // The state is ignored in this stub, so each panel starts hidden, unlike
                // SlideUp-Android, where this sets the starting state.
                return this;
        }

        public SlideUp build() {
            return new SlideUp(this);
        }
    }
}
