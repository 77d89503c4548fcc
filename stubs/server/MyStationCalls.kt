// The stand-in server's my-station calls (part of the stand-in server, see StandInServer.kt): the station search, a
// station's lines and their directions, and the user's saved stations, over the stations and lines of StationTimetables.
package server

import kotlin.math.cos
import kotlin.math.hypot

class MyStationCalls(private val timetables: StationTimetables) {
    /** Where each station of [StationTimetables] stands: (lat, lng). */
    internal val positions = mapOf("1001" to (35.681 to 139.767), "1002" to (35.646 to 139.776), "2001" to (34.687 to 135.526))

    /** A saved station: its line at the station toward the direction, in display order. */
    private class Saved(val id: Int, val nodeId: String, val line: StationTimetables.Line, val direction: String, var displayNo: Int)

    private val saved = mutableListOf<Saved>()
    private var nextId = 1

    /** A station's entries: one a transport type of the lines that stop there, with those lines. */
    private fun entries(nodeId: String) = timetables.lines.filter { nodeId in it.stops }.groupBy { it.trsType }

    private fun lineJson(line: StationTimetables.Line, destinationsKey: String) = mapOf(
        "linkId" to line.id, "linkName" to line.name, "color" to line.color, "trsType" to line.trsType, "busLocation" to "0",
        destinationsKey to line.destinations.map { (direction, name) -> mapOf("id" to "${line.id}-$direction", "name" to name, "direction" to direction) },
    )

    /**
     * GET api/GetBusStationSearch?linkIconFileName=&lon=&lat=: the stations whose name holds the keyword (the app sends
     * it as linkIconFileName; every station for none), one entry a transport type, nearest the position first, with their
     * lines and directions. Refused without a position.
     */
    fun busStationSearch(query: Map<String, Any?>): Map<String, Any?> {
        val lat = (query["lat"] as String?)?.toDoubleOrNull()
        val lng = (query["lon"] as String?)?.toDoubleOrNull()
        if (lat == null || lng == null) return mapOf("procCode" to "101", "procMsg" to "a position is required")
        val keyword = (query["linkIconFileName"] as String?).orEmpty()
        val km = { id: String -> positions.getValue(id).let { (y, x) -> hypot((y - lat) * 111.0, (x - lng) * 111.0 * cos(Math.toRadians(lat))) } }
        val found = timetables.stations.filter { (_, name) -> name.contains(keyword, ignoreCase = true) }.keys.sortedBy(km)
        return mapOf("procCode" to "000", "myStations" to found.flatMap { id ->
            entries(id).map { (trsType, lines) ->
                mapOf(
                    "nodeId" to id, "nodeName" to timetables.stations[id], "addressName" to "${timetables.stations[id]} ${if (trsType == "20") "bus stop" else "station"}",
                    "distance" to "%.0f".format(km(id) * 1000), "trsType" to trsType, "linkIconFileName" to null,
                    "details" to lines.map { lineJson(it, "destinations") },
                )
            }
        })
    }

    /** The transport type of the lines that each facility type serves (a train station's, a bus stop's). */
    private val lineTypes = mapOf("105" to "10", "102" to "20")

    /**
     * GET api/GetTransportationFacilityDetail?codes=id,type,...: each station named, with the lines of the facility type
     * that stop there (every line for a type not known) and their directions; a code that names no station is left out.
     */
    fun facilityDetail(query: Map<String, Any?>): Map<String, Any?> {
        val codes = (query["codes"] as String?).orEmpty().split(',').chunked(2).filter { it.size == 2 }
        return mapOf("procCode" to "000", "facilityDetail" to codes.mapNotNull { (id, type) ->
            val name = timetables.stations[id] ?: return@mapNotNull null
            val (lat, lng) = positions.getValue(id)
            mapOf(
                "facilityId" to id, "type" to type, "name" to name, "lat" to "$lat", "lng" to "$lng", "description" to "", "sourceType" to "1",
                "stationInfoList" to timetables.lines.filter { id in it.stops && (lineTypes[type] ?: it.trsType) == it.trsType }
                    .map { lineJson(it, "destinationList") },
            )
        })
    }

    /** POST api/AddMyStationInfo {nodeId, linkId, direction}: saves the line at the station toward the direction, last; its new id. */
    fun addMyStation(body: Map<String, Any?>): Map<String, Any?> {
        val nodeId = body["nodeId"] as String?
        val line = timetables.lines.firstOrNull { it.id == body["linkId"] && nodeId in it.stops }
        val direction = body["direction"] as String?
        if (nodeId == null || line == null || direction !in line.destinations) {
            return mapOf("procCode" to "101", "procMsg" to "no line ${body["linkId"]} toward $direction at $nodeId")
        }
        val station = Saved(nextId++, nodeId, line, direction!!, saved.size + 1)
        saved += station
        return mapOf("procCode" to "000", "id" to station.id)
    }

    /** POST api/DeleteMyStationInfo?id=: removes the saved station; refused for an id that no saved station has. */
    fun deleteMyStation(query: Map<String, Any?>): Map<String, Any?> {
        val id = (query["id"] as String?)?.toIntOrNull()
        if (!saved.removeIf { it.id == id }) return mapOf("procCode" to "101", "procMsg" to "no saved station $id")
        return mapOf("procCode" to "000")
    }

    /** POST api/UpdateMyStationDisplayNo {myStationInfos: [{id, displayNo}]}: the saved stations' new order. */
    fun updateDisplayNo(body: Map<String, Any?>): Map<String, Any?> {
        for (item in body["myStationInfos"] as List<Map<String, Any?>>? ?: emptyList()) {
            saved.firstOrNull { it.id == (item["id"] as Number?)?.toInt() }?.displayNo = (item["displayNo"] as Number).toInt()
        }
        saved.sortBy { it.displayNo }
        return mapOf("procCode" to "000")
    }

    private fun savedJson(station: Saved) = mapOf(
        "id" to station.id, "displayNo" to station.displayNo, "nodeId" to station.nodeId, "nodeName" to timetables.stations[station.nodeId],
        "linkId" to station.line.id, "linkName" to station.line.name, "direction" to station.direction,
        "destination" to station.line.destinations[station.direction], "trsType" to station.line.trsType, "color" to station.line.color,
        "linkIconFileName" to null, "busLocation" to "0", "timetables" to emptyList<Any>(),
    )

    /** GET api/GetSavedInfoList: the saved stations, in display order. */
    fun savedInfoList(@Suppress("UNUSED_PARAMETER") query: Map<String, Any?>): Map<String, Any?> =
        mapOf("procCode" to "000", "totalRecord" to saved.size, "myStations" to saved.map(::savedJson))

    /** GET api/GetMyStationInfo: the same saved stations, as the station list takes them. */
    fun myStationInfo(@Suppress("UNUSED_PARAMETER") query: Map<String, Any?>): Map<String, Any?> =
        mapOf("procCode" to "000", "myStationInfos" to saved.map(::savedJson))
}
