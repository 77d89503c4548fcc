// The stand-in server's station timetables (see StandInServer): a few stations and the lines that stop there, each line's
// departures computed from its first and last train and its interval on weekdays, Saturdays and holidays.
package server

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZonedDateTime

class StationTimetables {
    internal class Line(val id: String, val name: String, val color: String, val trsType: String, val stops: Map<String, String>,
                       val destinations: Map<String, String>, val types: List<String>, val first: Int, val last: Int, val intervals: List<Int>)

    /** Stations by node id (their names), and the lines through them: first and last departure in minutes after midnight. */
    internal val stations = mapOf("1001" to "Central", "1002" to "Harbor", "2001" to "Castle Gate")
    internal val lines = listOf(
        Line("L1", "Bay Line", "#1E88E5", "10", mapOf("1001" to "Central", "1002" to "Harbor"), mapOf("1" to "Harbor", "2" to "Central"),
            listOf("Local", "Rapid"), 5 * 60 + 30, 23 * 60 + 50, listOf(15, 20, 30)),
        Line("B7", "City Bus 7", "#43A047", "20", mapOf("1001" to "Central", "2001" to "Castle Gate"), mapOf("1" to "Castle Gate", "2" to "Central"),
            listOf("Bus"), 6 * 60, 22 * 60, listOf(20, 30, 40)),
    )

    /**
     * bffMyStationDetail: the departures of the line (linkId) at the station (nodeId) toward the direction, for weekdays,
     * Saturdays and holidays, and which of them today is. A station or line the data set doesn't hold is refused.
     */
    fun myStationDetail(request: Map<String, Any?>): Map<String, Any?> {
        val nodeId = request["nodeId"] as String?
        val direction = request["direction"] as String? ?: "1"
        val line = lines.firstOrNull { it.id == request["linkId"] && nodeId in it.stops }
        val node = stations[nodeId]
        if (line == null || node == null) return mapOf("procCode" to "101", "msg" to "no line ${request["linkId"]} at $nodeId")
        val today = ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).dayOfWeek
        val dayType = when (today) { DayOfWeek.SATURDAY -> "SATURDAY"; DayOfWeek.SUNDAY -> "HOLIDAY"; else -> "WEEKDAYS" }
        val destination = line.destinations[direction] ?: line.destinations.values.first()
        // Each stop and direction is offset a few minutes, so two stations of a line don't share their times.
        val offset = (line.stops.keys.indexOf(nodeId) * 4 + if (direction == "2") 2 else 0)
        val days = line.intervals.map { interval ->
            (line.first + offset..line.last + offset step interval).groupBy { it / 60 }.map { (hour, minutes) ->
                mapOf("hour" to hour, "timetables" to minutes.map { minute ->
                    mapOf("operationId" to "${line.id}-$nodeId-$direction-$minute", "time" to "%02d:%02d".format(hour, minute % 60),
                        "type" to line.types[(minute / interval) % line.types.size], "trsName" to line.name, "name" to destination,
                        "color" to line.color, "platformName" to direction, "isDeparture" to true, "congestionLevel" to 1 + minute % 3)
                })
            }
        }
        return mapOf(
            "procCode" to "000", "msg" to null,
            "trainOperationInfo" to mapOf("delayJudgment" to "0", "informations" to emptyList<Any>()),
            "sectionManageInfoList" to emptyList<Any>(),
            "timetableInfo" to mapOf(
                "nodeId" to nodeId, "nodeName" to node, "linkId" to line.id, "linkName" to line.name, "color" to line.color,
                "targetDateType" to dayType, "linkIconFileName" to null, "busLocation" to "0", "trsType" to line.trsType,
                "operations" to days[0], "operations_saturday" to days[1], "operations_holiday" to days[2],
            ),
        )
    }
}
