// app.cardregistration.CoroutineScopeWrapper: Coil's disk cache editor as app.draw.ObjectHolder.scanResult reads it: the cache it
// writes into, its entry's key (a diskcache.CacheKey) and prepare(success), which completes the edit (commit, or abort).
package app.cardregistration

import coil.disk.DiskCache

class CoroutineScopeWrapper(@JvmField val diskCache: Any, @JvmField val cacheKey: Any, private val editor: DiskCache.Editor) {
    fun prepare(success: Boolean) {
        if (success) editor.commit() else editor.abort()
    }
}
