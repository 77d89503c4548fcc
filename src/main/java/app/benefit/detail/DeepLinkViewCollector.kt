package app.benefit.detail

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.benefit.ui.ActionBenefitDetailToReserveCommonDetail
import app.benefit.ui.ActionBenefitDetailToReserveTicketDetail
import app.benefit.viewmodel.CouponDetail
import app.benefit.viewmodel.NoDetail
import app.benefit.viewmodel.ReserveDetail
import app.benefit.viewmodel.ResolvedDetail
import app.benefit.viewmodel.TempoDetail
import app.benefit.viewmodel.TicketDetailId
import app.content.MobilityNavigator
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.view.fragment.benefit.BenefitDetailDeepLinkFragment

/**
 * What the benefit deep link resolved to (BenefitDetailDeepLinkCollector's kind 8): the ticket's or the shop ticket's
 * detail, the mobility's reservation detail (a share company's own, else the common one) or the coupon's detail; a link
 * that matched nothing opens the benefit top with the link's display type, area and sub-category. The deep-link screen
 * leaves the back stack as the detail opens. Null (still resolving) waits.
 */
class DeepLinkViewCollector(
    private val fragment: BenefitDetailDeepLinkFragment,
    private val view: View,
    private val kind: Int,
) : suspend (ResolvedDetail?) -> Unit {

    override suspend fun invoke(detail: ResolvedDetail?) {
        val navController = fragment.findNavController()
        val leaving = navOptions { popUpTo(R.id.benefitDetailDeepLinkFragment) { inclusive = true } }
        val directions: NavDirections = when (detail) {
            null -> return
            is TicketDetailId -> ActionGlobalToTicketDetailFragment(detail.ticketCd, null, false, false, false)
            is TempoDetail -> ActionGlobalToTicketDetailFragment(detail.ticketCd, null, false, false, false)
            is CouponDetail -> ActionGlobalToCouponDetailFragment(detail.couponCd, null)
            is ReserveDetail -> {
                val bizCompany = BizCompany.findByCompanyCode(detail.mobility.bizCompanyCd)
                if (bizCompany != null && bizCompany in MobilityNavigator.SHARE_COMPANIES) {
                    ActionBenefitDetailToReserveTicketDetail(detail.mobility, bizCompany)
                } else {
                    ActionBenefitDetailToReserveCommonDetail(detail.mobility)
                }
            }
            NoDetail -> {
                val arguments = fragment.requireArguments()
                navController.navigate(
                    R.id.nav_benefit_graph,
                    bundleOf(
                        "displayType" to arguments.getString("displayType"),
                        "areaCode" to arguments.getString("areaCode"),
                        "subCategoryCd" to arguments.getString("subCategoryCd"),
                    ),
                    leaving,
                )
                return
            }
        }
        navController.navigate(directions, leaving)
    }
}
