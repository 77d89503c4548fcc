// diskcache.SnapshotCache / CacheKey: Coil's DiskCache (snapshot = openSnapshot) and an entry's key, as app.draw.ObjectHolder's
// editor role (commit, then open the entry's snapshot under the cache's lock) reads them.
package diskcache

import coil.disk.DiskCache

class SnapshotCache(private val cache: DiskCache) {
    fun snapshot(key: String): DiskCache.Snapshot? = cache.openSnapshot(key)
}

class CacheKey(@JvmField val value: String)
