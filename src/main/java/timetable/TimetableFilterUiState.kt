/*
 * Immutable filter screen state with type and destination options and click callbacks; only
 * isLoading has a default.
 */
package timetable

data class TimetableFilterUiState(
    val isLoading: Boolean = false,
    val types: List<ResTimetableLinkTypeList>,
    val destinations: List<ResTimetableLinkTypeList>,
    val action: FilterAction,
    val onTypeClick: Action2<ResTimetableLinkTypeList, Boolean>,
    val onDestinationClick: Action2<ResTimetableLinkTypeList, Boolean>,
    val onDoneClick: Action
)
