/*
 * Immutable snapshot of the event list screen: its data, plus the click callbacks that the
 * ViewModel binds to its own handlers.
 */
package app.event

import eventcalendar.VelraTiaCalendar

import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

data class EventListUiState(
    val isLoading: Boolean,
    val headerTitle: String,
    val action: EventListAction,
    val velraTiaCalendar: VelraTiaCalendar?,
    val selectedCategoryCd: String?,

    val onItemClicked: (VelraTiaContentInfo) -> Unit,
    val onFilteringButtonClicked: () -> Unit,
    val onDeselectClickListener: () -> Unit,
)
