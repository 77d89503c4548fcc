// The stand-in server's route search (part of the stand-in server, see StandInServer.kt): routes between two places over its
// own small rail line, walking to and from the stations nearest each end, and a walk-only route; their details and lines; and
// the user's saved spots, which the route detail marks on its map, and the addresses of places (the district nearest them).
package server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** SearchRouteList, SearchRouteDetail and GetPolyline over [stations], one line served in both directions. */
class RouteCalls {
    private class Stop(val name: String, val lat: Double, val lng: Double)

    /** One place of a route: where it is, when it is reached and left, and how the next section goes (trsType, line). */
    private class Place(val name: String?, val lat: Double, val lng: Double, val type: String, val trsType: String?, val line: String?)

    private class Route(val routeNo: String, val searchId: Int, val places: List<Place>, val times: List<LocalDateTime>, val fare: Int?)

    private val lineName = "Bay Line"
    private val lineColor = "000090200"
    private val stations = listOf(
        Stop("Central", 35.681, 139.767), Stop("Market", 35.666, 139.771), Stop("Harbor", 35.646, 139.776), Stop("Bay Park", 35.626, 139.777),
    )
    private val minutesPerStop = 3
    private val walkMetresPerMinute = 80.0
    private val baseFare = 170
    private val farePerStop = 30
    private val format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    /** The area tickets valid on the line (StandInData's Tokyo day pass), which its sections offer for sale. */
    private val lineTickets = listOf(101)

    /** The routes of every search so far, by routeNo; each search's list keeps its order for the next/previous route. */
    private val routes = LinkedHashMap<String, Route>()
    private var searches = 0

    /**
     * POST api/SearchRouteList {depLat, depLng, departure, desLat, desLng, destination, schDt, schType}: the rail route (when the
     * stations nearest each end differ) and the walk-only route, leaving at schDt (schType "0") or arriving by it.
     */
    fun searchRouteList(body: Map<String, Any?>): Map<String, Any?> {
        val dep = (body["depLat"] as String?)?.toDoubleOrNull() to (body["depLng"] as String?)?.toDoubleOrNull()
        val des = (body["desLat"] as String?)?.toDoubleOrNull() to (body["desLng"] as String?)?.toDoubleOrNull()
        if (dep.first == null || dep.second == null || des.first == null || des.second == null) {
            return mapOf("procCode" to "101", "procMsg" to "departure and destination positions are required")
        }
        val start = Place(body["departure"] as String?, dep.first!!, dep.second!!, "0", "90", null)
        val end = Place(body["destination"] as String?, des.first!!, des.second!!, "2", null, null)
        val at = (body["schDt"] as String?)?.let { runCatching { LocalDateTime.parse(it.take(16), DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")) }.getOrNull() }
            ?: LocalDateTime.now().withSecond(0).withNano(0)
        val arriveBy = body["schType"] == "1"
        val searchId = ++searches
        val candidates = mutableListOf<Pair<List<Place>, Int?>>()
        val from = nearest(start.lat, start.lng)
        val to = nearest(end.lat, end.lng)
        if (from != to) {
            val ride = (if (from < to) from..to else from downTo to).map { i ->
                val stop = stations[i]
                Place(stop.name, stop.lat, stop.lng, "", if (i == to) "90" else "10", if (i == to) null else lineName)
            }
            candidates += listOf(start) + ride + end to baseFare + farePerStop * (kotlin.math.abs(to - from) - 1)
        }
        candidates += listOf(start, end) to null
        val found = candidates.mapIndexed { i, (places, fare) ->
            val minutes = places.zipWithNext { a, b -> sectionMinutes(a, b) }
            val first = if (arriveBy) at.minusMinutes(minutes.sum().toLong()) else at
            val times = minutes.runningFold(first) { t, m -> t.plusMinutes(m.toLong()) }
            Route("$searchId-${i + 1}", searchId, places, times, fare).also { routes[it.routeNo] = it }
        }
        return mapOf("procCode" to "000", "routeList" to found.map { summary(it) }, "adUnitIds" to emptyList<String>())
    }

    /** POST api/SearchRouteDetail {routeNo, mode}: the route, or (mode "1"/"2") the next or previous one of its search. */
    fun searchRouteDetail(body: Map<String, Any?>): Map<String, Any?> {
        val route = routes[body["routeNo"]] ?: return mapOf("procCode" to "101", "procMsg" to "unknown route")
        val sameSearch = routes.values.filter { it.searchId == route.searchId }
        val index = sameSearch.indexOf(route) + when (body["mode"]) { "1" -> 1; "2" -> -1; else -> 0 }
        val chosen = sameSearch.getOrNull(index) ?: return mapOf("procCode" to "101", "procMsg" to "no such route in the search")
        val points = chosen.places.mapIndexed { i, place ->
            mapOf(
                "pointNo" to "${i + 1}", "pointName" to place.name, "pointType" to place.type, "trsType" to place.trsType,
                "trsName" to (place.line ?: if (place.trsType == "90") "Walk" else null),
                "trsColor" to if (place.line != null) lineColor else null,
                "lat" to "${place.lat}", "lng" to "${place.lng}",
                "desDt" to if (i > 0) format.format(chosen.times[i]) else null,
                "depDt" to if (i < chosen.places.lastIndex) format.format(chosen.times[i]) else null,
                "distance" to chosen.places.getOrNull(i + 1)?.let { "${metres(place, it).roundToInt()}" },
                "timeReq" to chosen.places.getOrNull(i + 1)?.let { "${sectionMinutes(place, it)}" },
            ) + if (place.line != null) mapOf(
                "canResrv" to "1", "ticketIdentified" to mapOf("areaCode" to "tokyo", "ticketIdList" to lineTickets.joinToString(",")),
            ) else reservations(place)
        }
        return mapOf("procCode" to "000") + summary(chosen) + mapOf("pointList" to points)
    }

    /** A service that takes reservations on its own page: (company, page title, description, lat, lng). */
    private class Service(val company: String, val title: String, val description: String, val lat: Double, val lng: Double)

    private val services = listOf(
        Service("Central Taxi", "Book a taxi", "Pick-up at the station's east exit", 35.6812, 139.7665),
        Service("Bay Cycle", "Reserve a bicycle", "Docks beside the station square", 35.6805, 139.768),
    )
    private val serviceReachMetres = 500.0

    /** A walking section's reservation entries: the services within [serviceReachMetres] of the place it leaves from. */
    private fun reservations(place: Place): Map<String, Any?> {
        if (place.trsType != "90") return emptyMap()
        val near = services.filter { metres(place, Place(null, it.lat, it.lng, "", null, null)) <= serviceReachMetres }
        if (near.isEmpty()) return emptyMap()
        return mapOf("canResrv" to "1", "resrvDetailInfoList" to near.map {
            mapOf(
                "bizCompanyName" to it.company, "resrvPageTitle" to it.title, "resrvPageDescription" to it.description,
                "resrvUrl" to "https://reserve.invalid/${it.company.replace(' ', '-').lowercase()}",
            )
        })
    }

    /** POST api/GetPolyline {routeNo}: each section's line, from its point to the next, as straight steps between the places. */
    fun polyline(body: Map<String, Any?>): Map<String, Any?> {
        val route = routes[body["routeNo"]] ?: return mapOf("procCode" to "101", "procMsg" to "unknown route")
        val sections = route.places.zipWithNext().mapIndexed { i, (a, b) ->
            mapOf(
                "pointNo" to "${i + 1}", "distance" to "${metres(a, b).roundToInt()}",
                "polyList" to listOf(a, b).map { mapOf("lat" to "${it.lat}", "lng" to "${it.lng}") },
            )
        }
        return mapOf("procCode" to "000", "totalDistance" to "${distance(route).roundToInt()}", "pointList" to sections)
    }

    /** The user's saved spots: (no, category code, label, name, lat, lng). */
    internal val mySpots = mutableListOf(
        listOf("1", "0", "Home", "Office", "35.682", "139.765"), listOf("2", "1", "Work", "Harbor Tower", "35.647", "139.775"),
    )

    /** GET api/GetMySpotList: the saved spots. */
    fun mySpotList(@Suppress("UNUSED_PARAMETER") query: Map<String, Any?>): Map<String, Any?> = mapOf(
        "procCode" to "000",
        "spotList" to mySpots.map { (no, category, label, name, lat, lng) ->
            mapOf("no" to no, "catCd" to category, "msname" to label, "name" to name, "lat" to lat, "lng" to lng, "address" to name)
        },
    )

    private operator fun <T> List<T>.component6() = this[5]

    /** Districts and their centres: (prefecture, city, district, lat, lng). */
    private val districts = listOf(
        listOf("Tokyo", "Chiyoda", "Marunouchi", "35.681", "139.766"), listOf("Tokyo", "Chuo", "Tsukiji", "35.666", "139.771"),
        listOf("Tokyo", "Minato", "Kaigan", "35.647", "139.760"), listOf("Tokyo", "Koto", "Ariake", "35.630", "139.790"),
    )

    /** GET api/GetAddress?lat=&lng=: the address of the district nearest the place; refused without a position. */
    fun address(query: Map<String, Any?>): Map<String, Any?> {
        val lat = (query["lat"] as String?)?.toDoubleOrNull()
        val lng = (query["lng"] as String?)?.toDoubleOrNull()
        if (lat == null || lng == null) return mapOf("procCode" to "101", "procMsg" to "a position is required")
        val here = Place(null, lat, lng, "", null, null)
        val (prefecture, city, district) = districts.minBy { metres(here, Place(null, it[3].toDouble(), it[4].toDouble(), "", null, null)) }
        return mapOf(
            "procCode" to "000", "address" to "$district, $city, $prefecture", "tod" to prefecture, "shk" to city, "oaz" to district,
            "canTaxi" to "1", "canPayment" to "0",
        )
    }

    private fun summary(route: Route): Map<String, Any?> = mapOf(
        "routeNo" to route.routeNo,
        "depDt" to format.format(route.times.first()), "desDt" to format.format(route.times.last()),
        "totalFare" to route.fare?.let { mapOf("fare" to "$it", "extraDetails" to null) },
        "traCnt" to "0", "totalDistance" to "${distance(route).roundToInt()}",
        "totalTime" to "${java.time.Duration.between(route.times.first(), route.times.last()).toMinutes()}",
        "routeTitle" to if (route.fare != null) lineName else "Walk", "isSorted" to "1", "routeType" to "1",
        "isParkAndRide" to "0", "isFringeParking" to "0",
        "trsList" to route.places.dropLast(1).mapIndexed { i, place ->
            mapOf("pointNo" to "${i + 1}", "trsType" to place.trsType, "trsColor" to if (place.line != null) lineColor else null)
        },
    )

    private fun nearest(lat: Double, lng: Double) =
        stations.indices.minBy { metres(Place(null, lat, lng, "", null, null), stations[it].let { s -> Place(s.name, s.lat, s.lng, "", null, null) }) }

    private fun sectionMinutes(a: Place, b: Place): Int =
        if (a.trsType == "10") minutesPerStop else maxOf(1, (metres(a, b) / walkMetresPerMinute).roundToInt())

    private fun distance(route: Route) = route.places.zipWithNext { a, b -> metres(a, b) }.sum()

    /** Metres between two places (equirectangular, fine at a city's scale). */
    private fun metres(a: Place, b: Place): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng) * cos(Math.toRadians((a.lat + b.lat) / 2))
        return 6_371_000 * sqrt(dLat * dLat + dLng * dLng)
    }
}
