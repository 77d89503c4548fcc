// u90: kotlinx.serialization's platform helper for class names (KClassNames.fullName = a class's qualified name).
package u90

import kotlin.reflect.KClass

object KClassNames {
    fun fullName(type: KClass<*>): String? = type.qualifiedName
}
