/*
 * Holds ten display strings as one immutable value whose equality, hash and text form cover every
 * field in declaration order. Three fields are non-null Strings: messageUseCountLimit, buttonLabel
 * and buttonLabelQr. The other seven may be null. equals and hashCode use the same fields, so
 * equal objects always hash alike and can serve as set members or map keys.
 */
package app.ticket9

class AppDetails(
    val messageClosestExpiredDate: String?,
    val messageUseCountLimit: String,
    val buttonLabel: String,
    val buttonLabelQr: String,
    val messageInUseForShop: String?,
    val descriptionInUse: String?,
    val dialogUsedFacility: String?,
    val dialogUsedShop: String?,
    val dialogDescInUse: String?,
    val dialogClose: String?,
) {
    /**
     * Identity returns true at once, and any other type or null is unequal. After that, the first
     * field that differs decides. Kotlin's != is null-aware, so two nulls in the same field count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDetails) return false

        if (messageClosestExpiredDate != other.messageClosestExpiredDate) return false
        if (messageUseCountLimit != other.messageUseCountLimit) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonLabelQr != other.buttonLabelQr) return false
        if (messageInUseForShop != other.messageInUseForShop) return false
        if (descriptionInUse != other.descriptionInUse) return false
        if (dialogUsedFacility != other.dialogUsedFacility) return false
        if (dialogUsedShop != other.dialogUsedShop) return false
        if (dialogDescInUse != other.dialogDescInUse) return false
        if (dialogClose != other.dialogClose) return false

        return true
    }

    override fun hashCode(): Int {
        // A null messageClosestExpiredDate seeds the hash with 0. The next step then gives 31*0 +
        // messageUseCountLimit.hashCode(). Each later null field adds 0 after the running value is
        // multiplied by 31.
        var result = messageClosestExpiredDate?.hashCode() ?: 0
        result = 31 * result + messageUseCountLimit.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + buttonLabelQr.hashCode()
        result = 31 * result + (messageInUseForShop?.hashCode() ?: 0)
        result = 31 * result + (descriptionInUse?.hashCode() ?: 0)
        result = 31 * result + (dialogUsedFacility?.hashCode() ?: 0)
        result = 31 * result + (dialogUsedShop?.hashCode() ?: 0)
        result = 31 * result + (dialogDescInUse?.hashCode() ?: 0)
        result = 31 * result + (dialogClose?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The wrapper prints as App_details and the keys are in snake_case, so this text does not
        // match the Kotlin names. Null fields print as null through the string templates.
        return "App_details(message_closest_expired_date=$messageClosestExpiredDate, message_use_count_limit=$messageUseCountLimit, button_label=$buttonLabel, button_label_qr=$buttonLabelQr, message_in_use_for_shop=$messageInUseForShop, description_in_use=$descriptionInUse, dialog_used_facility=$dialogUsedFacility, dialog_used_shop=$dialogUsedShop, dialog_desc_in_use=$dialogDescInUse, dialog_close=$dialogClose)"
    }
}
