package app.goout.ui

/** The my-station state before any station is loaded: BrivoZoUiState's default. */
data object FacilityParcelCreator : StationStateSuccess
