/*
 * Runs one suspending chat request against the view model's repository and folds the result into
 * its shared UI state. The mode picks the path: mode 0 treats the text as a paging cursor and puts
 * an older page of history in front of the list, while any other mode sends the text as a message.
 * Each path sets a busy flag in _uiState before the call and clears it afterwards. A failed send
 * is reported through the view model's events channel, not through the state.
 */
package app.chat

import androidx.compose.foundation.text.input.clearText
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import myroute.data.ChatSendError
import myroute.data.Success

// mode 0 loads the chat history for the given id; any other mode sends the given text
class ChatSuspendAction(private val viewModel: InquiryChatViewModel, private val text: String, private val mode: Int) {

    suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel._uiState.update { it.copy(isLoadingMore = true) }
                val chatHistoryResult = viewModel.inquiryChatRepository.fetchDetails(text)
                // The returned cursor replaces the one just used; a null result or a null
                // nextCursor leaves it null, which turns hasMore off below.
                viewModel.chatId = chatHistoryResult?.nextCursor
                val newItems = chatHistoryResult?.messages?.map { InquiryChatViewModel.toChatItem(it) } ?: emptyList()

                viewModel._uiState.update { state ->
                    state.copy(
                        isLoadingMore = false,
                        hasMore = viewModel.chatId != null,
                        messageList = newItems + state.messageList
                    )
                }
            }
            else -> {
                viewModel._uiState.update { it.copy(isSending = true) }
                when (val response = viewModel.inquiryChatRepository.fetchResponse(text)) {
                    is Success -> {
                        val message = response.message
                        val senderItem = InquiryChatViewModel.toChatItem(message)
                        // The input is cleared only on success, so a failed send keeps the typed
                        // text for another try.
                        viewModel.textFieldState.clearText()
                        viewModel._uiState.update { state ->
                            state.copy(
                                isSending = false,
                                messageList = state.messageList + senderItem
                            )
                        }
                    }
                    is ChatSendError -> {
                        viewModel._uiState.update { state ->
                            state.copy(isSending = false)
                        }
                        val failureMessage = response.message
                            ?: viewModel.resourceProvider.formatString(
                                R.string.ma_inquiry_chat_send_failed
                            )
                        viewModel.events.trySend(Intro(failureMessage))
                    }
                }
            }
        }
    }
}
