/*
 * Holds a campaign record: two required integer codes and seven nullable strings. toString prints
 * snake_case keys such as input_code and img_url, not the Kotlin property names.
 */
package app.ticket9

data class Campaign(
    val cd: Int,
    val type: Int,
    val inputCode: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val campaignLinkLabel: String?,
    val imgUrl: String?,
    val supplement: String?,
    val postingMessage: String?,
) {
    override fun toString(): String =
        "Campaign(cd=$cd, type=$type, input_code=$inputCode, main_title=$mainTitle, sub_title=$subTitle, " +
            "campaign_link_label=$campaignLinkLabel, img_url=$imgUrl, supplement=$supplement, " +
            "posting_message=$postingMessage)"
}
