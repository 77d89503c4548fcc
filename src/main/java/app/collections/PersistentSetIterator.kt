package app.collections

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentSetIterator<E>(
    @JvmField
    var nextKey: Any?,
    @JvmField
    val map: Map<E, app.collections.SetNode>,
) : Iterator<E> {
    /**
     * This iterator returns the (count + 1)-th element.
     */
    @JvmField
    var count = 0

    override fun next(): E { // Check if there is a next element
        if (!hasNext()) { // No next element
            throw NoSuchElementException()
        }
        // Fetch the element
        val element = nextKey
        ++count

        // Update the key for the next iteration
        @Suppress("UNCHECKED_CAST")
        val node = map[element as E] ?: throw ConcurrentModificationException(
                "Hash code of an element ($element) has changed after it was added to the persistent set.",
            )
        // A key missing from the map means its hash changed after insertion, so iteration fails
        // instead of silently skipping the element.
        nextKey = node.next

        // Return the element
        @Suppress("UNCHECKED_CAST")
        return element as E
    }

    /**
     * Ends after map.size elements, so the link stored after the last element is never looked up.
     */
    override fun hasNext(): Boolean =
        count < map.size
}
