/*
 * Checks the limited-ticket list for an area alias code, opened by navigating straight to it on a
 * fresh activity. For a known code the visible text lists the tickets and their companies. For an
 * unknown code the test reads the latest dialog instead. It collects the Compose semantics text
 * under the dialog's window and compares the sorted result with the expected two strings.
 */
package zallato.`fun`.myroute.feature.benefitTicketFeatureList

import AppLauncher
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToBraleNixFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BraleNixFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The alias code is the only navigation argument; the returned activity is used to read text.
     */
    private fun open(areaAliasCode: String): FragmentActivity {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToBraleNixFragment(areaAliasCode))
        AppLauncher.idle()
        return activity
    }

    @Test
    fun theAreasLimitedTicketsAreListed() {
        val texts = AppLauncher.visibleText(open("tokyo"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Limited time ticket", "Metro 24-hour ticket", "Metro", "Bus day pass", "City Bus")))
    }

    @Test
    fun anAreaTheServerDoesNotKnowShowsTheNetworkError() {
        open("nowhere")
        // Walks the view tree: a Compose root adds the texts of its unmerged semantics tree, and a
        // ViewGroup adds its children's texts. A view that is both contributes both ways, and any
        // other view adds nothing.
        fun texts(view: View): List<String> = (if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
        // Sorting makes the check independent of tree order. The list must contain exactly these
        // two strings, so any extra text in the dialog fails the test.
        assertEquals(listOf("Dialog ok button", "Network error title"), texts(ShadowDialog.getLatestDialog().window!!.decorView).sorted())
    }

    /**
     * Pre-order: a node's own Text entries come first, then its children's. orEmpty turns a node
     * with no Text property into nothing.
     */
    private fun nodes(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodes)
}
