package app.login

import AppLauncher
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.compose.MultiActionFunction
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginOnlyDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** From the app's first screen, the login request (MultiActionFunction kind 20) opens the login-only dialog; its login button opens the login screen. */
    @Test
    fun theLoginOnlyDialogOpensTheLoginScreen() {
        val activity = AppLauncher.start() as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        MultiActionFunction(20)(nav)
        AppLauncher.idle()
        assertEquals(R.id.login_only_dialog, nav.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialogLogin)!!.performClick()
        AppLauncher.idle()
        assertEquals(R.id.memberRegistFragment, nav.currentDestination?.id)
    }
}
