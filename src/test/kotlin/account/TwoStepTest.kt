/*
 * Checks the two-step login end to end under Robolectric, against the server that
 * AppLauncher.serve starts once for the class. The first two tests sign in as u2, or stay a guest,
 * through openRegistrationInfo. They then open the setting from My page's registration info, fill
 * the name fields and read the outcome from the navigation destination and the visible text. The
 * third test builds MainActivity itself so that it can hand the sign-in redirect back as a new
 * intent, then follows the second step through the texted code. Each test assigns the shared
 * activity field before the helpers that read it run.
 */
package account

import AppLauncher
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.auth.Success
import app.di5.AppComponent2
import auth2.navigateToAuth
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AccountCalls
import app.prefs.AppPrefs
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.view.activity.MainActivity

/** The two-step login: its setting from the registration info, and the login's second step (the stand-in's user u2 has it on). */
@RunWith(RobolectricTestRunner::class)
class TwoStepTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Assigned by openRegistrationInfo or by the redirect test; typeInto reads it, so it must be
     * set first.
     */
    private lateinit var activity: Activity

    /**
     * The same steps as Screens.startSignedIn followed by Screens.openRegistrationInfo, except
     * that a null session skips the login and opens the screen as a guest.
     */
    private fun openRegistrationInfo(session: String?) {
        if (session != null) {
            val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
            // A refused session stops the test here, instead of surfacing later as a confusing
            // screen assertion.
            assertTrue(runBlocking { c.loginFlow.get().requestLogin(session) } is Success)
        }
        activity = AppLauncher.start()
        // Setting selectedItemId switches to My page's tab; the idle lets that navigation settle
        // before the row is found by its text.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma setting registration info")
    }

    /** With both names, setting it up turns the two-step login on, which the registration info then shows. */
    @Test
    fun theTwoStepSettingTurnsTheLoginStepOn() {
        openRegistrationInfo("session-u2")
        AppLauncher.tap(activity, "Two-step login")
        assertEquals(R.id.twoStepVerificationFragment, Screens.navController(activity).currentDestination?.id)
        // The screen's text list is the failure message, so a miss shows what was on screen.
        assertTrue(Screens.text(activity).toString(), Screens.text(activity).contains("Ma setting registration set two factor phone number"))
        typeInto("First name", "Ken")
        typeInto("Last name", "Mori")
        AppLauncher.tap(activity, "Turn on the two-step login")
        // Turning it on returns to the registration info, whose row then carries the check mark.
        assertEquals(R.id.myPageRegistrationInfo, Screens.navController(activity).currentDestination?.id)
        assertTrue(Screens.text(activity).toString(), Screens.text(activity).contains("Two-step login ✓"))
    }

    /** Without a registered phone number (a guest's), setting it up leaves it off. */
    @Test
    fun withoutAPhoneNumberTheLoginStepStaysOff() {
        openRegistrationInfo(null)
        AppLauncher.tap(activity, "Two-step login")
        // The names are typed in the other order than in the first test; the fields are found by
        // their labels, so the order makes no difference to the steps.
        typeInto("Last name", "Mori")
        typeInto("First name", "Ken")
        AppLauncher.tap(activity, "Turn on the two-step login")
        assertEquals(R.id.myPageRegistrationInfo, Screens.navController(activity).currentDestination?.id)
        assertFalse(Screens.text(activity).toString(), Screens.text(activity).contains("Two-step login ✓"))
    }

    /** A login of a user with the two-step login goes through its second step: the texted code completes it. */
    @Test
    fun aLoginWithTheTwoStepLoginNeedsTheTextedCode() {
        val app = RuntimeEnvironment.getApplication()
        // Building the activity here keeps its controller, which the test needs to pause, stop and
        // restart it around the redirect.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        AppLauncher.idle()
        activity = controller.get()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The nav host's last child fragment is the screen on show; navigateToAuth from there
        // opens the login screen.
        host.childFragmentManager.fragments.last().navigateToAuth()
        AppLauncher.idle()
        AppLauncher.tap(activity, activity.getString(R.string.login_google_continue))
        // The activity goes to the background, as it does while the sign-in page is in front.
        controller.pause().stop()
        // The return from the sign-in page arrives as a VIEW intent whose code parameter names u2;
        // the restart and resume deliver it as the returning app would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://login?code=code-u2"))).restart().resume()
        // Several idles let each round of posted work finish.
        repeat(5) { AppLauncher.idle() }
        assertEquals(R.id.loginTwoStepAuthFragment, host.navController.currentDestination?.id)
        // Being on the second step is not yet being logged in.
        assertFalse(AppPrefs.isLoggedIn())
        AppLauncher.tap(activity, "Login two step auth authentication button")
        assertEquals(R.id.smsAuthCodeFragment, host.navController.currentDestination?.id)
        // The newest text is a pair of number and code; the code is what the user would type.
        val (to, code) = AccountCalls.Inbox.texts.last()
        assertEquals("+819000000003", to)
        // The code field is the last text field on that screen.
        Screens.type(activity, code)
        AppLauncher.tap(activity, "Registration certification")
        repeat(3) { AppLauncher.idle() }
        assertTrue(AppPrefs.isLoggedIn())
        // Once logged in, the app has left all three login screens.
        assertTrue(host.navController.currentDestination?.id !in setOf(R.id.loginTwoStepAuthFragment, R.id.smsAuthCodeFragment, R.id.memberRegistFragment))
    }

    /** Types into the text field that this label names. */
    private fun typeInto(label: String, value: String) = Screens.typeInto(activity, label, value)
}
