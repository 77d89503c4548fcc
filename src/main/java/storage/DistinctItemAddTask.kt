package storage

import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 3, moved out as it stands: adds each element of a list to a
 * collection that does not hold it yet. It stays outside the build: no file holds storage.ItemCollection; nothing
 * constructs this kind.
 */
class DistinctItemAddTask(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val items = state as ArrayList<*>
        val collection = target as ItemCollection
        val size = items.size
        var index = 0
        while (index < size) {
            // The element type is never instantiated, so only null survives the cast.
            if (items[index] != null) {
                throw ClassCastException()
            }
            if (!collection.contains(null)) {
                collection.add(null)
            }
            index++
        }
        return Unit
    }
}
