/*
 * Describes one campaign by its code, language name, main title and banner image URL, all
 * nullable.
 */
package app.ticket2

data class CampaignList3(
    val campaignCd: Int?,
    val languageName: String?,
    val mainTitle: String?,
    val bannerImgUrl: String?
) {
    /**
     * Uses the label CampaignList and the snake_case key names.
     */
    override fun toString(): String =
        "CampaignList(campaignCd=$campaignCd, languageName=$languageName, mainTitle=$mainTitle, bannerImgUrl=$bannerImgUrl)"
}
