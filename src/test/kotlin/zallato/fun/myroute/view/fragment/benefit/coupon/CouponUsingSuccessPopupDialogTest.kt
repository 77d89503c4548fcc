/*
 * Navigates straight to the used-coupon popup with its texts passed as a Bundle, checks which of
 * them it shows, and taps its button to return to where the navigation started.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import AppLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponUsingSuccessPopupDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The popup shows the used coupon's texts that it was given (escaped line breaks as breaks, no facility when none); its button closes it. */
    @Test
    fun thePopupShowsTheUsedCouponAndItsButtonClosesIt() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The starting destination is kept so the test can check that the popup's button returns
        // to it.
        val start = navController.currentDestination?.id
        navController.navigate(
            R.id.couponUsingSuccessPopupDialog,
            bundleOf("title" to "Coffee 10% off", "contents" to "Show this\\nat the counter", "expireDate" to "Until 2026/12/31", "actionButton" to "OK"),
        )
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Coffee 10% off", "Show this\nat the counter", "Until 2026/12/31", "OK")))
        // With no facility argument, "Ma coupon used" is expected to be absent.
        assertFalse(text.toString(), "Ma coupon used" in text)
        AppLauncher.tap(activity, "OK")
        assertEquals(start, navController.currentDestination?.id)
    }
}
