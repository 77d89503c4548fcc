package wanttogo

/**
 * The want-to-go screen's pending action (WantToGoUiState.action): a snackbar to show, items to
 * confirm for deletion, or NoEvent.
 */
interface ItemMarker

/** No action pending: the state's action before any, and after one is handled. */
object NoEvent : ItemMarker

/** Add to group was tapped: the checked items go to the saved group sheet. */
object AddGroupAction : ItemMarker

/** View on the map was tapped with an item that can't be shown there checked: an alert shows. */
object ViewOnMapAlert : ItemMarker

/** View on the map was tapped: the checked items show on the map. */
object ViewOnMapAction : ItemMarker
