/*
 * Holds the drag state for reordering a lazy list. The dragged key, index and offset live in
 * observable state holders, and the item being dragged is kept in a plain field.
 */
package ui.reorder

import androidx.compose.foundation.lazy.LazyListState
import coroutines.WorkScope
import lazylist.CommuterPassStatus
import lazylist.MeasuredListItem
import runtime.snapshot.ComposeUtils
import runtime.snapshot.MutableStateHolder

class LazyReorderState(
    val lazyListState: LazyListState,
    val scope: WorkScope,
    val onMove: (Any, Any) -> Unit
) {
    val draggedKey: MutableStateHolder = ComposeUtils.mutableStateOf(null)

    val draggedIndex: MutableStateHolder = ComposeUtils.mutableStateOf(null)

    val dragOffset: MutableStateHolder = ComposeUtils.mutableStateOf(0f)

    /**
     * A plain field rather than a state holder, so changing it does not by itself trigger
     * recomposition.
     */
    var draggingItem: CommuterPassStatus? = null

    fun dragOffsetValue(): Float {
        // Casts the stored value to Number, so the holder must hold a number; it starts at 0f.
        return (dragOffset.value as Number).toFloat()
    }

    companion object {
        // Returns the visible item at the given index, or null when there is none.
        @JvmStatic
        fun findItemByIndex(lazyListState: LazyListState, index: Int?): CommuterPassStatus? {
            // Each visible item is cast to MeasuredListItem to read its index, and the first match
            // is cast to CommuterPassStatus.
            return lazyListState.layoutInfo().visibleItems
                .firstOrNull { (it as MeasuredListItem).index == index }?.let { it as CommuterPassStatus }
        }
    }
}
