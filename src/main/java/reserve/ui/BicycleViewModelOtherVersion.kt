// Another version's account checks of the bike reservation's view model (the warnings of a guest, business or unlinked
// account, by AccountType and AccountStatus, and the dialogs they name), moved as they stand out of BicycleViewModel.kt,
// whose screen shows this version's TicketReserveConfirmUiState: AccountType, AccountStatus and the warnings
// (NotificationStatus, Loading, NoCreditCard, NoAquamarine, MemberOfAgreement, Error) are in no file.
package reserve.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ticketui.NoWarning

/**
 * Turns the account type into a warning on the bike screen's state. On creation the view model
 * fetches the account type and hands it to the public updateState, which walks the account checks
 * in a fixed order inside a coroutine. Each branch calls the private overload with loading false
 * and one status. That overload copies the current bicycleScreenState value and changes only the
 * loading flag and warning that belong to the status, so each result replaces the previous
 * warning.
 */
class BicycleViewModelOtherVersion : ViewModel() {
    sealed class DialogState {
        object Payment :
            DialogState()

        object NoWebcashl :
            DialogState()

        object InitOrderInfo :
            DialogState()

        object InitReserveInfo :
            DialogState()
    }

    /**
     * Runs once per view model, right after construction. The AccountType argument picks the
     * public overload, not the private one.
     */
    init {
        viewModelScope.launch {
            updateState(accountTypeRepository.getAccountType())
        }
    }


    /**
     * The first matching branch wins. A guest or unknown account gives Error, and a business
     * account gives MemberOfAgreement. Any other non-customer gives NoCreditCard. A customer gets
     * Loading only after passing all four inner checks.
     */
    fun updateState(state: AccountType) {
        viewModelScope.launch {
            when (state) {
                is AccountType.GuestAccount, is AccountType.UnknownAccount -> {
                    updateState(false, Error)
                }

                is AccountType.BusinessAccount -> {
                    updateState(false, MemberOfAgreement)
                }

                else -> {
                    when {
                        state !is AccountType.CustomerAccount -> {

                            updateState(false, NoCreditCard)
                        }

                        else -> {
                            when {
                                // The point service and status checks come before the card check.
                                // A suspended customer with no card therefore sees NoAquamarine,
                                // not NoCreditCard.
                                !state.isLinkedPointSvc -> {

                                    updateState(false, NoAquamarine)
                                }

                                state.status == AccountStatus.SUSPENDED -> {

                                    updateState(false, NoAquamarine)
                                }

                                state.status == AccountStatus.OFFERS_ONLY -> {

                                    updateState(false, NoAquamarine)
                                }

                                !state.isCardRegistered -> {

                                    updateState(false, NoCreditCard)
                                }

                                else -> updateState(false, Loading)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading sets orderLoading and loadingWarning and leaves loading and warning as they were.
     * Every other status sets loading and warning instead. A null status, or one not listed,
     * clears the warning to NoWarning. For example, updateState(false, NoCreditCard) sets loading
     * to false and warning to NoCreditCard.
     */
    private fun updateState(loadingState: Boolean, state: NotificationStatus?) {
        val currentState = bicycleScreenState.value
        bicycleScreenState.value =
            when (state) {
                Loading ->
                    currentState.copy(
                        orderLoading = loadingState,
                        loadingWarning = Loading
                    )

                NoCreditCard ->
                    currentState.copy(
                        loading = loadingState,
                        warning = NoCreditCard
                    )

                NoAquamarine ->
                    currentState.copy(
                        loading = loadingState,
                        warning = NoAquamarine
                    )

                MemberOfAgreement ->
                    currentState.copy(
                        loading = loadingState,
                        warning = MemberOfAgreement
                    )

                Error ->
                    currentState.copy(
                        loading = loadingState,
                        warning = Error
                    )

                else ->
                    currentState.copy(
                        loading = loadingState,
                        warning = NoWarning
                    )
            }
    }

}
