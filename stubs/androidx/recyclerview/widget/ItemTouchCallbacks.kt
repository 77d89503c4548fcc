// androidx.recyclerview.widget.o0_2: RecyclerView's ItemTouchHelper.Callback under its renamed name, each renamed member handed
// to the real one: d = getMovementFlags, e = getSwipeEscapeVelocity, f = getSwipeThreshold, j = onMove, l = onSwiped,
// i = onChildDraw, a = clearView, k = onSelectedChanged.
package androidx.recyclerview.widget

import android.graphics.Canvas

/**
 * Forwards each ItemTouchHelper.Callback hook to a short-named member that subclasses override;
 * the open ones default to the Callback's own behavior.
 */
abstract class o0_2 : ItemTouchHelper.Callback() {
    abstract fun d(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

    open fun e(defaultValue: Float): Float = super.getSwipeEscapeVelocity(defaultValue)

    open fun f(viewHolder: RecyclerView.ViewHolder): Float = super.getSwipeThreshold(viewHolder)

    abstract fun j(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

    abstract fun l(viewHolder: RecyclerView.ViewHolder)

    open fun i(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    open fun a(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = super.clearView(recyclerView, viewHolder)

    open fun k(viewHolder: RecyclerView.ViewHolder?) = Unit

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = d(recyclerView, viewHolder)

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = e(defaultValue)

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = f(viewHolder)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        j(recyclerView, viewHolder, target)

    /**
     * The swipe direction is dropped, so an l override cannot tell which way the item went, unlike
     * an onSwiped override on ItemTouchHelper.Callback, which receives it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = l(viewHolder)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) =
        i(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = a(recyclerView, viewHolder)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        k(viewHolder)
    }
}
