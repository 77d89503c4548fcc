/*
 * Immutable display data for one chat bubble, styled by isFromUser.
 */
package app.chat

data class ChatMessageUiModel(
    val id: String,
    val text: String,
    val isFromUser: Boolean,
    val timestampLabel: String
)
