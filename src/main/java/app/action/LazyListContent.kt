/*
 * Fills the scope given to invoke by calling its q once, passing a count, null, a per-index lambda
 * and a wrapped item body chosen by kind. All kinds except 1 map items one to one, so the count is
 * items.size. Kind 1 first groups items into pairs and passes the number of pairs instead.
 */
package app.action

import app.feature.summary.ContentTypeLambda
import app.feature.summary.ItemContentLambda
import app.ixsavan.ListItemAccessor
import app.ui3.ContentLambda
import app.dispatch4.g_2
import app.paging2.f_2

/**
 * content is handed to each item body and is never called here directly.
 */
class LazyListContent(
    val kind: Int,
    val items: List<Any?>,
    val content: (Any?) -> Unit,
) : (f_2) -> Unit {

    override fun invoke(scope: f_2) {
        when (kind) {
            0 -> scope.q(
                items.size,
                null,
                IndexedItemLambda(0, items),
                g_2(802480018, true, ItemRenderer(0, items, content)),
            )
            1 -> {
                // Two entries per row
                val grouped = (items).chunked(2)
                scope.q(
                    grouped.size,
                    null,
                    ContentTypeLambda(0, grouped),
                    g_2(802480018, true, ItemContentLambda(grouped, content, 0)),
                )
            }
            // Kind 2 passes items twice to ContentLambda.
            2 -> scope.q(
                items.size,
                null,
                IndexedItemLambda(5, items),
                g_2(2039820996, true, ContentLambda(items, items, content, 1)),
            )
            3 -> scope.q(
                items.size,
                null,
                IndexedItemLambda(17, items),
                g_2(802480018, true, ItemRenderer(2, items, content)),
            )
            else -> scope.q(
                items.size,
                null,
                ListItemAccessor(12, items),
                g_2(802480018, true, ItemRenderer(3, items, content)),
            )
        }
    }
}
