/*
 * Checks that My page's notices row opens the notices screen, where each tab lists only its own
 * kind of server notice: the campaign notice shows on the first tab, and the maintenance notice is
 * absent until the second tab is selected.
 */
package account

import AppLauncher
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notices screen, as My page's notices row opens it: the campaign and maintenance notices that the server holds, a tab each. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theNoticesRowShowsTheServersNoticesByTab() {
        val activity: Activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma setting notice")
        assertEquals(R.id.brileRex, Screens.navController(activity).currentDestination?.id)
        var text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma setting notice", "Ma setting notice campaign", "Winter day pass campaign")))
        assertTrue(text.toString(), "Maintenance on Sunday night" !in text)
        // Index 1 is the second tab; idle lets the list change before the text is read again.
        activity.findViewById<TabLayout>(R.id.tv_distance)!!.getTabAt(1)!!.select()
        AppLauncher.idle()
        text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Maintenance on Sunday night" in text)
    }
}
