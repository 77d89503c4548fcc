/*
 * Runs one button handler of target chosen by kind and returns Unit, so every branch fits the ()
 * -> Any? result; a kind other than 1, 2, 4 or 5 throws IllegalArgumentException.
 */
package app.startup

import net.obderia.ActionEvent
import net.obderia.ActionItem
import net.obderia.PurchaseDetailItem
import app.callbacks3.MultiCallback

// The ticket screens' button handlers (ActionDispatcher's kinds 1, 2, 4, 5, moved out: their handler types stand in no file
// and app/callbacks3/MultiCallback.kt is outside the build).
class TicketHandlerAction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            1 ->
            {
                (target as ActionEvent).onClickDeviceChangingButton()
                Unit
            }
            2 ->
            {
                (target as ActionItem).onDismissRequest()
                Unit
            }
            4 ->
            {
                (target as PurchaseDetailItem).onPurchaseDetailClick()
                Unit
            }
            5 ->
            {
                (target as MultiCallback).run {
                    // Kind 5 sends the tap to onClickDeviceChanging while the target's
                    // isDeviceChanging flag is set, and to onClick otherwise.
                    if (isDeviceChanging) {
                        onClickDeviceChanging()
                    } else {
                        onClick()
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
