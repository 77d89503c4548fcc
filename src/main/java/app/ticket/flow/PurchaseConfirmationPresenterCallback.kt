/*
 * Forwards confirmations to presenter.j() or k(): kinds 0 and 1 call j(), while 2 and any other
 * value call k(). Kinds 0 and 2 expect a Boolean and act on true; the rest expect an AlertButton
 * and act on Positive. An event of the wrong type throws ClassCastException.
 */
package app.ticket.flow

import app.dialogs.AlertButton
import com.google.android.gms.internal.measurement.hf_2

internal class PurchaseConfirmationPresenterCallback(val presenter: hf_2, val int: Int):(Any) -> Unit {

    override fun invoke(event:Any) {
        when(int){
            0 -> {
                if (event as Boolean) {
                    presenter.j()
                }
            }
            1 -> {
                if (event as AlertButton == AlertButton.Positive) {
                    presenter.j()
                }
            }
            2 -> {
                if (event as Boolean) {
                    presenter.k()
                }
            }
            else -> {
                if (event as AlertButton == AlertButton.Positive) {
                    presenter.k()
                }
            }
        }
    }
}
