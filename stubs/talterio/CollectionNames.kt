// talterio: androidx.collection's names that app.modules.OptionalModules' merged static setup builds: CacheSizeTracker
// (LruCache: an LRU cache of maxSize entries, whose subclasses weigh, create and see removed entries) and
// ConfidentialInfoRepository.emptyGroup (the scatter maps' empty metadata group).
package talterio

import androidx.collection.LruCache

open class CacheSizeTracker(maxSize: Int) {
    private val cache = object : LruCache<Any, Any>(maxSize) {
        override fun sizeOf(key: Any, value: Any): Int = this@CacheSizeTracker.sizeOf(key, value)
        override fun create(key: Any): Any? = this@CacheSizeTracker.create(key)
        override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) =
            onEntryRemoved(key, oldValue, newValue)
    }

    open fun onEntryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {}

    open fun sizeOf(key: Any?, value: Any?): Int = 1

    open fun create(key: Any?): Any? = null
}

object ConfidentialInfoRepository {
    /** The served EmptyGroup (internal there): empty control bytes (0x80) ending in the sentinel (0xFF). */
    @JvmField val emptyGroup: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
}
