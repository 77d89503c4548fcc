package zallato.`fun`.myroute.data.repository

import android.app.Application
import api.request.RouteSectionApiImpl
import app.banner.TransportType
import app.rest.RestClient
import app.route.StopType
import app.startup2.NetworkConfig
import app.ticket8.RouteNavigationType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

/** The route search and its detail, as the route screens ask them of the server (the stand-in, on loopback). */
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
    fun searchesRoutesThenOpensEachDetailWithItsPointsLinked() = runBlocking {
        val repository = repository()
        val found = repository.searchRouteList(
            RoutePlace(35.682, 139.765, "Office"), RoutePlace(35.627, 139.779, "Beach"),
            SearchTrsType.TRAIN_AND_BUS, RouteSearchDate(), null, null, null, null,
        )
        assertEquals(listOf("Bay Line", "Walk"), found.routeList.map { it.routeTitle })
        assertEquals("230", found.routeList[0].totalMoney)

        val detail = repository.searchRouteDetail(found.routeList[0].routeNo!!, RouteNavigationType.NORMAL)!!
        val points = detail.pointList!!
        assertEquals(listOf("Office", "Central", "Market", "Harbor", "Bay Park", "Beach"), points.map { it.pointName })
        assertEquals(listOf(StopType.DEPARTURE, StopType.ARRIVAL), listOf(points.first().pointType, points.last().pointType))
        assertEquals(listOf(TransportType.WALK, TransportType.TRAIN), points.take(2).map { it.trsType })
        assertEquals(points[2], points[1].nextPoint)
        assertEquals(points[0], points[1].prevPoint)

        // The stepper's next route is the search's walk-only route, and there is none after it.
        val next = repository.searchRouteDetail(detail.routeNo, RouteNavigationType.NEXT_ROUTE)!!
        assertEquals(listOf("Office", "Beach"), next.pointList!!.map { it.pointName })
        assertNull(repository.searchRouteDetail(next.routeNo, RouteNavigationType.NEXT_ROUTE))

        val line = repository.getPolyline(detail.routeNo)!!
        assertEquals(5, line.pointList!!.size)
        assertEquals(35.681, line.pointList!![1].polyList!!.first().lat, 1e-9)
    }
}
