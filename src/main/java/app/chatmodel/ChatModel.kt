package app.chatmodel

/** Who wrote a chat message: the user, or the support desk. */
enum class ChatSender { USER, SUPPORT }

/** One message of the inquiry chat as the server keeps it; createdAt is ISO local date-time text. */
data class ChatMessageDto(val id: String, val text: String, val createdAt: String, val sender: ChatSender)

/** A page of the chat's messages, oldest first; nextCursor names the page before it, null at the first. */
data class ChatHistory(val messages: List<ChatMessageDto>?, val nextCursor: String?)

/** The text that the user sends (POST api/PostInquiryChat). */
data class PostInquiryChatRequest(val text: String)

/** The server's answer to a sent message: the message as kept, or the server's reason for refusing it. */
data class PostInquiryChatResponse(val procCode: String?, val procMsg: String?, val message: ChatMessageDto?)
