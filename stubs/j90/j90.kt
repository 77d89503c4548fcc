// j90: Koin's BeanDefinition (org.koin.core.definition) made under a renamed name (a_2).
package j90

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** BeanDefinition(scopeQualifier, primaryType, definition, kind, secondaryTypes), with no qualifier of its own. */
@Suppress("UNCHECKED_CAST")
fun a_2(
    scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Function2<*, *, *>, kind: Kind, secondaryTypes: List<KClass<*>>
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, null, definition as Definition<Any?>, kind, secondaryTypes)
