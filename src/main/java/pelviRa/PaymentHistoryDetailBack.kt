package pelviRa

import app.core2.onDestinationReached
import zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail.PelviRaDetailsFragment

/**
 * The payment history detail's back (app.route2.ActionDispatcher's kind 21): leaves the screen while it is the current
 * destination, under either graph node that shows it.
 */
class PaymentHistoryDetailBack(private val target: PelviRaDetailsFragment) : () -> Unit {
    override fun invoke() {
        target.onDestinationReached(target.destinationId) { it.popBackStack() }
    }
}
