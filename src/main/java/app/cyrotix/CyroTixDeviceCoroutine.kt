/*
 * Runs one of three operations on the view model's shared screen state: loading the user's
 * tickets, cancelling, or starting. Every write copies the current value and retries compareAndSet
 * until no other writer has changed the state between the read and the write. Cancel and start
 * first set isProcessing. They then pass the current changeDeviceTicketList to a use case. They
 * end by clearing isProcessing and setting either a success action or an error dialog whose
 * dismissal calls viewModel.closeDialog.
 */
package app.cyrotix

import app.prefs.AppPrefs
import jp.co.toyota.myroute.R
import resultstate.FailureMessage
import resultstate.FailureResult
import resultstate.SuccessMessage
import resultstate.SuccessResult
import ticket.TicketCategory3
import ticket.TicketDateUtils
import app.ticket.nav.MyTicketSingleData

class CyroTixDeviceCoroutine(val viewModel: CyroTixDeviceViewModel, val caseIndex: Int) {

    suspend fun invoke() {
        // Index 0 loads and 1 cancels; any other value, including negative ones, starts.
        when(caseIndex) {
            0 -> fetchMyTickets()
            1 -> cancelCyroTixDevice()
            else -> startCyroTixDevice()

        }
    }

    private suspend fun fetchMyTickets() {
        // The repository is called once, before the loop, so a retried compareAndSet re-copies the
        // newest state without fetching again.
        val result = viewModel.cyroTixDeviceRepository.fetchMyTickets()
        with(viewModel.mutableState) {
            // Loops until compareAndSet finds the state unchanged since it was read; a concurrent
            // update forces another copy built on the newer value.
            while (true) {
                val prevState = value
                val nextState = prevState.copy(
                    isInitialized = true,
                    isProcessing = false,
                    status = result.status,
                    changeDeviceTicketList = result.changeDeviceTicketList?.toMutableList() ?: emptyList(),
                    changeDeviceCPUsagesList = result.changeDeviceCPUsagesList ?: emptyList(),
                    changeDeviceCPPurchasedList = result.changeDeviceCPPurchasedList ?: emptyList(),
                    errorType = result.errorType,
                    errorMessage = result.errorMsg ?: "",
                    usingTicketList = result.changeDeviceTicketList?.toMutableList()?.map {myTicketInfo ->
                        MyTicketSingleData(
                            ticketType = TicketCategory3.USING_TICKET,
                            myTicketInfo = myTicketInfo,
                            validationDate = if (AppPrefs.isOffline() && !myTicketInfo.availableOffline) {
                                // A ticket not available offline shows a fixed offline text while
                                // the app is offline, whatever its expiry.
                                viewModel.resourceProvider.getString(R.string.my_ticket_offline_text)
                            } else if (myTicketInfo.expireDate.method == 1) {
                                // Expiry method 1 shows only the countdown text; other methods
                                // format the expiry dates, with the countdown passed in as a
                                // lambda.
                                myTicketInfo.formatCountdownDuration
                            } else {
                                TicketDateUtils.formatDates(myTicketInfo.expireDate) { myTicketInfo.formatCountdownDuration }
                            }
                        )
                    } ?: emptyList()
                )
                // Null lists from the result become empty lists and a null error message becomes
                // "", so the state never holds nulls for them.
                if (compareAndSet(prevState, nextState)) break

            }
        }
    }

    private suspend fun cancelCyroTixDevice() {

        with(viewModel.mutableState) {

            // Marks the screen busy before calling the use case, so the UI can show progress while
            // it runs.
            while (true) {
                val prevState = value
                val nextState = prevState.copy(
                    isProcessing = true
                )

                if (compareAndSet(prevState, nextState)) break
            }
            // Reads the state again after the update, so the use case gets the ticket list as it
            // stands now.
            val currentState = value

            // Each handled branch clears isProcessing in the same write that sets its outcome, so
            // the busy flag and the result never appear apart.
            when(val result = viewModel.cancelCyroTixDeviceUseCase.filterTickets(currentState.changeDeviceTicketList)) {

                is SuccessMessage -> {
                    while (true) {
                        val prevState = value
                        val nextState = prevState.copy(
                            isProcessing = false,
                            action = CancelSuccess(result.msg)
                        )

                        if (compareAndSet(prevState, nextState)) break
                    }
                }
                is FailureMessage -> {
                    while (true) {
                        val prevState = value
                        val nextState = prevState.copy(
                            isProcessing = false,
                            dialog = ErrorDialog(viewModel::closeDialog, result.msg)
                        )

                        if (compareAndSet(prevState, nextState)) break
                    }
                }

            }
        }
    }

    /**
     * Same sequence as cancelling, but uses the start use case's execute with SuccessResult and
     * FailureResult outcomes.
     */
    private suspend fun startCyroTixDevice() {

        with(viewModel.mutableState) {

            while (true) {
                val prevState = value
                val nextState = prevState.copy(
                    isProcessing = true
                )

                if (compareAndSet(prevState, nextState)) break
            }

            val currentState = value


            when(val result = viewModel.startCyroTixDeviceUseCase.execute(currentState.changeDeviceTicketList)) {

                is SuccessResult -> {
                    while (true) {
                        val prevState = value
                        val nextState = prevState.copy(
                            isProcessing = false,
                            action = StartSuccess(result.msg)
                        )

                        if (compareAndSet(prevState, nextState)) break
                    }
                }
                is FailureResult -> {

                    while (true) {
                        val prevState = value
                        val nextState = prevState.copy(
                            isProcessing = false,
                            dialog = ErrorDialog(viewModel::closeDialog, result.msg)
                        )

                        if (compareAndSet(prevState, nextState)) break
                    }

                }

            }
        }
    }
}
