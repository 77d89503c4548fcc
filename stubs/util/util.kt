// Stand-in for the shared helpers that the renamed app calls on util.ParcelUtils and util.Src (Kotlin's parameter checks,
// the GraphQL client's write-a-field-then-the-next-name step, the navigation args' key check), with only the members the
// built files call.
package util

import android.os.Bundle
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes [value] with this adapter, then the name of the next field. */
fun <T> Adapter<T>.writeField(value: T, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit {
    toJson(writer, customScalarAdapters, value)
    writer.name(nextFieldName)
}
fun <T> Adapter<T>.writeRequired(value: T, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
    writeField(value, writer, customScalarAdapters, nextFieldName)

object ParcelUtils : ParcelHelpers {
    fun checkParams(first: Any?, firstName: String, second: Any?, secondName: String) {
        // Both checks throw IllegalStateException through checkNotNull, whereas Kotlin's own
        // non-null parameter checks throw NullPointerException, with a message that also names the
        // method.
        checkNotNull(first) { "Parameter specified as non-null is null: $firstName" }
        checkNotNull(second) { "Parameter specified as non-null is null: $secondName" }
    }

    fun wrapWith(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    /** Whether a navigation args bundle holds [key], read with the args class's class loader. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, tag: String, clazz: Class<*>, key: String): Boolean {
        bundle.setClassLoader(clazz.classLoader)
        return bundle.containsKey(key)
    }
    @JvmStatic fun hasKey(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun hasArg(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun hasRequiredArg(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun requireKey(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun containsArgument(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun containsRequiredKey(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)
    @JvmStatic fun prepareAndHasKey(bundle: Bundle, tag: String, clazz: Class<*>, key: String) = hasArgument(bundle, tag, clazz, key)

    fun <T> writeField(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeIntAndName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeNamed(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeNamedValue(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeRequired(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeValue(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeValueAndName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeValueBeforeName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
    fun <T> writeWithName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
}

object Src {
    fun <T> writeWithName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextFieldName: String): Unit =
        adapter.writeField(value, writer, customScalarAdapters, nextFieldName)
}
