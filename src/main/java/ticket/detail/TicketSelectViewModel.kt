/*
 * Holds the state of the ticket purchase screen and runs the purchase. The ticket comes from the
 * navigation arguments in the SavedStateHandle and seeds both priceState and ticketState. The UI
 * reads read-only StateFlow views, while this class and its launched lambdas write the
 * MutableStateFlows. Construction launches two CampaignListLambda coroutines, and each public
 * action launches one more in viewModelScope. payToPurchase chains the token, request and purchase
 * calls, reports the outcome through orderNoState, navigationState, dialogState or
 * purchaseResultState, and keeps isPurchasing true until it ends.
 */
package ticket.detail

import app.auth.AccountTypeStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import campaign.CampaignRepository
import app.shared.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.PerfLogger
import mapping.StateMapper
import app.ticket.ui.TicketBuyingFragmentArgs
import app.ticket5.PaymentDto
import ticket.ui.CampaignUnavailable
import ticket.ui.NoAction as TicketBuyingAction
import ticket.ui.TicketBuyingUiState
import app.ticket8.GmoPaymentClient
import app.ticket8.PaymentMethod
import app.ticket8.PopupPreferences
import app.ticket8.TicketRepository
import sharing.SharingStrategies
import usecase.TicketPurchase3dsUseCase
import app.ticket.data2.TicketRepositoryAdapter
import ticket.detail.PaymentEventIdle as ClearAction
import ticket.detail.PaymentUiIdle as CampaignRequest
import ticket.detail.PaymentUiIdle as LoadPassDetailContinuation

/**
 * The dependencies are internal, so module code such as the lambdas that receive this instance can
 * reach them.
 */
internal class TicketSelectViewModel(
    savedStateHandle: SavedStateHandle,
    internal val errorHandler: ErrorHandler,
    internal val inAppReviewRepository: PopupPreferences,
    internal val campaignRepository: CampaignRepository,
    internal val ticketRepository: TicketRepository,
    internal val ticketPurchase3dsUseCase: TicketPurchase3dsUseCase,
    internal val ticketPurchasePayPayUseCase: TicketRepositoryAdapter,
    internal val paymentRepository: GmoPaymentClient,
    internal val accountTypeRepository: AccountTypeStore,
) : DebouncedClickView() {

    /**
     * Read once at construction, so the ticketType sent by payToPurchase always comes from the
     * navigation arguments.
     */
    val selectionParams: TicketBuyingFragmentArgs =
        TicketBuyingFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts from the ticket's own price, with two null fields and the TicketBuyingAction and
     * CampaignUnavailable values. payToPurchase later reads totalPrice, ticketDetailAmountList and
     * selectedCampaign from it.
     */
    internal val priceState = MutableStateFlow(
        TicketBuyingUiState(
            selectionParams.ticket.ticketPrice,
            null,
            null,
            TicketBuyingAction,
            CampaignUnavailable,
        ),
    )

    val priceStateFlow: StateFlow<TicketBuyingUiState> = priceState.asStateFlow()

    /**
     * stateIn keeps this derived flow in viewModelScope, and TicketBuyingAction is its value until
     * StateMapper first emits.
     */
    val totalAmountState: StateFlow<TicketBuyingAction> =
        StateMapper(priceState, 19).stateIn(viewModelScope, SharingStrategies.whileSubscribed(2), TicketBuyingAction)

    /**
     * Uses the same pattern as totalAmountState with the other StateMapper argument, and starts at
     * CampaignUnavailable.
     */
    val canPurchaseState: StateFlow<CampaignUnavailable> =
        StateMapper(priceState, 20).stateIn(viewModelScope, SharingStrategies.whileSubscribed(2), CampaignUnavailable)

    /**
     * Kept apart from selectionParams so it can be replaced; payToPurchase builds its request from
     * this flow, not from the argument.
     */
    val ticketState = MutableStateFlow(
        selectionParams.ticket,
    )
    val isLoading = MutableStateFlow(false)
    /**
     * Null until it is set; payToPurchase takes the first card flagged selected, and
     * getPaymentMethodLabel reads selectedContent from it.
     */
    val creditCardState = MutableStateFlow<PaymentDto?>(null)
    /**
     * NONE until a method is chosen; the purchase sends a null payMeansCode as an empty string.
     */
    val paymentMethodState = MutableStateFlow(PaymentMethod.NONE)
    val errorMessageState = MutableStateFlow<String?>(null)
    /**
     * Holds a (detailCode, message) Pair when the token or the purchase is refused.
     */
    val purchaseResultState = MutableStateFlow<Any?>(null)
    /**
     * The finally block in payToPurchase clears this on every exit, including the early return and
     * exceptions.
     */
    val isPurchasing = MutableStateFlow(false)
    /**
     * Changed by this class and its purchase lambdas; the UI sees the read-only view below.
     */
    internal val dialogState = MutableStateFlow<Any>(ClearAction)
    val dialogStateFlow: StateFlow<Any> = dialogState.asStateFlow()
    val isBusy = MutableStateFlow(false)
    /**
     * payToPurchase sets this only when a purchase succeeds with a start URL, so a later failure
     * leaves the earlier value in place.
     */
    val orderNoState = MutableStateFlow<String?>(null)
    val redirectState = MutableStateFlow<Any?>(null)
    /**
     * CampaignRequest and LoadPassDetailContinuation are aliases of the same PaymentUiIdle value,
     * so this flow starts at the value startPayPayPurchase writes.
     */
    val navigationState = MutableStateFlow<Any?>(CampaignRequest)
    val navigationStateFlow: StateFlow<Any?> = navigationState.asStateFlow()

    init {
        // The two coroutines differ only in their last argument; launch does not wait, so they run
        // concurrently with no fixed order of completion.
        viewModelScope.launch(block = CampaignListLambda(this, null, 5))
        viewModelScope.launch(block = CampaignListLambda(this, null, 0))
    }

    fun startPurchase(orderNo: String) {
        viewModelScope.launch(block = FetchResultLambda(this, orderNo, null, 0))
    }

    fun startPayPayPurchase(orderNo: String) {
        // Set back to the idle value before the fetch starts, so collectors no longer hold a
        // previous OpeningPayPayUrl.
        navigationState.value = LoadPassDetailContinuation
        // Same lambda as startPurchase; only the last argument differs.
        viewModelScope.launch(block = FetchResultLambda(this, orderNo, null, 1))
    }

    /**
     * The purchase: the payment service's token for the total, then the purchase with the selected payment method; the
     * purchase's start URL opens the payment service's page (OpeningRedirectUrl; for PayPay its payment check,
     * OpeningPayPayUrl, as the purchase's PayPay flow does). A refused token or purchase publishes its detail code and
     * message (purchaseResultState).
     */
    fun payToPurchase() {
        viewModelScope.launch {
            // Set before any network call, so it stays true for the whole attempt.
            isPurchasing.value = true
            try {
                val ticket = ticketState.value
                // The total is read once. The request below reads priceState.value again for the
                // price list and campaign.
                val amount = priceState.value.totalPrice
                // For example, a total of 1200 gets a token for 1200, and the same value is sent
                // below as the string "1200".
                val token = ticketRepository.generateTicketPurchaseToken(amount)
                // An empty token signals refusal; return@launch still runs the finally block.
                if (token.token.isEmpty()) {
                    purchaseResultState.value = token.detailCode to token.errorMessage
                    return@launch
                }
                // Null when no card data is set or no card is selected, which also makes the seq
                // argument null.
                val card = creditCardState.value?.gmo?.cards?.firstOrNull { it.selected }
                val request = ticketRepository.requestTicketPurchase(
                    ticket.copy(ticketPrice = priceState.value.ticketDetailAmountList), amount.toString(),
                    paymentMethodState.value.payMeansCode.orEmpty(), card?.seq?.toString(), selectionParams.ticketType,
                    priceState.value.selectedCampaign, getPaymentMethodLabel(this@TicketSelectViewModel), token.token,
                )
                val result = ticketRepository.purchaseTicket(request)
                val startUrl = result.startUrl
                // A successful result without a startUrl is treated like a refusal and publishes
                // its detail code and message.
                if (result.isSuccess && startUrl != null) {
                    orderNoState.value = result.orderNo
                    // PayPay goes through navigationState and turns a null orderNo into an empty
                    // string; every other method goes through dialogState and keeps orderNo
                    // nullable.
                    if (paymentMethodState.value == PaymentMethod.PAYPAY) navigationState.value = OpeningPayPayUrl(startUrl, result.orderNo.orEmpty())
                    else dialogState.value = OpeningRedirectUrl(startUrl, result.orderNo)
                } else {
                    purchaseResultState.value = result.detailCode to result.errorMsg
                }
            } finally {
                isPurchasing.value = false
            }
        }
    }

    fun showNumberOfTicketsPage() {
        // Returns at once; the work runs in a CampaignListLambda coroutine in viewModelScope.
        viewModelScope.launch(block = CampaignListLambda(this, null, 3))
    }

    /** The coupon row: the campaigns for the counted tickets, which the purchase shows in its coupon sheet (ShowCouponList). */
    fun showCouponList() {
        viewModelScope.launch(block = CampaignListLambda(this, null, 2))
    }

    fun showPaymentPage() {
        // Like the other entry points, this only launches a CampaignListLambda with its own last
        // argument.
        viewModelScope.launch(block = CampaignListLambda(this, null, 4))
    }

    companion object {
        // A credit card is labelled by the first word of its selected text.
        fun getPaymentMethodLabel(viewModel: TicketSelectViewModel): String {
            // The when lists every PaymentMethod case with no else, so each case must return a
            // label.
            return when (viewModel.paymentMethodState.value) {
                // For example, selectedContent "VISA 1234" gives "VISA"; a null card state or null
                // content gives an empty string.
                PaymentMethod.CREDIT_CARD -> viewModel.creditCardState.value?.selectedContent?.split(" ")?.first().orEmpty()
                PaymentMethod.TOYOTA_WALLET -> "TOYOTA Wallet"
                PaymentMethod.PAYPAY -> "PayPay"
                PaymentMethod.NONE -> ""
            }
        }

        fun logAuthenticationFailed(viewModel: TicketSelectViewModel, proccode: String, procmessage: String) {
            val trackingDataDialog = mapOf(
                "proccode" to proccode,
                "procmessage" to procmessage,
            )
            // Reports the code and message as the two parameters of one metric event and changes
            // no view model state.
            PerfLogger.getMetrics().reportMetric(
                eventName = "view_dialog_3ds_authentication_failed",
                parameters = trackingDataDialog
            )
        }
    }
}
