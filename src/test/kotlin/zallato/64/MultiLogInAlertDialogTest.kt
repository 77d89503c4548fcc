/*
 * Covers the multi sign-in alert. refuse logs in through the app's login flow, starts the app and
 * throws the given exception from the activity's lifecycleScope. It checks that the login state
 * went false and that the alert opened, then returns its AlertDialog. Each test checks the result
 * code the exception left and where one of the alert's buttons leads.
 */
package zallato.`64`

import AppLauncher
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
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
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.myroute.shared.api.exception.LogInRequiredException
import zallato.myroute.shared.api.exception.TokenRefreshException

/** A session that the server refuses (signed in on another device): the app logs out and shows the multi sign-in alert. */
@RunWith(RobolectricTestRunner::class)
class MultiLogInAlertDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity
    /**
     * The activity's first NavHostFragment; it reads activity, so it is only usable after refuse
     * has set it.
     */
    private val host get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    /** Logged in, an API call of the activity fails with [error]; gives the alert that opens. */
    private fun refuse(error: Exception): AlertDialog {
        // The cast throws if the component holder gives another type.
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // runBlocking finishes the login before the app starts, so the refusal hits a logged-in
        // session.
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        (activity as MainActivity).lifecycleScope.launch { throw error }
        AppLauncher.idle()
        // The login state flow must read false after the refusal.
        assertFalse(c.loginFlow.get().loginStateFlow.value)
        assertEquals(R.id.multi_login_alert_dialog, host.navController.currentDestination?.id)
        // Requires exactly one alert fragment under the host and casts its dialog to AlertDialog
        // so tests can press its buttons.
        return host.childFragmentManager.fragments.filterIsInstance<MultiLogInAlertDialog>().single().requireDialog() as AlertDialog
    }

    @Test
    fun aRefusedSessionLogsOutAndTheAlertsLoginOpensTheSignIn() {
        val alert = refuse(LogInRequiredException(message = "login required"))
        // LogInRequiredException leaves ERROR_MULTI_SIGN_IN as the sign-in result code.
        assertEquals(SignInResultCode.ERROR_MULTI_SIGN_IN, AppSessionCoordinator.getSignInResultCode())
        assertTrue(alert.isShowing)
        // The positive button leads to member registration.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppLauncher.idle()
        assertEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aRefusedTokenRefreshShowsTheAlertWhoseTopButtonOpensTheHome() {
        val alert = refuse(TokenRefreshException(message = "expired"))
        // TokenRefreshException leaves ERROR_AUTO_SIGN_IN_MULTI_SIGN_IN, which differs from the
        // code a LogInRequiredException leaves.
        assertEquals(SignInResultCode.ERROR_AUTO_SIGN_IN_MULTI_SIGN_IN, AppSessionCoordinator.getSignInResultCode())
        // The negative button must put nav_top_spot on the back stack and remove the alert from
        // it.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppLauncher.idle()
        assertTrue(host.navController.currentBackStack.value.any { it.destination.id == R.id.nav_top_spot })
        assertFalse(host.navController.currentBackStack.value.any { it.destination.id == R.id.multi_login_alert_dialog })
    }
}
