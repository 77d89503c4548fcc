package zallato.`fun`.myroute.feature.coupon.shopList

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToCouponSetsShopListFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponSetsShopListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    private lateinit var navController: NavController

    /** Opens the shop list as the coupon's detail does, with the coupon's three sets. */
    private fun openShopList() {
        if (!::activity.isInitialized) {
            activity = AppLauncher.start() as FragmentActivity
            navController = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        }
        navController.navigate(ActionGlobalToCouponSetsShopListFragment(601, intArrayOf(1, 2, 3), "Harbor Mall 10% off", false))
        AppLauncher.idle()
    }

    /** The QR button opens the reading, from which the shop's typed code comes back to the list. */
    private fun enterShopCode(code: String) {
        AppLauncher.tap(activity, "Scan the shop's QR code")
        assertEquals(R.id.coupon_qr_code_dialog, navController.currentDestination?.id)
        navController.previousBackStackEntry!!.savedStateHandle["coupon_input_code_success"] = code
        navController.popBackStack()
        AppLauncher.idle()
    }

    /**
     * The list shows the shops of the coupon's sets; the code of a shop checks how many can be used there, and two used
     * together lead to the success screen with the shop and the count.
     */
    @Test
    fun listsTheShopsAndUsesTwoCouponsAtTheShopOfTheCode() {
        openShopList()
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Shops for this coupon", "Harbor Mall", "Cafe Blue", "Book Nook", "Noodle Bar", "Usable")))
        enterShopCode("1111")
        assertTrue(AppLauncher.visibleText(activity).toString(), "Use the coupon here?" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "+")
        AppLauncher.tap(activity, "Use")
        assertEquals(R.id.multipleCouponUsageSuccessFragment, navController.currentDestination?.id)
        val success = AppLauncher.visibleText(activity)
        assertTrue(success.toString(), success.containsAll(listOf("Cafe Blue", "Harbor Mall")) && success.any { it.endsWith(" 2") })
    }

    /**
     * A code that names no shop of the coupon is refused, and closing the refusal leaves the list; a shop with no stock
     * left refuses the use at the confirm.
     */
    @Test
    fun refusesAnUnknownShopAndAUseBeyondTheShopsStock() {
        openShopList()
        enterShopCode("9999")
        assertTrue(AppLauncher.visibleText(activity).toString(), "The coupon could not be used." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Ma common close")
        assertTrue(navController.currentDestination?.id != R.id.couponSetsShopListFragment)
        openShopList()
        enterShopCode("3333")
        AppLauncher.tap(activity, "Use")
        assertTrue(AppLauncher.visibleText(activity).toString(), "The shop has only 0 left." in AppLauncher.visibleText(activity))
    }
}
