/*
 * Suspend function object, launched in a coroutine, that requests a ticket purchase through one of
 * two use cases and routes the outcome. Both paths read the ticket, price total, error message,
 * purchase result, selection pattern, chosen campaign and payment label from the owning
 * TicketSelectViewModel. Each sets isBusy true before the request and back to false in finally.
 * Results go to navigationState on the PayPay path, and to dialogState or startPurchase on the 3-D
 * Secure path. An IOException is handed to errorHandler.onNetworkError.
 */
package ticket.detail

import androidx.lifecycle.viewModelScope
import app.ui.compose4.AsyncTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

// Sends a ticket purchase request; kind 0 uses the PayPay flow, any other kind the 3-D Secure flow.
class TicketRefundLambda(
    private val owner: TicketSelectViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the chosen path runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.kind == 0) payPay() else threeDs()
    }

    private suspend fun payPay() {
        // Only the PayPay path clears orderNoState before sending; the 3-D Secure path leaves it
        // as it was.
        owner.orderNoState.value = null
        val _this = owner
        // Emitted before the try so that the finally block always pairs it with false, whether the
        // request returns, throws or is cancelled.
        _this.isBusy.emit(true)
        try {
            val ticket = _this.ticketState.value
            val price = _this.priceStateFlow.value.totalPrice().toString()
            val err = _this.errorMessageState.value.toString()
            val result = _this.purchaseResultState.value
            val params = _this.selectionParams
            val requestTicket = _this
                .ticketPurchasePayPayUseCase
                .requestTicket(
                    ticket = ticket, 
                    price = price, 
                    errorMessage = err, 
                    purchaseResult = result, 
                    alarmTimepickers = params.ticketTypePattern, 
                    couponCampaign = _this.priceStateFlow.value.selectedCampaign, 
                    name = TicketSelectViewModel.getPaymentMethodLabel(owner),
                )
            // Success emits the start URL and order number as they came back; unlike the 3-D
            // Secure path, no check for an empty URL is made here.
            if (requestTicket.isSuccess) {
                _this.navigationState.emit(
                    OpeningPayPayUrl(
                        payPayUrl = requestTicket.startUrl, 
                        orderNo = requestTicket.orderNo,
                    ),
                )
            } else {
                _this.navigationState.emit(
                    value = Fail(
                        UnknownMessage(
                            message = (requestTicket.errorMsg ?: "")
                        )
                    )
                )
            }
        }
        catch (e: IOException) {
            // Only IOException is caught; any other exception still resets isBusy in finally and
            // then propagates to the caller.
            _this.errorHandler.onNetworkError()
        }
        finally {
            _this.isBusy.emit(false)
        }
    }

    private suspend fun threeDs() {
        val _this = owner
        _this.isBusy.emit(true)
        try {
            val ticket = _this.ticketState.value
            val price = _this.priceStateFlow.value.totalPrice().toString()
            val err = _this.errorMessageState.value.toString()
            val result = _this.purchaseResultState.value
            val params = _this.selectionParams
            val requestTicket = _this
                .ticketPurchase3dsUseCase
                .requestTicket(
                    ticket = ticket, 
                    price = price, 
                    errorMessage = err, 
                    purchaseResult = result, 
                    alarmTimepickers = params.ticketTypePattern, 
                    couponCampaign = _this.priceStateFlow.value.selectedCampaign, 
                    name = TicketSelectViewModel.getPaymentMethodLabel(owner),
                )
            var startUrl = requestTicket.startUrl
            var errorMsg = requestTicket.errorMsg
            val orderNo = requestTicket.orderNo
            // Redirects only for a non-empty URL.
            if (requestTicket.isSuccess && startUrl != null && !startUrl.isEmpty()) {
                _this.dialogState.emit(
                    DialogState.OpeningRedirectUrl(
                        redirectUrl = startUrl, 
                        orderNo = orderNo,
                    )
                )
            } else {
                // Success without a URL finishes the purchase directly. For example, an empty URL
                // with orderNo "A1" calls startPurchase("A1"), while an empty URL with a null
                // orderNo falls through to the error branches below.
                if (requestTicket.isSuccess && startUrl.isNullOrEmpty() && orderNo != null) {
                    _this.startPurchase(orderNo = orderNo)
                } else {
                    if (requestTicket.isTokenGenerationError) {
                        // launch returns at once, so this follow-up work is not awaited and isBusy
                        // is reset before it finishes.
                        owner.viewModelScope.launch(
                            block = AsyncTaskLambda(requestTicket, owner, null, 26),
                        )
                    } else {
                        // Detail code "4" maps to TokenErrorState and any other code to
                        // UnknownState; both fall back to an empty message when errorMsg is null.
                        if (requestTicket.detailCode == "4") {
                            val value = Fail2(TokenErrorState(message = errorMsg ?: ""))
                            _this.dialogState.emit(value)
                        } else {
                            val value2 = Fail2(UnknownState(message = errorMsg ?: ""))
                            _this.dialogState.emit(value2)
                        }
                    }
                }
            }
        }
        catch (e: IOException) {
            _this.errorHandler.onNetworkError()
        }
        finally {
            _this.isBusy.emit(false)
        }
    }
}
