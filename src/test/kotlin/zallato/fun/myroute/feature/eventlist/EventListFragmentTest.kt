/*
 * Checks the event list. It opens the list by destination name, checks which events show, then
 * opens the filter sheet through the view model's handler, taps a category in the sheet's Compose
 * content, and checks that the list's state and heading take that category. The sheet is a dialog,
 * so the tap goes through clickable. That helper searches the dialog's view tree for Compose roots
 * and runs the chosen node's click action.
 */
package zallato.`fun`.myroute.feature.eventlist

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
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The event list shows the events near the position (the stand-in server's calendar); a category picked in its filter sheet comes back as its heading. */
    @Test
    fun showsTheNearbyEventsAndTakesTheFiltersCategory() {
        // Set before AppLauncher.start, so the preference already holds false when the app starts.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "eventListFragment")
        // The grid measures its cells when the screen is drawn.
        AppLauncher.screenshot(activity, "eventListFragment")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ongoing event", "Ramen festival", "Harbor fireworks", "Events of all")))
        // Castle food fair must be absent, so the list has to leave out at least one event that it
        // gets.
        assertFalse(text.toString(), text.contains("Castle food fair"))

        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val screen = host.childFragmentManager.fragments.filterIsInstance<EventListFragment>().single()
        // Calls the filter button's handler on the UI state directly; the next check expects it to
        // open eventListBottomSheet.
        screen.viewModel.uiState.value.onFilteringButtonClicked()
        AppLauncher.idle()
        assertEquals(R.id.eventListBottomSheet, host.navController.currentDestination?.id)
        // The sheet is found as Robolectric's latest dialog, and the category's OnClick action is
        // invoked directly rather than through a view tap.
        clickable(ShadowDialog.getLatestDialog().window!!.decorView, "Fireworks").config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        assertEquals(R.id.eventListFragment, host.navController.currentDestination?.id)
        // Picking "Fireworks" must leave the list's state holding the category code "w1".
        assertEquals("w1", screen.viewModel.uiState.value.selectedCategoryCd)
        assertTrue(AppLauncher.visibleText(activity).contains("Fireworks"))
    }

    /**
     * Gathers the semantics roots of every ViewRootForTest under view and flattens each tree with
     * all, which lists a parent before its children. It then returns the last node that has a
     * click action and that contains, itself or below, a text equal to text. Taking the last match
     * means a clickable child is chosen over a clickable parent that holds the same text. last
     * throws NoSuchElementException when nothing matches.
     */
    private fun clickable(view: View, text: String): SemanticsNode {
        fun roots(v: View): List<SemanticsNode> = (if (v is ViewRootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots(view).flatMap(::all).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
    }
}
