/*
 * Robolectric tests of RouteDetailFragment, each starting from openRouteDetail. That helper
 * searches Office to Beach through RouteRepository on the app component's REST API and opens the
 * first route found by its routeNo. The tests then read visible text, send "lbm-guide-step" local
 * broadcasts with a point-no extra, tap buttons by their string resources, click Compose semantics
 * nodes directly, or inspect the started calendar intent. The view model's items.size serves as a
 * load counter: each reload of the route detail raises it by one.
 */
package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.map.support.RouteDetailActionArgs
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.data.repository.RouteSearchDate

@RunWith(RobolectricTestRunner::class)
class RouteDetailFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** A searched route opens in the route detail through its navigation action, its sheet showing the route's points. */
    @Test
    fun theRouteDetailShowsTheSectionsOfTheRouteItOpensWith() {
        val (activity, host) = openRouteDetail()
        assertEquals(R.id.routeDetailFragment, host.navController.currentDestination?.id)
        // Joining the texts with newlines lets contains match a name inside any one text, and the
        // joined text becomes the failure message.
        val text = AppLauncher.visibleText(activity).joinToString("\n")
        for (name in listOf("Office", "Central", "Beach")) assertTrue(text, text.contains(name))
    }

    /** A guide step at the route's first point reaches the merged receiver (kind 11), which loads the route detail again. */
    @Test
    fun aGuideStepAtTheFirstPointReloadsTheRouteDetail() {
        val (activity, host) = openRouteDetail()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as RouteDetailFragment).viewModel
        // The count is taken after the first load, so later assertions measure only reloads caused
        // by the broadcasts.
        val loads = viewModel.items.size
        val guideStep = LocalBroadcastManager.getInstance(activity)
        // sendBroadcastSync delivers to the receivers on this thread before it returns, and idle
        // then runs the work they posted. Point 2 must leave the count unchanged, while point 1
        // below must raise it by exactly one.
        guideStep.sendBroadcastSync(Intent("lbm-guide-step").putExtra("point-no", 2))
        AppLauncher.idle()
        assertEquals(loads, viewModel.items.size)
        guideStep.sendBroadcastSync(Intent("lbm-guide-step").putExtra("point-no", 1))
        AppLauncher.idle()
        assertEquals(loads + 1, viewModel.items.size)
    }

    /** After a return from another screen, a guide step still loads the route detail once. */
    @Test
    fun aGuideStepAfterAReturnFromTheTicketsReloadsOnce() {
        val (activity, host) = openRouteDetail()
        // The reserve tap leads to the ticket list, as aRailSectionsReserveButtonOpensItsTickets
        // shows, and popBackStack returns to the route detail.
        AppLauncher.tap(activity, activity.getString(R.string.facility_detail_reserve))
        AppLauncher.idle()
        host.navController.popBackStack()
        AppLauncher.idle()
        // The view model is read after the return, from the fragment that is primary at that
        // moment.
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as RouteDetailFragment).viewModel
        val loads = viewModel.items.size
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("lbm-guide-step").putExtra("point-no", 1))
        AppLauncher.idle()
        // Exactly one added load is expected, so a second delivery of the same broadcast would
        // fail this check.
        assertEquals(loads + 1, viewModel.items.size)
    }

    /** The guide starts at the route's first point once the user confirms the common dialog that its button opens. */
    @Test
    fun theGuideStartsWhenItsDialogIsConfirmed() {
        val (activity, host) = openRouteDetail()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as RouteDetailFragment).viewModel
        AppLauncher.tap(activity, activity.getString(R.string.route_detail_bottom_start_guide_button))
        // The button only opens the dialog, so guideState is still null before the dialog is
        // confirmed.
        assertEquals(null, viewModel.guideState.value)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The idle after the positive click lets the guide start run before guideState is read,
        // and pointNo is compared as the string "1".
        AppLauncher.idle()
        assertEquals("1", viewModel.guideState.value?.pointNo)
    }

    /** A rail section's reserve button opens the tickets sold for it, in the route's ticket list. */
    @Test
    fun aRailSectionsReserveButtonOpensItsTickets() {
        val (activity, host) = openRouteDetail()
        AppLauncher.tap(activity, activity.getString(R.string.facility_detail_reserve))
        AppLauncher.idle()
        assertEquals(R.id.routeTicketListFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity).joinToString("\n")
        // The ticket name is looked up in all visible texts joined into one string.
        assertTrue(text, text.contains("Metro 24-hour ticket"))
    }

    /**
     * The first section's reserve button (a walk from a place near two services that take reservations) opens the
     * reservation list with those services' entries.
     */
    @Test
    fun aWalkSectionsReserveButtonListsItsReservations() {
        val (activity, host) = openRouteDetail()
        val reserve = activity.getString(R.string.facility_detail_reserve)
        // roots walks the view tree recursively and collects the unmerged root semantics node of
        // every Compose view it finds; all flattens a node's subtree.
        fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // This keeps every clickable node whose subtree holds a text equal to the reserve label. A
        // clickable container around a reserve button also matches, which is why the next step
        // takes only the innermost matches, compared by node id.
        val buttons = roots(activity.window.decorView).flatMap(::all).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == reserve } }
        }
        // The first section's button: the first of the innermost clickables that hold the text.
        buttons.first { b -> all(b).drop(1).none { c -> buttons.any { it.id == c.id } } }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        assertEquals(R.id.routeReservationListFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity).joinToString("\n")
        // All three checks must hold: the taxi service's name and both reservation entries.
        assertTrue(text, text.contains("Central Taxi") && text.contains("Book a taxi") && text.contains("Reserve a bicycle"))
    }

    /** The share row's calendar button inserts the loaded route as a calendar event, from its first point to its last. */
    @Test
    fun theCalendarButtonInsertsTheRouteAsAnEvent() {
        val (activity, _) = openRouteDetail()
        AppLauncher.tap(activity, activity.getString(R.string.route_detail_share_sheet_add_to_calendar))
        // nextStartedActivity returns the intent the tap started, without really launching it, so
        // its action and extras can be read.
        val event = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        val description = event.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        // The description must start with the route's first point name and end with its last.
        assertTrue(description, description.startsWith("Office") && description.endsWith("Beach"))
    }

    /**
     * Returns the activity and its navigation host, with the route detail already open on the
     * first searched route.
     */
    private fun openRouteDetail(): Pair<FragmentActivity, NavHostFragment> {
        val activity = AppLauncher.start() as FragmentActivity
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The search runs on the test thread, with four null arguments, and routeList.first()
        // throws if the search finds no route.
        val route = runBlocking {
            RouteRepository(singleton.restApi.get()).searchRouteList(
                RoutePlace(35.682, 139.765, "Office"), RoutePlace(35.627, 139.779, "Beach"),
                SearchTrsType.TRAIN_AND_BUS, RouteSearchDate(), null, null, null, null,
            ).routeList.first()
        }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // routeNo!! fails the test if the route has no number, and the search type matches the one
        // used for the search.
        host.navController.navigate(RouteDetailActionArgs(route.routeNo!!, SearchTrsType.TRAIN_AND_BUS, "1"))
        AppLauncher.idle()
        // The idle before returning lets the route detail load, so the tests start from its first
        // load.
        return activity to host
    }
}
