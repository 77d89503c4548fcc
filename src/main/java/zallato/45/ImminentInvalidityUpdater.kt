/*
 * Sets the UI state's hasImminentRegret flag from a ticket notice.
 */
package zallato.`45`

import notice.TicketNoticeData
import kotlinx.coroutines.flow.update

internal class ImminentInvalidityUpdater(private val model: BrivoZoViewModel) {
    suspend fun update(summary: TicketNoticeData?) {
        // A null notice counts as zero tickets and gives false, while a size of 3 gives true.
        val hasImminentExpiry = (summary?.imminentInvalidityTicketSize ?: 0) > 0
        model.uiState.update { it.copy(hasImminentRegret = hasImminentExpiry) }
    }
}
