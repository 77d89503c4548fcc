/*
 * Maps a flow of ticket states to the section lists they hold, emitting nothing for a state whose
 * sectionInfos() is null.
 */
package zallato.`fun`.myroute.viewmodel.benefit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import section.SectionManageInfo
import usecase.BenefitTicketState

class BannerListFlow(private val flow: Flow<BenefitTicketState>) : Flow<List<SectionManageInfo>> {
    override suspend fun collect(collector: FlowCollector<List<SectionManageInfo>>) {
        flow.collect(
            object : FlowCollector<BenefitTicketState> {
                override suspend fun emit(value: BenefitTicketState) {
                    // A skipped state leaves a downstream stateIn holding its previous list.
                    value.sectionInfos()?.also { collector.emit(it) }
                }
            }
        )
    }
}
