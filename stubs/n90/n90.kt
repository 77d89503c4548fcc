// n90: Koin's Module.indexPrimaryType (the declaration of an instance factory under its primary type) under its renamed name a.
package n90

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Module.indexPrimaryType(factory): the definition becomes what get() of its type resolves. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
