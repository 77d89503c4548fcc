/*
 * Handles taps on a ticket's detail or available-area link. Kind 0 reads the catalog item's detail
 * section, and any other kind reads its availableArea section. Each tap first records the item and
 * view through AppContextHolder. It then asks the view to show a message built from the first
 * replaceList entry's url and dialog plus the section text.
 */
package ticket.catalog.adapter

import android.view.View
import app.ui7.AppContextHolder
import app.ui7.showViewMessage
import ticket.TicketDetailExpandData

class DetailLinkClickListener(
    val item: TicketDetailExpandData,
    val kind: Int, // 0 = detail, 1 = available area
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                AppContextHolder.record(arrayOf<Any?>(item, view))
                // A null at any step (catalogItem, the section or its replaceList), or an empty
                // replaceList, passes null to showViewMessage instead of throwing.
                view.showViewMessage(
                    item.catalogItem?.detail?.replaceList?.firstOrNull()?.url,
                    item.catalogItem?.detail?.replaceList?.firstOrNull()?.dialog,
                    item.catalogItem?.detail?.text,
                    true,
                )
            }
            else -> {
                AppContextHolder.record(arrayOf<Any?>(item, view))
                view.showViewMessage(
                    item.catalogItem?.availableArea?.replaceList?.firstOrNull()?.url,
                    item.catalogItem?.availableArea?.replaceList?.firstOrNull()?.dialog,
                    item.catalogItem?.availableArea?.text,
                    true,
                )
            }
        }
    }
}
