/*
 * Checks the multi-modal search settings reached from a route search. The test opens the settings,
 * changes two choices, saves them and then resets. It then reads the view model's state to confirm
 * the saved values are still there.
 */
package zallato.`52`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteSearchAction
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class MultiModalSearchFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theRouteSearchsSettingsShowTheSavedChoicesAndSaveTheChangedOnes() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Opens the route search with a destination place. The place's first field is an empty
        // string.
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Multi-modal search settings")
        // The settings tap must leave the nav controller on the settings destination.
        assertEquals(R.id.account_multi_modal_search, host.navController.currentDestination?.id)
        val texts = AppLauncher.visibleText(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Transport", "Train", "Bike share", "Walk speed", "Normal", "Slowly", "Use toll roads")))

        AppLauncher.tap(activity, "Bike share")
        AppLauncher.tap(activity, "Slowly")
        AppLauncher.tap(activity, "Save")
        // Saving is expected to show a confirmation text.
        assertTrue("Settings saved" in AppLauncher.visibleText(activity))
        // Reset reads the settings back from the server: what was saved stays
        AppLauncher.tap(activity, "Reset")
        // Requires exactly one MultiModalSearchFragment under the host; single() throws otherwise.
        // Each section's contList is flattened into one list of settings.
        val settings = host.childFragmentManager.fragments.filterIsInstance<MultiModalSearchFragment>().single()
            .viewModel.uiState.value.sectionList.flatMap { it.contList }
        // The Bike share transport entry must hold true after the tap and save.
        assertEquals(true, settings.single { it.trsType?.name == "Bike share" }.trsType?.value)
        // The element with code "11" must hold "2" once the reset has read the settings back.
        assertEquals("2", settings.single { it.element?.code == "11" }.element?.elementValue)
    }
}
