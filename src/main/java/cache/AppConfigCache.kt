/*
 * Serves as a size-tracking cache whose behaviour is fixed by the constructor used, recorded in
 * mode and target. In mode 0 it weighs entries by their CacheEntry size and reports each removed
 * entry to an EvictionHandler reached through a TaggedDispatcher. In mode 1 it fills a miss by
 * loading an app's config from the database through a CampaignParcelCreator, applying it, and
 * reading the result back from that creator's config cache. Hooks not customised for a mode defer
 * to the base class.
 */
package cache

import app.adapters.TaggedDispatcher
import com.google.android.gms.internal.measurement.q6_2
import app.concurrent.AppController
import concurrent.CampaignParcelCreator
import concurrent.HoldAdapter
import events.EvictionHandler
import talterio.CacheSizeTracker
import com.google.android.gms.common.internal.Preconditions

class AppConfigCache : CacheSizeTracker {
    // Each constructor selects which cache behaviour this instance has
    val mode: Int
    /**
     * Holds the TaggedDispatcher in mode 0 or the CampaignParcelCreator in mode 1, and each
     * override casts it back according to mode.
     */
    val target: Any

    constructor(size: Int, primary: TaggedDispatcher) : super(size) {
        mode = 0
        target = primary
    }

    /**
     * Mode 1 passes a fixed size of 20 to the base class and only customises create.
     */
    constructor(source: CampaignParcelCreator) : super(20) {
        mode = 1
        target = source
    }

    /**
     * In mode 0, oldValue must be a CacheEntry and the dispatcher's handler an EvictionHandler, or
     * the casts throw ClassCastException; newValue is ignored.
     */
    override fun onEntryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {
        when (mode) {
            0 -> {
                val entry = oldValue as CacheEntry
                ((target as TaggedDispatcher).handler as EvictionHandler)
                    .onEvicted(key as CacheKey, entry.value, entry.metadata, entry.size)
            }
            else -> super.onEntryRemoved(key, oldValue, newValue)
        }
    }

    override fun sizeOf(key: Any?, value: Any?): Int {
        return when (mode) {
            0 -> (value as CacheEntry).size
            else -> super.sizeOf(key, value)
        }
    }

    /**
     * Only mode 1 builds values on a miss, and its key must be a String app id; an empty id fails
     * the precondition check before the database is touched.
     */
    override fun create(key: Any?): Any? {
        return when (mode) {
            1 -> (key as String).let {
                Preconditions.checkNotEmpty(it)
                val source = target as CampaignParcelCreator
                source.ensureReady()
                Preconditions.checkNotEmpty(it)
                val database = source.components.database
                HoldAdapter.checkRegistered(database)
                var listenerAndType =
                    database.queryConfig(it) ?: return null
                val logger = (source.owner as AppController).logger
                AppController.checkInitialized(logger)
                logger.verbose.log(
                    it,
                    "Populate EES config from database on cache miss. appId"
                )
                // The row's primary field must be a ByteArray; the parsed values are installed for
                // this id before the cache is read.
                var values = source.parseConfig(
                    it,
                    listenerAndType.primary as ByteArray
                )
                source.applyConfig(it, values)
                val cache = source.configCache
                // Copy the entries under the cache lock, then look the config up in the copy
                val snapshot = synchronized(cache.lock) {
                    val entries = cache.map.backingMap.entries
                    val copy = LinkedHashMap<Any?, Any?>(entries.size)
                    for (entry in cache.map.backingMap.entries) {
                        copy[entry.key] = entry.value
                    }
                    copy
                }
                // Yields null if no entry for this id is left in configCache, and throws
                // ClassCastException if the entry is not a q6_2.
                snapshot[it] as q6_2?
            }
            else -> super.create(key)
        }
    }
}
