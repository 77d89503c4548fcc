/*
 * Navigation arguments for the payment bottom sheet, rebuilt from either a Bundle or a
 * SavedStateHandle under the same rules. The paymentListData key must be present, but its value
 * may be null. payMeansCodes defaults to an empty string when its key is absent and must not be
 * null when present. Each stored element is cast to PaymentList into a fresh typed array.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList

/**
 * Because paymentListData is an array, the generated equals and hashCode compare its reference,
 * not its elements.
 */
data class TicketBuyingPaymentBottomSheetDialogArgs(
    val paymentListData: Array<PaymentList>?,
    val payMeansCodes: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketBuyingPaymentBottomSheetDialogArgs {
            // Points the bundle at this class's loader so the app's Parcelable elements can be
            // unparceled.
            bundle.classLoader = TicketBuyingPaymentBottomSheetDialogArgs::class.java.classLoader
            val __paymentLists : Array<PaymentList>?
            if (bundle.containsKey("paymentListData")) {
                // The stored array is typed as Parcelable, so it is copied element by element into
                // a PaymentList array, and any other element type throws a ClassCastException.
                val __array = bundle.getParcelableArray("paymentListData")
                if (__array != null) {
                    __paymentLists = Array<PaymentList>(__array.size) { i ->
                        val __item = __array[i]
                        __item as PaymentList
                    }
                } else {
                    __paymentLists = null
                }
            } else {
                // A missing key is an error even though a present key holding null is accepted as
                // a null list.
                throw IllegalArgumentException("Required argument \"paymentListData\" is missing and does not have an android:defaultValue")
            }
            val __payMeansCodes : String
            if (bundle.containsKey("payMeansCodes")) {
                // The key being present with a null value is rejected, while a missing key falls
                // back to the empty string.
                __payMeansCodes = bundle.getString("payMeansCodes") ?:
                        throw IllegalArgumentException("Argument \"payMeansCodes\" is marked as non-null but was passed a null value.")
            } else {
                __payMeansCodes = ""
            }
            return TicketBuyingPaymentBottomSheetDialogArgs(__paymentLists, __payMeansCodes)
        }

        /** The same arguments from a view model's saved state, as its bottom sheet's view model reads them. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketBuyingPaymentBottomSheetDialogArgs {
            // Mirrors the Bundle rule: the key must exist, but its value may be null.
            if (!savedStateHandle.contains("paymentListData")) {
                throw IllegalArgumentException("Required argument \"paymentListData\" is missing and does not have an android:defaultValue")
            }
            // A null stored value yields a null list, and otherwise every element is cast as in
            // fromBundle.
            val __paymentLists = savedStateHandle.get<Array<Parcelable>>("paymentListData")?.let { array ->
                Array(array.size) { i -> array[i] as PaymentList }
            }
            val __payMeansCodes = if (savedStateHandle.contains("payMeansCodes")) {
                savedStateHandle.get<String>("payMeansCodes")
                    ?: throw IllegalArgumentException("Argument \"payMeansCodes\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return TicketBuyingPaymentBottomSheetDialogArgs(__paymentLists, __payMeansCodes)
        }
    }
}
