/*
 * A FeatureSummaryAction with a required url plus an optional title and name.
 */
package app.feature.summary

data class NavigateToWebView(
    val url: String,
    val title: String?,
    val name: String?
) : FeatureSummaryAction
