package app.ticket2

/**
 * isDefault is a nullable String, not a Boolean; prefectureList elements are untyped.
 */
data class RegionList(
    val regionAliasCode: String?,
    val regionName: String?,
    val isDefault: String?,
    val prefectureList: List<Any?>?,
)
