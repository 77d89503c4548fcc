package zallato.`fun`.myroute.feature.ticket.threeDSecure

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import threeds.Ticket3dsViewModel

/**
 * The 3-D Secure authentication web view of a ticket payment (destination ticket3dsWebViewFragment;
 * its arguments are threeds.Ticket3dsWebViewFragmentArgs, which its view model reads).
 */
class Ticket3dsWebViewFragment : Fragment() {
    val viewModel by viewModels<Ticket3dsViewModel>()
}
