package app.event

/** No action pending: the event list's action until an item or the filter button is tapped. */
data object AvailableArea : EventListAction
