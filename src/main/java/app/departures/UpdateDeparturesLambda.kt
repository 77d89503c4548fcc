package app.departures

import app.mystation.MyStationDepartureUiEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Mode 0 writes a HeaderState into uiState. Any other mode writes a departure list and its hour
 * labels.
 */
class UpdateDeparturesLambda(
    val owner: MyStationTimetableViewModel,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var value: Any? = null

    /**
     * Each call gets its own instance carrying the incoming value, so concurrent invocations don't
     * share value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = UpdateDeparturesLambda(owner, completion as Continuation<Any?>, mode)
        lambda.value = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as UpdateDeparturesLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (mode) {
            0 -> {
                val header = value as HeaderState
                val state = owner.uiState
                var current: MyStationDepartureUiEntry
                var copy: MyStationDepartureUiEntry
                // Re-reads uiState on every pass and repeats until state.k accepts that snapshot
                // together with the copy built from it.
                do {
                    current = state.value as MyStationDepartureUiEntry
                    copy = current.copy(headerItem = header)
                } while (!state.k(current, copy))
            }
            else -> {
                val list = value as List<DepartureEntry>
                val state = owner.uiState
                var entries = list
                var current: MyStationDepartureUiEntry
                do {
                    current = state.value as MyStationDepartureUiEntry
                    val visibleEntries = entries.filter { it.visible }
                    // Labels come only from visible entries, one per hour start. For 6:50, 7:05,
                    // 7:20 the labels are ["6", "7"].
                    val hourLabels = ArrayList(visibleEntries.map { it.getHour() })
                } while (!state.k(
                        current,
                        current.copy(timetableList = entries, headOfHourList = hourLabels)
                    )
                )
            }
        }
        return Unit
    }
}
