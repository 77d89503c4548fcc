package app.departures

import app.fragment.handler.SafeCollectFlow
import app.map3.MapCameraUpdateLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import o70.f0_2
import r70.t_2

/**
 * Mode 0 drives the header item. Any other mode drives the departure list. Both hand their results
 * to UpdateDeparturesLambda with the matching mode.
 */
class LoadDeparturesLambda(
    val owner: MyStationTimetableViewModel,
    completion: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The incoming value is dropped because only owner and mode are needed.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadDeparturesLambda(owner, completion as Continuation<Any?>, mode)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as f0_2
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as LoadDeparturesLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        if (mode == 0) {
            // Header sources combined into the header item of the UI state
            val combined = t_2.l(
                owner.linkFlow,
                owner.timetable,
                owner.refreshRequiredState,
                owner.fieldNameState,
                MapCameraUpdateLambda(1, null)
            )
            t_2.h(combined, UpdateDeparturesLambda(owner, null, 0), this)
        } else {
            // Departure list rebuilt whenever the tab, timetables or filters change
            val source = owner.uiStateFlow
            // Flow order must match BuildDeparturesLambda's positional casts. They are the tab
            // index, then three timetable lists, then the filter pair.
            val combined = t_2.k(
                t_2.o(SafeCollectFlow(source, 7)),
                owner.sectionsState,
                owner.stopsState,
                owner.itemsState,
                owner.repository.filters,
                BuildDeparturesLambda(owner, null)
            )
            t_2.h(combined, UpdateDeparturesLambda(owner, null, 1), this)
        }
        return Unit
    }
}
