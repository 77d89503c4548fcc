package app.benefit.viewmodel

import benefit.BenefitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * What the benefit header's clicks launch: kind 0 (my tickets) sets the action that opens the user's tickets, kind 1
 * (the area title) the one that opens the region select; the fragment's action handler (BenefitActionCollector) runs it.
 */
class BenefitTicketLaunchLambda(private val owner: BenefitTicketViewModel, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val action = if (kind == 0) BenefitAction.Sales else BenefitAction.SelectRegion
        owner.uiState.update { it.copy(action = action) }
    }
}
