/*
 * Loads the tickets that can be moved over from another device and then receives them, with both
 * steps writing to the view model's state flow. The load step stores the raw ticket list along
 * with display rows for it. The receive step reads that stored list for its analytics event, so
 * the list only has content after a load has succeeded. The server signals success with procCode
 * "000", and the receive step also needs detailCode "0"; any other reply ends in an error dialog.
 * ReceiveTicketLambda picks which step a coroutine runs.
 */
package app.ixsavan

import app.logging.PerfLogger
import app.logging.reportMetric
import app.prefs.AppPrefs
import ticket.TicketCategory3
import ticket.TicketDateUtils
import app.ticket.nav.MyTicketSingleData
import app.cyrotix.TicketInfoSummary
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update

/**
 * Fetches ticket info and, on success, builds one display row per ticket along with its validity
 * text.
 */
internal suspend fun TicketReceiveViewModel.refreshTicketInfo() {
    val result = repository.fetchTicketInfo()
    if (result.procCode == "000") {
        state.update {
            val mapped = result.changeDeviceTicketList.toMutableList().map { info ->
                val category = TicketCategory3.USING_TICKET
                val lazyCache2 = AppPrefs.isOffline()
                // The text is chosen in order. If the app is offline and the ticket can't be used
                // offline, the offline text is shown. Otherwise expireDate.method 1 shows the
                // countdown, and any other method shows the formatted dates.
                var lazyValidationDate = if ( lazyCache2 && !info.availableOffline ) {
                    resourceProvider.getString(R.string.my_ticket_offline_text)
                } else {
                    val lazyCache = info.expireDate.method
                    if ( lazyCache == 1 ) {
                        info.formatCountdownDuration
                    } else {
                        TicketDateUtils.formatDates(info.expireDate, TicketInfoSummary(info, 1))
                    }
                }
                // Every row gets false as its first argument and the USING_TICKET category.
                MyTicketSingleData(false, category, info, lazyValidationDate)
            }
            // The raw list and its mapped rows are stored together, so the rows match
            // changeDeviceTicketList index by index.
            it.copy(  isProcessing= false, changeDeviceTicketList= result.changeDeviceTicketList.toMutableList(), usingTicketList= mapped, changeDeviceCPUsagesList= result.changeDeviceCPUsagesList, changeDeviceCPPurchasedList= result.changeDeviceCPPurchasedList, )
        }
    } else {
        state.update {
            // On failure the list is cleared and dismissing the dialog leaves the screen via back.
            val dialog = ErrorDialogState(this::back, result.msg)
            it.copy(  isProcessing= false, changeDeviceTicketList= emptyList(), dialog= dialog, )
        }
    }
}
internal suspend fun TicketReceiveViewModel.receiveTicket() {
    // Sets the busy flag before the request; both outcome branches clear it again.
    state.update { it.copy(isProcessing = true) }
    val currentDevice = state.value.changeDeviceTicketList
    // Only tickets with a name are reported
    val list = mutableListOf<Map<String, Any?>>()
    for (item in currentDevice) {
        val name = item.name
        if (name != null) {
            list.add(mapOf("cd" to item.cd, "name" to name))
        }
    }
    val eventParams = mapOf("ticket_list" to list)
    PerfLogger.INSTANCE.reportMetric(emptyArray(), "tap_myticket_receive_ticket", eventParams)
    val result = repository.receiveCyroTixDevice()
    val responseMessage = result.msg
    // A reply counts as success only if both codes match; for example procCode "000" with
    // detailCode "1" shows the error dialog.
    if (result.procCode == "000" && result.detailCode == "0") {
        // The server message goes into a confirmation event rather than a dialog.
        state.update({ it: TicketReceiveUiState ->
            it.copy(
                isProcessing = false,
                action = ConfirmationAction(responseMessage)
            )
        })
    } else {
        state.update({ prev: TicketReceiveUiState ->
            prev.copy(
                isProcessing = false,
                dialog = ErrorDialogState(
                    onDismissRequest = this::closeDialog,
                    message = responseMessage
                )
            )
        })
    }
}

/** The view model's coroutine bodies: kind 0 loads the tickets to receive, any other kind receives them. */
class ReceiveTicketLambda(
    val viewModel: TicketReceiveViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            // Suspends until the chosen step has finished its state updates.
            0 -> viewModel.refreshTicketInfo()
            else -> viewModel.receiveTicket()
        }
    }
}
