// The stand-in server's inquiry chat (part of the stand-in server, see StandInServer.kt): the support desk's one
// conversation with this device, kept in memory, paged and appended to as the app asks.
package server

import java.time.LocalDateTime

/** The inquiry chat's REST answers: a page of the conversation, the messages after one, and a sent message. */
class ChatCalls {
    /** The conversation, oldest first: (id, text, createdAt, sender). */
    val messages = mutableListOf(
        listOf("c1", "Welcome to the support desk.", "2026-01-05T09:00:00", "SUPPORT"),
        listOf("c2", "How do I get a refund for a ticket I bought by mistake?", "2026-01-05T09:02:00", "USER"),
        listOf("c3", "Open the ticket and choose refund: https://support.travelhelp.example/support/refund.html", "2026-01-05T09:05:00", "SUPPORT"),
    )

    /** How many messages a page holds. */
    private val pageSize = 2

    private fun toJson(message: List<String>) =
        mapOf("id" to message[0], "text" to message[1], "createdAt" to message[2], "sender" to message[3])

    /**
     * GET api/GetInquiryChat?cursor=: the page that ends before the message with id cursor (the latest page without one),
     * with the cursor of the page before it, none at the first.
     */
    fun page(query: Map<String, Any?>): Map<String, Any?> {
        val end = (query["cursor"] as String?)?.let { cursor -> messages.indexOfFirst { it[0] == cursor } }?.takeIf { it >= 0 } ?: messages.size
        val start = maxOf(0, end - pageSize)
        return mapOf(
            "procCode" to "000",
            "messages" to messages.subList(start, end).map(::toJson),
            "nextCursor" to messages.getOrNull(start)?.get(0)?.takeIf { start > 0 },
        )
    }

    /** GET api/GetInquiryChatSince?id=: the messages after the one with that id. */
    fun since(query: Map<String, Any?>): Map<String, Any?> {
        val index = messages.indexOfFirst { it[0] == query["id"] }
        return mapOf("procCode" to "000", "messages" to messages.drop(index + 1).map(::toJson))
    }

    /** POST api/PostInquiryChat {text}: keeps the user's message; an empty one or one over 1,000 characters is refused. */
    fun post(body: Map<String, Any?>): Map<String, Any?> {
        val text = (body["text"] as String?).orEmpty().trim()
        if (text.isEmpty() || text.length > 1000) {
            return mapOf("procCode" to "301", "procMsg" to "A message must have 1 to 1,000 characters.")
        }
        val message = listOf("c${messages.size + 1}", text, LocalDateTime.now().withNano(0).toString(), "USER")
        messages += message
        return mapOf("procCode" to "000", "message" to toJson(message))
    }
}
