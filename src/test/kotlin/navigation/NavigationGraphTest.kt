/*
 * Loads the app's navigation graph into a NavHostController whose fragment and dialog navigators
 * only record destinations. It then checks that generated actions and a deep link reach the right
 * destination with the right arguments. Each test gets a new controller that starts at the graph's
 * start destination. Arguments are read back from the back stack entry through the generated Args
 * classes.
 */
package navigation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.core2.canNavigateDeepLink
import app.dialogs.AlertDialogArgs
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import timetable2.ActionTimetableToTimetableFilterFragment
import timetable2.TimetableFilterFragmentArgs
import timetable2.TimetableFragmentArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphTest {
    /** Stands in for the fragment and dialog navigators: it records destinations without showing them. */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Each destination it creates carries the navigator's name; no fragment or dialog is
         * inflated, so the graph can be walked without any UI.
         */
        override fun createDestination() = NavDestination(name)
    }

    private val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        // Both navigators are added before setGraph, because the graph's destinations are created
        // through them by their names, fragment and dialog.
        setGraph(R.xml.nav_graph)
    }

    @Test
    fun anActionNavigatesToItsDestinationWithItsArguments() {
        assertEquals(R.id.initialFragment, controller.currentDestination!!.id)
        // The action's four strings must come back unchanged in the destination's arguments
        // bundle.
        controller.navigate(ActionTimetableToTimetableFilterFragment("n1", "Central", "Loop line", "up"))
        assertEquals(R.id.timetableFilterFragment, controller.currentDestination!!.id)
        val args = TimetableFilterFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        // Comparing whole Args objects checks all four fields at once.
        assertEquals(TimetableFilterFragmentArgs("n1", "Central", "Loop line", "up"), args)
    }

    @Test
    fun anActionToANestedGraphOpensItsStartDestination() {
        // The action targets the nested nav_mystation graph, which opens at its start destination,
        // timetableFragment, carrying the action's arguments.
        controller.navigate(ActionMyStationListFragmentToTimeTableFragment(3, "n1", "l1", "down", "Central", ""))
        assertEquals(R.id.timetableFragment, controller.currentDestination!!.id)
        assertEquals(R.id.nav_mystation, controller.currentDestination!!.parent!!.id)
        val args = TimetableFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(3, args.routeNo)
        assertEquals("Central", args.fieldName)
    }

    @Test
    fun theCommonDialogsDeepLinkOpensTheAlertDialogWithItsArguments() {
        // negativeButton is given empty, and overrideThemeResId travels as text in the link but is
        // read back as the integer 7.
        val link = "deeplink-dialog://commonDialog?title=Hello&message=Body&positiveButton=OK&negativeButton=&overrideThemeResId=7&resultKey=key"
        assertTrue(canNavigateDeepLink(controller, link))
        // An unknown dialog path under the same scheme matches nothing, so canNavigateDeepLink
        // reports false.
        assertFalse(canNavigateDeepLink(controller, "deeplink-dialog://unknownDialog?title=x"))
        controller.navigate(android.net.Uri.parse(link))
        assertEquals(R.id.alertDialog, controller.currentDestination!!.id)
        val args = AlertDialogArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(7, args.overrideThemeResId)
        assertEquals("Hello", args.title)
        assertEquals("key", args.resultKey)
    }
}
