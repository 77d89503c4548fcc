package app.route.search

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.banner.TransportType
import app.di5.AppComponent2
import app.di5.ScopeComponent
import app.gateway.ResultWrapper
import app.lifecycle.ViewModelFactory
import app.route.StopType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.data.repository.RouteSearchDate

/** A route of the search opens in the route detail's view model, as the view model component makes it from its arguments. */
@RunWith(RobolectricTestRunner::class)
class RouteSearchViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("myroute.server", StandInServer().start())
        }
    }

    /** The view model as the view model component makes it for the detail's arguments, once [loading] is over (at most 10 s). */
    private fun open(singleton: AppComponent2, routeNo: String, loading: (RouteSearchViewModel) -> Boolean): RouteSearchViewModel {
        // The detail's arguments (routeDetailFragment: routeNo, searchTrsType, walkSpeed) as the screen's default arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), ComponentActivity::class.java)
            .putExtra("routeNo", routeNo).putExtra("searchTrsType", SearchTrsType.TRAIN_AND_BUS)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        val factory = ViewModelFactory(ResultWrapper(29, singleton, ScopeComponent(singleton), false), 0)
        val viewModel = ViewModelProvider(activity, factory)[RouteSearchViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (loading(viewModel) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun loadsTheRouteDetailAndItsLineForTheRouteNumberItIsOpenedWith() {
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        val route = runBlocking {
            RouteRepository(singleton.restApi.get()).searchRouteList(
                RoutePlace(35.682, 139.765, "Office"), RoutePlace(35.627, 139.779, "Beach"),
                SearchTrsType.TRAIN_AND_BUS, RouteSearchDate(), null, null, null, null,
            ).routeList.first()
        }
        val viewModel = open(singleton, route.routeNo!!) { it.locationState.value == null || it.spotState.value == null || it.routeListState.value.isEmpty() }

        val detail = viewModel.locationState.value!!
        assertEquals(route.routeNo, detail.routeNo)
        val points = detail.pointList!!
        assertEquals(listOf("Office", "Central", "Market", "Harbor", "Bay Park", "Beach"), points.map { it.pointName })
        assertEquals(listOf(StopType.DEPARTURE, StopType.ARRIVAL), listOf(points.first().pointType, points.last().pointType))
        assertEquals(listOf(TransportType.WALK, TransportType.TRAIN), points.take(2).map { it.trsType })
        assertEquals(points[2], points[1].nextPoint)
        assertEquals(listOf(detail), viewModel.items)
        assertFalse(viewModel.firstSwitchState.value)
        // The route's line, a section from each point to the next, the first from the departure to the station.
        val sections = viewModel.spotState.value!!.pointList!!
        assertEquals(points.size - 1, sections.size)
        assertEquals(35.681, sections[0].polyList!!.last().lat, 1e-9)
        // The user's saved spots, as the map marks them.
        assertEquals(2, viewModel.routeListState.value.size)
    }

    @Test
    fun aRouteTheServerDoesNotKnowLoadsNoDetailAndClearsTheBusyFlag() {
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The server refuses the route (procCode 101): the repository answers null and the screen has nothing to show.
        val viewModel = open(singleton, "no-such-route") { it.firstSwitchState.value || it.routeListState.value.isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.locationState.value)
        assertEquals(emptyList<Any>(), viewModel.items)
        assertFalse(viewModel.firstSwitchState.value)
    }
}
