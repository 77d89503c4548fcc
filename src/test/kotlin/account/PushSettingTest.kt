package account

import AppLauncher
import android.app.Activity
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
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
import zallato.`fun`.myroute.app.MyrouteApplication

/** The push settings, as My page's row opens them: a switch a kind of notice, kept by the server for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PushSettingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private fun openPushSettings(loggedIn: Boolean) {
        if (loggedIn) {
            val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
            assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        }
        activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma suggest device push notice setting")
        assertEquals(R.id.pushSetting, Screens.navController(activity).currentDestination?.id)
    }

    private fun delayNotice(): SwitchMaterial = activity.findViewById<android.view.View>(R.id.my_station_delay_notice)!!.findViewById(R.id.switch_material)!!

    /** A signed-in user's switch change is kept by the server: the screen opened again shows it. */
    @Test
    fun aChangedSettingIsKept() {
        openPushSettings(loggedIn = true)
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("My station delay notice", "Guidance in the guide")))
        assertTrue(delayNotice().isChecked)
        delayNotice().performClick()
        AppLauncher.idle()
        assertFalse(delayNotice().isChecked)
        Screens.navController(activity).popBackStack()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma suggest device push notice setting")
        assertFalse(delayNotice().isChecked)
    }

    /** A guest's change is refused by the server, and the switch turns back. */
    @Test
    fun aRefusedChangeTurnsTheSwitchBack() {
        openPushSettings(loggedIn = false)
        assertTrue(delayNotice().isChecked)
        delayNotice().performClick()
        AppLauncher.idle()
        assertTrue(delayNotice().isChecked)
    }
}
