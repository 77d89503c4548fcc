package app.list.adapter

import android.view.View
import app.collection.MyCollectionInfo
import app.ui7.AppContextHolder

/**
 * type 0 handles a row click; any other value handles the trash icon.
 */
class ItemClickListener(
    private val adapter: CollectionAdapter,
    private val item: MyCollectionInfo,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (type) {
            // Click on an item (not the trash icon)
            0 -> {
                // Tracking runs before the selection-mode check, so clicks that are ignored are
                // still recorded.
                AppContextHolder.track(adapter, item, p1)
                if (adapter.selectionMode) return  // Do nothing in selection mode
                item.memoInfo?.let { memo ->
                    adapter.onSpotClick?.invoke(memo)
                }
            }
            // Click the trash icon
            else -> {
                AppContextHolder.track(adapter, item, p1)
                // Trash clicks still act in selection mode; only row clicks are suppressed.
                adapter.onMemoClick?.invoke(item)
            }
        }
    }
}
