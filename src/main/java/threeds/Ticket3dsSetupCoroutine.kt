/*
 * Runs one of two coroutines for Ticket3dsWebViewFragment: a timer that, when it expires, stores a
 * timeout flag and the order number as navigation results and then pops the back stack, or a
 * collector that runs only while the view is resumed.
 */
package threeds

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core2.onDestinationReached
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui8.setNavResult

class Ticket3dsSetupCoroutine(private val fragment: Ticket3dsWebViewFragment, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(id) {
            0 -> {
                // Payment service timeout after five minutes.
                delay(300000L)
                // delay is cancellable, so if the coroutine is cancelled before 300000 ms pass,
                // neither result is set and nothing is popped.
                fragment.setNavResult("3DS_PAYMENT_SERVICE_TIMEOUT_KEY", true)
                val orderNo = fragment.viewModel.args.orderNo
                fragment.setNavResult("3DS_PURCHASE_ORDERNO_KEY",
                        orderNo)
                fragment.onDestinationReached(R.id.ticket3dsWebViewFragment) {
                        it.popBackStack()
                    }
            }
            else -> {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // collectWhileResumed is restarted on each resume and cancelled on pause, and this
                // call suspends until the view lifecycle is destroyed.
                viewLifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.RESUMED) {
                        fragment.collectWhileResumed()
                    }
            }
        }
    }
}
