/*
 * Looks up values by UrlConnectionStack key in a map kept in a volatile field; the map starts
 * empty, so get returns null until the field is replaced.
 */
package cache2

import app.hilt.ext.UrlConnectionStack
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CacheStore {

    @Volatile
    private var current: Any = emptyMap<UrlConnectionStack, Any?>()

    fun get(key: UrlConnectionStack): Any? {
        return (current as Map<UrlConnectionStack, *>)[key]
    }

    companion object {
        /**
         * The updater binds to the field by the name "current", so renaming that field breaks it
         * when the class loads.
         */
        private val mapUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CacheStore::class.java,
            Any::class.java,
            "current"
        )
    }

}
