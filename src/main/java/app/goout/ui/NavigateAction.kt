package app.goout.ui

/** The home's navigation that MyStationSuspendLambda kind 1 asks for. */
data object NavigateAction : EmptyMarker
