/*
 * Bundles one entry class with functions giving each key its content key, metadata and content.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.ClassReference

data class EntryClassProvider<T : Any>(
    val clazz: ClassReference,
    val clazzContentKey: (T) -> Any,
    val metadata: (T) -> Map<String, Any>,
    val content: @Composable (T) -> Unit,
)
