package app.collections

import app.collections3.PersistentSetInterface
import app.internal.EndOfChain
import counter.PersistentHashMap

/**
 * Read-only persistent set. Each element maps to a node holding the link to the element
 * that follows it, and iteration starts from [head].
 *
 * @param E element type
 */
class PersistentSet<E>(
    @JvmField
    val head: Any?,
    @JvmField
    val tail: Any?,
    @JvmField
    val map: PersistentHashMap<E, app.collections.SetNode>,
) : AbstractSet<E>(), PersistentSetInterface<E> {

    /**
     * Membership and size come from the map alone; head and tail take no part in them and only
     * decide where iteration starts.
     */
    override fun contains(element: E): Boolean =
        map.containsKey(element)

    override val size: Int
        get() = map.size

    /**
     * Walks from head through each node's next link, so elements come out in the order those links
     * record.
     */
    override fun iterator(): Iterator<E> =
        PersistentSetIterator(head, map)

    /**
     * Head and tail both point at EndOfChain to mark that there is no first or last element.
     */
    companion object {
        /**
         * Empty set with no elements.
         */
        @JvmField
        val EMPTY: app.collections.PersistentSet<Nothing> =
            @Suppress("UNCHECKED_CAST")
            PersistentSet<Nothing>(
                EndOfChain,
                EndOfChain,
                PersistentHashMap.H as PersistentHashMap<Nothing, app.collections.SetNode>,
            )
    }
}
