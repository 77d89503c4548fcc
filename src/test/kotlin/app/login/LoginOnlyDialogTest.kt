/*
 * Drives the app through AppLauncher as a guest. The Benefits tab's my-ticket entry must route to
 * the login-only dialog, and that dialog's login button must then move navigation to the member
 * registration screen.
 */
package app.login

import AppLauncher
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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

    /** A logged-out user opening the Benefits header's my tickets gets the login-only dialog; its login button opens the login screen. */
    @Test
    fun aGuestsMyTicketsOpensTheLoginScreenThroughTheLoginOnlyDialog() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        // idle is called between steps so that the selected tab's screen is shown before tap
        // searches it for the text.
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        // Both assertions read the current destination from the controller of the first
        // NavHostFragment in the activity.
        val nav = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        assertEquals(R.id.login_only_dialog, nav.currentDestination?.id)
        // The login button is found on the latest dialog Robolectric recorded, because the
        // dialog's views are not in the activity's view tree.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialogLogin)!!.performClick()
        AppLauncher.idle()
        assertEquals(R.id.memberRegistFragment, nav.currentDestination?.id)
    }
}
