/*
 * Puts a MultipleCouponUsageSuccess value straight into the success destination's arguments under
 * the key "successData", then checks the screen's texts and where its close button leads.
 * AppLauncher.serve runs once before the class's test. The test then starts the activity, takes
 * the NavHostFragment's controller, navigates, and reads the visible text in that order.
 */
package zallato.`fun`.myroute.feature.coupon.using

import AppLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess

@RunWith(RobolectricTestRunner::class)
class MultipleCouponUsageSuccessFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** After a set's coupons were used together, the screen shows what was used where; its button goes back to the benefit top's coupons. */
    @Test
    fun theUsedCouponsAreShownAndTheButtonGoesToTheCouponHome() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val success = MultipleCouponUsageSuccess("Lunch set", "Lunch 500 yen off", "Harbor Cafe", "Bay Mall", 2, "Until 2026/12/31", "500 yen off each")
        // The value is passed directly as a navigation argument, so the screen is built from it
        // without any usage flow before it.
        navController.navigate(R.id.multipleCouponUsageSuccessFragment, bundleOf("successData" to success))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        // The count 2 is only checked inside the label line "Ma type number of coupon 2", so a
        // change to that label's wording fails the test even when the count is right.
        assertTrue(text.toString(), text.containsAll(listOf("Ma coupon used", "Lunch 500 yen off", "Harbor Cafe", "Bay Mall", "Ma type number of coupon 2", "500 yen off each")))
        AppLauncher.tap(activity, "Ma common close")
        assertEquals(R.id.salesFragment, navController.currentDestination?.id)
    }
}
