package zallato.`fun`.myroute.feature.ticket.threeDSecure

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Job
import threeds.Ticket3dsViewModel

/**
 * The 3-D Secure authentication web view of a ticket payment (destination ticket3dsWebViewFragment;
 * its arguments are threeds.Ticket3dsWebViewFragmentArgs, which its view model reads).
 */
class Ticket3dsWebViewFragment : Fragment() {
    val viewModel by viewModels<Ticket3dsViewModel>()

    /** The payment service's five-minute timeout (threeds.Ticket3dsSetupCoroutine kind 0) while it runs. */
    var timeoutJob: Job? = null

    /** Stops the timeout, so that it no longer ends the authentication and leaves this screen. */
    fun cancelTimers() {
        timeoutJob?.cancel()
        timeoutJob = null
    }
}
