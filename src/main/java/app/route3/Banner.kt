package app.route3

/** The route-selection screen's one-shot action (CPRouteSelectionUiState.action). */
sealed interface Banner

/** No action pending: the state the screen opens with. */
data object AvailableArea2 : Banner

/** Set once resetAfterTransaction's transaction has run. */
data object ApiService : Banner

/** The cancel button was tapped. */
data object RouteSelectionCancelAction : Banner

/** The close button was tapped. */
data object RouteSelectionCloseAction : Banner
