/*
 * Checks that an answer chosen on the outing settings is stored by the server. After signing in as
 * "session-u1", the test finds "No answer" ticked, taps "Female", leaves and reopens the screen,
 * and then expects the reloaded boxes to show "Female" ticked and "No answer" cleared.
 */
package account

import AppLauncher
import android.app.Activity
import android.widget.CheckBox
import android.view.View
import android.view.ViewGroup
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** The outing settings, as a signed-in user's My page row opens them: the server's questions with the user's answers, kept by the server. */
@RunWith(RobolectricTestRunner::class)
class OutingSettingTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Walks every view under the decor view and returns the first CheckBox whose label equals
     * text; with no match, first throws and the test fails.
     */
    private fun box(activity: Activity, text: String): CheckBox {
        fun views(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())
        return views(activity.window.decorView).filterIsInstance<CheckBox>().first { it.text == text }
    }

    @Test
    fun aChosenAnswerIsKeptByTheServer() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma outing settings")
        assertEquals(R.id.outingSettingFragment, Screens.navController(activity).currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma outing settings", "Sex", "Female", "Age", "30s")))
        assertTrue(box(activity, "No answer").isChecked)
        AppLauncher.tap(activity, "Female")
        // Leaving the screen makes the reopen load the answers again, so the ticks below come from
        // the server's copy, not the tapped state.
        Screens.navController(activity).popBackStack()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma outing settings")
        assertTrue(box(activity, "Female").isChecked)
        // "No answer" cleared shows that the tap replaced the answer rather than adding a second
        // one.
        assertTrue(!box(activity, "No answer").isChecked)
    }
}
