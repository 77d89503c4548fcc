/*
 * Holds the arguments of the purchase-history bottom sheet (an image, a title and an array of
 * purchase details) and rebuilds them from a Bundle. Because one property is an array, equals,
 * hashCode and toString are written out by hand. fromBundle checks the three keys in order and
 * throws on the first one that is missing or null.
 */
package app.ticket.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail

data class TicketPurchaseHistoryBottomSheetDialogArgs(
    val myTicketImage: String,
    val myTicketTitle: String,
    val purchaseDetailList: Array<PurchaseDetail>
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketPurchaseHistoryBottomSheetDialogArgs

        if (myTicketImage != other.myTicketImage) return false
        if (myTicketTitle != other.myTicketTitle) return false
        // On Kotlin arrays, != compares references. So two instances are equal only when they
        // share the same array instance, and such pairs also agree in the content-based hash
        // below.
        if (purchaseDetailList != other.purchaseDetailList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = myTicketImage.hashCode()
        result = 31 * result + myTicketTitle.hashCode()
        // contentHashCode derives the hash from the elements, so arrays with equal contents hash
        // alike.
        result = 31 * result + purchaseDetailList.contentHashCode()
        return result
    }

    /**
     * contentToString prints the array's elements rather than its identity.
     */
    override fun toString(): String {
        return "TicketPurchaseHistoryBottomSheetDialogArgs(myTicketImage=$myTicketImage," +
                " myTicketTitle=$myTicketTitle," +
                " purchaseDetailList=${purchaseDetailList.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketPurchaseHistoryBottomSheetDialogArgs {
            // The class loader is set before reading so that the Parcelable PurchaseDetail
            // elements can be unmarshalled.
            bundle.classLoader = TicketPurchaseHistoryBottomSheetDialogArgs::class.java.classLoader
            val __myTicketImage : String?
            if (bundle.containsKey("myTicketImage")) {
                __myTicketImage = bundle.getString("myTicketImage")
                if (__myTicketImage == null) {
                    throw IllegalArgumentException("Argument \"myTicketImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myTicketImage\" is missing and does not have an android:defaultValue")
            }
            val __myTicketTitle : String?
            if (bundle.containsKey("myTicketTitle")) {
                __myTicketTitle = bundle.getString("myTicketTitle")
                if (__myTicketTitle == null) {
                    throw IllegalArgumentException("Argument \"myTicketTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myTicketTitle\" is missing and does not have an android:defaultValue")
            }
            val __purchaseDetailList : Array<PurchaseDetail>?
            if (bundle.containsKey("purchaseDetailList")) {
                // getParcelableArray yields an array of Parcelable, which cannot be cast to
                // Array<PurchaseDetail> as a whole. Each element is therefore cast on its own and
                // a new typed array is built. An element of another type throws
                // ClassCastException.
                __purchaseDetailList = bundle.getParcelableArray("purchaseDetailList")?.map { it as PurchaseDetail
                }?.toTypedArray()
                if (__purchaseDetailList == null) {
                    throw IllegalArgumentException("Argument \"purchaseDetailList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchaseDetailList\" is missing and does not have an android:defaultValue")
            }
            return TicketPurchaseHistoryBottomSheetDialogArgs(__myTicketImage, __myTicketTitle, __purchaseDetailList)
        }
    }
}
