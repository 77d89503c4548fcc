/*
 * Immutable section record: a name and layout pattern plus six lists.
 */
package app.coupon.model

/**
 * All eight properties are nullable, and callers must cast list elements.
 */
data class SectionManageInfo (
    val sectionName: String?,
    val layoutPattern: String?,
    val userReferenceHistory: List<Any?>?,
    val campaignList: List<Any?>?,
    val ticketList: List<Any?>?,
    val couponList: List<Any?>?,
    val prefectureAreaBannerList: List<Any?>?,
    val mobilityList: List<Any?>?
)
