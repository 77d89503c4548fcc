package reserve.ui

import app.auth.AccountTypeStore as AccountTypeRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bicycle.BicycleReservedData
import app.messaging.MultiTypeHolder as DocomoBSBicycleRepository
import app.ticket5.PaymentDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navargs.DocomoBSBicycleInfo
import app.ticket8.GmoPaymentClient as PaymentRepository
import reservation.MessageError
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
                isLoading = false,
                dialog = NoWarning
            )
        )

    val bicycleScreenStateFlow = bicycleScreenState.asStateFlow()

    /** The screen's state as its handlers change it (the payment warning and its dismissal). */
    val uiState: MutableStateFlow<TicketReserveConfirmUiState> get() = bicycleScreenState

    /** True while a reservation request is on its way. */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    /** True once the bike is reserved, so that it is not reserved twice. */
    private val orderState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val orderStateFlow = orderState.asStateFlow()

    /** The reservation's outcome for the screen to carry out; ReserveNavigationEvent once it is handled. */
    private val pageState: MutableStateFlow<ReserveResult> = MutableStateFlow(ReserveNavigationEvent)
    val pageStateFlow = pageState.asStateFlow()

    /** The payment means of the port's pay-means code, as the payment service gives them (null until loaded). */
    private val payment = MutableStateFlow<PaymentDto?>(null)
    val paymentInfo: StateFlow<PaymentDto?> = payment.asStateFlow()

    init {
        viewModelScope.launch {
            payment.value = paymentRepository.fetchPaymentDetails(bicycleSession.bicyclePortInfo.payMeansCode)
        }
    }

    /**
     * The bike's pre-reservation at the bike share: a payment page to pass first (a redirect), or an order that is then
     * placed at once; a refusal carries the server's message.
     */
    suspend fun reserveTicket(bizCompanyCd: String, bikeId: String, portId: String) {
        loadingState.value = true
        val result = docomoBSBicycleRepository.postBicycleReservation(bizCompanyCd, bikeId, portId)
        loadingState.value = false
        val redirectUrl = result.redirectUrl
        when {
            !result.isSuccess -> updateState(FailedResult(MessageError(result.procMsg.orEmpty())))
            !redirectUrl.isNullOrEmpty() -> updateState(RedirectResult(redirectUrl, result.orderNo))
            else -> submitOrder(bikeId, bicycleSession.bicycleInfo.bikeCSAType, null, result.orderNo.orEmpty())
        }
    }

    /**
     * Sets loading, reserves the bike under the order, then clears loading; the reserved bike's business name, or the
     * server's refusal, is the page's result.
     */
    fun submitOrder(
        bikeId: String,
        bikeCSAType: String,
        atTicketCsa: Boolean?,
        orderNo: String
    ) {
        viewModelScope.launch {
            loadingState.value = true
            val result = docomoBSBicycleRepository.getBicycleReservation(bikeId, orderNo, bikeCSAType, atTicketCsa)
            loadingState.value = false
            val reserved = result.data as BicycleReservedData?
            if (result.isSuccess && reserved != null) {
                orderState.value = true
                updateState(SuccessResult(reserved.bikeBizName))
            } else {
                updateState(FailedResult(MessageError(result.errorMsg.orEmpty())))
            }
        }
    }

    /** The page's result, or ReserveNavigationEvent once the screen has carried it out. */
    fun updateState(result: ReserveResult) {
        pageState.value = result
    }
}
