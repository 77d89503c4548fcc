/*
 * Holds the terms screen's whole state as one immutable value; the view model's extension
 * functions replace it via copy inside mutateState.
 */
package app.galdebex.terms

import app.bicycle.ReplaceInfo2 as ReplaceInfo

internal data class CPTermsUiState(
    val isLoading: Boolean,
    val companyName: String,
    val routeName: String,
    val galdeBexName: String,
    val isTermsConfirmed: Boolean,
    val isTermsAvailable: Boolean,
    val aboutThisPass: List<Any>,
    val aboutBuying: List<Any>,
    val aboutUsage: List<Any>,
    val aboutRefund: List<Any>,
    val privacyPolicy: List<Any>,
    val availableArea: ReplaceInfo?,
    val action: FacilityParcelCreator,
    val dialog: Alignment,
)
