package app.benefit.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The benefit header's click handlers as the view model binds them (a function reference: arity, receiver, owner
 * class, method name and signature, flags, kind). Kinds 0 and 1 are ActionFunctionRef's ids 0 and 1, moved here as
 * they stand; kind 2 (the in-use ticket card) stays there: it waits on PassType, TicketMappingUtils.toMyTicketInfo
 * and ClearErrorAction, which no file holds, and throws here.
 */
class TicketClickReference(
    private val arity: Int,
    private val receiver: Any,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() = when (actionId) {
        0 -> {
            val vm = receiver as BenefitTicketViewModel
            // Ids 0 and 1 differ only in the kind passed to BenefitTicketLaunchLambda: 1 here, 0
            // below.
            vm.viewModelScope.launch(block = BenefitTicketLaunchLambda(vm, null, 1))
            Unit
        }

        1 -> {
            val vm = receiver as BenefitTicketViewModel
            vm.viewModelScope.launch(block = BenefitTicketLaunchLambda(vm, null, 0))
            Unit
        }

        else -> throw IllegalArgumentException("kind $actionId")
    }
}
