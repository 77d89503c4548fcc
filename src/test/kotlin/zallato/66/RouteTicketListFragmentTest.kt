/*
 * Checks the Compose-based ticket list opened with a route's ticket codes. With codes 101 and 103,
 * the matching tickets and their operators appear and "Bus day pass" does not. With an empty code
 * array, only the title remains and no progress indicator is left. The second test reads the
 * Compose semantics tree directly rather than going through visibleText.
 */
package zallato.`66`

import AppLauncher
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteDetailToTicketListAction
import org.junit.Assert.assertEquals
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

    @Test
    fun aRefusedLoadEndsWithNoTickets() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteDetailToTicketListAction(intArrayOf()))
        AppLauncher.idle()
        val view = host.childFragmentManager.fragments.filterIsInstance<RouteTicketListFragment>().single().requireView()
        // The fragment's view is a ViewGroup whose first child is the Compose root. Its unmerged
        // root node exposes every node, including those merged into a parent.
        val root = ((view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Walks the tree level by level: each step maps a level to all of its nodes' children, and
        // ifEmpty turns an empty level into null, which ends the sequence. Flattening gives the
        // root, then its children, then grandchildren, and so on.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        // Gathering every Text value from all nodes must leave only the title, so no ticket row
        // was drawn.
        assertEquals(listOf("Ma route ticket list title"), nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text })
        // The progress indicator is gone: the load ended
        assertTrue(nodes.none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
    }
}
