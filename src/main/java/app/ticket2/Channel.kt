/*
 * Holds a channel's id, name and optional list of Content items, all nullable.
 */
package app.ticket2

data class Channel(
    val channelId: String?,
    val channelName: String?,
    val contents: List<Content>?
) {
    override fun toString(): String {
        return "Channel(channelId=" + channelId + ", channelName=" + channelName + ", contents=" +
                contents + ")"
    }
}
