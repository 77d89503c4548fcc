/*
 * Value holder for one summary entry; its kind and its DescriptionInfo2, such as a web or detail
 * description, may be null.
 */
package app.feature

import app.camera.util.DescriptionInfo2

data class FeatureSummaryItem(
    val featureSummaryId: String?,
    val title: String?,
    val name: String?,
    val imageUrl: String?,
    val summaryType: FeatureKind?,
    val summaryDescriptionInfo: DescriptionInfo2?
) : FeatureBase()
