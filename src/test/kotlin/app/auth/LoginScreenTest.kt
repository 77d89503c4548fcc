/*
 * Tests the login screen's two kinds of return from a sign-in page: a redirect carrying a session,
 * and one carrying an authorisation code. A third test covers a session that the server refuses.
 * tapSignIn opens the screen from the app's start and taps a service's button, and it keeps the
 * nav host and the component in fields for the assertions. The page is then loaded through
 * AppLauncher.browse, or the redirect is handed back with AppLauncher.handBack. Success is judged
 * by the cached token and the profile, and by the screen having left memberRegistFragment.
 */
package app.auth

import AppLauncher
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import auth2.navigateToAuth
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Searches depth first: this node if one of its Text values equals the text exactly, otherwise
     * the first match among its children in order; null when nothing matches.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Walks the view tree down to the Compose roots and searches each root's merged semantics
     * tree; the first root with a match wins, and a view that is neither kind yields null.
     */
    private fun View.find(text: String): SemanticsNode? = when (this) {
        is ViewRootForTest -> semanticsOwner.rootSemanticsNode.find(text)
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Set by tapSignIn, so every test calls it before reading this field.
     */
    private lateinit var host: NavHostFragment
    private lateinit var c: AppComponent2

    /** Opens the login screen as the app's screens do, from the launcher's start, and taps the [service]'s button, which starts its sign-in page. */
    private fun tapSignIn(service: Int): FragmentActivity {
        val activity = AppLauncher.start() as FragmentActivity
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.childFragmentManager.fragments.last().navigateToAuth()
        AppLauncher.idle()
        // memberRegistFragment is the login screen; the later tests check that navigation left it,
        // or stayed on it after a refusal.
        assertEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
        // The !! fails the test if no node shows the button's text; the click is run through its
        // semantics action rather than a touch.
        activity.window.decorView.find(activity.getString(service))!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        // The component is taken after the tap, for reading the login's results.
        c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        return activity
    }

    /** The login screen opens the sign-in page (loaded as the browser loads it); its redirect with the session logs the user in through LoginFlow. */
    @Test
    fun theLoginScreenLogsTheUserInFromTheSignInPageRedirect() {
        val page = AppLauncher.browse(tapSignIn(R.string.ma_continue_with_digital_passport))!!
        // The sign-in page's address carries the terminal's id, the same value that routeService
        // hands out.
        assertEquals(runBlocking { c.routeService.get().getToken() }, page.getQueryParameter("terminalId"))
        assertEquals("token-u1", runBlocking { c.confidentialInfoRepository.get().getCachedValue() })
        assertEquals("Hana", c.userInfoRepository.get().profile.value?.displayName)
        assertNotEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
    }

    /** A session the server refuses ends in the screen's error dialog, logged out. */
    @Test
    fun aRefusedSessionShowsTheLoginError() {
        val activity = tapSignIn(R.string.ma_continue_with_digital_passport)
        // Takes the sign-in page's activity, started by the tap, off Robolectric's queue of
        // started activities.
        shadowOf(activity).nextStartedActivity
        AppLauncher.handBack(activity, Uri.parse("com.example.app://login?sessionId=session-unknown"))
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog's message must be the server-error text; getLatestDialog returns null
        // if none was shown, and the test then fails.
        assertEquals(dialog.context.getString(R.string.login_abort_error_dialog_message_server_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
        // A refused login leaves no token cached, so either null or empty passes.
        assertTrue(runBlocking { c.confidentialInfoRepository.get().getCachedValue() }.isNullOrEmpty())
    }

    /** Another service's page hands back an authorisation code: exchanged for the user's tokens, it logs them in through LoginFlow. */
    @Test
    fun theLoginScreenLogsTheUserInWithTheSignInPageCode() {
        // The page's address goes unused; only the login that its code leads to is checked.
        AppLauncher.browse(tapSignIn(R.string.login_google_continue))
        assertEquals("token-u1", runBlocking { c.confidentialInfoRepository.get().getCachedValue() })
        assertNotEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
    }
}
