/*
 * Holds the single PeltaRiaAction that makes up this UI state.
 */
package ui.peltaria.state

data class PeltaRiaUiState(val action: PeltaRiaAction)
