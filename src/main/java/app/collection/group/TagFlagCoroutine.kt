/*
 * Emits false whenever editing is on; otherwise it emits true only on the list tab with a positive
 * n, and false on the group tab.
 */
package app.collection.group

import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.flow.FlowCollector

internal class TagFlagCoroutine {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Boolean>,
        editing: Boolean,
        tab: SelectCollectionPagerTag,
        n: Int
    ) {
        // Editing is checked before the tab, so it overrides both tab cases.
        if (editing) {
            flowCollector.emit(false)
            return
        }
        when (tab) {
            SelectCollectionPagerTag.LIST -> {
                flowCollector.emit(if (n > 0) true else false)
            }
            SelectCollectionPagerTag.GROUP -> {
                flowCollector.emit(false)
            }
        }
    }
}
