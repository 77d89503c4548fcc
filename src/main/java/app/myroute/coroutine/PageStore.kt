/*
 * Holds loaded pages between counts of leading and trailing placeholders, and maps positions in
 * that combined list back to a page and an offset. Pages, item count and placeholder counts are
 * copied from a ComponentBuilder at construction.
 */
package app.myroute.coroutine

class PageStore(insertEvent: ComponentBuilder) : AppDetail2 {

    companion object {
        val EMPTY = PageStore(
            insertEvent = ComponentBuilder.EMPTY
        )
    }

    val pages: MutableList<FavoriteRepository> = insertEvent.pages.toMutableList()

    var storageCount =
        insertEvent.pages.fold(0) { sum, pageEntry -> sum + pageEntry.data.size }

    var placeholdersBefore = insertEvent.placeholdersBefore

    var placeholdersAfter = insertEvent.placeholdersAfter

    override fun getSize(): Int = placeholdersBefore + storageCount + placeholdersAfter

    /**
     * Example: with 3 placeholders before, page sizes [2, 4] and 1 after, globalIndex 6 gives
     * posInPage 3, skips page 0 to leave posInPage 1, and returns page 1 index 1, with 3 items
     * before and 10 - 6 - 1 - 1 = 2 after.
     */
    fun getRecordAt(globalIndex: Int): PagingConfig {
        var posInPage = globalIndex - placeholdersBefore
        var pageIndex = 0

        pages.let {
            // The loop never moves past the last page, so an index beyond the stored items yields
            // that page with an indexInPage past its size.
            while (pageIndex < it.lastIndex && posInPage >= it[pageIndex].data.size) {
                posInPage -= it[pageIndex].data.size
                pageIndex++
            }
        }

        val targetPage = pages[pageIndex]
        return PagingConfig(
            page = targetPage.originalPageOffset,
            indexInPage = posInPage,
            presentedItemsBefore = globalIndex - placeholdersBefore,
            presentedItemsAfter = getSize() - globalIndex - placeholdersAfter - 1,
            originalPageOffsetFirst = getMinPageIndex(),
            originalPageOffsetLast = getMaxPageIndex()
        )
    }

    /**
     * Both bounds throw when pages is empty or the end page has no indexes.
     */
    fun getMinPageIndex(): Int = pages.first().indexes.minOrNull()!!

    fun getMaxPageIndex(): Int = pages.last().indexes.maxOrNull()!!

    /**
     * index counts stored items only, without placeholders; an index at or past storageCount runs
     * past the last page, and the final lookup throws.
     */
    fun getItem(index: Int): Any? {
        var remaining = index
        var pageIndex = 0
        while (pageIndex < pages.size) {
            val size = pages[pageIndex].data.size
            if (size > remaining) break
            remaining -= size
            pageIndex++
        }
        return pages[pageIndex].data[remaining]
    }

    /**
     * Drops every page with any index inside the range and returns how many items they held,
     * leaving storageCount and the placeholder counts unchanged.
     */
    fun removePages(indexRange: IntRange): Int {
        var removedCount = 0
        val iterator = pages.iterator()
        while (iterator.hasNext()) {
            val pageEntry = iterator.next()
            if (pageEntry.indexes.none { it in indexRange }) continue
            removedCount += pageEntry.data.size
            iterator.remove()
        }
        return removedCount
    }

    override fun toString(): String {
        // Only stored items are printed; placeholders appear as counts.
        val items = (0 until storageCount).map(::getItem).joinToString()
        return "[($placeholdersBefore placeholders), $items, ($placeholdersAfter placeholders)]"
    }
}
