// The stand-in server's bus locations (part of the stand-in server, see StandInServer.kt): where the buses of the bus lines
// of StationTimetables are at this minute, and the operation of a timetable departure, over the stations' positions.
package server

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime

/** GetBusLocationInfo and GetBusOperationStatus: a bus line's buses leave each end at its interval and take [tripMinutes] to the other. */
class BusLocationCalls(private val timetables: StationTimetables, private val positions: Map<String, Pair<Double, Double>>) {
    private val tripMinutes = 120

    /**
     * POST api/GetBusLocationInfo {depStationCode, desStationCode, routeNo, pointNo, companyCode}: the buses now on the bus
     * line and direction that desStationCode names ("line-direction", as the station's directions are given), leading bus
     * first, each with how many stops it is before the stop depStationCode ("location", none once passed). The buses run
     * their loop all day. A route, line or stop that no bus line serves has no bus locations (procCode 001); a request
     * that names neither a route nor a stop can't be served (apiErrFlg 1).
     */
    fun busLocationInfo(body: Map<String, Any?>): Map<String, Any?> {
        val stop = (body["depStationCode"] as String?).orEmpty()
        val lineDirection = (body["desStationCode"] as String?).orEmpty()
        if (stop.isEmpty() && lineDirection.isEmpty() && (body["routeNo"] as String?).isNullOrEmpty()) {
            return mapOf("procCode" to "000", "apiErrFlg" to "1", "busLocationList" to emptyList<Any>())
        }
        val line = timetables.lines.firstOrNull { it.id == lineDirection.substringBefore('-') && it.trsType == "20" }
        val direction = lineDirection.substringAfter('-')
        if (line == null || stop !in line.stops || direction !in line.destinations) {
            return mapOf("procCode" to "001", "procMsg" to "no bus locations for this route", "busLocationList" to emptyList<Any>())
        }
        val stops = line.stops.keys.toList().let { if (direction == "1") it else it.reversed() }
        val now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
        val minute = now.hour * 60 + now.minute
        val interval = line.intervals[when (now.dayOfWeek) { DayOfWeek.SATURDAY -> 1; DayOfWeek.SUNDAY -> 2; else -> 0 }]
        val buses = (0 until tripMinutes step interval).map { it + minute % interval }.filter { it < tripMinutes }.sortedDescending()
        val segment = tripMinutes.toDouble() / (stops.size - 1)
        return mapOf("procCode" to "000", "apiErrFlg" to "0", "busLocationList" to buses.mapIndexed { i, elapsed ->
            val passed = (elapsed / segment).toInt()
            val (fromLat, fromLng) = positions.getValue(stops[passed])
            val (toLat, toLng) = positions.getValue(stops[passed + 1])
            val part = elapsed / segment - passed
            val departure = (minute - elapsed + 24 * 60) % (24 * 60)
            mapOf(
                "busNo" to "${line.id}-%02d%02d".format(departure / 60, departure % 60), "curNo" to "${i + 1}",
                "lat" to "%.5f".format(fromLat + (toLat - fromLat) * part), "lng" to "%.5f".format(fromLng + (toLng - fromLng) * part),
                "depBusStopName" to timetables.stations[stops.first()], "desBusStopName" to timetables.stations[stops.last()],
                "destination" to line.destinations[direction], "terminal" to timetables.stations[stops.last()],
                "depOnTime" to "%02d:%02d".format(departure / 60, departure % 60), "bizName" to line.name,
                "location" to (stops.indexOf(stop) - passed).takeIf { it > 0 }?.toString(), "situation" to "0",
            )
        })
    }

    /**
     * GET api/GetBusOperationStatus?mobKey=&informationUpdatedType=&depTime=&desTime=: the line and direction of a timetable
     * departure (mobKey, its operationId "line-station-direction-minute") as the bus locations take them, and where its
     * station stands; refused for an operation of no bus line.
     */
    fun operationStatus(query: Map<String, Any?>): Map<String, Any?> {
        val parts = (query["mobKey"] as String?).orEmpty().split('-')
        val line = timetables.lines.firstOrNull { it.id == parts.first() && it.trsType == "20" }
        if (parts.size != 4 || line == null || parts[1] !in line.stops) return mapOf("procCode" to "101", "procMsg" to "no such bus operation")
        val (lat, lng) = positions.getValue(parts[1])
        return mapOf(
            "procCode" to "000", "companyCode" to "", "depStationCode" to parts[1], "desStationCode" to "${line.id}-${parts[2]}",
            "myStationNode" to listOf(mapOf("lat" to "$lat", "lng" to "$lng")),
            "info" to listOf(mapOf("startTime" to query["depTime"], "name" to line.destinations[parts[2]], "nextTime" to query["desTime"])),
        )
    }
}
