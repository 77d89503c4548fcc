package app.auth

import AppLauncher
import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun View.find(text: String): SemanticsNode? = when (this) {
        is ViewRootForTest -> semanticsOwner.rootSemanticsNode.find(text)
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private lateinit var host: NavHostFragment
    private lateinit var c: AppComponent2

    /** Opens the login screen as the app's screens do, taps the [service]'s button and lets its sign-in page redirect with [answer]; gives the page's address. */
    private fun signInWith(service: Int, answer: String): Uri {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        AppLauncher.idle()
        val activity = controller.get() as FragmentActivity
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.childFragmentManager.fragments.last().navigateToAuth()
        AppLauncher.idle()
        assertEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)

        val button = activity.window.decorView.find(activity.getString(service))!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        val page = shadowOf(activity).nextStartedActivity.data!!
        c = (app as MyrouteApplication).componentHolder.get() as AppComponent2

        // The sign-in page is in front, then hands the session back to the app by its redirect.
        controller.pause().stop()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://login?$answer"))).restart().resume()
        repeat(20) { if (host.navController.currentDestination?.id == R.id.memberRegistFragment && ShadowDialog.getLatestDialog()?.isShowing != true) AppLauncher.idle() }
        return page
    }

    /** The login screen opens the sign-in page; its redirect with the session logs the user in through LoginFlow. */
    @Test
    fun theLoginScreenLogsTheUserInFromTheSignInPageRedirect() {
        val page = signInWith(R.string.ma_continue_with_digital_passport, "sessionId=session-u1")
        assertEquals(runBlocking { c.routeService.get().getToken() }, page.getQueryParameter("terminalId"))
        assertEquals("token-u1", runBlocking { c.confidentialInfoRepository.get().getCachedValue() })
        assertEquals("Hana", c.userInfoRepository.get().profile.value?.displayName)
        assertNotEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
    }

    /** A session the server refuses ends in the screen's error dialog, logged out. */
    @Test
    fun aRefusedSessionShowsTheLoginError() {
        signInWith(R.string.ma_continue_with_digital_passport, "sessionId=session-unknown")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dialog.context.getString(R.string.login_abort_error_dialog_message_server_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
        assertTrue(runBlocking { c.confidentialInfoRepository.get().getCachedValue() }.isNullOrEmpty())
    }

    /** The other services' page hands back an authorisation code: exchanged for the user's tokens, it logs them in through LoginFlow. */
    @Test
    fun theLoginScreenLogsTheUserInWithTheSignInPageCode() {
        signInWith(R.string.login_google_continue, "code=code-u1")
        assertEquals("token-u1", runBlocking { c.confidentialInfoRepository.get().getCachedValue() })
        assertNotEquals(R.id.memberRegistFragment, host.navController.currentDestination?.id)
    }
}
