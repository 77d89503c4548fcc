/*
 * A FeatureSummaryAction carrying a nullable content id and provider id.
 */
package app.feature.summary

data class NavigateToSpotArticle(
    val contentId: String?,
    val contentsProviderId: String?
) : FeatureSummaryAction
