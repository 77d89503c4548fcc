package zallato.`fun`.myroute.data.repository

import android.app.Application
import api.request.RouteSectionApiImpl
import app.rest.RestClient
import app.startup2.NetworkConfig
import app.ticket8.RouteNavigationType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

/** The route search and the route detail's stepping, as the route screens ask them of the server (the stand-in, on loopback). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteRepositoryTest {

    companion object {
        lateinit var server: String

        @JvmStatic
        @BeforeClass
        fun serve() {
            server = StandInServer().start()
        }
    }

    private fun repository() =
        RouteRepository(RouteSectionApiImpl(RestClient(NetworkConfig(language = "ja", apiUrl = "$server/"), OkHttpClient())))

    @Test
    fun searchesRoutesAndStepsToTheNextRouteOfTheSearch() = runBlocking {
        val repository = repository()
        val found = repository.searchRouteList(
            RoutePlace(35.682, 139.765, "Office"), RoutePlace(35.627, 139.779, "Beach"),
            SearchTrsType.TRAIN_AND_BUS, RouteSearchDate(), null, null, null, null,
        )
        assertEquals(listOf("Bay Line", "Walk"), found.routeList.map { it.routeTitle })
        assertEquals("230", found.routeList[0].totalMoney)

        // The stepper's next route is the search's walk-only route, and there is none after it.
        val next = repository.searchRouteDetail(found.routeList[0].routeNo!!, RouteNavigationType.NEXT_ROUTE)!!
        assertEquals(listOf("Office", "Beach"), next.pointList!!.map { it.pointName })
        assertNull(repository.searchRouteDetail(next.routeNo, RouteNavigationType.NEXT_ROUTE))
    }

    /** A route detail whose caller leaves while it loads stops that caller, rather than handing it no route. */
    @Test
    fun aDetailRequestCancelledInFlightStopsItsCaller() = runBlocking {
        var carriedOn = false
        val caller = launch(start = CoroutineStart.UNDISPATCHED) {
            repository().searchRouteDetail("1", RouteNavigationType.NEXT_ROUTE)
            carriedOn = true
        }
        caller.cancelAndJoin()
        assertFalse(carriedOn)
    }
}
