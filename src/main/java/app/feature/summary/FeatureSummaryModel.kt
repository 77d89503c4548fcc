package app.feature.summary

/** What the feature list's summary shows above its items: a lead message, banner images and a closing message. */
data class FeatureSummaryModel(
    val principalMessage: String?,
    val bannerList: List<String>?,
    val managementMessage: String?,
)
