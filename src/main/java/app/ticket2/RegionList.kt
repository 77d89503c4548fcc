package app.ticket2

/**
 * isDefault is a nullable String, not a Boolean.
 */
data class RegionList(
    val regionAliasCode: String?,
    val regionName: String?,
    val isDefault: String?,
    val prefectureList: List<PrefectureList?>?,
)
