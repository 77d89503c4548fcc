/*
 * Runs one holder action chosen by caseId and returns its result as Any. Only case 2 returns a
 * value, a SparseArray of the host view's saved hierarchy state; every other case returns Unit.
 */
package app.viewinterop

import android.os.Parcelable
import android.util.SparseArray

class ViewActionLambda constructor(
    val holder: AndroidViewHolder,
    val caseId: Int
) : Function0<Any> {
    override fun invoke() =
        when (caseId) {
            0 -> {
                holder.layoutNode.invalidateLayer()
                Unit
            }
            1 -> {
                // Observation starts only while updates are being observed, the holder is attached
                // and the holder directly parents its view; EMPTY, whose handler posts runUpdate,
                // is passed as the callback.
                if (holder.observingUpdates && holder.isAttachedToWindow && (holder.view.parent === holder)) {
                    OwnerView.observerFor(holder).reader.observe(
                        holder,
                        UnitCallbackFunction.EMPTY,
                        holder.update
                    )
                }
                Unit
            }
            2 -> {
                val states = SparseArray<Parcelable>()
                holder.hostView.saveHierarchyState(states)
                states
            }
            3 -> {
                holder.releaseBlock.invoke(holder.hostView)
                holder.onReleased()
                Unit
            }
            4 -> {
                holder.resetBlock.invoke(holder.hostView)
                Unit
            }
            else -> {
                holder.updateBlock.invoke(holder.hostView)
                Unit
            }
        }
}
