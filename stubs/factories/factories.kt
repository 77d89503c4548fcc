// factories.ReflectiveInstanceFactory: Gson's reflective constructors as app.camera.StateHolder.findInstanceFactory builds them:
// kind 22 calls the no-args constructor, kind 23 allocates the class through Gson's UnsafeAllocator.
package factories

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ReflectiveInstanceFactory(private val target: Any, private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = try {
        if (kind == 22) (target as Constructor<*>).newInstance() else UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)
    } catch (e: InvocationTargetException) {
        throw RuntimeException("Failed to invoke constructor of $target with no args", e.targetException)
    } catch (e: ReflectiveOperationException) {
        throw JsonIOException("Unable to create instance of $target", e)
    }
}
