/*
 * Base adapter that, while bound to a RecyclerView, lets AttachStateListener kind 0 clear
 * selectedIds and hook scrollListener each time the list joins a window. It removes that hook when
 * the list leaves the window. Subclasses supply onPositionChanged.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView

abstract class ScrollTrackingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var recyclerView: RecyclerView? = null
    val scrollListener = ScrollChangeListener(this, 0)
    /**
     * Insertion-ordered, and emptied on each window attach of the bound RecyclerView.
     */
    @JvmField val selectedIds: LinkedHashSet<Any> = linkedSetOf()

    val attachListener = AttachStateListener(this, 0)

    abstract fun onPositionChanged(position: Int)

    /**
     * Final, so subclasses cannot skip storing the RecyclerView or registering attachListener;
     * onDetachedFromRecyclerView undoes both.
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
