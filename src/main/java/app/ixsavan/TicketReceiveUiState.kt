/*
 * Holds one immutable snapshot of the ticket receive screen: the busy flag, the loaded tickets and
 * their rows, the coupon lists, the click callbacks, the pending event and the dialog. Updates
 * replace the snapshot through copy.
 */
package app.ixsavan

import app.galdebex.CPUsage
import app.galdebex.GaldeBexPurchased
import app.ticket.nav.MyTicketSingleData
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class TicketReceiveUiState(
    val isProcessing: Boolean,
    val changeDeviceTicketList: List<MyTicketInfo>,
    val usingTicketList: List<MyTicketSingleData>,
    val changeDeviceCPUsagesList: List<CPUsage>,
    val changeDeviceCPPurchasedList: List<GaldeBexPurchased>,
    val onClickReceive: () -> Unit,
    val onClickBack: () -> Unit,
    val action: TicketReceiveEvent,
    val dialog: DialogState,
) {
}
