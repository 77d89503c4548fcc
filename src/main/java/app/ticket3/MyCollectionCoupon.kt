/*
 * Carries one coupon's display data: a required integer cd, non-null lists of benefit and
 * condition texts, and nullable name, company, image and external site fields.
 */
package app.ticket3

data class MyCollectionCoupon(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    // 企業
    val companyName: String?,
    // 商品画像URL
    val imageUrl: String?,
    // 特典説明文(複数)
    val benefitsText: List<String>,
    // 注意事項(複数)
    val conditionText: List<String>,
    val externalSiteMethod: String?,
    val externalSiteUrl: String?,
    val externalSiteButtonLabel: String?,
    val externalSiteDialogTitle: String?,
    val externalSiteDialogMessage: String?


)
