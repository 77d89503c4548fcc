/*
 * Holds a session id, a timestamp and untyped custom keys as one value with data-class equality.
 */
package app.events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>
)
