// gsonsupport: Gson's internal constructor helpers under the names app.camera.StateHolder.findInstanceFactory uses (it is
// Gson's ConstructorConstructor.get): TypeHelper ($Gson$Types.getRawType, ReflectionAccessFilterHelper.getFilterResult),
// AccessChecker (ReflectionAccessFilterHelper.canAccess), and the enum-set/map and failing object constructors it builds.
package gsonsupport

import com.google.gson.JsonIOException
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.ReflectionAccessFilterHelper
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

object TypeHelper {
    @JvmStatic
    fun rawTypeOf(type: Type): Class<*> = com.google.gson.internal.`$Gson$Types`.getRawType(type)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun filterResult(filters: List<*>, rawType: Class<*>): ReflectionAccessFilter.FilterResult =
        ReflectionAccessFilterHelper.getFilterResult(filters as List<ReflectionAccessFilter>, rawType)
}

class AccessChecker private constructor() {
    fun canAccess(target: Any?, member: AccessibleObject): Boolean = ReflectionAccessFilterHelper.canAccess(member, target)

    companion object {
        @JvmField val instance = AccessChecker()
    }
}

/** Kind 1 makes an empty EnumSet, kind 0 an empty EnumMap, of the enum that [type]'s first type argument names. */
class EnumInstanceFactory(private val kind: Int, private val type: Type) : ObjectConstructor<Any?> {
    override fun construct(): Any? {
        val element = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
            ?: throw JsonIOException((if (kind == 1) "Invalid EnumSet type: " else "Invalid EnumMap type: ") + type)
        @Suppress("UNCHECKED_CAST")
        val enumType = element as Class<Nothing>
        return if (kind == 1) EnumSet.noneOf(enumType) else EnumMap<Nothing, Any?>(enumType)
    }
}

/** A constructor that can't be had: constructing throws its message. */
class FailingInstanceFactory(private val message: String, private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = throw JsonIOException(message)
}
