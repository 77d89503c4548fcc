/*
 * Emits one visibility flag per call, based on pager tag and count.
 */
package zallato.`43`

import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.flow.FlowCollector

internal class PagerTagVisibilityLambda {
    suspend fun invoke(collector: FlowCollector<Boolean>, pagerTag: SelectCollectionPagerTag, count: Int) {
        when (pagerTag) {
            // A count of 0 emits false, and any positive count emits true.
            SelectCollectionPagerTag.LIST -> collector.emit(count > 0)
            // The group page emits true whatever the count.
            SelectCollectionPagerTag.GROUP -> collector.emit(true)
        }
    }
}
