/*
 * Runs the coupon detail screen, opened with the generated global action for coupon 601 or 999. It
 * checks the text shown, where the use button leads, the error dialog, and how many observers the
 * view model's qrCodeData holds. Each test finds the NavHostFragment among the activity's
 * fragments to reach its NavController. The observer count is read by reflection from LiveData's
 * private mObservers map.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import AppLauncher
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToCouponDetailFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Opened as a coupon's link opens it, the detail shows the coupon and its shops; the use of a stock-managed coupon
     * opens its shops' list with the QR reading over it.
     */
    @Test
    fun showsTheCouponAndItsUseOpensTheShopListWithTheReading() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // Coupon 601 is the one whose texts and shops are asserted below, and the last test uses
        // 999 for the refusal. The null second argument is passed as is.
        navController.navigate(ActionGlobalToCouponDetailFragment(601, null))
        AppLauncher.idle()
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbor Mall 10% off", "Harbor Mall Co.", "10% off at the mall's shops", "Cafe Blue")))
        AppLauncher.tap(activity, "Use the coupon")
        assertEquals(R.id.coupon_qr_code_dialog, navController.currentDestination?.id)
        // The reading is a dialog placed above the shop list, so the shop list is the back-stack
        // entry just below it.
        assertEquals(R.id.couponSetsShopListFragment, navController.previousBackStackEntry?.destination?.id)
    }

    /** Pausing and resuming the screen while its view stays adds no second follower of the coupon. */
    @Test
    fun resumingAddsNoSecondFollowerOfTheCoupon() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToCouponDetailFragment(601, null))
        AppLauncher.idle()
        // The host's child manager's primaryNavigationFragment is the fragment the NavController
        // currently shows, which here is the detail.
        val fragment = host.childFragmentManager.primaryNavigationFragment as CouponDetailFragment
        // mObservers is LiveData's private map of registered observers. Reading it this way
        // depends on that field name in the androidx version in use.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // Counts the observers on qrCodeData at the moment of each call, with a fresh read every
        // time.
        fun followers() = (observers.get(fragment.viewModel.qrCodeData) as SafeIterableMap<*, *>).size()
        val shown = followers()
        repeat(2) {
            // Capping the fragment at STARTED pauses it and raising it to RESUMED resumes it,
            // while its view stays. commitNow applies each change at once. An observer added on
            // every resume would raise the count by two over these rounds.
            host.childFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            host.childFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        }
        assertEquals(shown, followers())
    }

    /** A coupon that the server doesn't know is refused with the error dialog. */
    @Test
    fun refusesAnUnknownCoupon() {
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        navController.navigate(ActionGlobalToCouponDetailFragment(999, null))
        AppLauncher.idle()
        // Coupon 999 is expected to be unknown, so the screen shows the error text instead of the
        // coupon's details.
        assertTrue(AppLauncher.visibleText(activity).toString(), "The coupon could not be used." in AppLauncher.visibleText(activity))
    }
}
