/*
 * A one-argument callback that opens a reservation screen for a UsageInfo. Kind 0 expects a
 * clicked View, records the item and view via AppContextHolder, and goes to the reserve history
 * detail. Any other kind expects a NavController and goes to the reserve ticket screen. Both do
 * nothing when reserveId is null.
 */
package ticket.catalog.adapter

import android.view.View
import androidx.navigation.NavController
import app.navigation.args.ActionGlobalToDocomoBSReserveTicketFragment
import app.navigation.args.ActionGlobalToDocomoBsReserveHistoryDetail
import app.ui7.AppContextHolder
import app.ui7.findRegistryOwner
import ticket.UsageInfo

class ReserveActionHandler(
    val reserveItem: UsageInfo,
    val kind: Int, // 0 = view click, otherwise navigation receiver
) : Function1<Any, Unit> {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                // An argument of the wrong type for this kind throws ClassCastException.
                val view = arg as View
                AppContextHolder.record(arrayOf<Any?>(reserveItem, view))
                val id = reserveItem.reserveId
                if (id != null) {
                    view.findRegistryOwner().j(
                        ActionGlobalToDocomoBsReserveHistoryDetail(id),
                    )
                }
            }
            else -> {
                val nav = arg as NavController
                val id = reserveItem.reserveId
                if (id != null) {
                    nav.j(ActionGlobalToDocomoBSReserveTicketFragment(id))
                }
            }
        }
    }
}
