/*
 * Positions below the wrapped adapter's count are delegated for view type, holder creation and
 * binding. Positions after that map to footers, each with its own view type counting down from
 * FOOTER_TYPE. A footer holder is a plain FrameLayout holding the footer view, and binding it does
 * nothing. addFooter itself sends no change notification.
 */
package com.oblevio.android.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows footer views after its rows. Changes the wrapped adapter announces
 * are passed on at the same positions.
 */
public class Bookends<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Footer view types count down from here, below any type a wrapped adapter uses. */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 1000;

    /**
     * The wrapped adapter's rows occupy positions 0 up to its count minus one, unchanged by the
     * wrapper.
     */
    private final T mBase;
    private final List<View> mFooters = new ArrayList<>();

    public Bookends(T base) {
        mBase = base;
        // Forwarding at the same positions is correct because footers always come after the
        // wrapped rows.
        mBase.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void addFooter(View view) {
        // Footers are appended and get view types in the order they are added.
        mFooters.add(view);
    }

    @Override
    public int getItemCount() {
        // Total rows are the wrapped count plus one per footer; an empty wrapped adapter shows
        // only the footers.
        return mBase.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        int baseCount = mBase.getItemCount();
        // Example: wrapped count 5 with two footers gives position 5 type FOOTER_TYPE and position
        // 6 type FOOTER_TYPE - 1.
        return position < baseCount ? mBase.getItemViewType(position) : FOOTER_TYPE - (position - baseCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range check recognises footer types, and FOOTER_TYPE minus the type is the footer
        // index, so FOOTER_TYPE - 1 gives index 1; any other type goes to the wrapped adapter.
        if (viewType <= FOOTER_TYPE && viewType > FOOTER_TYPE - mFooters.size()) {
            View footer = mFooters.get(FOOTER_TYPE - viewType);
            // a footer view has one holder at a time: each new holder wraps it afresh, taking it from the old one
            if (footer.getParent() != null) ((ViewGroup) footer.getParent()).removeView(footer);
            FrameLayout frame = new FrameLayout(parent.getContext());
            // Full width and wrap-content height let the footer keep its own height inside the
            // list.
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(footer);
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return mBase.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped because their view is already inside the frame.
        if (position < mBase.getItemCount()) {
            mBase.onBindViewHolder(holder, position);
        }
    }
}
