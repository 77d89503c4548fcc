/*
 * Follows a guest from the tour confirm screen through the login dialog to the web connect page
 * for the same URL. The confirm screen shows the URL and a sign-in prompt, and its button opens
 * login_only_dialog. The screen goes on only after an "authResult" LoginInfo appears in its own
 * back stack entry. The test plays the dialog's part: it logs in through the component, writes
 * that result and pops the dialog. The order matters, because the result must be in place when the
 * confirm screen is back on top.
 */
package zallato.`fun`.myroute.feature.webConnectTourConfirm

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.identity.SignInMode
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class WebConnectTourConfirmFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The tour's page waits on the sign-in for a guest; once signed in, web connect opens it. */
    @Test
    fun aGuestSignsInBeforeTheToursPageOpens() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "salesFragment")
        val url = System.getProperty("myroute.server") + "/wallet/help"
        AppLauncher.open(activity, "webConnectTourConfirmFragment", "url=$url")
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf(url, "Sign in as a member to go on to the tour's page.")))
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

        AppLauncher.tap(activity, "Go on to the tour's page")
        // For a guest the button does not open the page; the login dialog comes first.
        assertEquals(R.id.login_only_dialog, controller.currentDestination?.id)
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // Waits for the session before the result is handed back, so web connect opens for a
        // signed-in user.
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        // Written to the confirm screen's entry, not the dialog's, since the dialog's entry is
        // discarded by the pop.
        controller.getBackStackEntry(R.id.webConnectTourConfirmFragment).savedStateHandle["authResult"] = LoginInfo(LoginStatus.LoggedIn, SignInMode.SIGN_IN)
        controller.popBackStack()
        AppLauncher.idle()
        assertEquals(R.id.webConnectFragment, controller.currentDestination?.id)
        // The url argument must pass unchanged from the confirm screen to web connect.
        assertEquals(url, controller.currentBackStackEntry?.arguments?.getString("url"))
    }
}
