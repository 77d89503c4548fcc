/*
 * Groups a company name, the galdeBexName value, a list of Item values and an optional
 * NeedReviewMessage.
 */
package app.ticket9

/**
 * Only needReviewMessage may be null.
 */
data class SettingInfo(
    val companyName: String,
    val galdeBexName: String,
    val items: List<Item>,
    val needReviewMessage: NeedReviewMessage?
) {
    /**
     * galdeBexName prints under the key commuter_pass_name, so log output and the property name
     * differ.
     */
    override fun toString(): String =
        "Setting_info(company_name=$companyName, commuter_pass_name=$galdeBexName, items=$items, need_review_message=$needReviewMessage)"
}
