/*
 * Holds the Banner that serves as the action of a search UI state.
 */
package app.altarix

data class AltaRixSearchUiState(val action: Banner)
