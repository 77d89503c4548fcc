/*
 * Holds a list's layout, its untyped items, one action and the callback that handles actions.
 */
package app.feature.summary

data class FeatureSummaryListUiState(
    val layoutType: LayoutType,
    val featureSummaryList: List<Any>,
    val action: FeatureSummaryAction,
    val goToFeatureDetail: (FeatureSummaryAction) -> Unit
)
