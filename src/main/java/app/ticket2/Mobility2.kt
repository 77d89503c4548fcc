/*
 * Holds seventeen nullable strings plus a nullable list of nullable DescriptionInfo3 entries, so
 * readers must null-check the list and each item.
 */
package app.ticket2

/**
 * With no defaults, every constructor call must pass all eighteen values, even if null.
 */
data class Mobility2(
    val areaCode: String?,
    val bizCompanyCd: String?,
    val bizName: String?,
    val bizGroupName: String?,
    val trsType: String?,
    val thumbnailImgUrl: String?,
    val description: String?,
    val reserveDisplayCd: String?,
    val reserveBtnText: String?,
    val reserveUrl: String?,
    val couponTicketKind: String?,
    val couponId: String?,
    val mobilityGuideText: String?,
    val mobilityGuideUrl: String?,
    val notes: String?,
    val urlSchemeAndroid: String?,
    val storeUrlAndroid: String?,
    val descriptionInfos: List<DescriptionInfo3?>?,
)
