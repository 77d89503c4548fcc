package app.event

/** What the event list asks its fragment to do next. */
sealed interface EventListAction
