package koin.registry

import app.ticket6.ServiceLocator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class InstanceRegistry {

    /**
     * Concurrent map: threads may read and write it without outside locking.
     */
    val instances = ConcurrentHashMap<Any, Any>()

    constructor() {
        // the counter is created but not kept
        AtomicInteger(0)
    }

    constructor(_koin: ServiceLocator)
}
