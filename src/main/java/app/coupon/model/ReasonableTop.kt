/*
 * Immutable top-level record whose only required property is procCode.
 */
package app.coupon.model

/**
 * Every other property may be null, and its lists are untyped.
 */
data class ReasonableTop(
    val procCode: String,
    val msg: String?,
    val regionList: List<Any?>?,
    val childCategories: List<Any?>?,
    val ticketNotice: TicketNotice?,
    val trafficCategory: List<Any?>?,
    val sectionManageInfoList: List<Any?>?
)
