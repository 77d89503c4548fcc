// gsonreflect.ReflectionSupport: Gson's ReflectionHelper (describe = constructorToString) and the hint it adds to a failed
// setAccessible, which names the module system's refusal when that is the cause.
package gsonreflect

import java.lang.reflect.Constructor

object ReflectionSupport {
    @JvmStatic
    fun describe(constructor: Constructor<*>): String = com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor)

    @JvmStatic
    fun hint(e: Exception): String =
        if (e.javaClass.name == "java.lang.reflect.InaccessibleObjectException") "; the type's module does not open its package to reflection" else ""
}
