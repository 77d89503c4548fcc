/*
 * Stores one provider per ClassReference, in insertion order, with key-typed lambdas cast to Any
 * so that different classes share one map.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.ClassReference

/**
 * Keeps one [EntryClassProvider] per entry class.
 */
class EntryRegistry<T : Any> {
    val entriesByClass = LinkedHashMap<ClassReference, EntryClassProvider<Any>>()
    val entryBuilders = LinkedHashMap<Any, (Any) -> NavEntry<T>>()

    fun register(
        clazz: ClassReference,
        clazzContentKey: (T) -> Any,
        metadata: (T) -> Map<String, Any>,
        content: @Composable (T) -> Unit,
    ) {
        // Registering the same class twice throws IllegalArgumentException instead of replacing
        // the first provider.
        require(clazz !in entriesByClass) { "An `entry` with the same `clazz` has already been added: ${clazz.h()}." }
        // The casts are unchecked, so the stored lambdas are only sound when called with keys of
        // the registered class.
        @Suppress("UNCHECKED_CAST")
        entriesByClass[clazz] =
            EntryClassProvider(
                clazz = clazz,
                clazzContentKey = clazzContentKey as (Any) -> Any,
                metadata = metadata as (Any) -> Map<String, Any>,
                content = content as @Composable (Any) -> Unit,
            )
    }
}
