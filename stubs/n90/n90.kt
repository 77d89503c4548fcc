// Maps the renamed Koin module of n90 (a_2 = org.koin.core.module.Module; a(factory) its declaration of an instance factory under its primary type) onto the served Koin.
package n90

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

typealias a_2 = Module

/** Module.indexPrimaryType(factory): the definition becomes what get() of its type resolves. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
