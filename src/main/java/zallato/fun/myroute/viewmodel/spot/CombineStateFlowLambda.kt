/*
 * Emits true to the collector only when the eligibility check passes and the flag is set.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Fg.FlowCollector
import Ve.PurchaseEligibility

class CombineStateFlowLambda() {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, eligibility: PurchaseEligibility, flag: Boolean) {
        collector.emit(value = eligibility.isEligible() && flag)
    }
}
