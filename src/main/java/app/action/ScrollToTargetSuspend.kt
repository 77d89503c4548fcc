package app.action

import app.ui3.HeaderItem
import app.ui3.ListEntry
import app.paging2.x_2
import kotlinx.coroutines.CoroutineScope

class ScrollToTargetSuspend private constructor(
    val kind: Int,
    val pagerState: x_2,
    val items: List<ListEntry>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Argument order alone picks the behaviour: pager first gives kind 0, list first gives kind 1.
     */
    constructor(pagerState: x_2, items: List<ListEntry>) : this(0, pagerState, items)

    constructor(items: List<ListEntry>, pagerState: x_2) : this(1, pagerState, items)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // Back to the top when the current position lies past the end of the list
            if (pagerState.h() > items.size - 1) {
                pagerState.l(0, 0)
            }
        } else {
            // First header entry whose flag is set
            val targetIndex = items.indexOfFirst { item ->
                if (item is HeaderItem) {
                    item.headerModel.isSelected
                } else {
                    false
                }
            }
            // With no selected header the position stays where it is.
            if (targetIndex != -1) {
                pagerState.l(targetIndex, 0)
            }
        }
    }
}
