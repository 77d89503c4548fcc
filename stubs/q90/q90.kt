// q90: Koin's scope registry (org.koin.core.registry.ScopeRegistry): e is its root scope qualifier, the string
// qualifier "_root_" (the served one is internal; qualifiers compare by value).
package q90

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object b_2 {
    @JvmField val e: Qualifier = named("_root_")
}
