/*
 * Drives the account withdrawal from My page, through the registration info's rows, to its
 * confirmation dialog, then checks what follows the dialog's withdraw button. The shared
 * openWithdrawal step can log in first and always asserts that the dialog is the current
 * destination. Each test then follows one outcome: a logged-in user's withdrawal, or a guest's
 * refused one.
 */
package account

import AppLauncher
import android.app.Activity
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import app.prefs.AppPrefs
import zallato.`fun`.myroute.app.MyrouteApplication

/** The account withdrawal, as the registration info's row opens it: its confirmation, then the done screen. */
@RunWith(RobolectricTestRunner::class)
class AccountWithdrawalTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    /**
     * Called first in each test, since it assigns activity. loggedIn chooses whether the
     * withdrawal is made by a signed-in user or by a guest.
     */
    private fun openWithdrawal(loggedIn: Boolean) {
        // The login runs through the application's component, and must report Success, before
        // AppLauncher.start, so the activity comes up after the session exists.
        if (loggedIn) {
            val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
            assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        }
        activity = AppLauncher.start()
        // Setting the selected item switches the tab without running the main looper, so idle runs
        // before the first tap looks for its text.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma setting registration info")
        AppLauncher.tap(activity, "Ma setting registration withdrawal my route")
        assertEquals(R.id.accountWithdrawalDialog, Screens.navController(activity).currentDestination?.id)
        assertTrue(Screens.text(activity).toString(), Screens.text(activity).containsAll(listOf("Dialog account withdrawal title", "Dialog account withdrawal")))
    }

    /** Withdrawing ends the session: the done screen opens, the user is logged out, and back to top opens the home. */
    @Test
    fun aWithdrawalOpensTheDoneScreen() {
        openWithdrawal(loggedIn = true)
        Screens.tap(activity, "Dialog account withdrawal")
        assertEquals(R.id.accountWithdrawalDoneFragment, Screens.navController(activity).currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("Account withdrawal done"))
        // The withdrawal must also clear the stored login state, not only change the screen.
        assertFalse(AppPrefs.isLoggedIn())
        // performClick does not run the main looper, unlike AppLauncher.tap, so idle must follow
        // before the destination is read.
        activity.findViewById<android.view.View>(R.id.back_to_top)!!.performClick()
        AppLauncher.idle()
        assertEquals(R.id.spotFragmentRenewal, Screens.navController(activity).currentDestination?.id)
    }

    /** A guest's withdrawal is refused by the server: the confirmation closes and the server's message shows. */
    @Test
    fun aRefusedWithdrawalShowsTheServersMessage() {
        openWithdrawal(loggedIn = false)
        Screens.tap(activity, "Dialog account withdrawal")
        // On refusal the expected destination is the registration info that the dialog was opened
        // from, not the done screen.
        assertEquals(R.id.myPageRegistrationInfo, Screens.navController(activity).currentDestination?.id)
        // The message is read from the platform message view of the most recently shown dialog;
        // the non-null assertions fail the test if there is no such dialog or view.
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals("No user to sign out.", message.text.toString())
    }
}
