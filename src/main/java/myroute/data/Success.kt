/*
 * Wraps the chat message returned by a successful send as a ChatSendResult.
 */
package myroute.data

import app.chatmodel.ChatMessageDto

data class Success(
    val message: ChatMessageDto
) : ChatSendResult
