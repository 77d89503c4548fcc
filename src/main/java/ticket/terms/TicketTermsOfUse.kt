/*
 * Groups a description, three buttons, a bubble message, an optional popup and four optional lists
 * into one value, and Kotlin generates equality, hashing and copy from every constructor property.
 */
package ticket.terms

import app.model3.Button2
import app.model3.ButtonNoEnableControl
import app.ticket9.PreScanQrPopup2

/**
 * The popup and the four lists default to null, so callers may leave them out.
 */
data class TicketTermsOfUse (
    val cd: Int,
    val qrFlg: Boolean,
    val numberUnSelectableFlg: Boolean,
    val description: TicketTermsOfUseDescription,
    val usageButton: Button2,
    val cancelButton: ButtonNoEnableControl,
    val nextButton: ButtonNoEnableControl,
    val usageButtonBubbleMessage: String,
    val preScanQrPopup: PreScanQrPopup2 ? = null,
    val useTypeList: List<TicketTermsOfUseUseType>? = null,
    val holdList: List<TicketTermsOfUseHold>? = null,
    val benefitList: List<TicketTermsOfUseOptionInfo>? = null,
    val optionList: List<TicketTermsOfUseOptionInfo>? = null,
)
