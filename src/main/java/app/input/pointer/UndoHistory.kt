package app.input.pointer

import app.gateway.ApiClient
import text.ScrollState

class UndoHistory {
    var head: ApiClient? = null

    var tail: ApiClient? = null

    /**
     * The number of characters added to the [UndoHistory].
     */
    var totalLength = 0

    var lastTimestamp: Long? = null

    var dirty = false

    fun recordEdit(value: ScrollState) {
        // Cleared on every call, including the early returns below.
        dirty = false
        // Don't update if the value is unchanged.
        if (value == head?.state as ScrollState?) return

        val text = value.content.text
        val previousText = (head?.state as ScrollState?)?.content?.text
        if (text == previousText) {
            // Same text: replace the current entry instead of adding one.
            head?.state = value
            return
        }

        head = ApiClient(26, head, value, false)
        // tail is cleared whenever a new entry is pushed.
        tail = null

        // The full text length is added per entry and never subtracted here. Once past 100_000,
        // every later push trims an entry.
        totalLength += value.content.text.length
        // If the stored text exceeds the limit, drop the oldest entry.
        if (totalLength > UNDO_LIMIT) {
            // Walks to the second-oldest entry and unlinks the oldest, one per call. A lone entry
            // is never dropped.
            var node = head
            if ((node?.previous as ApiClient?) != null) {
                while (((node?.previous as ApiClient?)?.previous as ApiClient?) != null) {
                    node = node?.previous as ApiClient?
                }
                node?.previous = null
            }
        }
    }
}

private const val UNDO_LIMIT = 100_000
