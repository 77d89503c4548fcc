// The stand-in server's map and route search calls (part of the stand-in server, see StandInServer.kt): the multi-modal
// search settings (the transport types a route search may use, the walk speed and the toll road use, as the user last saved
// them), the taxi companies that serve a pickup point and the place search's keyword search of its points of interest.
package server

import kotlin.math.cos
import kotlin.math.sqrt

/** GetTransitUse and SaveTransitUse over [trsTypes] and [elements], the saved values by code. */
class MapSearchCalls {
    private class Choice(val name: String, val code: String, var value: String, val description: String? = null, val url: String? = null)

    private val trsTypes = listOf(
        Choice("Train", "10", "1"), Choice("Bus", "20", "1"), Choice("Taxi", "30", "1"),
        Choice("Bike share", "40", "0", url = "https://bike-share.example/about"),
    )

    /** The walk speed (code 11, its value one of [walkSpeeds]) and the toll road use (code 12, "1" on). */
    private val elements = listOf(Choice("Walk speed", "11", "1"), Choice("Use toll roads", "12", "1"))

    private val walkSpeeds = listOf(
        Choice("Fast", "", "0", "80 m a minute and more"), Choice("Normal", "", "1", "About 70 m a minute"),
        Choice("Slowly", "", "2", "About 60 m a minute"), Choice("Very slowly", "", "3", "About 50 m a minute"),
    )

    /** POST api/GetTransitUse: the transport types section, the walking section (its speeds) and the car section. */
    fun transitUse(body: Map<String, Any?>): Map<String, Any?> {
        fun item(choice: Choice) = mapOf("name" to choice.name, "code" to choice.code, "value" to choice.value, "description" to choice.description, "url" to choice.url)
        val walk = elements.first { it.code == "11" }
        return mapOf(
            "procCode" to "000",
            "sections" to listOf(
                mapOf("sectionName" to "Transport", "contList" to trsTypes.map { mapOf("trsType" to item(it)) }),
                mapOf("sectionName" to "Walking", "contList" to listOf(mapOf("element" to item(walk), "elementList" to walkSpeeds.map(::item)))),
                mapOf("sectionName" to "Car", "contList" to listOf(mapOf("element" to item(elements.first { it.code == "12" })))),
            ),
        )
    }

    /** POST api/SaveTransitUse {trsTypeList, elementList}: stores each known code's value; an unknown code is refused. */
    fun saveTransitUse(body: Map<String, Any?>): Map<String, Any?> {
        val changes = listOf("trsTypeList" to trsTypes, "elementList" to elements).flatMap { (key, choices) ->
            (body[key] as List<*>?).orEmpty().map { entry ->
                val change = entry as Map<*, *>
                (choices.firstOrNull { it.code == change["code"] } ?: return mapOf("procCode" to "101", "procMsg" to "unknown code ${change["code"]}")) to change["value"] as String
            }
        }
        changes.forEach { (choice, value) -> choice.value = value }
        return mapOf("procCode" to "000")
    }

    private class Company(val code: String, val name: String, val group: String?, val lat: Double, val lng: Double, val app: String?, val store: String?, val page: String?)

    private val companies = listOf(
        Company("T01", "Central Taxi", "Bay Area Taxi Group", 35.6812, 139.7665, "centraltaxi://call", "market://details?id=example.centraltaxi", "https://central-taxi.example/"),
        Company("T02", "Harbor Cab", null, 35.646, 139.776, null, null, "https://harbor-cab.example/"),
        Company("T03", "Hills Taxi", "Hills Group", 35.73, 139.82, null, "market://details?id=example.hillstaxi", null),
    )
    private val taxiReachMetres = 5_000.0

    /** GET api/TaxiBizList?fromLat&fromLng&...: the companies based within 5 km of the pickup point, nearest first. */
    fun taxiCompanies(query: Map<String, Any?>): Map<String, Any?> {
        val lat = (query["fromLat"] as String?)?.toDoubleOrNull()
        val lng = (query["fromLng"] as String?)?.toDoubleOrNull()
        val near = if (lat == null || lng == null) emptyList() else
            companies.map { it to metres(lat, lng, it.lat, it.lng) }.filter { it.second <= taxiReachMetres }.sortedBy { it.second }.map { it.first }
        return mapOf(
            "nodeTitle" to "Taxis within ${(taxiReachMetres / 1000).toInt()} km",
            "companies" to near.map {
                mapOf("code" to it.code, "name" to it.name, "group" to it.group, "thumbnail" to "https://${it.code.lowercase()}.example/logo.png",
                    "uri" to it.page, "appUri" to it.app, "store" to it.store)
            },
        )
    }

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dy = (lat2 - lat1) * 111_000
        val dx = (lng2 - lng1) * 111_000 * cos(Math.toRadians(lat1))
        return sqrt(dx * dx + dy * dy)
    }

    private class Poi(val name: String, val lat: Double, val lng: Double, val address: String, val mobPointCd: String?, val trsType: String?)

    private val pois = listOf(
        Poi("Central Station", 35.681, 139.767, "1-9 Central, Tokyo", "ST01", "10"),
        Poi("Market Station", 35.666, 139.771, "3-1 Market, Tokyo", "ST02", "10"),
        Poi("Harbor Station", 35.646, 139.776, "2-5 Harbor, Tokyo", "ST03", "10"),
        Poi("Bay Park Station", 35.626, 139.777, "1-2 Harbor, Tokyo", "ST04", "10"),
        Poi("Bay Park", 35.626, 139.778, "1-1 Harbor, Tokyo", null, null),
        Poi("Market Hall", 35.667, 139.772, "2-3 Market, Tokyo", null, null),
    )

    /** GET api/GetPoiSearch?lat&lng&query: the points whose name holds the keyword, nearest the position first; refused without a keyword. */
    fun poiSearch(query: Map<String, Any?>): Map<String, Any?> {
        val keyword = (query["query"] as String?)?.trim()
        if (keyword.isNullOrEmpty()) return mapOf("procCode" to "101", "procMsg" to "a keyword is required")
        val lat = (query["lat"] as String?)?.toDoubleOrNull() ?: 0.0
        val lng = (query["lng"] as String?)?.toDoubleOrNull() ?: 0.0
        val found = pois.filter { it.name.contains(keyword, ignoreCase = true) }
            .map { it to metres(lat, lng, it.lat, it.lng) }.sortedBy { it.second }
        return mapOf("procCode" to "000", "poiList" to found.map { (poi, distance) ->
            mapOf("lat" to "${poi.lat}", "lng" to "${poi.lng}", "name" to poi.name, "address" to poi.address, "mobPointCd" to poi.mobPointCd,
                "trsType" to poi.trsType, "distance" to "${distance.toInt()}", "iconType" to null, "trsFacilityType" to null)
        })
    }
}
