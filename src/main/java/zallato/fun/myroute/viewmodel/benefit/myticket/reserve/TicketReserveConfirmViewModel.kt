/*
 * Drives a reservation confirmation screen. On creation it fetches payment means for the port
 * named in the navigation arguments and publishes them as the reserve info, which later calls
 * read. reserveTicket either fills the form from that info or calls the ticket API, and on one
 * success branch it chains into reserveBicycle for a second request. Both requests report their
 * outcome only through navigationFlow, and the loading and submitting flags are raised around each
 * request.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.reserve

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.AppStateHelper
import base.BaseViewModel
import form.FormAction
import form.FormState
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.data.repository.BicycleRepository
import zallato.`fun`.myroute.data.repository.PaymentRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ReserveInfo
import ticket.BicycleReservedData

/**
 * TicketReserveConfirmViewModel
 *
 * Handles the reservation confirmation screen logic and state
 * - Ticket reservation API call (Workflow 1 decision logic)
 * - Bicycle reservation API call (Workflow 2 actual reservation)
 * - Payment information loading
 * - Form state
 * - Navigation state management
 */
class TicketReserveConfirmViewModel(
    private val docomoBSBicycleRepository: BicycleRepository,
    private val paymentRepository: PaymentRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    // Navigation arguments
    private val args: ReserveArgs = ReserveArgs.fromSavedStateHandle(savedStateHandle)

    // Form state
    private val _formState = MutableStateFlow(FormState())
    val formStateFlow: StateFlow<FormState> = _formState.asStateFlow()

    // UI State
    private val _reserveInfoStateFlow = MutableStateFlow<ReserveInfo?>(null)
    /**
     * Null until loadPaymentInfo finishes, or if the fetch returns null; reserveTicket and
     * getCreditCardPaymentInfo read its current value, so an earlier call sees null.
     */
    val reserveInfoFlow: StateFlow<ReserveInfo?> = _reserveInfoStateFlow.asStateFlow()

    private val _loadingFlow = MutableStateFlow(false)
    /**
     * Set only in loadPaymentInfo: true when the loaded info has a non-empty status text, false
     * otherwise, independent of setLoading.
     */
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    private val _submittingFlow = MutableStateFlow(false)
    /**
     * True while a ticket or bicycle request runs, set before and cleared after the repository
     * call in each workflow.
     */
    val submittingFlow: StateFlow<Boolean> = _submittingFlow.asStateFlow()

    // Navigation events
    private val _navigationFlow =
        MutableStateFlow<ReserveScreenState>(ReserveScreenState.ReserveIdle)
    /**
     * A StateFlow keeps only the latest value and skips an emission equal to the current one, so a
     * repeated equal state reaches collectors once.
     */
    val navigationFlow: StateFlow<ReserveScreenState> = _navigationFlow.asStateFlow()

    init {
        // Initialize with payment information
        loadPaymentInfo()
    }

    /**
     * Resets the form state with a clear action
     */
    fun clearFormError() {
        _formState.update { it.reduce(FormAction.FormClearAction) }
    }

    /**
     * Workflow 1: Ticket reservation
     */
    fun reserveTicket(bizCompanyCd: String, bikeId: String, portId: String) {
        // 1. Log reservation attempt
        AnalyticsLogger.logEvent(
            "tap_otoku_ticket_detail_reserve",
            args.bizInfo().getBizName(),
            args.portInfo().getPortName(),
            args.bizInfo().getBizGroupName(),
            _reserveInfoStateFlow.value?.statusText() ?: "",
            AppStateHelper.memberId()
        )

        // 2. If bike name and number are both present, update the form state and stop
        val reserveInfo = _reserveInfoStateFlow.value
        // If the reserve info is still null, both values are null and the early exit is skipped.
        val master = reserveInfo?.bikeName()
        val visa = reserveInfo?.bikeNo()
        // Example: bike name "A" and number "12" give FormValueChanged("A", "12") with no API call
        // and no flag changes, while a null or empty value in either falls through to the request.
        if (!master.isNullOrEmpty() && !visa.isNullOrEmpty()) {
            _formState.update {
                it.reduce(
                    FormAction.FormValueChanged(
                        reserveInfo?.bikeName() ?: "",
                        reserveInfo?.bikeNo() ?: "",
                    )
                )
            }
            return
        }

        // 3. Call ticket reservation API
        viewModelScope.launch {
            setLoading(true)
            _submittingFlow.emit(true)
            val reservationResponse = docomoBSBicycleRepository.reserveTicket(
                bizCompanyCd = bizCompanyCd,
                bikeId = bikeId,
                portId = portId
            )
            // This local shadows the bikeId parameter, so from here on bikeId means the value
            // returned by the API.
            val bikeId = reservationResponse.bikeId()
            val bikeCSAType = reservationResponse.bikeCsaType()
            // 4. Handle response based on bikeId presence
            when {
                // Case 1: bikeId present - navigate
                reservationResponse.isSuccess() && !bikeId.isNullOrEmpty() -> {
                    // Case order matters. Example: a success with bikeId "" and bikeCsaType "X"
                    // fails this case, also fails the next because "" is not null, and reaches the
                    // result code check. Case 2 passes the bike id and type from the arguments,
                    // with the response type as orderNo.
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveNavigate(bikeId, bikeCSAType)
                    )

                }

                // Case 2: bikeId absent but bikeCsaType present - proceed to actual reservation
                reservationResponse.isSuccess() && bikeId == null && bikeCSAType != null -> {
                    // Proceed to actual bicycle reservation (Workflow 2)
                    reserveBicycle(
                        args.bikeInfo().getBikeId(),
                        args.bikeInfo().getBikeCSAType(),
                        orderNo = bikeCSAType
                    )
                }

                // Case 3: Other scenarios - error handling
                reservationResponse.resultCode() == "4" -> {
                    // Result code "4" is checked only after both success cases fail.
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveErrorState(
                            ReserveScreenState.ReserveErrorType.ServerError(
                                reservationResponse.errorMessage()
                            )
                        )
                    )
                }

                else -> {
                    // Everything else, including a success response that matched neither earlier
                    // case, becomes NetworkError.
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveErrorState(
                            ReserveScreenState.ReserveErrorType.NetworkError(
                                reservationResponse.errorMessage()
                            )
                        )
                    )
                }
            }
            // In case 2 reserveBicycle launches its own coroutine, so its request is not awaited
            // before these flags are cleared; it sets and clears the same flags itself.
            setLoading(false)
            _submittingFlow.emit(false)
        }

    }

    /**
     * Workflow 2: Actual bicycle reservation (execution stage)
     */
    fun reserveBicycle(
        bikeId: String,
        bikeCSAType: String,
        creditCard: Boolean? = null, orderNo: String
    ) {
        // creditCard defaults to null and reserveTicket never sets it.
        viewModelScope.launch {
            _submittingFlow.emit(true)
            setLoading(true)
            val reservationResponse = docomoBSBicycleRepository.reserveBicycle(
                bikeId = bikeId,
                orderNo = orderNo,
                bikeCSAType = bikeCSAType,
                creditCard = creditCard
            )
            // Success is tested first, so a successful response never reaches the code() or
            // resultCode() checks.
            when {
                reservationResponse.isSuccess() -> {
                    // Reservation successful
                    val rec = reservationResponse.data() as BicycleReservedData
                    // The cast requires a successful response to carry BicycleReservedData; any
                    // other payload throws ClassCastException inside the coroutine.
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveConfirmed(rec.getBikeBizName())
                    )
                }

                // For code "002" the navigation state stays as it was, and only the flags below
                // are reset.
                reservationResponse.code() == "002" -> {
                    // Code 002: no navigation update
                }

                // Same mapping as in reserveTicket, but the text comes from message() rather than
                // errorMessage().
                reservationResponse.resultCode() == "4" -> {
                    // Server error
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveErrorState(
                            ReserveScreenState.ReserveErrorType.ServerError(
                                reservationResponse.message()
                            )
                        )
                    )

                }

                else -> {
                    // Network error
                    _navigationFlow.emit(
                        ReserveScreenState.ReserveErrorState(
                            ReserveScreenState.ReserveErrorType.NetworkError(
                                reservationResponse.message()
                            )
                        )
                    )
                }
            }
            setLoading(false)
            _submittingFlow.emit(false)
        }
    }

    /**
     * Get credit card payment information
     */
    fun getCreditCardPaymentInfo(): CreditCardPaymentInfo? {
        // Null when the reserve info is not loaded yet or has no payment means.
        val paymentMeans = _reserveInfoStateFlow.value?.paymentMeans() ?: return null
        // Only the first card is used; a null or empty card list also yields null.
        val firstCard = paymentMeans.cards()?.firstOrNull() ?: return null

        return CreditCardPaymentInfo(
            cardNumber = firstCard.cardNo(),
            expiryDate = firstCard.expiry(),
            cardHolderName = firstCard.holderName()
        )
    }
    /**
     * Loads payment information for the port's payment means
     */
    fun loadPaymentInfo() {
        viewModelScope.launch {
            setLoading(true)
            val paymenentInfoList = paymentRepository.fetchPaymentMeans(payMeansCode = args.portInfo().getPayMeansCode())
            _reserveInfoStateFlow.emit(paymenentInfoList)
            // The same object, even when null, is also stored through AppStateHelper right after
            // it is published.
            AppStateHelper.saveReserveInfo(paymenentInfoList)
            // A null result makes the safe call yield null, which isNullOrEmpty treats as empty,
            // so false is emitted.
            if(!paymenentInfoList?.statusText().isNullOrEmpty())
            {
                _loadingFlow.emit(true)
            } else {
                _loadingFlow.emit(false)
            }
            setLoading(false)
        }
    }

    /**
     * Updates the navigation state
     */
    fun publishNavigation(state: ReserveScreenState) {
        // Emission happens inside a coroutine, so the new state arrives asynchronously, and a
        // state equal to the current one produces no update.
        viewModelScope.launch {
            _navigationFlow.emit(state)
        }
    }
}
