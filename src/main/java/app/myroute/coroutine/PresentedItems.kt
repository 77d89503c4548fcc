/*
 * Base type carrying four counts about presented items and offsets, and comparing by them alone,
 * so instances of different subclasses with equal counts are equal.
 */
package app.myroute.coroutine

import androidx.paging.LoadType

abstract class PresentedItems(
    val presentedItemsBefore: Int,

    val presentedItemsAfter: Int,

    val originalPageOffsetFirst: Int,

    val originalPageOffsetLast: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresentedItems) return false
        return presentedItemsBefore == other.presentedItemsBefore &&
               presentedItemsAfter == other.presentedItemsAfter &&
               originalPageOffsetFirst == other.originalPageOffsetFirst &&
               originalPageOffsetLast == other.originalPageOffsetLast
    }

    /**
     * The hash is the plain sum of the four Int values, which keeps it consistent with equals: (1,
     * 2, 3, 4) and (4, 3, 2, 1) both hash to 10 yet are unequal.
     */
    override fun hashCode(): Int {
        var result = presentedItemsBefore.hashCode()
        result = presentedItemsAfter.hashCode() + result
        result = originalPageOffsetFirst.hashCode() + result
        result = originalPageOffsetLast.hashCode() + result
        return result
    }

    /**
     * PREPEND reads the count before and APPEND the count after; REFRESH has no side to count and
     * throws.
     */
    fun getPresentedItems(loadType: LoadType): Int = when (loadType) {
        LoadType.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
        LoadType.PREPEND -> presentedItemsBefore
        LoadType.APPEND -> presentedItemsAfter
    }
}
