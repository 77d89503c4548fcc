/*
 * Runs one of three benefit-header click actions on a BenefitTicketViewModel, picked by actionId.
 * Ids 0 and 1 launch BenefitTicketLaunchLambda in the view model's scope, which sets the
 * region-select or the my-tickets action on uiState. Id 2 reads the current ui state and the
 * ticket repository's in-use ticket notice, then writes a navigation action into uiState for the
 * fragment's action handler to run. Any other id throws IllegalArgumentException.
 */
package app.benefit.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui7.toMyTicketInfo
import benefit.ClearErrorAction
import benefit.GoToCPUsing
import benefit.GoToCatalogTicket
import benefit.GoToUsingTicket
import kotlinx.coroutines.launch
import ticket.PassType

/**
 * The benefit header's click handlers as the view model binds them (a function reference: arity, receiver, owner
 * class, method name and signature, flags, kind). Kinds 0, 1 and 2 (the in-use ticket card) are ActionFunctionRef's
 * ids 0, 1 and 2, moved here as they stand.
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
        // Id 0 passes kind 1 to the launch lambda, so it opens the region select, because ids and
        // kinds are crossed.
        0 -> {
            val vm = receiver as BenefitTicketViewModel
            vm.viewModelScope.launch(block = BenefitTicketLaunchLambda(vm, null, 1))
            Unit
        }

        // Id 1 passes kind 0, which sets the action that opens the user's tickets.
        1 -> {
            val vm = receiver as BenefitTicketViewModel
            vm.viewModelScope.launch(block = BenefitTicketLaunchLambda(vm, null, 0))
            Unit
        }

        2 -> {
            val vm = receiver as BenefitTicketViewModel
            val flow = vm.uiState
            val state = vm.uiStateFlow.value
            // While several tickets are in use, this only clears the pending action and never navigates.
            if (state.ticketInUseState.isActive) {
                // Compare-and-set retry: if uiState changes between the read and the write, the
                // loop reads again and retries, so a concurrent update is not overwritten.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(action = ClearErrorAction)))
            } else {
                val notice = vm.ticketRepository.ticketStateFlow.value
                // No action is set unless the notice exists, has a first used-ticket entry, has a
                // non-empty ticket key and has a type detail.
                if (notice != null && notice.usedTicketInfo.firstOrNull() != null) {
                    val key = notice.ticketKey
                    if (key != null && key.isNotEmpty() && notice.typeDetail != null) {
                        // For example, TICKET yields GoToUsingTicket with the notice's QR kind.
                        // CATALOG and COMMUTER_PASS carry only the ticket info, and any other type
                        // leaves the state unchanged.
                        when (PassType.Companion.from(notice.type)) {
                            PassType.TICKET -> {
                                val action = GoToUsingTicket(notice.qrKind, notice.toMyTicketInfo())
                                do {
                                    val current = flow.value
                                } while (!flow.compareAndSet(current, current.copy(action = action)))
                            }

                            PassType.CATALOG -> {
                                do {
                                    val current = flow.value
                                } while (!flow.compareAndSet(current, current.copy(action = GoToCatalogTicket(notice.toMyTicketInfo()))))
                            }

                            PassType.COMMUTER_PASS -> {
                                do {
                                    val current = flow.value
                                } while (!flow.compareAndSet(current, current.copy(action = GoToCPUsing(notice.toMyTicketInfo()))))
                            }

                            else -> Unit
                        }
                    }
                }
            }
            Unit
        }

        else -> throw IllegalArgumentException("kind $actionId")
    }
}
