/*
 * Immutable state the commuter-pass screen renders; admobId has no default and must be given.
 */
package app.viewmodel2

import galdebex.GaldeBexCompany

data class GaldeBexUiState(
    val isLoading: Boolean = false,
    val admobId: String?,
    val companies: List<GaldeBexCompany> = emptyList(),
    val selectedCompany: GaldeBexCompany? = null,
)
