/*
 * Checks the Benefits tab's coupon page. Its category tabs narrow the coupon list, which is read
 * as visible text, and a tap on the first coupon row opens the coupon detail. The test switches
 * tabs through the bottom navigation view and taps controls by their text. The destination is read
 * from the nav host's controller.
 */
package app.benefit.ui

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitCouponContentsFragmentTest {
    /**
     * Starts the server once, before any of the class's tests.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The Benefits tab's coupon page lists the coupons of its first category (another category narrows them to its own);
     * a tapped coupon opens its detail, with its shops and its use (the coupon tests follow the use on).
     */
    @Test
    fun theCouponTabListsTheCouponsOfTheSelectedCategoryAndATapOpensTheDetail() {
        val activity: Activity = AppLauncher.start()
        // Setting the selected item switches tabs; the idle lets the Benefits graph draw before
        // the coupon page is tapped.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit coupon")
        val shown = AppLauncher.visibleText(activity)
        // Food's coupon must not show yet, since the first category, Shopping, is selected.
        assertTrue(shown.toString(), shown.containsAll(listOf("Shopping", "Food", "Harbor Mall 10% off", "Harbor Mall Co.", "10% off at the mall's shops")))
        assertTrue("Station Plaza free coffee" !in shown)
        AppLauncher.tap(activity, "Food")
        assertTrue(AppLauncher.visibleText(activity).let { "Station Plaza free coffee" in it && "Harbor Mall 10% off" !in it })
        // Back on Shopping, the list's first row is the mall coupon that the detail check expects.
        AppLauncher.tap(activity, "Shopping")

        // The row is clicked as a view; findViewHolderForAdapterPosition gives null for a row that
        // is not laid out, and the !! then fails the test.
        activity.findViewById<RecyclerView>(R.id.benefit_coupon_list)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLauncher.idle()
        val navController: NavController = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        assertEquals(R.id.couponDetailFragment, navController.currentDestination?.id)
        // The detail shows the coupon with its shop and its use button.
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Harbor Mall 10% off", "Cafe Blue", "Use the coupon")))
    }
}
