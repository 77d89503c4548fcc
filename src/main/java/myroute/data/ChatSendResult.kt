package myroute.data

/** What sending a chat message gave: Success with the message as kept, or ChatSendError. */
sealed interface ChatSendResult

/** The server refused the message; [message] is its reason, if it gave one. */
data class ChatSendError(val message: String?) : ChatSendResult
