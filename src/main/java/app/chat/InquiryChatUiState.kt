/*
 * Immutable chat screen state; view-model updates replace it with copies.
 */
package app.chat

data class InquiryChatUiState(
    val myRouteIdLabel: String,
    val isInitialLoading: Boolean,
    val isSending: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val messageList: List<ChatMessageUiModel>
)
