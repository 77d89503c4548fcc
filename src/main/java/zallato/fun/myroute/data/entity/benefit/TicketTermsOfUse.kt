/*
 * Carries the terms-of-use data for a ticket as one immutable value that can travel between
 * Android components in a Parcel, grouping flags, a description, button settings, a bubble
 * message, an optional pre-scan QR popup, and hold, benefit and option lists.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ticket.ButtonInfo
import ticket.ButtonNoEnableControl
import ticket.Description
import ticket.TicketTermsOfUseHoldInfo
import ticket.TicketTermsOfUseOptionInfo

@Parcelize
data class TicketTermsOfUse(
    val cd: Int,
    val qrFlg: Boolean,
    val numberUnSelectableFlg: Boolean,
    val description: Description,
    val usageButton: ButtonInfo,
    val cancelButton: ButtonNoEnableControl,
    val nextButton: ButtonNoEnableControl,
    val usageButtonBubbleMessage: String,
    val preScanQrPopup: PreScanQrPopup? = null,
    val ticketHoldList: List<TicketTermsOfUseHoldInfo>,
    val benefitList: List<ReplaceInfo>,
    val optionList: List<TicketTermsOfUseOptionInfo>,
) : Parcelable {

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
