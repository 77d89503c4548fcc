package app.ticket9

/**
 * Three required buttons plus an optional popup and optional lists. A null list is unequal to an
 * empty one.
 */
data class Ticket4(
    val cd: Int,
    val qrFlg: Boolean,
    val numberUnselectableFlag: Boolean,
    val description: Description,
    val usageButton: UsageButtonEnabled,
    val cancelButton: CancelButton2,
    val nextButton: NextButton,
    val usageButtonBubbleMessage: String,
    val preScanQrPopup: PreScanQrPopup2?,
    val useType: List<Any>?,
    val hold: List<Any>?,
    val benefits: List<Any>?,
    val optionList: List<Any>?
) {
    override fun toString(): String {
        return "Ticket(cd=$cd, qr_flg=$qrFlg, number_unselectable_flag=$numberUnselectableFlag, description=$description, usage_button=$usageButton, cancel_button=$cancelButton, next_button=$nextButton, usage_button_bubble_message=$usageButtonBubbleMessage, pre_scan_qr_popup=$preScanQrPopup, use_type=$useType, hold=$hold, benefits=$benefits, option_list=$optionList)"
    }

    /**
     * Booleans hash as 1231 for true and 1237 for false, so cd=0 with qrFlg=true gives 31*0+1231 =
     * 1231 after the second step.
     */
    override fun hashCode(): Int {
        var result = cd
        result = 31 * result + qrFlg.hashCode()
        result = 31 * result + numberUnselectableFlag.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + usageButton.hashCode()
        result = 31 * result + cancelButton.hashCode()
        result = 31 * result + nextButton.hashCode()
        result = 31 * result + usageButtonBubbleMessage.hashCode()
        // Nullable members add 0 when null, while an empty list adds 1. So null and empty hash
        // apart as well as comparing unequal.
        result = 31 * result + (preScanQrPopup?.hashCode() ?: 0)
        result = 31 * result + (useType?.hashCode() ?: 0)
        result = 31 * result + (hold?.hashCode() ?: 0)
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (optionList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ticket4) return false

        if (cd != other.cd) return false
        if (qrFlg != other.qrFlg) return false
        if (numberUnselectableFlag != other.numberUnselectableFlag) return false
        if (description != other.description) return false
        if (usageButton != other.usageButton) return false
        if (cancelButton != other.cancelButton) return false
        if (nextButton != other.nextButton) return false
        if (usageButtonBubbleMessage != other.usageButtonBubbleMessage) return false
        if (preScanQrPopup != other.preScanQrPopup) return false
        if (useType != other.useType) return false
        if (hold != other.hold) return false
        if (benefits != other.benefits) return false
        if (optionList != other.optionList) return false

        return true
    }
}
