// s90: Koin Scope's lookups by class under their renamed names (a = get, b = getOrNull), typed by the class asked for.
package s90

import kotlin.reflect.KClass
import org.koin.core.scope.Scope

fun <T : Any> Scope.a(clazz: KClass<T>): T = get(clazz)

fun <T : Any> Scope.b(clazz: KClass<T>): T? = getOrNull(clazz)
