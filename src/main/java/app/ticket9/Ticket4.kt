/*
 * Full description of one ticket's state: flags, display text, three button models, an optional QR
 * popup and four optional lists. Equality checks all thirteen fields in declaration order, and the
 * hash folds them together with 31, adding 0 for any nullable field that is null.
 */
package app.ticket9

data class Ticket4(
    val _cd: Int,
    val qr_flg: Boolean,
    val number_unselectable_flag: Boolean,
    val description: Description,
    val usage_button: UsageButtonEnabled,
    val cancel_button: CancelButton2,
    val next_button: NextButton,
    val usage_button_bubble_message: String,
    val pre_scan_qr_popup: PreScanQrPopup2?,
    val use_type: List<UseType4?>?,
    val hold: List<Hold?>?,
    val benefits: List<Benefit4?>?,
    val option_list: List<OptionList?>?
) {
    override fun toString(): String {
        // Prints _cd under the label cd, while every other field keeps its own name.
        return "Ticket(cd=$_cd, qr_flg=$qr_flg, number_unselectable_flag=$number_unselectable_flag, description=$description, usage_button=$usage_button, cancel_button=$cancel_button, next_button=$next_button, usage_button_bubble_message=$usage_button_bubble_message, pre_scan_qr_popup=$pre_scan_qr_popup, use_type=$use_type, hold=$hold, benefits=$benefits, option_list=$option_list)"
    }

    /**
     * Booleans hash as 1231 for true and 1237 for false, so _cd=0 with qr_flg=true gives 31*0+1231 =
     * 1231 after the second step.
     */
    override fun hashCode(): Int {
        // _cd seeds the hash as a raw Int, so it ends up multiplied by 31 to the twelfth power,
        // wrapping on overflow.
        var result = _cd
        result = 31 * result + qr_flg.hashCode()
        result = 31 * result + number_unselectable_flag.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + usage_button.hashCode()
        result = 31 * result + cancel_button.hashCode()
        result = 31 * result + next_button.hashCode()
        result = 31 * result + usage_button_bubble_message.hashCode()
        // From here on each nullable field adds 0 when absent, so a missing value and one whose
        // hash is 0 cannot be told apart by the hash.
        result = 31 * result + (pre_scan_qr_popup?.hashCode() ?: 0)
        result = 31 * result + (use_type?.hashCode() ?: 0)
        result = 31 * result + (hold?.hashCode() ?: 0)
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (option_list?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ticket4) return false

        if (_cd != other._cd) return false
        // The flags are compared right after the code, so tickets that differ only in flags fail
        // early, before the nested models are compared.
        if (qr_flg != other.qr_flg) return false
        if (number_unselectable_flag != other.number_unselectable_flag) return false
        if (description != other.description) return false
        if (usage_button != other.usage_button) return false
        if (cancel_button != other.cancel_button) return false
        if (next_button != other.next_button) return false
        if (usage_button_bubble_message != other.usage_button_bubble_message) return false
        if (pre_scan_qr_popup != other.pre_scan_qr_popup) return false
        if (use_type != other.use_type) return false
        if (hold != other.hold) return false
        if (benefits != other.benefits) return false
        if (option_list != other.option_list) return false

        return true
    }
}
