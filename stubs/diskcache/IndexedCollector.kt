// diskcache: a plain stand-in for the clean-up state of Coil's disk LRU cache (coil.disk.DiskLruCache, whose members Coil
// keeps private), read by DispatchSuspendLambda's kind 28 (the cache's clean-up body). Called members only: it holds no
// entries, so a trim drops nothing, and a journal rebuild starts the operation count again.
package diskcache

import okio.BufferedSink

class IndexedCollector {
    @JvmField
    var initialized = false

    @JvmField
    var closed = false

    @JvmField
    var trimFailed = false

    @JvmField
    var rebuildFailed = false

    @JvmField
    var operationCount = 0

    @JvmField
    var journalWriter: BufferedSink? = null

    fun trimToSize() {}

    fun rebuildJournal() {
        operationCount = 0
    }
}
