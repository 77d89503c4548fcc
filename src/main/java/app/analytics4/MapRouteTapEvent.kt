package app.analytics4

import app.core2.AnalyticsTracker
import logging.PerfLogger
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * The map route tap's location callback: `MyTicketComposeContent`'s kind 2 (the merged class's "map route event"),
 * moved out as it stands so that the logger that hands it to the location request builds. It gets the current
 * latitude and longitude.
 */
class MapRouteTapEvent(
    val mutableMap: MutableMap<String, Any>,
    val arrival: PlaceInfo,
    val search_date: String,
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        // Departure, arrival and search_date are written into the caller's map, so the map
        // keeps these keys after the call.
        // The departure gets a fixed name, and its coordinates come from the two Doubles
        // passed in.
        val map = mapOf(Pair("name", "現在地"), Pair("latitude", latitude), Pair("longitude", longitude))
        mutableMap.putAll(mapOf(Pair("departure", map)))
        val name = arrival.name.toString()
        // Coordinates that are null or not numeric are stored as null instead of failing:
        // "35.6" becomes 35.6 and "abc" becomes null.
        val lat = arrival.lat?.toDoubleOrNull()
        val lng = arrival.lng?.toDoubleOrNull()
        val map2 = mapOf(Pair("name", name), Pair("latitude", lat), Pair("longitude", lng))
        mutableMap.putAll(mapOf(Pair("arrival", map2)))
        mutableMap.putAll(mapOf(Pair("search_date", search_date)))
        val logger = PerfLogger.logger
        mutableMap.toString()
        logger.logEvent()
        // The event carries the whole map, including any keys the caller had already put
        // in it.
        AnalyticsTracker.track("tap_map_spot_route", mutableMap)
    }
}
