/*
 * Drives loading through the view model's shared _uiState and chatId. Mode 0 raises
 * isInitialLoading, fetches with a null cursor, maps messages through toChatItem and keeps
 * nextCursor as chatId. Other modes call refreshMessages repeatedly, waiting TIMEOUT after each
 * run.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** Mode 0 loads the first messages; any other mode refreshes the messages periodically. */
class InquiryChatLambda(
    private val viewModel: InquiryChatViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel._uiState.update { it.copy(isInitialLoading = true) }
                val inquiryChatResult = viewModel.inquiryChatRepository.fetchDetails(null)
                val list = inquiryChatResult?.messages?.map { InquiryChatViewModel.toChatItem(it) }
                viewModel.chatId = inquiryChatResult?.nextCursor
                viewModel._uiState.update {
                    val messages = list ?: emptyList()
                    // A null fetch result gives an empty list and hasMore false, because hasMore
                    // is true only for a non-null cursor.
                    it.copy(isInitialLoading = false, messageList = messages, hasMore = viewModel.chatId != null)
                }
            }
            else -> {
                // Only cancellation or a thrown exception ends this loop.
                do {
                    refreshMessages()
                    delay(InquiryChatViewModel.TIMEOUT)
                } while (true)
            }
        }
    }

    private suspend fun refreshMessages() = InquiryChatViewModel.refreshMessages(viewModel)
}
