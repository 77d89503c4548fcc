/*
 * Passes each ItemEntry on to the wrapped collector as its code(), emitting null when the entry
 * itself is null.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import ac.ItemEntry
import kotlinx.coroutines.flow.FlowCollector

class TimetableViewModelStringCollector(
    private val parent: FlowCollector<String?>
) : FlowCollector<ItemEntry?> {
    override suspend fun emit(value: ItemEntry?) {
        parent.emit(value?.code())
    }
}
