/*
 * Handles clicks on a route place row, and kind picks the action. Each branch first records the
 * click through ClickTracker, passing the holder, the adapter and the clicked view. Kind 0 hands
 * the holder to the adapter's secondary callback. Any other kind clears that row's entry in the
 * adapter's list flow, refreshes the row and then calls the primary callback.
 */
package app.map2

import android.view.View
import app.campaign.MultiTypeAdapter
import app.map.support.RouteEditCallback2
import app.map.support.RouteEditSheetAction
import kotlinx.coroutines.flow.MutableStateFlow
import logging.PerfLogger
import tracking.ClickTracker
import java.util.Objects

class ItemClickListener(val holder: BindingViewHolder, val callbacks: MultiTypeAdapter, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val t0 = arrayOfNulls<Any>(3); t0[0] = holder; t0[1] = callbacks; t0[2] = p1 as View; ClickTracker.track(t0)
            val t1 = PerfLogger.logger
            val t2 = holder.binding
            holder.absoluteAdapterPosition
            Objects.toString(t2)
            Objects.toString(p1)
            // debug log without message
            t1.debug(arrayOfNulls<Any>(0))
            (callbacks.secondaryCallback as RouteEditCallback2).invoke(holder)
            Unit }
        else -> { val t0 = arrayOfNulls<Any>(3); t0[0] = holder; t0[1] = callbacks; t0[2] = p1 as View; ClickTracker.track(t0)
            val t1 = holder.absoluteAdapterPosition
            val t2 = callbacks.op as MutableStateFlow<Any?>
            // The current list is copied and the copy is edited, so the list held by the flow is
            // never changed in place. The slot is set to null rather than removed, so the list
            // keeps its size and later rows keep their positions.
            val t3 = (t2.value as Collection<Any?>).toMutableList()
            t3[t1] = null
            t2.value = t3
            callbacks.notifyItemChanged(t1)
            (callbacks.primaryCallback as RouteEditSheetAction).invoke()
            Unit }
    }
}
