/*
 * Handles clicks on drop-down rows by logging the click and passing the clicked item to the
 * adapter's payload callback. What it passes depends on the listener's type and the item's search
 * mode.
 */
package app.facility.ui

import android.view.View
import androidx.recyclerview.widget.l1_2
import app.cardregistration.SwitchLambda
import app.ui7.AppContextHolder

class ItemClickListener(
    val adapter: l1_2,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With type 0, dispatch depends on the item's SearchMode. Any other type passes the item
        // and its position instead. In both cases the adapter must be a DropDownAdapter, or the
        // cast throws.
        when (type) {
            0 -> {
                // Item click
                adapter as DropDownAdapter

                AppContextHolder.logClick(arrayOf<Any?>(adapter, position, v))
                when (adapter.items[position].type) {
                    // Ticket-history items pass an empty string as the callback's second argument.
                    // If payload is null, no callback runs.
                    SearchMode.TICKET_HISTORY -> {
                        (adapter.payload as SwitchLambda?)?.invoke(
                            adapter.items[position],
                            ""
                        )
                    }

                    // Area items must carry an areaCode, because the !! throws when it is null.
                    SearchMode.AREA -> {
                        (adapter.payload as SwitchLambda?)?.invoke(
                            adapter.items[position],
                            adapter.items[position].areaCode!!
                        )
                    }

                    SearchMode.DISTANCE -> {

                    }
                }
            }

            else -> {
                (adapter as DropDownAdapter).apply {
                    AppContextHolder.logClick(arrayOf<Any?>(this, position, v))
                    (payload as SwitchLambda?)?.invoke(
                        items[position],
                        position
                    )
                }
            }
        }
    }
}
