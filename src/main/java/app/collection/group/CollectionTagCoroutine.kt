/*
 * Emits one flag for the collection pager: on the list tab it is true only when n is positive, and
 * the group tab always emits true.
 */
package app.collection.group

import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionTagCoroutine {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, tag: SelectCollectionPagerTag, n: Int) {
        when (tag) {
            SelectCollectionPagerTag.LIST -> {
                collector.emit(if (n > 0) true else false)
            }
            SelectCollectionPagerTag.GROUP -> {
                collector.emit(true)
            }
        }
    }
}
