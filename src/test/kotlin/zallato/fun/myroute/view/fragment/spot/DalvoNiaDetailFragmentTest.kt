/*
 * Checks the place detail sheet, opened with the app's global action, for a place the server knows
 * and for one it does not. open navigates, lets the app settle, then collects every text from the
 * latest dialog's view tree. Where a view is a Compose root, it reads the view's semantics.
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
import app.navigation.args.ActionGlobalToDalvoNiaDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class DalvoNiaDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Opens the place's detail sheet as the app does and answers the sheet's text. */
    private fun open(place: PlaceInfo): List<String> {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToDalvoNiaDetailFragment(place))
        AppLauncher.idle()
        fun nodes(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodes)
        // Walks the views depth first. A Compose root adds its unmerged semantics texts, and a
        // ViewGroup's children are visited in order. Plain TextViews add nothing here.
        fun texts(view: View): List<String> = (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
        // The sheet is a dialog, so its texts come from the latest dialog's window, not the
        // activity's; !! throws if the dialog has no window.
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun thePlacesDetailFromTheServerIsShown() {
        val texts = (open(PlaceInfo("p", name = "Bay Park", lat = "35.626", lng = "139.777", address = "Harbor")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Bay Park", "4.2", "1-1 Harbor, Tokyo", "https://bay-park.example", "03-1234-5678", "9:00-17:00")))
    }

    @Test
    fun aPlaceTheServerDoesNotKnowKeepsItsOwnNameAndAddress() {
        val texts = (open(PlaceInfo("q", name = "Nowhere", lat = "35.0", lng = "139.0", address = "Somewhere 1")))
        // The filter keeps the two names plus any text containing "-". A hyphenated text from the
        // server, such as a phone number or opening hours, would therefore make the list longer
        // than the expected two.
        assertEquals(listOf("Nowhere", "Somewhere 1"), texts.filter { it == "Nowhere" || it == "Somewhere 1" || it.contains("-") })
    }
}
