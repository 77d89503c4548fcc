/*
 * Carries one campaign's code, language name, main title and banner image URL; every field
 * nullable.
 */
package app.ticket2

data class CampaignList2(
    val campaignCd: Int?,
    val languageName: String?,
    val mainTitle: String?,
    val bannerImgUrl: String?
) {
    override fun toString() =
        "CampaignList(campaignCd=$campaignCd, languageName=$languageName, mainTitle=$mainTitle, " +
            "bannerImgUrl=$bannerImgUrl)"
}
