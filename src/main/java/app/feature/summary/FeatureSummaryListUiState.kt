package app.feature.summary

import app.chat.ActionHandler

/**
 * featureSummaryList holds Any, so readers must check each item's type themselves.
 */
data class FeatureSummaryListUiState(
    val layoutType: FacilityParcelCreator,
    val featureSummaryList: List<Any>,
    val action: FeatureSummaryAction,
    val goToFeatureDetail: ActionHandler
)
