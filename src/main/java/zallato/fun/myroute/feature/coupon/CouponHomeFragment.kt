package zallato.`fun`.myroute.feature.coupon

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.analytics2.KarteClient
import jp.co.toyota.myroute.R
import ticket.AreaValidatorCompanion

/** The coupon home: the benefit top on its coupon page, where the coupon screens return to. */
object CouponHomeFragment {
    /**
     * Leaves [fragment]'s coupon flow for the benefit top's coupon page (its display type "4"). The coupon screens hand in
     * their event tracker; this version's trackers have no coupon-home event, so nothing is logged.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToCouponHome(fragment: Fragment, karteClient: KarteClient) {
        fragment.findNavController().navigate(
            R.id.nav_benefit_graph,
            bundleOf("displayType" to AreaValidatorCompanion.COUPON.value),
            navOptions { popUpTo(R.id.nav_benefit_graph) { inclusive = true } },
        )
    }
}
