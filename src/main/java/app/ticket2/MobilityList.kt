/*
 * Describes one mobility entry through codes, business details, reservation and guide links,
 * scheme and store links, and text; every field is nullable.
 */
package app.ticket2

data class MobilityList(
    val areaCode: String?,
    val subCategoryCode: Int?,
    val bizCompanyCd: String?,
    val bizNum: String?,
    val bizName: String?,
    val bizGroupName: String?,
    val trsType: String?,
    val thumbnailImgUrl: String?,
    val reserveDisplayCd: String?,
    val reserveBtnText: String?,
    val reserveUrl: String?,
    val mobilityGuideText: String?,
    val mobilityGuideUrl: String?,
    val note: String?,
    val urlScheme: String?,
    val storeUrl: String?,
    val description: String?,
    val descriptionInfos: List<DescriptionInfo2?>?
)
