package app.reserve

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R
import reserve.ui.RedirectResult
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment

/**
 * The pre-reservation's redirect (app.adapters.AvailableArea3's kind 14, moved as it stood): the payment service's
 * 3-D Secure page of the ticket graph opens at the redirect's address, for the reservation's order.
 */
class ReserveRedirect(private val fragment: TicketReserveConfirmFragment, private val redirect: RedirectResult) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        val startUrl = redirect.redirectUrl
        val orderNo = redirect.orderNo
        val navigation =
            fragment.findNavController().graph.findNode(R.id.nav_ticket) as NavGraph
        navigation.setStartDestination(R.id.ticket3dsWebViewFragment)
        val pairs = arrayOf(Pair("startUrl", startUrl), Pair("orderNo", orderNo))
        val bundle = bundleOf(*pairs)
        fragment.findNavController().navigate(
            R.id.nav_ticket,
            bundle,
            null
        )
    }
}
