package app.ixsavan

import app.galdebex.GaldeBexPurchaseItem
import app.galdebex.GaldeBexUsage
import app.ticket.nav.MyTicketSingleData
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

/**
 * State for the receive screen. Both repository calls reset isProcessing to false, whether they
 * succeed or fail.
 */
data class TicketReceiveChangeDeviceUiState(
    val isProcessing: Boolean,
    val changeDeviceTicketList: List<MyTicketInfo>,
    val usingTicketList: List<MyTicketSingleData>,
    val changeDeviceCPUsagesList: List<GaldeBexUsage>,
    val changeDeviceCPPurchasedList: List<GaldeBexPurchaseItem>,
    val onClickReceive: () -> Unit,
    val onClickBack: () -> Unit,
    val action: IndexedCollector,
    val dialog: BrileRexRepository,
) {
}
