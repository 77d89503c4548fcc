package app.paging

/** What a lazy list's nested prefetch runs in: how many items it prefetches (-1 when unset) and the prefetch of one index. */
interface PagerCursor {
    val count: Int

    fun prefetch(index: Int)
}
