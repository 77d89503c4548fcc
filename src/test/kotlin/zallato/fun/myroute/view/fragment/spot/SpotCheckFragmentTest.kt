/*
 * Checks that a spot list click bound by MobilityNavigator opens the spot check screen with its
 * first spot's detail. The test binds the click onto the root view of whatever screen the home
 * shows and performs it. It then reads texts from Compose semantics across the activity's whole
 * window.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.MobilityNavigator
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ticket.TicketSpotLocation2
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

@RunWith(RobolectricTestRunner::class)
class SpotCheckFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun aTappedSpotListOpensTheSpotCheckWithTheFirstSpotsDetail() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The current screen's root view serves only as a surface for the bound click; !! throws
        // if the host has no primary navigation fragment yet.
        val shown = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val spot = DalvoNiaItem("s1", "Bay Park", "Harbor", location = TicketSpotLocation2(35.626f, 139.777f))
        // Binds a list of one spot under the title "Bay tickets"; the spot's location is given as
        // floats.
        MobilityNavigator.bindDalvoNiaClick(shown, arrayListOf(spot), "Bay tickets")
        shown.performClick()
        AppLauncher.idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SpotCheckFragment)
        fun nodes(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodes)
        fun texts(view: View): List<String> = (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
        val texts = texts(activity.window.decorView)
        // The rating, full address, link and phone number are not in the DalvoNiaItem. They must
        // therefore come from the detail fetched for spot s1.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bay tickets", "Bay Park", "4.2", "1-1 Harbor, Tokyo", "https://bay-park.example", "03-1234-5678")))
    }
}
