/*
 * Reports scroll-driven visibility changes back to an adapter. kind picks the cast: 0 means
 * ScrollTrackingAdapter, and any other value means ScrollTrackingListAdapter. A mismatch throws
 * ClassCastException on the first scroll. The recorded positions live in the adapter's
 * selectedIds, so the adapter and this listener share that state.
 */
package app.facility.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;


import java.util.LinkedHashSet;
import java.util.Set;

import app.ui7.VisibleItemsKt;

/**
 * On each scroll, passes every position that was not in the previously recorded set to the
 * adapter and then records the current set.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public ScrollChangeListener(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0:
                // On each scroll, onPositionChanged is called for every number in the set that
                // d0_2.f returns, given the visible set and the recorded set.
                ScrollTrackingAdapter trackingAdapter = (ScrollTrackingAdapter) this.adapter;
                // This set belongs to the adapter and is rewritten below on every scroll that
                // yields positions.
                LinkedHashSet selectedIds = trackingAdapter.selectedIds;
                RecyclerView recyclerView = trackingAdapter.recyclerView;
                // With no recyclerView attached nothing is reported, and the recorded set stays as
                // it was.
                if (recyclerView != null) {
                    Set visibleIds = VisibleItemsKt.getVisiblePositions(recyclerView);
                    // A null result leaves the recorded set untouched, so the next scroll compares
                    // against the older positions.
                    if (visibleIds != null) {
                        for (Number number : (Set<Number>) kotlin.collections.d0_2.f(visibleIds, selectedIds)) {
                            int intValue = number.intValue();
                            trackingAdapter.onPositionChanged(intValue);
                        }
                        // The set is replaced only after the loop, so the comparison above still
                        // sees the previous scroll's positions. For example, recorded {2,3,4} and
                        // visible {3,4,5} leave {3,4,5} recorded.
                        selectedIds.clear();
                        selectedIds.addAll(visibleIds);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same steps as case 0, applied to the list adapter's own recyclerView and
                // selectedIds.
                ScrollTrackingListAdapter trackingListAdapter = (ScrollTrackingListAdapter) this.adapter;
                LinkedHashSet selectedIds2 = trackingListAdapter.selectedIds;
                RecyclerView recyclerView2 = trackingListAdapter.recyclerView;
                if (recyclerView2 != null) {
                    Set visibleIds2 = VisibleItemsKt.getVisiblePositions(recyclerView2);
                    if (visibleIds2 != null) {
                        for (Number number2 : (Set<Number>) kotlin.collections.d0_2.f(visibleIds2, selectedIds2)) {
                            int intValue2 = number2.intValue();
                            trackingListAdapter.onPositionChanged(intValue2);
                        }
                        selectedIds2.clear();
                        selectedIds2.addAll(visibleIds2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
