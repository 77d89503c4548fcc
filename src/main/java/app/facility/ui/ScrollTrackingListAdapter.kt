/*
 * ListAdapter form of ScrollTrackingAdapter: items are diffed with the given callback.
 * AttachStateListener kind 1 clears selectedIds and hooks scrollListener whenever the bound
 * RecyclerView joins a window, and removes the hook when the view leaves. Subclasses supply
 * onPositionChanged.
 */
package app.facility.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollTrackingListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Built with kind 1, matching attachListener's kind, so both cast this owner the same way.
     */
    val scrollListener = ScrollChangeListener(this, 1)
    @JvmField val selectedIds: LinkedHashSet<Any> = linkedSetOf()
    val attachListener = AttachStateListener(this, 1)

    abstract fun onPositionChanged(position: Int)

    /**
     * Final, so the stored RecyclerView and the attachListener registration stay paired with their
     * removal in onDetachedFromRecyclerView.
     */
    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnAttachStateChangeListener(attachListener)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        recyclerView.removeOnAttachStateChangeListener(attachListener)
    }
}
