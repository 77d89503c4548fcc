/*
 * Maps a flow of ticket states to their category lists; the safe call means a state whose
 * categories() is null produces no emission.
 */
package zallato.`fun`.myroute.viewmodel.benefit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.CategoryItem
import usecase.BenefitTicketState

class CategoryListFlow(private val flow: Flow<BenefitTicketState>) : Flow<List<CategoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryItem>>) {
        flow.collect(
            object : FlowCollector<BenefitTicketState> {
                override suspend fun emit(value: BenefitTicketState) {
                    // Each non-null list is forwarded as is, with no filtering.
                    value.categories()?.also { collector.emit(it) }
                }
            }
        )
    }
}
