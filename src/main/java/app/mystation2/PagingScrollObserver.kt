/*
 * One callable class plays two roles, chosen by its constructor. Built with a LazyReorderState, it
 * is a graphicsLayer block that shifts the dragged item vertically. Built with a
 * SectionPagingAdapter, it is a load-state listener. mode records which constructor ran, and
 * invoke casts both its argument and owner to match, so passing the wrong value type throws
 * ClassCastException.
 */
package app.mystation2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.editor.SectionPagingAdapter
import ui.reorder.LazyReorderState

class PagingScrollObserver private constructor(
    private val mode: Int,
    private val owner: Any,
    private var skipFirst: Boolean
) : (Any) -> Unit {

    constructor(
        owner: LazyReorderState,
        skipFirst: Boolean
    ) : this(0, owner, skipFirst)

    constructor(
        owner: SectionPagingAdapter
    ) : this(1, owner, true)

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                val reorderState = owner as LazyReorderState
                val currentItem = reorderState.findItemByIndex(reorderState.lazyListState, reorderState.draggedKey.value)
                val currentOffset = currentItem?.offset ?: 0
                val draggingItem = reorderState.draggingItem
                val draggingOffset = draggingItem?.offset?.toFloat() ?: 0f
                // translationY is the drag offset plus the dragging item's offset, minus the
                // offset of the item found for draggedKey. For example, 30 + 200 − 180 = 50. If
                // skipFirst is false the result is null, so the translation is 0.
                val translation = (reorderState.getDragOffset() + draggingOffset - currentOffset).takeIf {
                    skipFirst
                }
                graphicsLayerScope.translationY = translation ?: 0f
            }
            else -> {
                val loadStates = value as CombinedLoadStates
                val adapter = owner as SectionPagingAdapter
                // Ignores the first load-state callback and clears the flag, so later callbacks
                // are handled.
                if (skipFirst) {
                    skipFirst = false
                    return
                }
                if (loadStates.source.refresh is LoadState.NotLoading) {

                    // 完全ロック中でない場合のみ許可へ戻す
                    if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT) {
                    if (!adapter.stateRestorationLocked) {
                        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                        }
                    }
                    // Detaches itself after the first finished refresh, so this branch runs at
                    // most once per registration.
                    adapter.removeLoadStateListener(this@PagingScrollObserver)

                }
            }
        }
    }
}
