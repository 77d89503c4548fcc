/*
 * Covers the special coupon screen reached from my page's promotion code row. One test logs in
 * through the app's login flow before starting, then checks which coupons are listed and where one
 * leads. The other test starts as a guest and expects the login dialog. openSpecialCoupons assigns
 * activity, which the navController getter depends on.
 */
package zallato.`52`

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class SpecialCouponFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** My page's promotion code row opens the special coupons. */
    private fun openSpecialCoupons() {
        // Each call starts a new activity and stores it for navController and the text reads.
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Promotion code")
    }

    /** Logged in, the screen lists the coupons the account's promotion codes gave (not the others); a coupon opens its campaign's tickets. */
    @Test
    fun theAccountsSpecialCouponsAreListedAndOpenTheirCampaign() {
        // Reaches the login flow through the application's component. The cast throws if the
        // holder gives another component type.
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // runBlocking waits for the login result, so the login finishes before the activity starts
        // and the screen opens logged in.
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        openSpecialCoupons()
        assertEquals(R.id.mypageSpecialCoupon, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Account promotion code title", "Coupon qr scan", "Winter cruise 200 yen off")))
        // A coupon that the account's promotion codes did not give must not appear.
        assertFalse(text.toString(), "Spring metro 100 yen off" in text)
        AppLauncher.tap(activity, "Winter cruise 200 yen off")
        // A coupon leads to the same destination as my page's friend referral row.
        assertEquals(R.id.mypageInviteFriend, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Bay cruise" in AppLauncher.visibleText(activity))
    }

    /** A guest is asked to log in first. */
    @Test
    fun aGuestIsAskedToLogIn() {
        // No login is made first, so the row lands on the login dialog instead of the coupons.
        openSpecialCoupons()
        assertEquals(R.id.login_only_dialog, navController.currentDestination?.id)
    }
}
