/*
 * Immutable holder of twelve strings, five required and seven nullable, with value semantics
 * written out by hand. equals, hashCode and toString each visit all twelve properties in
 * declaration order. So two instances with the same text compare equal and hash alike, and they
 * can serve as map or set keys.
 */
package app.ticket9

class AppDetail(
    val title: String?,
    val messageAvailable: String,
    val messageHowToUse: String?,
    val buttonLabelUsable: String,
    val buttonLabelUsed: String,
    val buttonLabelUnavailable: String,
    val buttonLabelQr: String,
    val buttonLabelStockAvailable: String?,
    val buttonLabelStockLow: String?,
    val buttonLabelStockFinished: String?,
    val dialogTitleLimit: String?,
    val dialogMessageLimit: String?,
) {
    /**
     * Returns true only when every property matches by String equality, after an identity
     * shortcut. A null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppDetail) return false

        if (title != other.title) return false
        if (messageAvailable != other.messageAvailable) return false
        if (messageHowToUse != other.messageHowToUse) return false
        if (buttonLabelUsable != other.buttonLabelUsable) return false
        if (buttonLabelUsed != other.buttonLabelUsed) return false
        if (buttonLabelUnavailable != other.buttonLabelUnavailable) return false
        if (buttonLabelQr != other.buttonLabelQr) return false
        if (buttonLabelStockAvailable != other.buttonLabelStockAvailable) return false
        if (buttonLabelStockLow != other.buttonLabelStockLow) return false
        if (buttonLabelStockFinished != other.buttonLabelStockFinished) return false
        if (dialogTitleLimit != other.dialogTitleLimit) return false
        if (dialogMessageLimit != other.dialogMessageLimit) return false

        return true
    }

    /**
     * Folds the fields in order with multiplier 31, and each null adds 0. With title null the seed
     * is 0, so the second step is just messageAvailable.hashCode(). Keep the field set identical
     * to equals, because a field that is hashed but not compared would let equal objects hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + messageAvailable.hashCode()
        result = 31 * result + (messageHowToUse?.hashCode() ?: 0)
        result = 31 * result + buttonLabelUsable.hashCode()
        result = 31 * result + buttonLabelUsed.hashCode()
        result = 31 * result + buttonLabelUnavailable.hashCode()
        result = 31 * result + buttonLabelQr.hashCode()
        result = 31 * result + (buttonLabelStockAvailable?.hashCode() ?: 0)
        result = 31 * result + (buttonLabelStockLow?.hashCode() ?: 0)
        result = 31 * result + (buttonLabelStockFinished?.hashCode() ?: 0)
        result = 31 * result + (dialogTitleLimit?.hashCode() ?: 0)
        result = 31 * result + (dialogMessageLimit?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels use snake_case names and the App_detail prefix rather than the Kotlin names, so logs
     * show message_available= for messageAvailable.
     */
    override fun toString(): String =
        "App_detail(title=$title, " +
            "message_available=$messageAvailable, " +
            "message_how_to_use=$messageHowToUse, " +
            "button_label_usable=$buttonLabelUsable, " +
            "button_label_used=$buttonLabelUsed, " +
            "button_label_unavailable=$buttonLabelUnavailable, " +
            "button_label_qr=$buttonLabelQr, " +
            "button_label_stock_available=$buttonLabelStockAvailable, " +
            "button_label_stock_low=$buttonLabelStockLow, " +
            "button_label_stock_finished=$buttonLabelStockFinished, " +
            "dialog_title_limit=$dialogTitleLimit, " +
            "dialog_message_limit=$dialogMessageLimit)"
}
