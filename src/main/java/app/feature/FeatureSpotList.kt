/*
 * A FeatureDetail whose body is a list of spot items; every other argument, including the caller's
 * isLocationBased, passes straight through.
 */
package app.feature

class FeatureSpotList(
    featureInfo: FeatureInfo,
    featureSummaryItem: FeatureSummaryItem?,
    val velraTiaInfoList: List<FeatureSpotItem>,
    recommended: Boolean,
    isLocationBased: Boolean,
) : FeatureDetail(
    featureInfo = featureInfo,
    featureSummaryItem = featureSummaryItem,
    recommended = recommended,
    isLocationBased = isLocationBased
)
