/*
 * Links a channel's id and name to an untyped list of contents, whose elements need casting.
 */
package app.outing.model

data class Channel(
    val channelId: String?,
    val channelName: String?,
    val contents: List<Any?>?
)
