/*
 * Handles taps on an expandable catalog row. Mode 0 flips the item's isExpandable flag, calls k()
 * on the holder's binding and turns the arrow icon over 200 ms to match the new state. Any other
 * mode opens a notice dialog through the view's registry owner. Both modes first record the item,
 * holder and view via AppContextHolder.
 */
package ticket.catalog.adapter

import android.view.View
import app.navigation.args.NoticeDialogDirections
import app.ui7.AppContextHolder
import app.ui7.findRegistryOwner
import ticket.ExpandType
import ticket.TicketDetailExpandData

class ExpandToggleClickListener(
    val expandItem: TicketDetailExpandData,
    val holder: CatalogViewHolder,
    val mode: Int, // 0 = toggle expand+icon, 1 = notice popup
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                AppContextHolder.record(arrayOf<Any?>(expandItem, holder, view))
                // The flag is stored on the data item rather than the holder, so a holder rebound
                // to this item sees the same state.
                expandItem.isExpandable = !expandItem.isExpandable
                holder.binding.k()
                val target =
                    if (expandItem.isExpandable) 180.0f else 0f
                val animation = holder.binding.iconImage.animate()
                animation.duration = 200L
                animation.rotation(target)
            }
            else -> {
                AppContextHolder.record(arrayOf<Any?>(expandItem, holder, view))
                // Catalog and ticket items take their notices from catalogItem, while coupons take
                // notes from couponItem.
                val detail = when (expandItem.type) {
                    ExpandType.EXPAND_CATALOG,
                    ExpandType.EXPAND_TICKET,
                    -> expandItem.catalogItem?.notice
                    ExpandType.EXPAND_COUPON -> expandItem.couponItem?.notes
                }
                // Only catalog and ticket items carry privacy policies, so for coupons the dialog
                // receives null.
                val textList = when (expandItem.type) {
                    ExpandType.EXPAND_CATALOG,
                    ExpandType.EXPAND_TICKET,
                    -> expandItem.catalogItem?.privacyPolicies
                    ExpandType.EXPAND_COUPON -> null
                }
                // No dialog opens when the notice list is null or empty. Null entries are dropped
                // from both arrays, so a list holding only nulls still opens the dialog, with an
                // empty array.
                if (detail != null && detail.size > 0) {
                    holder.itemView.findRegistryOwner().j(
                        NoticeDialogDirections(
                            detail.filterNotNull().toTypedArray(),
                            textList?.filterNotNull()?.toTypedArray(),
                        ),
                    )
                }
            }
        }
    }
}
