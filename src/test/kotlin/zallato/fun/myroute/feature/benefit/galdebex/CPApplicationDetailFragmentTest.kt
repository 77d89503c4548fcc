/*
 * Checks the commuter-pass application detail screen for an approved and a rejected application.
 * Each test goes through open, which clears the walkthrough flag, starts a fresh activity, opens
 * the sales screen and then the detail screen with an application id and name, and returns the
 * visible text. Tests assert on that text. The rejected case also taps the withdrawal and checks
 * where navigation lands.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CPApplicationDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    /**
     * Looked up again on every read, so it follows the activity from the latest open call; reading
     * it before open throws, since activity is lateinit.
     */
    private val controller get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private fun open(applicationId: String, name: String): List<String> {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start() as FragmentActivity
        // The detail is stacked on the sales screen, so the withdrawal test can expect
        // salesFragment once the detail closes.
        AppLauncher.open(activity, "salesFragment")
        AppLauncher.open(activity, "cpApplicationDetailFragment", "applicationId=$applicationId,galdeBexName=$name")
        return AppLauncher.visibleText(activity)
    }

    /** An approved application shows its review, its pass, user and certificate items and its purchase before the deadline. */
    @Test
    fun anApprovedApplicationShowsItsItemsAndItsPurchase() {
        val text = open("A100", "Central Line Ueno - Shinagawa")
        assertTrue(text.toString(), text.containsAll(listOf("Application completed approved", "Period: 1 month", "Purpose: Commuting to work",
            "Last name: Sato", "Cp buy new pass")))
    }

    /** A rejected application shows the reason; its withdrawal, which the server accepts, closes the screen. */
    @Test
    fun aRejectedApplicationIsWithdrawn() {
        val text = open("A101", "Bus 12 Station - Hospital")
        assertTrue(text.toString(), text.containsAll(listOf("Application completed rejected", "The certificate can't be read")))
        AppLauncher.tap(activity, "Cp delete application")
        assertEquals(R.id.salesFragment, controller.currentDestination?.id)
    }
}
