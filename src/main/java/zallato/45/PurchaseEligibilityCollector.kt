/*
 * Emits whether purchase is allowed, which is true only when the eligibility reports available and
 * the enabled switch is on.
 */
package zallato.`45`

import purchase.PurchaseEligibility
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseEligibilityCollector {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>, eligibility: PurchaseEligibility, enabled: Boolean) {
        val allow = eligibility.isAvailable() && enabled
        flowCollector.emit(allow)
    }

}
