/*
 * Writes one combined emission into owner.uiState: mode 0, used by LoadDeparturesLambda for header
 * emissions, replaces headerItem, and any other mode takes a DepartureEntry list and replaces
 * timetableList and headOfHourList. invoke stores the argument in value before dispatching, and
 * both branches retry a compareAndSet loop so a concurrent update is not overwritten.
 */
package app.departures

import timetable.TimetableUiState

internal class UpdateDeparturesLambda(
    val owner: MyStationTimetableViewModel,
    val mode: Int
) {
    var value: Any? = null

    operator fun invoke(p1: Any?) {
        value = p1
        invokeSuspend()
    }

    private fun invokeSuspend() {
        when (mode) {
            0 -> {
                val header = value as HeaderState
                val state = owner.uiState
                var current: TimetableUiState
                var copy: TimetableUiState
                // Re-reads uiState on every pass and repeats until compareAndSet accepts that snapshot
                // together with the copy built from it.
                do {
                    current = state.value as TimetableUiState
                    copy = current.copy(headerItem = header)
                } while (!state.compareAndSet(current, copy))
            }
            else -> {
                val list = value as List<DepartureEntry>
                val state = owner.uiState
                var entries = list
                var current: TimetableUiState
                do {
                    current = state.value as TimetableUiState
                    // Hour labels come only from rows that start an hour, so rows at 5:07, 5:40
                    // and 6:00 give labels 5 and 6.
                    val visibleEntries = entries.filter { it.visible }
                    val hourLabels = ArrayList(visibleEntries.map { it.getHour() })
                } while (!state.compareAndSet(
                        current,
                        current.copy(timetableList = entries, headOfHourList = hourLabels)
                    )
                )
            }
        }
    }
}
