package app.feature.summary

/** What the feature summary list asks its screen to do: open a summary, an article or a web page. */
sealed interface FeatureSummaryAction

/** Nothing to do. */
data object ContentNone : FeatureSummaryAction
