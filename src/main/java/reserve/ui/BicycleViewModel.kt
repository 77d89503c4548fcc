package reserve.ui

import app.auth.AccountTypeStore as AccountTypeRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messaging.MultiTypeHolder as DocomoBSBicycleRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navargs.DocomoBSBicycleInfo
import app.ticket8.GmoPaymentClient as PaymentRepository
import ticketui.NoWarning
import ticketui.TicketReserveConfirmUiState

/**
 * 自転車関連のデータ・UI状態を管理するViewModel
 */
class BicycleViewModel(
    val docomoBSBicycleRepository: DocomoBSBicycleRepository,
    val paymentRepository: PaymentRepository,
    val accountTypeRepository: AccountTypeRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val bicycleSession = DocomoBSBicycleInfo.fromSavedStateHandle(savedStateHandle)

    private val bicycleScreenState: MutableStateFlow<TicketReserveConfirmUiState> =
        MutableStateFlow(
            TicketReserveConfirmUiState(
                isReserve = false,
                warning = NoWarning
            )
        )

    /**
     * Dialogs the screen can show. A null in dialogState means no dialog.
     */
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

    val bicycleScreenStateFlow = bicycleScreenState.asStateFlow()
    private val dialogState = MutableStateFlow<DialogState?>(null)
    val dialogStateFlow = dialogState.asStateFlow()
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    private val orderState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val orderStateFlow = orderState.asStateFlow()

    private val pageState: MutableStateFlow<Facility> = MutableStateFlow(Facility)
    val pageStateFlow = pageState.asStateFlow()

    /**
     * The warning is worked out from the account type once, when the ViewModel is created.
     */
    init {
        viewModelScope.launch {
            updateState(accountTypeRepository.getAccountType())
        }
    }


    /**
     * Sets loading, reserves, then clears loading. The repository is given the mutable loading and
     * screen flows, so it can change them while the call runs.
     */
    fun submitOrder(
        bikeId: String,
        bikeCSAType: String,
        atTicketCsa: Boolean?,
        orderNo: String
    ) {
        viewModelScope.launch {
            updateState(true, null)

            with(
                docomoBSBicycleRepository.reserveBicycle(
                    bikeId,
                    bikeCSAType,
                    atTicketCsa,
                    orderNo,
                    paymentRepository,
                    loadingState,
                    bicycleScreenState
                )
            ) {
                // Runs after reserveBicycle returns without reading its result. A null status
                // resets loading to false and warning to NoWarning.
                updateState(false, null)
            }
        }
    }


    /**
     * Order of checks decides the warning. Guest or unknown gives Error and business gives
     * MemberOfAgreement. Any other non-customer gives NoCreditCard. A customer without the point
     * link, or SUSPENDED, or OFFERS_ONLY gives NoAquamarine before the card check. Only a fully
     * eligible customer reaches Loading.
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
     * Copies the current state. Loading writes orderLoading and loadingWarning, and every other
     * status writes loading and warning. Null or any unlisted status clears the warning to
     * NoWarning.
     */
    private fun updateState(loadingState: Boolean, state: NotificationStatus?) {
        val currentState = bicycleScreenState.value
        bicycleScreenState.value =
            when (state) {
                // Leaves loading and warning untouched, so a warning set earlier is kept.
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
