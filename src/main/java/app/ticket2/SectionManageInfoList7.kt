package app.ticket2

/**
 * Every list here may be null, so readers must handle a missing list as well as an empty one.
 */
data class SectionManageInfoList7(
    val sectionName: String?,
    val layoutPattern: String?,
    val userReferenceHistory: List<String>?,
    val campaignList: List<String>?,
    val ticket_list: List<String>?,
    val coupon_list: List<String>?,
    val prefectureAreaBannerList: List<String>?,
    val mobilityList: List<String>?,
)
