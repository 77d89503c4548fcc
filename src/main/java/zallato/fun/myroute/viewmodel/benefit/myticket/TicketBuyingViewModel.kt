/*
 * Drives the ticket purchase screen. It loads the user's saved payment info and the ticket's
 * campaigns, lets the screen select a campaign and record terms agreement, and on confirmation
 * starts one of two purchase paths chosen by the stored payment method code. The card/wallet path
 * ends in an HTML redirect, an order status lookup or a failure, all reported through
 * purchaseStatus; the other path reports a payment URL or a failure through purchaseState.
 * Campaign data, the selected campaign, the checkout step and campaign availability share one
 * TicketBuyingUiState flow, and two derived StateFlows expose the last two fields on their own.
 * Other screen state lives in separate MutableStateFlows, and isProcessing is raised around each
 * network-backed step.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import campaign.Campaign
import error.ErrorHandler
import event.EventTracker
import java.io.IOException
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.repository.CampaignRepository
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import zallato.`fun`.myroute.data.repository.PaymentRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.Logger
import mapper.toCardNumber
import mapper.toPaymentMethod
import payment.ReserveInfo
import purchase.OrderResult
import purchase.TermsData
import settings.MobilitySettings
import state.CampaignAvailability
import state.CheckoutStep
import state.TicketBuyingUiState
import usecase.TicketPurchase3dsUseCase
import usecase.TicketPurchasePayPayUseCase

/**
 * All loading and purchase work runs in viewModelScope, so anything still pending is cancelled
 * when the ViewModel is cleared.
 */
class TicketBuyingViewModel(
    savedStateHandle: SavedStateHandle,
    private val errorHandler: ErrorHandler,
    private val inAppReviewRepository: InAppReviewRepository,
    private val campaignRepository: CampaignRepository,
    private val ticketRepository: TicketRepository,
    private val ticketPurchase3dsUseCase: TicketPurchase3dsUseCase,
    private val ticketPurchasePayPayUseCase: TicketPurchasePayPayUseCase,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel() {

    /**
     * Navigation arguments read once from the saved state; args.ticket supplies the initial
     * ticket, the price list in uiState and the counts sent by trackTicketPurchaseClick.
     */
    private val args = TicketBuyingArgs.from(savedStateHandle)
    /**
     * Holds the campaign-related screen state; every writer uses update with copy, so writers that
     * change different fields do not overwrite each other.
     */
    private val mutableUiState = MutableStateFlow(TicketBuyingUiState(ticketPrice = args.ticket.ticketPrice))
    val uiState: StateFlow<TicketBuyingUiState> = mutableUiState.asStateFlow()
    /**
     * Exposes only uiState.checkoutStep. Upstream collection stops five seconds after the last
     * subscriber leaves, and CheckoutStep.None is reported until the first value arrives. Because
     * the result is a StateFlow, uiState changes that leave checkoutStep equal are not re-emitted.
     */
    val checkoutStep: StateFlow<CheckoutStep> =
        CheckoutStateFlow(mutableUiState).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CheckoutStep.None
        )
    /**
     * Same sharing rules as checkoutStep, projecting campaignAvailability and starting from
     * Unknown.
     */
    val campaignAvailability: StateFlow<CampaignAvailability> =
        CampaignAvailabilityFlow(mutableUiState).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = CampaignAvailability.Unknown
        )
    /**
     * Starts as the argument ticket; campaign lookups and both purchase paths read its current
     * value.
     */
    val ticket: MutableStateFlow<Ticket> = MutableStateFlow(args.ticket)
    val paymentInfoVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Last payment info published by loadPaymentInfo; null when the repository returned none.
     */
    val paymentInfo: MutableStateFlow<ReserveInfo?> = MutableStateFlow(null)
    /**
     * Changed only by loadPaymentInfo when the loaded info maps to a method; read by
     * resolvePaymentMethodName.
     */
    val paymentMethod = MutableStateFlow(TicketRepository.PaymentMethod.NONE)

    // Code of the selected payment method
    private val paymentCardId = MutableStateFlow<String?>(null)
    /**
     * Card number derived from the loaded payment info and passed as cardNo to both purchase use
     * cases.
     */
    private val paymentCardNumber = MutableStateFlow<String?>(null)
    val enabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Outcome channel for the card/wallet purchase path, processOrderStatus and
     * ThreeDsResultHandler.
     */
    private val mutablePurchaseStatus = MutableStateFlow<PurchaseStatus>(PurchaseStatus.Idle)
    val purchaseStatus: StateFlow<PurchaseStatus> = mutablePurchaseStatus.asStateFlow()
    /**
     * Set true at the start and false at the end of payment loading, order status checks and
     * purchases.
     */
    val isProcessing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Reset to null by clearPendingOrder and at the start of purchaseWithPayPay.
     */
    val pendingOrder: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)
    /**
     * Stays null until setTermsAgreed is first called, so an unanswered state is distinct from an
     * explicit false.
     */
    val termsAgreed = MutableStateFlow<Boolean?>(null)
    /**
     * Outcome channel for purchaseWithPayPay and processPaymentStatus.
     */
    private val mutablePurchaseState = MutableStateFlow<PurchaseState>(PurchaseState.Idle)
    val purchaseState: StateFlow<PurchaseState> = mutablePurchaseState.asStateFlow()

    /**
     * Both loads start as separate coroutines, so payment info and campaigns may arrive in either
     * order.
     */
    init {
        loadPaymentInfo()
        updateCampaignAvailability()
    }

    /**
     * Publishes the fetched info to paymentInfo and persists it through MobilitySettings before
     * deciding visibility. A null info or an empty paymentType hides the payment section and
     * clears card id and number; otherwise the section is shown and id, method and number come
     * from the mapper functions.
     */
    fun loadPaymentInfo() {
        viewModelScope.launch {
            isProcessing.emit(true)
            val paymentInfoValue = paymentRepository.getPaymentInfo()
            updatePaymentInfo(paymentInfoValue)
            MobilitySettings.savePaymentInfo(paymentInfoValue)
            if (paymentInfoValue?.paymentType.isNullOrEmpty()) {
                paymentInfoVisible.emit(false)
                paymentCardId.emit(null)
                paymentCardNumber.emit(null)
            } else {
                paymentInfoVisible.emit(true)
                val method = paymentInfoValue?.toPaymentMethod()
                paymentCardId.emit(method?.code)
                // A null mapping leaves the previously selected paymentMethod in place instead of
                // resetting it to NONE.
                if (method != null) paymentMethod.emit(method)
                paymentCardNumber.emit(paymentInfoValue?.toCardNumber())
            }
            isProcessing.emit(false)
        }
    }

    private fun trackTicketPurchaseClick() {
        // Empty string when the payment section is hidden; null when it is visible but paymentInfo
        // is null.
        val vehicleType = if (paymentInfoVisible.value) paymentInfo.value?.paymentType else ""
        val ticketPrice = mutableMapOf("adult" to 0, "child" to 0, "student" to 0)
        // Codes 1, 5 and 11 fill the adult, child and student counts; any other code is logged and
        // skipped, and a repeated code overwrites the earlier count. Counts come from the argument
        // ticket, not the current ticket flow.
        args.ticket.ticketPrice.forEachIndexed { index, ticketState ->
            when (ticketState.cd) {
                1 -> ticketPrice["adult"] = ticketState.currentCount
                5 -> ticketPrice["child"] = ticketState.currentCount
                11 -> ticketPrice["student"] = ticketState.currentCount
                else -> Logger.d("#onPurchaseConfirmClick illegal ticket price code : ticket.ticketPrice[$index]=$ticketState")
            }
        }
        // total is computed before it is inserted, so it sums only the three type counts; for
        // example adult 2, child 1, student 0 gives total 3.
        ticketPrice["total"] = ticketPrice.values.sum()
        val eventData = mutableMapOf<String, Any?>()
        eventData.putAll(ticketPrice)
        eventData["device_id"] = MobilitySettings.deviceId
        // Null ticket and company names are sent as empty strings; the event data carries the
        // counts plus the device id.
        AnalyticsLogger.logEvent(
            "tap_otoku_ticket_detail_purchase",
            args.ticket.name ?: "",
            args.ticket.cd.toString(),
            args.ticket.company?.name ?: "",
            vehicleType,
            event_data = eventData,
        )
    }

    /**
     * Available only when the list is non-empty and useableCampaignExists is exactly true; null or
     * false yields Unknown. The fetched list is stored in either case.
     */
    private fun updateCampaignAvailability() {
        viewModelScope.launch {
            val campains = campaignRepository.getCampaignList(ticket.value)
            val availability = when {
                !campains.campaigns.isNullOrEmpty() && campains.useableCampaignExists == true -> CampaignAvailability.Available
                else -> CampaignAvailability.Unknown
            }
            mutableUiState.update { currentState ->
                currentState.copy(
                    campaignList = campains,
                    campaignAvailability = availability,
                )
            }
        }
    }

    /**
     * A null or empty list leaves uiState untouched. Otherwise checkoutStep becomes CampaignUpdate
     * carrying the list and stays so until resetCheckoutStep.
     */
    fun refreshCampaigns() {
        viewModelScope.launch {
            val campaigns = campaignRepository.getCampaignList(ticket.value)
            if (!campaigns.campaigns.isNullOrEmpty()) {
                mutableUiState.update { currentState ->
                    currentState.copy(
                        campaignList = campaigns,
                        checkoutStep = CheckoutStep.CampaignUpdate(campaigns),
                    )
                }
            }
        }
    }

    /**
     * Uses only the first credit card; returns null when paymentInfo, its means or the card list
     * is missing or empty.
     */
    fun getCreditCardPaymentInfo(): CreditCardPaymentInfo? {
        val ccInfo = paymentInfo.value?.paymentMeans?.creditCards?.firstOrNull()
        return ccInfo?.let { CreditCardPaymentInfo(it.cardNo, it.brand, it.expire) }
    }

    /**
     * Produces the label sent as method to both purchase use cases.
     */
    private fun resolvePaymentMethodName(): String {
        val method = paymentMethod.value
        return when (method) {
            // For a card the label is the first space-separated word of displayName, so "Brand
            // 1234" gives "Brand"; a null displayName gives an empty string.
            TicketRepository.PaymentMethod.CREDIT_CARD -> paymentInfo.value?.displayName?.split(" ")?.first().orEmpty()
            TicketRepository.PaymentMethod.TOYOTA_WALLET -> "TOYOTA Wallet"
            TicketRepository.PaymentMethod.PAYPAY -> "PayPay"
            TicketRepository.PaymentMethod.NONE -> ""
        }
    }

    /**
     * Suspending so loadPaymentInfo can emit from inside its own coroutine.
     */
    suspend fun updatePaymentInfo(paymentInfo: ReserveInfo?) {
        this.paymentInfo.emit(paymentInfo)
    }

    /**
     * Passing null clears the selected campaign.
     */
    fun updateCampaign(updatedCampaign: Campaign?) {
        mutableUiState.update { currentState ->
            currentState.copy(campaign = updatedCampaign)
        }
    }

    /**
     * These setters emit inside a viewModelScope coroutine rather than assigning value directly,
     * so nothing is emitted once the scope is cancelled.
     */
    fun setPurchaseStatus(state: PurchaseStatus) {
        viewModelScope.launch { mutablePurchaseStatus.emit(state) }
    }

    fun setPurchaseState(state: PurchaseState) {
        viewModelScope.launch { mutablePurchaseState.emit(state) }
    }

    fun setTermsAgreed(agreed: Boolean) {
        viewModelScope.launch { termsAgreed.emit(agreed) }
    }

    /**
     * Returns the Job so a caller can join it and be sure the order is cleared before continuing.
     */
    fun clearPendingOrder(): Job = viewModelScope.launch { pendingOrder.emit(null) }

    /**
     * Reports through purchaseStatus. Success adds one review point and emits Completed; Pending
     * keeps the order number in its reason; Timeout becomes Other; Error logs the failure event
     * with procCode and reports the message. Exceptions from getOrderStatus are not caught, but
     * the finally block still lowers isProcessing.
     */
    fun processOrderStatus(orderNo: String) {
        viewModelScope.launch {
            try {
                isProcessing.emit(true)
                val orderStatusValue = ticketRepository.getOrderStatus(orderNo)
                when (val result = orderStatusValue.result) {
                    is OrderResult.Success -> {
                        inAppReviewRepository.addReviewPoint(1)
                        mutablePurchaseStatus.emit(PurchaseStatus.Completed)
                    }

                    is OrderResult.Pending -> {
                        val reason = result.message
                        mutablePurchaseStatus.emit(PurchaseStatus.Failure(PurchaseStatus.Reason.Pending(reason, orderNo)))
                    }

                    is OrderResult.Timeout -> {
                        val reason = result.message
                        mutablePurchaseStatus.emit(PurchaseStatus.Failure(PurchaseStatus.Reason.Other(reason)))
                    }

                    is OrderResult.Error -> {
                        val reason = orderStatusValue.procCode
                        logThreeDsAuthenticationFailure(reason, result.message)
                        mutablePurchaseStatus.emit(PurchaseStatus.Failure(PurchaseStatus.Reason.Error(result.message)))
                    }
                }
            } finally {
                isProcessing.emit(false)
            }

        }
    }

    /**
     * Same lookup as processOrderStatus but reports through purchaseState and logs no failure
     * event.
     */
    fun processPaymentStatus(orderNo: String) {
        // Set synchronously before the coroutine starts, so observers see Processing as soon as
        // this call returns.
        mutablePurchaseState.value = PurchaseState.Processing
        viewModelScope.launch {
            try {
                isProcessing.emit(true)
                val orderStatusValue = ticketRepository.getOrderStatus(orderNo)
                when (val result = orderStatusValue.result) {
                    is OrderResult.Success -> {
                        inAppReviewRepository.addReviewPoint(1)
                        mutablePurchaseState.emit(PurchaseState.Completed)
                    }

                    is OrderResult.Error -> {
                        mutablePurchaseState.emit(PurchaseState.Failure(PurchaseState.Reason.Error(result.message)))
                    }

                    is OrderResult.Pending -> {
                        mutablePurchaseState.emit(PurchaseState.Failure(PurchaseState.Reason.Pending(result.message, orderNo)))
                    }

                    is OrderResult.Timeout -> {
                        mutablePurchaseState.emit(PurchaseState.Failure(PurchaseState.Reason.Other(result.message)))
                    }
                }
            } finally {
                isProcessing.emit(false)
            }
        }
    }

    /**
     * Only logs the failure event for Error results; it changes no state and leaves isProcessing
     * untouched.
     */
    fun fetchOrderStatus(orderNo: String) {
        viewModelScope.launch {
            val orderStatusValue = ticketRepository.getOrderStatus(orderNo)
            val result = orderStatusValue.result

            when (result) {
                is OrderResult.Error -> {
                    logThreeDsAuthenticationFailure(orderStatusValue.procCode, result.message)
                }
                else -> { }
            }
        }
    }

    /**
     * Returning to None lets a later CampaignUpdate with an equal list be emitted again by the
     * deduplicating checkoutStep flow.
     */
    fun resetCheckoutStep() {
        mutableUiState.update { currentState ->
            currentState.copy(checkoutStep = CheckoutStep.None)
        }
    }

    /**
     * Also clears a ReviewInfo value set by onPurchaseConfirmClick.
     */
    fun resetCampaignAvailability() {
        mutableUiState.update { currentState ->
            currentState.copy(campaignAvailability = CampaignAvailability.Unknown)
        }
    }

    /**
     * Analytics are always sent first. If the loaded info has both brandNo and cardNo,
     * campaignAvailability switches to ReviewInfo with those values and no purchase starts;
     * otherwise the payment method code selects the purchase path.
     */
    fun onPurchaseConfirmClick() {
        Logger.i("#onPurchaseConfirmClick called : ticket=${args.ticket}")
        trackTicketPurchaseClick()

        val paymentInfoValue = paymentInfo.value
        val reviewInfo = paymentInfoValue?.brandNo to paymentInfoValue?.cardNo

        if (!reviewInfo.first.isNullOrEmpty() && !reviewInfo.second.isNullOrEmpty()) {
            mutableUiState.update { currentState ->
                currentState.copy(campaignAvailability = CampaignAvailability.ReviewInfo(
                    paymentInfoValue?.brandNo ?: "",
                    paymentInfoValue?.cardNo ?: ""
                ))
            }
            return
        }
        // A null code returns silently, and a code matching none of the branches does nothing.
        when (paymentCardId.value ?: return) {
            TicketRepository.PaymentMethod.CREDIT_CARD.code,
            TicketRepository.PaymentMethod.TOYOTA_WALLET.code -> purchaseWithThreeDs()
            TicketRepository.PaymentMethod.PAYPAY.code -> purchaseWithPayPay()
        }
    }

    /**
     * Reports Success with order number and payment URL, or Failure with the message (empty if
     * null), through purchaseState. An IOException goes to errorHandler with no state emitted;
     * other exceptions propagate.
     */
    private fun purchaseWithPayPay() {
        viewModelScope.launch {
            pendingOrder.emit(null)
            isProcessing.emit(true)
            try {
                // Ticket, campaign, card fields and method label are all read at the moment of the
                // call.
                val purchaseValue = ticketPurchasePayPayUseCase.purchase(
                    ticket = ticket.value,
                    campaignIds = uiState.value.campaignId.toString(),
                    brandNo = paymentCardId.value.toString(),
                    cardNo = paymentCardNumber.value,
                    ticketTypePatterns = args.ticketTypePattern,
                    campaign = uiState.value.campaign,
                    method = resolvePaymentMethodName(),
                )
                if (purchaseValue.isSuccess) {
                    val orderNo = purchaseValue.orderNo
                    val paymentUrl = purchaseValue.paymentUrl
                    mutablePurchaseState.emit(PurchaseState.Success(orderNo, paymentUrl))
                } else {
                    val message = purchaseValue.message ?: ""
                    mutablePurchaseState.emit(PurchaseState.Failure(PurchaseState.Reason.Other(message)))
                }
            } catch (e: IOException) {
                errorHandler.onNetworkError()
            } finally {
                isProcessing.emit(false)
            }
        }
    }

    /**
     * Reports every outcome through purchaseStatus; network failures go to errorHandler with no
     * status emitted.
     */
    private fun purchaseWithThreeDs() {
        viewModelScope.launch {
            isProcessing.emit(true)
            try {
                val result = ticketPurchase3dsUseCase.purchase(
                    ticket = ticket.value,
                    campaignIds = uiState.value.campaignId.toString(),
                    brandNo = paymentCardId.value.toString(),
                    cardNo = paymentCardNumber.value,
                    ticketTypePatterns = args.ticketTypePattern,
                    campaign = uiState.value.campaign,
                    method = resolvePaymentMethodName(),
                )
                val htmlCode = result.html
                val orderNo = result.orderNo
                // Branch order matters: a success with no HTML and no order number matches neither
                // success branch and falls through to the remaining checks.
                when {
                    result.isSuccess && !htmlCode.isNullOrEmpty() -> {
                        mutablePurchaseStatus.emit(
                            PurchaseStatus.Redirect(
                                html = htmlCode,
                                orderNo = orderNo
                            )
                        )
                        // return@launch leaves the coroutine, but the finally block still lowers
                        // isProcessing.
                        return@launch
                    }

                    result.isSuccess && htmlCode.isNullOrEmpty() && orderNo != null -> {
                        // processOrderStatus starts its own coroutine, which raises isProcessing
                        // again and emits the final status.
                        processOrderStatus(orderNo)
                        return@launch
                    }

                    result.isMultiplePurchase -> {
                        // Delegated to ThreeDsResultHandler, which runs in a separate coroutine.
                        handle3dsResult(result)
                        return@launch
                    }

                    // Detail code "4" is reported as a Declined reason; every other unmatched
                    // result becomes Other.
                    result.detailCode == "4" -> {
                        val message = result.message ?: ""
                        val reason = PurchaseStatus.Reason.Declined(message)
                        mutablePurchaseStatus.emit(PurchaseStatus.Failure(reason))
                    }

                    else -> {
                        val message = result.message ?: ""
                        mutablePurchaseStatus.emit(
                            PurchaseStatus.Failure(
                                PurchaseStatus.Reason.Other(
                                    message
                                )
                            )
                        )
                    }

                }
            } catch (e: IOException) {
                errorHandler.onNetworkError()
            } finally {
                isProcessing.emit(false)
            }
        }
    }

    /**
     * Either value may be null and is sent as is.
     */
    private fun logThreeDsAuthenticationFailure(procCode: String?, message: String?) {
        EventTracker.trackEvent("view_dialog_3ds_authentication_failed", mapOf(
                "proccode" to procCode,
                "procmessage" to message
            ))
    }

    private fun handle3dsResult(result: TermsData) {
        viewModelScope.launch { ThreeDsResultHandler(result, this@TicketBuyingViewModel).run() }
    }

    /**
     * Detail code "1" becomes MultiplePurchase, "7" becomes MultiplePurchaseLimit and any other
     * becomes Other, each carrying the message or an empty string. It writes purchaseStatus
     * through the model reference.
     */
    private inner class ThreeDsResultHandler(
        private val result: TermsData,
        private val model: TicketBuyingViewModel,
    ) {
        suspend fun run() {
            when (result.detailCode) {
                "1" -> model.mutablePurchaseStatus.emit(
                    PurchaseStatus.Failure(
                        PurchaseStatus.Reason.MultiplePurchase(
                            result.message ?: ""
                        )
                    )
                )

                "7" -> model.mutablePurchaseStatus.emit(
                    PurchaseStatus.Failure(
                        PurchaseStatus.Reason.MultiplePurchaseLimit(
                            result.message ?: ""
                        )
                    )
                )

                else -> {
                    model.mutablePurchaseStatus.emit(
                        PurchaseStatus.Failure(
                            PurchaseStatus.Reason.Other(
                                result.message ?: ""
                            )
                        )
                    )
                }
            }
            // Tracked after the status is emitted, for every detail code including those mapped to
            // Other.
            EventTracker.trackEvent(
                "view_dialog_3ds_multiple_purchases_alert",
                mapOf(
                    "detail_code" to result.detailCode
                )
            )
        }

    }

    /**
     * Hand-written projection: collecting it collects the source uiState and forwards each state's
     * checkoutStep, the same result as applying map.
     */
    private class CheckoutStateFlow(
        private val source: MutableStateFlow<TicketBuyingUiState>,
    ) : Flow<CheckoutStep> {
        override suspend fun collect(collector: FlowCollector<CheckoutStep>) {
            source.collect(CheckoutStateCollector(collector))
        }

        private class CheckoutStateCollector(
            private val collector: FlowCollector<CheckoutStep>,
        ) : FlowCollector<TicketBuyingUiState> {
            override suspend fun emit(value: TicketBuyingUiState) =
                collector.emit(value.checkoutStep)
        }
    }

    /**
     * Same projection as CheckoutStateFlow, forwarding each state's campaignAvailability.
     */
    private class CampaignAvailabilityFlow(
        private val source: MutableStateFlow<TicketBuyingUiState>,
    ) : Flow<CampaignAvailability> {
        override suspend fun collect(collector: FlowCollector<CampaignAvailability>) {
            source.collect(CampaignAvailabilityCollector(collector))
        }

        private class CampaignAvailabilityCollector(
            private val collector: FlowCollector<CampaignAvailability>,
        ) : FlowCollector<TicketBuyingUiState> {
            override suspend fun emit(value: TicketBuyingUiState) {
                collector.emit(value.campaignAvailability)
            }
        }
    }

}
