/*
 * Describes one campaign entry; every field is nullable, so callers must handle absent values.
 */
package app.outing.model

data class CampaignList(
    val campaignCd: Int?,
    val languageName: String?,
    val mainTitle: String?,
    val bannerImgUrl: String?
)
