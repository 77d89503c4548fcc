/*
 * A FeatureDetail listing summary items; unlike FeatureSpotList, it takes no location flag and
 * always passes isLocationBased = false.
 */
package app.feature

class FeatureSummaryList(
    featureInfo: FeatureInfo,
    featureSummaryItem: FeatureSummaryItem?,
    val featureSummaryInfoList: List<FeatureSummaryItem>,
    recommended: Boolean,
) : FeatureDetail(
    featureInfo = featureInfo,
    featureSummaryItem = featureSummaryItem,
    recommended = recommended,
    isLocationBased = false
)
