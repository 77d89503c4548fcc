package zallato.`43`

import collectionitem.TokenRetryHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector converting the list of items to the number of checked items.
 */
class CountCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<List<TokenRetryHelper>> {
    override suspend fun emit(value: List<TokenRetryHelper>) {
        // An empty list yields zero, so every list emission produces a count.
        val count = value.count { it.isChecked }
        downstream.emit(count)
    }
}
