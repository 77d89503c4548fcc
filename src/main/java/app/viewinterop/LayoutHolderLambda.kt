/*
 * Dispatches on caseId to one of three layout-node callbacks for an AndroidViewHolder. Case 0 runs
 * on attach: it links holder and layoutNode in both maps of the host's views handler and makes
 * sure the wrapped view is the holder's child. Case 1 only positions the holder. Any other case
 * also positions it, marks the owner's layout dirty, then tracks screen position and size to
 * decide whether window insets must be sent again.
 */
package app.viewinterop

import android.view.View
import app.callbacks3.AttachListener
import app.callbacks3.InputInterceptor
import app.compat.view.ViewCompatTags
import app.ui.density.IntSizeUtils
import layout.AdData
import node.LayoutNode

class LayoutHolderLambda constructor(
    val holder: AndroidViewHolder,
    val layoutNode: LayoutNode,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // Registers the holder with the owner's views handler.
                val host: InputInterceptor? = value as? InputInterceptor
                if (host != null) {
                    val holderToLayoutNode = host.androidViewsHandler.holderToLayoutNode
                    holderToLayoutNode.put(
                        holder,
                        layoutNode
                    )
                    host.androidViewsHandler.addView(holder)
                    host.androidViewsHandler.layoutNodeToHolder.put(layoutNode, holder)
                    holder.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    )
                    ViewCompatTags.setDelegate(
                        holder,
                        AttachListener(host, layoutNode, host)
                    )
                }
                // The identity check keeps the view from being added a second time when the holder
                // already parents it.
                if (holder.view.parent !== holder) {
                    holder.addView(holder.view)
                }
            }
            1 -> {
                BenefitReserveController.positionHolder(holder, layoutNode)
            }
            else -> {
                // This is an unchecked cast, so any value other than AdData throws
                // ClassCastException here.
                val coordinates = value as AdData
                BenefitReserveController.positionHolder(holder, layoutNode)
                (holder.owner as InputInterceptor).layoutDirty = true
                val location = holder.location
                // The old coordinates must be read first, because getLocationOnScreen overwrites
                // the same array in place.
                val oldX = location[0]
                val oldY = location[1]
                holder.view.getLocationOnScreen(location)
                val oldSize = holder.lastSize
                val newSize = coordinates.size()
                holder.lastSize = newSize
                // Re-dispatches the insets when the view moved or was resized.
                if (holder.windowInsets != null) {
                    // Example: a move from (10, 20) to (10, 25) with an unchanged size still
                    // re-dispatches, since a change in either coordinate is enough.
                    if (oldX != location[0] || oldY != location[1] || !IntSizeUtils.isSame(
                            oldSize,
                            newSize
                        )
                    ) {
                        val insets = holder.adjustInsets(holder.windowInsets!!).toWindowInsets()
                        if (insets != null) {
                            holder.view.dispatchApplyWindowInsets(insets)
                        }
                    }
                }
            }
        }
    }
}
