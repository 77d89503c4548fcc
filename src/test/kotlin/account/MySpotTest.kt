package account

import AppLauncher
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** My spots, as a signed-in user's My page row opens them: the server's saved spots, home and work first; a confirmed delete removes one at the server. */
@RunWith(RobolectricTestRunner::class)
class MySpotTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theSavedSpotsShowAndAConfirmedDeleteRemovesOne() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma common my spot")
        assertEquals(R.id.myPageMySpot, Screens.navController(activity).currentDestination?.id)
        var text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Account my spot", "Home", "Office", "Work", "Harbor Tower")))
        AppLauncher.tap(activity, "Dialog delete button")
        assertTrue(AppLauncher.visibleText(activity).toString(), "Dialog my spot delete" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog delete button")
        assertEquals(R.id.myPageMySpot, Screens.navController(activity).currentDestination?.id)
        text = AppLauncher.visibleText(activity)
        assertFalse(text.toString(), "Office" in text)
        assertTrue(text.toString(), "Harbor Tower" in text)
    }
}
