package app.goout.ui

/** A one-time navigation that the home screen asks for: CollectRouteMapStateBlock (none) or one of the GoTo actions. */
sealed interface EmptyMarker
