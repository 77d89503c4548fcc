/*
 * Robolectric test of the common bottom sheet, opened through MapHelpers.newBottomSheetState with
 * two BottomSheetItem values, each built from a drawable and a string resource. The test checks
 * that both item texts appear. It also checks that tapping one item stores that same item under
 * the key bottom_sheet_result in the saved state of the entry that is on top once the sheet
 * closes.
 */
package zallato.`fun`.myroute.view.fragment.common

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.mapimage.MapHelpers
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The common sheet, opened with the route detail's share items, lists them; a tap hands the item back and closes it. */
    @Test
    fun theSheetListsItsItemsAndHandsTheTappedOneBack() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val navController = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val calendar = BottomSheetItem(R.drawable.ic_common_calender, R.string.route_detail_share_sheet_add_to_calendar)
        val share = BottomSheetItem(R.drawable.ic_common_share, R.string.route_detail_share_sheet_image_share)
        navController.navigate(MapHelpers.newBottomSheetState(arrayOf(calendar, share), null))
        AppLauncher.idle()
        assertEquals(R.id.commonBottomSheet, navController.currentDestination?.id)
        // The texts come from the resources rather than being written out, so the test follows
        // whatever the strings resolve to.
        val calendarText = activity.getString(R.string.route_detail_share_sheet_add_to_calendar)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf(calendarText, activity.getString(R.string.route_detail_share_sheet_image_share))))
        AppLauncher.tap(activity, calendarText)
        // assertEquals compares with equals, so the item read back must equal calendar and not
        // share, which proves the tapped item is the one handed back.
        assertEquals(calendar, navController.currentBackStackEntry?.savedStateHandle?.get<BottomSheetItem>("bottom_sheet_result"))
    }
}
