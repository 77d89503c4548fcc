/*
 * Drives the home's shelter path by calling the home fragment's section callback directly with a
 * shelter item. It then checks the shelter destination and taps its search. It confirms the
 * Compose dialog and expects a started activity with a geo URI. The dialog is not clicked through
 * AppLauncher.tap: clickable walks the Compose semantics under the dialog's decor view and invokes
 * the matching node's OnClick.
 */
package zallato.`fun`.myroute.feature.shelter

import AppLauncher
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.banner.NearMissAndShelterInfo
import app.fragment2.BrivoZoCallback
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

@RunWith(RobolectricTestRunner::class)
class ShelterFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The home's shelter card (its section's callback) opens the shelter screen; its search, once the external service is accepted, opens the map at the position. */
    @Test
    fun theHomesShelterCardOpensTheShelterWhoseSearchOpensTheMap() {
        // The walk-through flag is cleared before start so the launch reaches the home fragment,
        // which single() below expects exactly once.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val home = host.childFragmentManager.fragments.filterIsInstance<BrivoZoFragment>().single()
        // The callback is invoked in place of a tap on the card; idle then lets the navigation
        // settle before the destination check.
        BrivoZoCallback(home, 6).invoke(NearMissAndShelterInfo("shelter", "", "", "", 0))
        AppLauncher.idle()
        assertEquals(R.id.shelterFragment, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Shelter title", "Shelter button")))
        AppLauncher.tap(activity, "Shelter button")
        // The latest dialog is the one the search tap opened; its decor view holds the Compose
        // content searched below.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        clickable(dialog, "Dialog ok button").config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        // nextStartedActivity is the intent the confirmed search launched, and its geo scheme
        // marks a map position.
        assertEquals("geo", shadowOf(activity).nextStartedActivity.data!!.scheme)
    }

    /**
     * Returns the last clickable semantics node whose subtree carries the text. roots gathers the
     * unmerged root of every ViewRootForTest in the view tree, and all lists each node before its
     * descendants. So last picks the innermost clickable when an enclosing clickable also holds
     * the text. It throws NoSuchElementException when nothing matches.
     */
    private fun clickable(view: View, text: String): SemanticsNode {
        fun roots(v: View): List<SemanticsNode> = (if (v is ViewRootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap(::all).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
    }
}
