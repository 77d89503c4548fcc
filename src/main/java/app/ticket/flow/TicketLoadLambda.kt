/*
 * Runs as a coroutine block and picks one of two purchase paths by kind. Each path first reads the
 * payment means code from the PaymentDto. If that code is null, the path returns without any
 * purchase, loading call or state update. Otherwise it passes the ticket id, the type pattern, the
 * count as text, the code and two labels from the PaymentDto to a purchaser. It then maps the
 * result to one state value.
 */
package app.ticket.flow

import app.core2.getBrandLabel
import app.core2.getSelectedLabel
import app.core2.resolveBrand
import app.ticket.data2.TicketPurchaser
import app.ticket.data2.TicketPurchaserV2
import app.ticket5.PaymentDto
import com.google.android.gms.internal.measurement.hf_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ticket.detail.Fail
import ticket.detail.Fail2
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl
import ticket.detail.TokenErrorState
import ticket.detail.UnknownMessage
import ticket.detail.UnknownState

/**
 * チケット購入を実行し、結果を状態フローへ流します。
 * kind 0 は holder.w で購入して holder.L へ、それ以外は holder.H で購入して
 * holder.Q へ送ります。購入中は holder.e でロード表示を切り替えます。
 */
class TicketLoadLambda(
    private val context: PaymentDto,
    private val holder: hf_2,
    private val ticketId: Int,
    private val typePattern: String,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadPayPay()
            else -> loadV2()
        }
    }

    private suspend fun loadPayPay() {
        val brand = resolveBrand(context).payMeansCode ?: return
        // holder.e(true) runs only after the payment code check, and the matching holder.e(false)
        // sits in finally, so it runs even when purchase throws.
        holder.e(true)
        try {
            val result = holder.w.purchase(
                ticketId,
                typePattern,
                count.toString(),
                brand,
                getSelectedLabel(context),
                getBrandLabel(context),
            )
            val startUrl = result.startUrl
            val orderNo = result.orderNo
            val errorMsg = result.errorMsg
            val flow = holder.L as MutableStateFlow<Any?>
            // A non-empty startUrl wins; a null or empty one with an order number goes to the
            // order's status check.
            if (result.isSuccess && !startUrl.isNullOrEmpty()) {
                flow.value = OpeningRedirectUrl(startUrl, orderNo)
            } else if (result.isSuccess && startUrl.isNullOrEmpty() && orderNo != null) {
                hf_2.d(holder, orderNo)
            } else if (result.detailCode == "4") {
                flow.value = Fail2(TokenErrorState(errorMsg ?: ""))
            } else {
                // Every other case lands here, including a success with an empty or null startUrl
                // and no order number.
                flow.value = Fail2(UnknownState(errorMsg ?: ""))
            }
        } finally {
            holder.e(false)
        }
    }

    private suspend fun loadV2() {
        val brand = resolveBrand(context).payMeansCode ?: return
        holder.e(true)
        try {
            val result = holder.H.purchase(
                ticketId,
                typePattern,
                count.toString(),
                brand,
                getSelectedLabel(context),
                getBrandLabel(context),
            )
            val flow = holder.Q as MutableStateFlow<Any?>
            // Unlike the other path, isSuccess alone decides. startUrl and orderNo are passed on
            // without an emptiness check, and detailCode is not read.
            if (result.isSuccess) {
                flow.value = OpeningPayPayUrl(result.startUrl, result.orderNo)
            } else {
                // A null errorMsg becomes an empty string in UnknownMessage.
                flow.value = Fail(UnknownMessage(result.errorMsg ?: ""))
            }
        } finally {
            holder.e(false)
        }
    }
}
