package app.route2

import app.route.StopPosition
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RouteSearchDate

/**
 * The route search's input card (RouteEditViewModel's fields flow): the places' names, the search
 * date's texts, the last field event ([validator], [FieldValidator] when none is pending) and the
 * fields' callbacks.
 */
data class FieldsState(
    val isLoading: Boolean,
    val startName: String,
    val waypointName: String?,
    val goalName: String,
    val isReadOnly: Boolean,
    val dateFieldsValue: FieldValues,
    val validator: FieldEvent,
    val onFieldStartClick: () -> Unit,
    val onFieldWaypointClick: () -> Unit,
    val onFieldGoalClick: () -> Unit,
    val onAddClick: () -> Unit,
    val onSwitchClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onSearchTimeClick: () -> Unit,
)

/** The search date's texts: its date, its day of the week and its time with the date type. */
data class FieldValues(val date: String, val day: String, val time: String)

/** What a field of the input card asked the screen for. */
sealed class FieldEvent {
    object StartFieldClicked : FieldEvent()
    object WaypointFieldClicked : FieldEvent()
    object GoalFieldClicked : FieldEvent()
    object AddClicked : FieldEvent()
    object SwitchClicked : FieldEvent()
    object EditClicked : FieldEvent()
    data class SearchTimeSelected(val searchDate: RouteSearchDate, val searchTrsType: SearchTrsType) : FieldEvent()
}

/** No field event pending: the screen has handled the last one. */
object FieldValidator : FieldEvent()
