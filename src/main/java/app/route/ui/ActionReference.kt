/*
 * Dispatches a zero-argument function reference by an integer kind, so one class can stand in for
 * many bound member calls on view models, fragments and click debouncers. Each instance carries
 * its target in the inherited receiver, and invoke casts that receiver to the type its kind
 * expects, so a kind paired with the wrong receiver fails with a ClassCastException. Most branches
 * either update a view model's uiState flow in place or launch one suspend call in its
 * viewModelScope and return without waiting. Kind 3 builds two more instances, kinds 4 and 5, as
 * the confirm and dismiss actions of a removal dialog.
 */
package app.route.ui

import analytics.EventLogger
import androidx.lifecycle.viewModelScope
import app.benefit.ui.BenefitCouponContentsFragment
import app.benefit.ui.BenefitReserveFragment
import app.benefit.ui.BenefitTempoContentsFragment
import app.benefit.ui.BenefitTicketContentsFragment
import app.mapcontrols.ConfirmRemoveDialog
import app.mapcontrols.HiddenDialog
import app.ui.compose5.ClickDebouncer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.detail.MyCollectionViewModel
import ticket.detail.MyTicketDetailViewModel
import ticket.detail.TicketDetailViewModel3
import app.account.settings.AuthCodeViewModel
import app.account.settings.SecretNumberViewModel
import threeds.Ticket3dsViewModel
import timber.log.Timber
import verification.IdleAction
import verification.SubmittingAction

/**
 * The first six arguments go unchanged to FunctionReferenceImpl and describe the referenced
 * member: its owner class, name and JVM signature. Only kind is kept here, and it selects the
 * branch that invoke runs.
 */
class ActionReference(
    arity: Int, // 0
    receiver: Any?, // 1
    ownerClass: Class<*>, // 2
    name: String, // 3
    signature: String, // 4
    flags: Int, // 5
    val kind: Int // 6
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    /**
     * Runs the member this reference points at; [kind] selects which.
     */
    override fun invoke(): Any? {
        // Every branch except 19 to 22 returns Unit. Those four return the current inputData value
        // of a fragment's view model instead.
        return when (kind) {
            0 -> {
                (receiver as ClickDebouncer).handleClick()
                Unit
            }

            1 -> {
                val viewModel = receiver as MyCollectionViewModel
                // The tap is logged before the list switches into edit mode. update applies the
                // copy against the latest state, even if other writers change it at the same time.
                EventLogger.logEvent(Timber.Forest, arrayOf(), "tap_buy_later_edit", emptyMap<String, Any>())
                viewModel.uiState.update { current ->
                    current.copy(isEditMode = true)
                }
                Unit
            }

            2 -> {
                val viewModel = receiver as MyCollectionViewModel
                // Leaving edit mode clears the checked items in the same update, so no selection
                // carries over into the next edit session.
                viewModel.uiState.update { current ->
                    current.copy(
                        removeRentaTixChecklist = emptyList(),
                        isEditMode = false
                    )
                }
                Unit
            }

            3 -> {
                val viewModel = receiver as MyCollectionViewModel
                EventLogger.logEvent(Timber.Forest, arrayOf(), "tap_buy_later_edit_delete", emptyMap<String, Any>())
                // The dialog's count comes from state rather than uiState and is fixed when the
                // dialog is built. With 3 items checked, the dialog shows 3 even if the checklist
                // changes later. Confirm runs kind 4 and dismiss runs kind 5, both on this same
                // view model.
                viewModel.uiState.update { current ->
                    current.copy(
                        dialog = ConfirmRemoveDialog(
                            viewModel.state.value.removeRentaTixChecklist.size,
                            ActionReference(
                                0, viewModel, MyCollectionViewModel::class.java,
                                "removeChecklist", "removeChecklist()V", 0, 4
                            ),
                            ActionReference(
                                0, viewModel, MyCollectionViewModel::class.java,
                                "closeDialog", "closeDialog()V", 0, 5
                            )
                        )
                    )
                }
                Unit
            }

            4 -> {
                val viewModel = receiver as MyCollectionViewModel
                // When isLoading is already true, nothing is launched, so confirming again during
                // a load starts no second deletion.
                if (!viewModel.uiState.value.isLoading) {
                    viewModel.viewModelScope.launch {
                        viewModel.deleteCheckedItems()
                    }
                }
                Unit
            }

            5 -> {
                (receiver as MyCollectionViewModel).uiState.update { state ->
                    state.copy(dialog = HiddenDialog)
                }
                Unit
            }

            6 -> {
                val viewModel = receiver as TicketDetailViewModel3
                // This branch toggles. If the ticket is already isRentaTix, it is deleted and the
                // tap is tracked as false. Otherwise performUpdateRentaTix runs and the tap is
                // tracked as true. Tracking runs right after launch, before the suspend call
                // finishes, so it records the tap, not the result.
                if (viewModel.uiStateFlow.value.isRentaTix) {
                    viewModel.viewModelScope.launch {
                        viewModel.deleteRentaTix()
                    }
                    viewModel.trackRentaTixTap(false)
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.performUpdateRentaTix()
                    }
                    viewModel.trackRentaTixTap(true)
                }
                Unit
            }

            // Kinds 7, 8 and 9 differ only in which reference they came from. Each one resets the
            // same view model's error state.
            7, 8, 9 -> {
                (receiver as MyTicketDetailViewModel).resetErrorState()
                Unit
            }

            10 -> {
                (receiver as ClickDebouncer).handleClick()
                Unit
            }

            11, 12 -> {
                (receiver as AuthCodeViewModel).resetDialog()
                Unit
            }

            13 -> {
                (receiver as SecretNumberViewModel).uiState.update { current ->
                    current.copy(action = IdleAction(null))
                }
                Unit
            }

            14 -> {
                val viewModel = receiver as SecretNumberViewModel
                // Loading and SubmittingAction are set before submit is launched, so the state
                // already shows a submission while submit is still suspended.
                viewModel.uiState.update { current ->
                    current.copy(
                        isLoading = true,
                        action = SubmittingAction
                    )
                }
                viewModel.viewModelScope.launch {
                    viewModel.submit()
                }
                Unit
            }

            // Kinds 15 to 18 each launch a single suspend call on a Ticket3dsViewModel and return
            // at once.
            15 -> {
                val viewModel = receiver as Ticket3dsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.show3dsAuthDialog()
                }
                Unit
            }

            16 -> {
                val viewModel = receiver as Ticket3dsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.fetchStatus()
                }
                Unit
            }

            17 -> {
                val viewModel = receiver as Ticket3dsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.waitI201302empty()
                }
                Unit
            }

            18 -> {
                val viewModel = receiver as Ticket3dsViewModel
                viewModel.viewModelScope.launch {
                    viewModel.statusReserved()
                }
                Unit
            }

            19 -> {
                val fragment = receiver as BenefitCouponContentsFragment
                // Kinds 19 to 22 read the view model through the fragment's holder and return its
                // inputData value to the caller.
                val benefitViewModel = fragment.detailViewModel.value
                benefitViewModel.inputData.value
            }

            20 -> {
                val fragment = receiver as BenefitReserveFragment
                val benefitViewModel = fragment.reserveViewModel.value
                benefitViewModel.inputData.value
            }

            21 -> {
                val fragment = receiver as BenefitTempoContentsFragment
                val benefitViewModel = fragment.tempoViewModel.value
                benefitViewModel.inputData.value
            }

            22 -> {
                val fragment = receiver as BenefitTicketContentsFragment
                val benefitViewModel = fragment.ticketViewModel.value
                benefitViewModel.inputData.value
            }

            // Kinds 0, 10, 23 to 28 and any unlisted kind all call handleClick on a ClickDebouncer
            // receiver.
            23, 26, 27, 28 -> {
                (receiver as ClickDebouncer).handleClick()
                Unit
            }

            24, 25 -> {
                (receiver as ClickDebouncer).handleClick()
                Unit
            }

            else -> {
                (receiver as ClickDebouncer).handleClick()
                Unit
            }
        }
    }
}
