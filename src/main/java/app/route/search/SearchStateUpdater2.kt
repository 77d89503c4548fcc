/*
 * Applies one state change to a RouteEditViewModel, chosen by the arity given at construction,
 * each time the instance is invoked, and ignores the scope argument. Every branch writes through
 * update on a MutableStateFlow, so each change is an atomic read-modify-write of the current
 * value.
 */
package app.route.search

import app.route2.FIELDS_DATE_CHANGE
import app.route2.FIELDS_DESTINATION_COMPLETE
import app.route2.FIELDS_DESTINATION_SHOW_ADDRESS
import app.route2.FIELDS_LOCATION_COMPLETE
import app.route2.FIELDS_LOCATION_SHOW_ADDRESS
import app.route2.FIELDS_TOLL_CHANGE
import app.route2.FIELDS_TRANSIT_CHANGE
import app.route2.FieldsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies that update the edit screen: variants 0 to 6 set the active field of
 * [FieldsState], the last one toggles toll road use in the search options.
 */
@Suppress("unused")
internal class SearchStateUpdater2(
    private val arity: Int,
    private val receiver: Any,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The receiver cast is unchecked, so any receiver other than a RouteEditViewModel throws
     * ClassCastException on invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (receiver as RouteEditViewModel).apply {
            // Any arity outside 0 to 6, negatives included, falls through to the toll toggle.
            when (arity) {
                0 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_LOCATION_SHOW_ADDRESS) }
                1 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_LOCATION_COMPLETE) }
                2 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_DESTINATION_SHOW_ADDRESS) }
                3 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_DESTINATION_COMPLETE) }
                4 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_TOLL_CHANGE) }
                5 -> _fieldsFlow.emitWithFields {
                    // Snapshots searchDate and the date type at this moment, so later changes to
                    // either are not reflected in this field.
                    copy(
                        activeField = FIELDS_DATE_CHANGE(
                            searchDate.value,
                            searchOptionsState.value.searchDateType,
                        ),
                    )
                }

                6 -> _fieldsFlow.emitWithFields { copy(activeField = FIELDS_TRANSIT_CHANGE) }
                else -> _searchOptionsState.update { state ->
                    state.copy(tollRoadUse = !state.tollRoadUse)
                }
            }
        }
    }

    /**
     * update may rerun transform when another writer races it, so transforms must stay free of
     * side effects.
     */
    private inline fun MutableStateFlow<FieldsState>.emitWithFields(
        transform: FieldsState.() -> FieldsState,
    ) {
        update(transform)
    }
}
