package wanttogo

/**
 * The want-to-go screen's pending action (WantToGoUiState.action): a snackbar to show, items to
 * confirm for deletion, or NoEvent.
 */
interface ItemMarker

/** No action pending: the state's action before any, and after one is handled. */
object NoEvent : ItemMarker
