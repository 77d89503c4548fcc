/*
 * Defines suspend bodies that run on a TicketSelectViewModel, plus an integer-selected dispatcher
 * over them. Two bodies fetch campaigns for the current ticketState and merge them into priceState
 * through a compareAndSet retry loop. Three bodies reset orderNoState, navigationState or
 * dialogState. The last body loads payment details into creditCardState, derives
 * paymentMethodState from them, and sets isLoading around the fetch.
 */
package ticket.detail

import ticket.ui.CampaignAvailable
import ticket.ui.CampaignUnavailable
import ticket.ui.CampaignFilter as CampaignsFilter
import ticket.ui.ShowCouponList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ticket8.PaymentMethod
import ticket.detail.PaymentEventIdle as ClearAction

/**
 * Runs one of this file's bodies on [owner], picked by [kind] in their order: 0 loadCampaignFilter
 * (the view model's start), 1 clearOrderNo, 2 loadCouponCampaigns, 3 requestCampaign,
 * 4 clearDialog, 5 loadPaymentInfo (the view model's start).
 */
internal class CampaignListLambda(
    private val owner: TicketSelectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind outside 0 to 4, including negative values, runs loadPaymentInfo.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> owner.loadCampaignFilter()
        1 -> owner.clearOrderNo()
        2 -> owner.loadCouponCampaigns()
        3 -> owner.requestCampaign()
        4 -> owner.clearDialog()
        else -> owner.loadPaymentInfo()
    }
}

/**
 * キャンペーンリストの取得。キャンペーンリストとフィルター情報を価格状態にセットする。
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
internal suspend fun TicketSelectViewModel.loadCampaignFilter() {
    // キャンペーンリストの取得
    val campaignList = campaignRepository.fetchCampaigns(ticketState.value)
    // The filter needs a non-empty list and a useableCampaignExists value of exactly true, so null
    // counts as false. For example, three campaigns with a null flag still give
    // CampaignUnavailable.
    val filter: CampaignsFilter = when {
        // フィルターの表示条件。キャンペーンがセットされて、使えるキャンペーンがある場合
        !campaignList.campaigns.isNullOrEmpty() && campaignList.useableCampaignExists == true -> CampaignAvailable
        // 上記以外の場合は、フィルター無し
        else -> CampaignUnavailable
    }

    // 同時に書き換えられる可能性があるため compareAndSet で更新する
    do {
        // The value is read again on each pass, so fields written by another update are kept. Only
        // campaignList and dialog are replaced.
        val previ = priceState.value
    } while (!priceState.compareAndSet(
            previ, previ.copy(
                campaignList = campaignList,
                dialog = filter
            )
        )
    )
}

/**
 * Resets the stored order number to null.
 */
internal suspend fun TicketSelectViewModel.clearOrderNo() {
    orderNoState.value = null
}

@Suppress("IMPLICIT_CAST_TO_ANY")
internal suspend fun TicketSelectViewModel.loadCouponCampaigns() {
    // A null or empty campaign list leaves priceState untouched, so no ShowCouponList action is
    // posted.
    val couponCampaigns = campaignRepository.fetchCampaigns(ticketState.value)
    // キャンペーンがある場合のみクーポン一覧を表示する
    if (!couponCampaigns.campaigns.isNullOrEmpty()) {
        // The same retry as loadCampaignFilter, but this loop sets action instead of dialog.
        do {
            val previ = priceState.value
        } while (!priceState.compareAndSet(
                previ, previ.copy(
                    campaignList = couponCampaigns,
                    action = ShowCouponList(couponCampaigns)
                )
            )
        )
    }
}

internal suspend fun TicketSelectViewModel.requestCampaign() {
    // Sets navigationState back to PaymentUiIdle.
    navigationState.value = PaymentUiIdle
}

internal suspend fun TicketSelectViewModel.clearDialog() {
    // Replaces the dialog state with PaymentEventIdle, imported here as ClearAction.
    dialogState.value = ClearAction
}

/**
 * The registered payment methods into creditCardState, and the selected one (a selected card, or
 * PayPay when it is the selected payment) into paymentMethodState.
 */
internal suspend fun TicketSelectViewModel.loadPaymentInfo() {
    isLoading.value = true
    val payment = paymentRepository.fetchPaymentDetails("")
    // The whole result is stored, including a null result.
    creditCardState.value = payment
    paymentMethodState.value = when {
        // The card check comes first, so any selected card gives CREDIT_CARD even when
        // selectedPayment also matches the PayPay title. A null payment falls through to NONE.
        payment?.gmo?.cards?.any { it.selected } == true -> PaymentMethod.CREDIT_CARD
        // PAYPAY requires a paypayDto and a selectedPayment equal to its paypayTitle.
        payment?.paypayDto != null && payment.selectedPayment == payment.paypayDto?.paypayTitle -> PaymentMethod.PAYPAY
        else -> PaymentMethod.NONE
    }
    isLoading.value = false
}
