package zallato.`fun`.myroute.view.fragment.benefit

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The bottom navigation's benefits item opens the benefit tab: its header (area, my tickets) and its tabs. */
    @Test
    fun bottomNavigationOpensTheBenefitsTab() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(
            "Benefit area name default", "Benefit my ticket (0)",
            "Benefit transportation ticket", "Benefit transportation reserve", "Benefit shop institution",
        )))
    }

    /** Taps the innermost clickable Compose node that holds this text. */
    private fun tap(activity: Activity, text: String) {
        fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun holds(node: SemanticsNode) = all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        roots(activity.window.decorView).flatMap(::all).last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }

    /**
     * The header's area title opens the region select; the app's area list, fetched there from the server, lists on the
     * next opening; a prefecture opens its areas, and the picked area closes the screen and names the header.
     */
    @Test
    fun theAreaTitleOpensTheRegionSelectAndThePickedAreaNamesTheHeader() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        tap(activity, "Benefit area name default")
        assertTrue(AppLauncher.visibleText(activity).contains("Benefit select region"))
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        tap(activity, "Benefit area name default")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Kanto", "tokyo-to", "Kansai", "osaka-fu")))
        assertTrue("Osaka" !in AppLauncher.visibleText(activity))
        tap(activity, "osaka-fu")
        tap(activity, "Osaka")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).contains("Osaka"))
    }
}
