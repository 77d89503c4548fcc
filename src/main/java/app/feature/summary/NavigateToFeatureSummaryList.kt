/*
 * A FeatureSummaryAction carrying nullable featureId, summaryId and karteViewTitle values.
 */
package app.feature.summary

data class NavigateToFeatureSummaryList(
    val featureId: String?,
    val summaryId: String?,
    val karteViewTitle: String?
) : FeatureSummaryAction
