/*
 * Wraps a flow of section lists and hands each emitted list to the view model's
 * benefitTicketBannerFilterUseCase, passing only the filtered result downstream.
 */
package zallato.`fun`.myroute.viewmodel.benefit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import section.SectionManageInfo

class BannerFilterFlow(
                               private val flow: Flow<List<SectionManageInfo>>,
                               private val model: BenefitTicketViewModel
                                ) : Flow<List<SectionManageInfo>> {
    override suspend fun collect(collector: FlowCollector<List<SectionManageInfo>>)
    {
        flow.collect(
            object : FlowCollector<List<SectionManageInfo>> {
                override suspend fun emit(value: List<SectionManageInfo>) {
                    // Emission suspends until the filter returns and the collector accepts the
                    // result, so lists keep their upstream order.
                    collector.emit(model.benefitTicketBannerFilterUseCase.filter(value))
                }
            }
        )
    }
}
