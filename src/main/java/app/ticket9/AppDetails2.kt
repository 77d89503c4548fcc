/*
 * Holds twelve nullable text values: expiry, use-count limit, in-use and dialog messages, plus a
 * button label.
 */
package app.ticket9

data class AppDetails2(
    val messageExpiredDate: String?,
    val messageUseCountLimit: String?,
    val buttonLabel: String?,
    val messageInUseForShop: String?,
    val descriptionInUse: String?,
    val dialogUsedFacility: String?,
    val dialogUsedShop: String?,
    val dialogDescInUse: String?,
    val dialogDateTime: String?,
    val dialogClose: String?,
    val dialogTitleLimit: String?,
    val dialogMessageLimit: String?
) {
    /**
     * Keys print in snake_case under the label App_details, and any null value prints as the word
     * null, since Kotlin string templates render null that way.
     */
    override fun toString(): String =
        "App_details(message_expired_date=$messageExpiredDate, message_use_count_limit=$messageUseCountLimit, " +
            "button_label=$buttonLabel, message_in_use_for_shop=$messageInUseForShop, " +
            "description_in_use=$descriptionInUse, dialog_used_facility=$dialogUsedFacility, " +
            "dialog_used_shop=$dialogUsedShop, dialog_desc_in_use=$dialogDescInUse, " +
            "dialog_date_time=$dialogDateTime, dialog_close=$dialogClose, " +
            "dialog_title_limit=$dialogTitleLimit, dialog_message_limit=$dialogMessageLimit)"
}
