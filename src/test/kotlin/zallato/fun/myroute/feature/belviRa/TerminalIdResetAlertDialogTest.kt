package zallato.`fun`.myroute.feature.belviRa

import AppLauncher
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.myroute.shared.api.exception.TerminalIdResetRequiredException

@RunWith(RobolectricTestRunner::class)
class TerminalIdResetAlertDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A server answer that asks for a terminal id reset reaches the app's error handler, which opens the alert; its continue
     * button resets the id, signs in again as a guest and closes the alert.
     */
    @Test
    fun aResetRequestOpensTheAlertAndContinueClosesIt() {
        val activity = AppLauncher.start()
        // The device's id, which the reset stores (the host has none of its own)
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val nav = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val shown = nav.currentDestination?.id
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), TerminalIdResetRequiredException("119", "t1"))
        AppLauncher.idle()
        assertEquals(R.id.terminalIdResetAlertDialog, nav.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Dialog terminal reset title", "Dialog terminal reset message", "Ma continue")))
        AppLauncher.tap(activity, "Ma continue")
        // The guest sign-in runs on the app's own threads
        AppLauncher.idle()
        assertEquals(shown, nav.currentDestination?.id)
    }
}
