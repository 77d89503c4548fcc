package app.route3

/** The route-selection screen's dialog (CPRouteSelectionUiState.dialog). */
sealed interface FacilityParcelCreator

/** No dialog shown. */
data object IndexedCollector : FacilityParcelCreator
