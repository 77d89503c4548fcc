/*
 * Subscribes to the repository's ticket count and stores each value through TicketCountUpdater,
 * dropping unfinished updates.
 */
package zallato.`45`

import kotlinx.coroutines.flow.collectLatest

internal class SpotStatusCollector(private val model: BrivoZoViewModel) {
    suspend operator fun invoke() {
        model.ticketRepository.ticketCount().collectLatest { count ->
            TicketCountUpdater(model).updateTicketCount(count)
        }
    }
}
