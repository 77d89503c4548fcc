/*
 * Acts on its argument according to kind: kind 0 casts it to a LazyListScope and adds one entry
 * per element of items, using IndexedItemLambda and CouponItemListContent built over the same
 * list; any other kind casts it to a NavController and passes the items, as a PaymentList array,
 * with an empty string to a payment bottom sheet action.
 */
package account.email

import app.action.IndexedItemLambda
import app.coupon2.CouponItemListContent
import app.navigation.args.ActionGlobalTicketBuyingPaymentBottomSheetDialog
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList

class CampaignListLambda(
    private val kind: Int,
    private val items: List<*>
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val campaigns = p1 as androidx.compose.foundation.lazy.LazyListScope
                val campaignsList = this.items
                val lambda = IndexedItemLambda(2, campaignsList)
                val content = CouponItemListContent(1, campaignsList)
                campaigns.q(campaignsList.size, null, lambda, c3.g_2(802480018, true, content))
            }
            else -> {
                val navController = p1 as androidx.navigation.NavController
                val payments = (this.items as Collection<PaymentList>).toTypedArray()
                navController.j(ActionGlobalTicketBuyingPaymentBottomSheetDialog(payments, ""))
            }
        }
    }
}
