package app.altarix

/** The place search's popup action (AltaRixSearchUiState.action). */
sealed interface Banner

/** Nothing to show: the state the search opens with, and the one after a dialog was shown. */
data object NoAction : Banner

/** The autocomplete lookup failed: the screen shows the network error dialog. */
data object NetworkErrorAction : Banner
