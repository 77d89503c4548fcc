/*
 * Runs one suspending pager job: kind 0 animates to the next page and then advances the UI state,
 * while any other kind passes each current page to onTappedHandleUnavalableTicket.
 */
package app.itemui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import kotlinx.coroutines.CoroutineScope

class RetryCoroutine(
    val state: PagerState,
    val action: TicketTermsOfUseBottomSheetUiState,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val nextPage = state.currentPage + 1
            state.animateScrollToPage(nextPage)
            action.goToNextPage()
        } else {
            // snapshotFlow never completes, so this collect runs until the scope is cancelled.
            snapshotFlow { state.currentPage }
                .collect { action.onTappedHandleUnavalableTicket(it) }
        }
    }
}
