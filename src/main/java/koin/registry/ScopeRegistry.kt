/*
 * Tracks scope qualifiers and scope instances for one `ServiceLocator`, and seeds both collections
 * with a root scope when it is constructed.
 */
package koin.registry

import app.ticket6.ServiceLocator
import qualifier.ScopeQualifier
import scope.ScopeInstance
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val koin: ServiceLocator) {

    /**
     * A concurrent set of qualifiers, with scopes kept separately by string id in `scopeMap`.
     */
    val scopeSet: MutableSet<ScopeQualifier> = Collections.newSetFromMap(ConcurrentHashMap())
    val scopeMap = ConcurrentHashMap<String, ScopeInstance>()
    val rootScope: ScopeInstance

    init {
        // create the root scope
        val rootQualifier = rootScopeQualifier
        rootScope = ScopeInstance(rootQualifier, koin)
        scopeSet.add(rootQualifier)
        // register the root scope under its id
        scopeMap["_root_"] = rootScope
    }

    companion object {
        /**
         * One qualifier shared by every `ScopeRegistry`, each of which adds this same object to
         * its own `scopeSet`.
         */
        @JvmField
        val rootScopeQualifier = ScopeQualifier()
    }
}
