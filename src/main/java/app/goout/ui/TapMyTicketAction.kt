package app.goout.ui

/** The home's my-ticket tap that MyStationSuspendLambda kind 2 asks for. */
data object TapMyTicketAction : EmptyMarker
