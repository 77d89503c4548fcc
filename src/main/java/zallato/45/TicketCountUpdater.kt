/*
 * Copies a ticket count into the view model's UI state, leaving its other fields unchanged.
 */
package zallato.`45`

import kotlinx.coroutines.flow.update

internal class TicketCountUpdater(private val model: BrivoZoViewModel) {
    suspend fun updateTicketCount(ticketCount: Int) {
        model.uiState.update {
            it.copy(ticketCount = ticketCount)
        }
    }
}
