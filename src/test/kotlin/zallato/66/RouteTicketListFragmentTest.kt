package zallato.`66`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteDetailToTicketListAction
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTicketListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theRoutesTicketsAreListedByTheirCodes() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the route detail's ticket button does, with the route's ticket codes.
        host.navController.navigate(RouteDetailToTicketListAction(intArrayOf(101, 103)))
        AppLauncher.idle()
        val texts = AppLauncher.visibleText(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ma route ticket list title", "Metro 24-hour ticket", "Metro", "Bay cruise", "Harbor Line")))
        assertFalse("Bus day pass" in texts)
    }
}
