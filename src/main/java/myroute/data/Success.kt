package myroute.data

import app.chat.ChatMessageDto

/**
 * The success case of ChatSendResult, holding the resulting chat message.
 */
data class Success(
    val message: ChatMessageDto
) : ChatSendResult
