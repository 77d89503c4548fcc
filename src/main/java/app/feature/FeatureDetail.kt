package app.feature

/**
 * A feature's detail answer: the feature, its header item, and how its list is shown (the spot list and the summary
 * list each hand these on).
 */
abstract class FeatureDetail(
    val featureInfo: FeatureInfo,
    val featureSummaryItem: FeatureSummaryItem?,
    val recommended: Boolean,
    val isLocationBased: Boolean,
) : FeatureBase()
