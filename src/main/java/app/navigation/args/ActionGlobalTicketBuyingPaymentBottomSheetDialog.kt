/*
 * Carries the arguments for the navigation action to the ticket-buying payment bottom sheet. b()
 * packs a nullable array of PaymentList and a payment-means code string into a Bundle, and c()
 * returns the action's resource id.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList

/**
 * チケット購入の支払いボトムシートダイアログへの遷移
 */
class ActionGlobalTicketBuyingPaymentBottomSheetDialog(
    val paymentListData: Array<PaymentList>?,
    val payMeansCodes: String
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        @Suppress("UNCHECKED_CAST")
        result.putParcelableArray("paymentListData", paymentListData as Array<Parcelable>?)
        result.putString("payMeansCodes", payMeansCodes)
        return result
    }

    override fun c(): Int {
        return R.id.action_global_ticketBuyingPaymentBottomSheetDialog
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalTicketBuyingPaymentBottomSheetDialog

        // 配列は参照で比較する
        if (paymentListData != other.paymentListData) return false
        if (payMeansCodes != other.payMeansCodes) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the elements and gives 0 for a null array, so a null array yields
        // 31 * 0 + payMeansCodes.hashCode().
        var result = paymentListData.contentHashCode()
        result = 31 * result + payMeansCodes.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, or "null" when the array is null.
        return "ActionGlobalTicketBuyingPaymentBottomSheetDialog(paymentListData=${paymentListData.contentToString()}, payMeansCodes=$payMeansCodes)"
    }

}
