/*
 * Immutable snapshot of the settings screen: a loading flag, the names, the item list, the review
 * status and message, whether Next is enabled, and the pending action and dialog.
 */
package app.galdebex.settings

import galdebex.NeedReviewMessage

data class PriveLixSettingsUiState(
    val isLoading: Boolean,
    val companyName: String,
    val routeName: String,
    val items: List<CPSettingItemUiModel>,
    val requiresReview: Boolean,
    val reviewMessage: NeedReviewMessage?,
    val isNextEnabled: Boolean,
    val action: SettingsAction,
    val dialog: SettingsDialog
)
