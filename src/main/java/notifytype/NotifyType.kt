package notifytype

import qz.NotificationChannelInfo

/**
 * The kind of a push, from the notifyType of its data; each kind posts to its own channel.
 */
enum class NotifyType(val channel: NotificationChannelInfo) {
    OTHER(NotificationChannelInfo.OTHER);

    companion object {
        /** Null when no kind has this name. */
        fun from(notifyType: String): NotifyType? = entries.find { it.name.equals(notifyType, ignoreCase = true) }
    }
}
