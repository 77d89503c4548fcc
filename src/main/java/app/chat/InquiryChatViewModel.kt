/*
 * Holds the state of an inquiry chat screen: a UI state flow, the text field, a buffered event
 * channel and the paging cursor chatId. Screen actions and the startup jobs each run in their own
 * coroutine in viewModelScope and pass this view model to helper classes, which call the
 * repository and write _uiState directly. The companion turns message DTOs into UI models and
 * merges newer messages into the list without repeating ids.
 */
package app.chat

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatmodel.ChatMessageDto
import app.chatmodel.ChatSender
import app.resources.ResourceProvider
import app.ticket8.ConfidentialInfoManager
import com.google.firebase.perf.metrics.h_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InquiryChatViewModel(
    val inquiryChatRepository: InquiryChatRepository,
    val confidentialInfoRepository: ConfidentialInfoManager,
    val resourceProvider: ResourceProvider
) : ViewModel() {

    val _uiState = MutableStateFlow(
        InquiryChatUiState(
            myRouteIdLabel = "",
            isInitialLoading = false,
            isSending = false,
            isLoadingMore = false,
            hasMore = false,
            messageList = emptyList()
        )
    )
    val uiState: StateFlow<InquiryChatUiState> = _uiState.asStateFlow()
    val textFieldState: TextFieldState = TextFieldState(
        initialText = "",
        initialSelection = TextRange(0, 0)
    )
    /**
     * trySend adds to this buffer without suspending, and receiveAsFlow hands each event to one
     * collector only.
     */
    val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()
    var job: kotlinx.coroutines.Job? = null
    /**
     * Cursor for the next older page; while it is null, LoadMore does nothing.
     */
    var chatId: String? = null

    companion object {
        val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd H:mm")
        val TIMEOUT = 30.seconds

        suspend fun refreshMessages(viewModel: InquiryChatViewModel) {
            // The first shown message's id anchors the request, so with an empty list nothing is
            // fetched.
            val currentId = viewModel.uiState.value.messageList.firstOrNull()?.id ?: return
            val result = try {
                viewModel.inquiryChatRepository.fetchTicketList(currentId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: zallato.myroute.shared.api.exception.ApiException) {
                throw e
            } catch (e: Exception) {
                h_2.G(emptyArray<Any?>())
                return
            }

            val newItems = result.takeIf { it.isNotEmpty() }
                ?.map(::toChatItem)
                ?: return

            // Only items whose id is not yet shown are appended. For example, if ids a and b are
            // shown and b and c are fetched, the list becomes a, b, c. If none are new, the same
            // state is kept.
            viewModel._uiState.update { currentState ->
                val existingIds = currentState.messageList.mapTo(mutableSetOf()) { it.id }
                val uniqueNewItems = newItems.filterNot { it.id in existingIds }
                if (uniqueNewItems.isEmpty()) {
                    currentState
                } else {
                    currentState.copy(messageList = currentState.messageList + uniqueNewItems)
                }
            }
        }

        fun toChatItem(dto: ChatMessageDto): ChatMessageUiModel {
            // createdAt must parse as an ISO local date-time, and 09:05 comes out as 9:05; on a
            // parse failure the raw string is shown instead.
            val formattedDate = runCatching {
                LocalDateTime.parse(dto.createdAt).format(DATE_TIME_FORMATTER)
            }.getOrElse {
                h_2.G(emptyArray<Any?>())
                dto.createdAt
            }
            return ChatMessageUiModel(
                id = dto.id,
                text = dto.text,
                timestampLabel = formattedDate,
                isFromUser = dto.sender == ChatSender.USER
            )
        }
    }

    init {
        // Two separate launches let both startup jobs run at the same time, with neither waiting
        // on the other.
        viewModelScope.launch {
            InquiryChatLambda(this@InquiryChatViewModel, 1).invoke(this)
        }
        viewModelScope.launch {
            InquiryChatLambda(this@InquiryChatViewModel, 0).invoke(this)
        }
    }

    /** The screen's taps: a send takes the typed text, a load asks for the page before the shown ones. */
    fun onAction(action: InquiryChatAction) {
        viewModelScope.launch {
            when (action) {
                InquiryChatAction.Send -> ChatSuspendAction(this@InquiryChatViewModel, textFieldState.text.toString(), 1).invoke(this)
                // Without a cursor, the coroutine returns before building an action.
                InquiryChatAction.LoadMore -> ChatSuspendAction(this@InquiryChatViewModel, chatId ?: return@launch, 0).invoke(this)
            }
        }
    }
}
