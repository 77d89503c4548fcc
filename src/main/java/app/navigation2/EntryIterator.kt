/*
 * Iterates the NavBackStackEntry values held in the SparseValues stored in list.v, in index order.
 * Removal marks the slot as deleted rather than shifting the array.
 */
package app.navigation2

import androidx.navigation.NavBackStackEntry
import com.google.android.gms.cloudmessaging.r_2
import talterio.SparseSentinel
import talterio.SparseValues

class EntryIterator(
    @JvmField val list: r_2
) : MutableIterator<NavBackStackEntry> {

    @JvmField var index = -1
    @JvmField var canRemove = false

    override fun hasNext() =
        index + 1 < (list.v as SparseValues<*>).size()

    override fun next(): NavBackStackEntry {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // remove is allowed only after a successful next, and each removal resets this flag.
        canRemove = true
        return (list.v as SparseValues<*>).valueAt(++index) as NavBackStackEntry
    }

    override fun remove() {
        check(canRemove) { "You must call next() before you can remove an element" }
        val sparse = list.v as SparseValues<*>
        (sparse.valueAt(index) as NavBackStackEntry).parent = null
        // mark the slot as deleted instead of shifting the array
        val array = sparse.values
        // Before marking, remove clears the entry's parent; this check keeps an already deleted
        // slot from setting garbage again.
        if (array[index] !== SparseSentinel.DELETED) {
            array[index] = SparseSentinel.DELETED
            sparse.garbage = true
        }
        index--
        canRemove = false
    }
}
