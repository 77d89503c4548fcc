/*
 * Maps each ticket state to the TicketSectionItem entries among its section items, dropping
 * entries of any other type.
 */
package zallato.`fun`.myroute.viewmodel.benefit

import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.BenefitTicketState

class TicketSectionItemFlow(private val flow: Flow<BenefitTicketState>) : Flow<List<TicketSectionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TicketSectionItem>>) {
        flow.collect(
            object : FlowCollector<BenefitTicketState> {
                override suspend fun emit(value: BenefitTicketState) {
                    // Unlike the category and banner flows, every state emits here, so a state
                    // without ticket items yields an empty list.
                    collector.emit(value.sectionItems().filterIsInstance<TicketSectionItem>())
                }
            }
        )
    }
}
