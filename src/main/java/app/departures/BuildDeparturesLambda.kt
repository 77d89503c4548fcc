/*
 * Turns one emission of tab index, three timetable lists and a filter pair into departure-board
 * rows. invoke stores the arguments in fields and invokeSuspend reads them: it picks a list by
 * tab, keeps entries passing both filters, finds the first entry not yet departed in service-day
 * minutes, then maps each entry to a DepartureEntry flagging hour starts and the current row.
 */
package app.departures

import app.route.model.Timetable
import app.route.model.TimetableFilter
import app.ui7.TokyoTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class BuildDeparturesLambda(
    val owner: MyStationTimetableViewModel
) {
    var index: Int = 0
    lateinit var firstList: List<Timetable>
    lateinit var secondList: List<Timetable>
    lateinit var extraList: List<Timetable>
    lateinit var timePair: Pair<List<TimetableFilter>, List<TimetableFilter>>

    /**
     * One call per emission: the tab index, the three timetable lists, and a pair of type filters
     * and name filters.
     */
    operator fun invoke(p2: Int, p3: List<Timetable>, p4: List<Timetable>, p5: List<Timetable>, p6: Pair<List<TimetableFilter>, List<TimetableFilter>>): List<DepartureEntry> {
        index = p2
        firstList = p3
        secondList = p4
        extraList = p5
        timePair = p6
        return invokeSuspend()
    }

    private fun invokeSuspend(): List<DepartureEntry> {
        val typeFilters = timePair.first
        val nameFilters = timePair.second
        // Any index other than 0 or 1 reads extraList.
        val source = when(index) {
            0 -> firstList
            1 -> secondList
            else -> extraList
        }
        // Keep entries whose type and name are both selected in the filters
        val filtered = ArrayList<Timetable>()
        for (item in source) {
            // An empty type-filter or name-filter list keeps nothing, and only the first selected
            // type filter matching the item's type is tried.
            if (typeFilters.isEmpty()) continue
            for (typeFilter in typeFilters) {
                if (typeFilter.isSelected && typeFilter.name == item.type) {
                    if (nameFilters.isEmpty()) break
                    for (nameFilter in nameFilters) {
                        if (nameFilter.isSelected && nameFilter.name == item.name) {
                            filtered.add(item)
                            break
                        }
                    }
                    break
                }
            }
        }

        // Hours before 3 count as the previous service day
        val now = TokyoTime.nowInTokyo()
        val hourMinute = listOf(now.hour, now.minute)
        val hour = hourMinute[0]
        // Example: at 01:30 the hour becomes 25, giving 25*60+30 = 1530, so a 00:50 entry (1490)
        // counts as passed.
        val nowMinutes = (if (hour < 3) hour + 24 else hour) * 60 + hourMinute[1]
        val passed = ArrayList<Timetable>()
        for (entry in filtered) {
            val parts = entry.time.split(":").map { it.toInt() }
            var entryHour = parts[0]
            val entryMinute = parts[1]
            if (entryHour < 3) entryHour += 24
            // Stops at the first entry at or after now, so passed holds only the leading run of
            // earlier entries in list order.
            if (entryHour * 60 + entryMinute >= nowMinutes) break
            passed.add(entry)
        }
        // The row right after the last passed entry is current; if every entry has passed, or the
        // list is empty, the index wraps to 0. For 05:10, 05:40, 06:00 at 05:30 it is 1.
        var currentIndex = passed.size - 1 + 1
        if (currentIndex >= filtered.size) currentIndex = 0
        val entries = ArrayList<DepartureEntry>()
        for (position in filtered.indices) {
            val entry = filtered[position]
            val parts = entry.time.split(":")
            // Visible marks the first entry of each hour
            val visible = if (position != 0) {
                val previousParts = filtered[position - 1].time.split(":")
                parts[0] != previousParts[0]
            } else true
            val current = position == currentIndex
            // Drops a leading zero, so 05:07 shows as 5:07; text that is not a valid HH:mm time,
            // such as 25:10, is shown unchanged.
            val formatted = try {
                LocalTime.parse(entry.time, DateTimeFormatter.ofPattern("HH:mm"))
                    .format(DateTimeFormatter.ofPattern("H:mm"))
            } catch (e: DateTimeParseException) {
                entry.time
            }
            entries.add(
                DepartureEntry(
                    entry.operationId,
                    formatted,
                    entry.type,
                    entry.trsName,
                    entry.name,
                    entry.color,
                    current,
                    visible,
                    entry.platformName,
                    entry.isDeparture,
                    entry.congestionLevel
                )
            )
        }
        return entries
    }
}
