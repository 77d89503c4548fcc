package app.ticket9

/**
 * Only needReviewMessage may be null; items is an untyped, mutable list.
 */
data class SettingInfo(
    val companyName: String,
    val galdeBexName: String,
    val items: ArrayList<Any>,
    val needReviewMessage: NeedReviewMessage?
) {
    override fun toString(): String =
        "Setting_info(company_name=$companyName, commuter_pass_name=$galdeBexName, items=$items, need_review_message=$needReviewMessage)"
}
