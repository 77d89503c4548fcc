/*
 * Builds an ObleRia coupon by hand with one facility holding two shops and opens the shop-list
 * sheet with it through the generated global action. It then taps a shop's use button twice,
 * checking the first use's answer and the second use's refusal.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.coupon3.CouponUsageKind
import app.navigation.args.ActionGlobalToObleRiaListBottomSheet
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ticket.Facility
import ticket.Shop2
import zallato.`fun`.myroute.data.entity.benefit.ObleRia

@RunWith(RobolectricTestRunner::class)
class ObleRiaListBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Only the shop's code, name, an address and the last value, F1, are set; F1 matches the
     * facility id in the coupon below. The zeros and nulls fill the other constructor slots.
     */
    private fun shop(cd: String, name: String) = Shop2(cd, name, null, "1-2 Harbor Street", null, null, 0, 0, null, null, null, null, "F1")

    /**
     * Opened by the coupon's global action with a once-usable coupon of one facility, the sheet lists the facility's
     * shops; a shop's use is answered by the server, and a second use, past the coupon's one, shows the refusal.
     */
    @Test
    fun listsTheShopsAndShowsEachUsesAnswer() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The second value, 1, fits the doc's once-usable coupon, since after one use the answer
        // reads "0 left".
        val coupon = ObleRia(502, 1, CouponUsageKind.SIMPLE, listOf(Facility("F1", "Harbor Mall", null, null, null, listOf(shop("S1", "Cafe Blue"), shop("S2", "Book Nook")))), null)
        navController.navigate(ActionGlobalToObleRiaListBottomSheet(coupon))
        AppLauncher.idle()
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbor Mall", "Cafe Blue", "Book Nook")))
        AppLauncher.tap(activity, "Use at this shop")
        assertTrue(AppLauncher.visibleText(activity).toString(), "Coupon used (0 left)." in AppLauncher.visibleText(activity))
        // The second use goes past the coupon's single use, so the refusal text is expected.
        AppLauncher.tap(activity, "Use at this shop")
        assertTrue(AppLauncher.visibleText(activity).toString(), "The coupon could not be used." in AppLauncher.visibleText(activity))
    }
}
