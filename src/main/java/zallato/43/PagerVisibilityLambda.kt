package zallato.`43`

import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits false while the flag is set; otherwise true only on the list page when the count is positive.
 */
internal class PagerVisibilityLambda {
    suspend fun invoke(
        collector: FlowCollector<Boolean>,
        it: Boolean,
        pagerTag: SelectCollectionPagerTag,
        count: Int,
    ) {
        // The flag overrides the pager tag and count, hiding on both pages.
        if (it) {
            collector.emit(false)

            return
        }

        when (pagerTag) {
            SelectCollectionPagerTag.LIST -> collector.emit(count > 0)
            // The group page stays hidden regardless of count.
            SelectCollectionPagerTag.GROUP -> collector.emit(false)
        }
    }
}
