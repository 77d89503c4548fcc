package app.navigation3

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.util.fastFilter

/**
 * Content that shows [entry] wrapped by each distinct decorator, the first one outermost.
 * When the entry leaves composition and is no longer in the back stack,
 * the latest decorators are told about it in reverse order.
 */
internal fun <T : Any> decoratedEntryContent(
    entry: NavEntry<T>,
    contentKey: Any,
    decorators: List<NavEntryDecorator<T>>,
    latestDecorators: State<List<NavEntryDecorator<T>>>,
    keysInComposition: MutableSet<Any>,
    keysInBackStack: Set<Any>,
): @Composable (T) -> Unit = { _ ->
    DisposableEffect(contentKey) {
        keysInComposition.add(contentKey)
        onDispose {
            val removed = keysInComposition.remove(contentKey)
            // Pop only when this dispose really removed the key and the entry is gone from the
            // back stack; a key still in the back stack is just leaving composition.
            if (!keysInBackStack.contains(contentKey) && removed) {
                val popDecorators = latestDecorators.value
                // Indexing avoids a reversed copy; the last decorator, the innermost, gets onPop
                // first.
                if (popDecorators is RandomAccess) {
                    for (index in popDecorators.lastIndex downTo 0) {
                        popDecorators[index].onPop(contentKey)
                    }
                } else {
                    popDecorators.reversed().forEach { it.onPop(contentKey) }
                }
            }
        }
    }
    val distinctDecorators = if (decorators is RandomAccess) {
        // Keeps each decorator's first occurrence, so order, and which one is outermost, follow
        // first appearance.
        val seen = MutableScatterSet<NavEntryDecorator<T>>(decorators.size)
        decorators.fastFilter { seen.add(it) }
    } else {
        decorators.distinct()
    }
    distinctDecorators
        .foldRight(entry) { decorator, wrapped ->
            NavEntry(wrapped) { _ -> decorator.Decorate(wrapped) }
        }
        .Content()
}
