/*
 * Supplies a lazy list with item data. Count, content type and rendering come from itemsState.
 * Keys prefer the key map, and index lookup uses only the key map. Rendering passes the screen
 * context's pinned items along.
 */
package app.ticket.data

import androidx.compose.runtime.Composable
import app.ticket.ui.ItemContent
import app.ticket.ui.RefreshRoutesContinuation

/**
 * リスト項目を提供するプロバイダー。
 */
class TicketListItemProvider(
    private val lazyListSource: ScreenContext,
    private val itemsState: StateValue,
    private val itemContentProvider: KeyIndexMap,
) : RefreshRoutesContinuation {
    /**
     * リスト項目の数
     */
    override val itemCount: Int
        get() = itemsState.intervals().size

    /**
     * 指定したインデックスのキーをキーマップから取得する
     * 存在しない場合は項目自体のキーを取得する
     */
    override fun getKey(index: Int): Any {
        // The key map yields null when it holds no explicit key for this index; falling back to
        // the item's own key ensures every index has a key.
        val key = itemContentProvider.keyAt(index)

        if (key == null) {
            return itemsState.keyAt(index)
        } else {
            return key
        }
    }

    /**
     * 再利用しやすいようにコンテンツを分類する
     * @param index 項目のインデックス
     */
    override fun getContentType(index: Int): Any {
        return itemsState.contentTypeAt(index)
    }

    /**
     * 指定したキーに対応する項目の現在のインデックスを取得する
     */
    override fun getIndex(key: Any): Int {
        return itemContentProvider.indexOf(key)
    }

    @Composable
    override fun RenderItem(index: Int, key: Any) {
        ItemContent(
            key,
            index,
            lazyListSource.pinnedItems) {
            // The slot renders the item at the same index through itemsState.
            itemsState.Content(index)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketListItemProvider) return false

        // Only itemsState is compared, so two providers over the same state are equal even when
        // their other fields differ.
        return itemsState == other.itemsState
    }

    override fun hashCode(): Int {
        return itemsState.hashCode()
    }
}
