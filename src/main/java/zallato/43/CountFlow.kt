/*
 * Flow that turns each upstream item list into its count of checked items, through CountCollector.
 */
package zallato.`43`

import collectionitem.TokenRetryHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountFlow(
    private val upstream: Flow<List<TokenRetryHelper>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CountCollector(collector))
    }
}
