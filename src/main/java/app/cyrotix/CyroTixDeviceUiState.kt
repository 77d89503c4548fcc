/*
 * Immutable snapshot of the device-change screen, replaced as a whole by copy. It holds the loaded
 * ticket lists, progress and error fields, click callbacks, and the pending action and dialog.
 */
package app.cyrotix

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import app.ticket.nav.MyTicketSingleData
import app.ticket3.ErrorCode
import app.ticket3.ProcessingState

data class CyroTixDeviceUiState(
    val isInitialized: Boolean,
    val isProcessing: Boolean,
    val status: ProcessingState,
    val changeDeviceTicketList: List<MyTicketInfo>,
    val changeDeviceCPUsagesList: List<Any?>,
    val changeDeviceCPPurchasedList: List<Any?>,

    val errorType: ErrorCode,
    val errorMessage: String,
    val usingTicketList: List<MyTicketSingleData>,

    val onClickStart: () -> Unit,
    val onClickCancel: () -> Unit,
    val onClickBack: () -> Unit,

    val action: BrileRexRepository,
    val dialog: CyroTixMarker
)
