package app.chat

import api.request.RouteSectionApi
import app.chatmodel.ChatHistory
import app.chatmodel.ChatMessageDto
import app.chatmodel.PostInquiryChatRequest
import myroute.data.ChatSendError
import myroute.data.ChatSendResult
import myroute.data.Success

/** The inquiry chat's calls to the server: its pages of messages, the messages after one, and a sent message. */
class InquiryChatRepository(private val restApi: RouteSectionApi) {

    /** The page before [cursor] (the latest page when null); null when the request fails. */
    suspend fun fetchDetails(cursor: String?): ChatHistory? =
        runCatching { restApi.withRetry { getInquiryChat(cursor) } }.getOrNull()

    /** The messages after the one with [id], oldest first. */
    suspend fun fetchTicketList(id: String): List<ChatMessageDto> =
        restApi.withRetry { getInquiryChatSince(id) }.messages.orEmpty()

    /** Sends [text]; the server's refusal comes back as ChatSendError with its reason. */
    suspend fun fetchResponse(text: String): ChatSendResult {
        val response = runCatching { restApi.withRetry { postInquiryChat(PostInquiryChatRequest(text)) } }.getOrNull()
        return response?.message?.let(::Success) ?: ChatSendError(response?.procMsg)
    }
}
