package zallato.`fun`.myroute.view.fragment.benefit.coupon

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponQrCodeDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Opened by the coupon's global action, the QR reading shows its guide; a code typed on a screen above it goes on
     * to the coupon's screen under the same key and closes the reading.
     */
    @Test
    fun aCodeTypedAboveTheReadingGoesOnToTheCouponAndClosesIt() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val coupon = navController.currentBackStackEntry!!
        navController.navigate(R.id.action_global_to_coupon_qr_code_dialog)
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Coupon qr code guide", "Coupon qr code page to input page button title")))
        // A screen above the reading hands its code back to the reading's entry and closes.
        navController.navigate(R.id.couponUsingSuccessPopupDialog)
        AppLauncher.idle()
        navController.previousBackStackEntry!!.savedStateHandle["coupon_input_code_success"] = "SHOP-7"
        navController.popBackStack()
        AppLauncher.idle()
        assertEquals(coupon.destination.id, navController.currentDestination?.id)
        assertEquals("SHOP-7", coupon.savedStateHandle.get<String>("coupon_input_code_success"))
    }
}
