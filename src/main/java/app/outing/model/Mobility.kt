/*
 * Describes one mobility service offer for an area, including booking, coupon, guide and Android
 * launch details. Every field is nullable.
 */
package app.outing.model

data class Mobility(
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
    val descriptionInfos: List<Any?>?
)
