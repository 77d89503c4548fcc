/*
 * Routes one callback to one of four behaviours chosen by caseIndex. Cases 0 and else pass a
 * String to the fragment's view model, and cases 1 and 2 use a Boolean flag to decide navigation.
 * The Any? argument is cast to the type each case expects, so pairing an index with the wrong
 * value type throws ClassCastException.
 */
package app.ticket.ui

import androidx.navigation.fragment.findNavController
import app.ui7.setNavResult
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CouponInputFragment
import zallato.`59`.CouponInputFragmentDirections

internal class CouponInputCallback(
    private val fragment: CouponInputFragment,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val result = p1 as String

                fragment.viewModel.onResultReceived(result)
            }

            1 -> {
                val showNoNetworkSnackBar = p1 as Boolean

                // False stores true under the coupon-to-my-ticket result key, then navigates to
                // the ticket screen in default mode. True only pops this screen.
                if (!showNoNetworkSnackBar) {
                    fragment.setNavResult(
                        "RESULT_COUPON_INPUT_FRAGMENT_TO_MY_TICKET", true
                    )

                    val myTicketMode = MyTicketMode.Default
                    val toMyTicket = CouponInputFragmentDirections
                        .actionCouponInputFragmentToMyTicketFragment(myTicketMode)
                    fragment.findNavController()
                        .navigate(toMyTicket)
                } else {
                    fragment.findNavController()
                        .popBackStack()
                }
            }

            2 -> {
                val showNoSaveIdDialog = p1 as Boolean

                // False leaves the screen as it is.
                if (showNoSaveIdDialog) {
                    fragment.findNavController()
                        .popBackStack()
                }
            }

            else -> {
                // Any index other than 0, 1 or 2 lands here and is treated as typed text.
                val text = p1 as String

                fragment.viewModel.onTextChanged(text)
            }
        }
    }
}
