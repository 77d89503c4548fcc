/*
 * Checks that screens built on HiltBaseFragment open with working view models. The test drives the
 * nav host's controller directly, first with the e-mail change's action into the code screen and
 * then by destination id into the history screen. Each time it confirms the primary navigation
 * fragment's type. The code screen must also show the address it was given and its running resend
 * countdown.
 */
package app.di2

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.registration.ActionEmailChangeToAuthCode
import jp.co.toyota.myroute.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`56`.EmailAuthCodeFragment
import zallato.`66`.MoreHistoryFragment

@RunWith(RobolectricTestRunner::class)
class HiltBaseFragmentTest {
    companion object {
        /**
         * The server starts once, before any test of the class.
         */
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The @AndroidEntryPoint screens on HiltBaseFragment get their view models from the app's factory. */
    @Test
    fun entryPointScreensOpenWithTheirViewModels() {
        val activity = AppLauncher.start() as FragmentActivity
        // The activity's only NavHostFragment holds the app's graph; its controller is driven
        // directly here.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the mail address change screen does once its code is sent (ActionSuspendLambda kind 9).
        host.navController.navigate(
            ActionEmailChangeToAuthCode(activity.getString(R.string.change_mail_address), activity.getString(R.string.enter_auth_code_sent_to_email), "user@example.com"),
        )
        AppLauncher.idle()
        val texts = AppLauncher.visibleText(activity)
        // The primary navigation fragment is the screen that the controller shows.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EmailAuthCodeFragment)
        assertTrue("user@example.com" in texts)
        // Formatting the countdown string with an empty argument leaves its fixed part, so a shown
        // text that starts with it is the countdown.
        assertTrue(texts.any { it.startsWith(activity.getString(R.string.registration_certification_code_resend_countdown, "")) })

        // Navigating by id alone opens the history screen, without arguments.
        host.navController.navigate(R.id.moreHistoryFragment)
        AppLauncher.idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MoreHistoryFragment)
    }
}
