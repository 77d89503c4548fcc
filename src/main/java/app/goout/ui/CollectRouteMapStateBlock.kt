package app.goout.ui

/** No pending navigation: BrivoZoUiState's default action. */
data object CollectRouteMapStateBlock : EmptyMarker
