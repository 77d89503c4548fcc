/*
 * Reacts to values delivered to the catalog ticket screen, with variant choosing the expected
 * type. A coupon opens its coupon detail, and a ticket key list either closes the screen or starts
 * work on the view model. A clicked view opens the ticket history.
 */
package app.ticket.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui7.AppContextHolder
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.core2.EventSender.navControllerOf
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import kotlinx.coroutines.launch
import app.ui.compose4.AsyncTaskLambda
import ticket.UsingTicketDetailCoupon

class CatalogTicketObserver(private val fragment: CatalogTicketFragment,
    private val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val result = value as UsingTicketDetailCoupon
                // The coupon code is passed twice, as couponCd and inside a CouponSectionItem
                // built from the same coupon's fields.
                navControllerOf(fragment).navigate(
                    ActionGlobalToCouponDetailFragment(
                        couponCd = result.cd,
                        couponData = CouponSectionItem(
                            cd = result.cd,
                            setNo = result.setNo,
                            couponSetNoList = result.couponSetNoList,
                            name = result.name,
                            imageUrl = result.imageUrl,
                        )
                    )
                )
            }

            1 -> {
                // An empty key list pops this screen off the back stack instead of launching any
                // work.
                if ((value as List<*>).isEmpty()) {
                    navControllerOf(fragment).popBackStack()
                } else {
                    // The view's lifecycle scope cancels the job when the fragment's view is
                    // destroyed.
                    val lifeCycleOwner = fragment.viewLifecycleOwner
                    lifeCycleOwner.lifecycleScope.launch(
                        block =
                        AsyncTaskLambda(fragment.viewModel, value as List<MyTicketInfoTicketKey>, null, 21)
                    )
                }
            }

            else -> {
                // The click is logged before navigating to the history destination.
                AppContextHolder.logClick(fragment, value as View)
                navControllerOf(fragment).navigate(ActionOnlyNavDirections(R.id.action_global_to_ticket_history))
            }
        }
    }

}
