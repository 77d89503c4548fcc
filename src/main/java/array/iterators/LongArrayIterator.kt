package array.iterators

import java.util.NoSuchElementException

/**
 * Walks a LongArray once, from first to last element, by using a position counter; an empty array
 * reports no elements.
 */
internal class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position at array.size, then raises
            // NoSuchElementException as the iterator contract requires.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
