/*
 * Builds an immutable pair of a ticket code and a ticket-key array from a navigation Bundle. Both
 * keys are mandatory: fromBundle throws IllegalArgumentException when a key is absent or holds
 * null, and the message names the argument. It mirrors TermsOfUseInputCodeDialogArgs field for
 * field, yet the two types never compare equal to each other.
 */
package app.ticket.usage2

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

class TermsOfUseQrCodeReadDialogArgs(
    val ticketCd: String,
    val ticketKeyList: Array<MyTicketInfoTicketKey>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsOfUseQrCodeReadDialogArgs {
            // Points unparceling at this app's class loader so the MyTicketInfoTicketKey entries
            // can be recreated.
            bundle.classLoader = TermsOfUseQrCodeReadDialogArgs::class.java.classLoader
            val __ticketCd : String?
            if (bundle.containsKey("ticketCd")) {
                __ticketCd = bundle.getString("ticketCd")
                if (__ticketCd == null) {
                    throw IllegalArgumentException("Argument \"ticketCd\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"ticketCd\" is missing and does not have an android:defaultValue")
            }
            val __ticketKeyList : Array<MyTicketInfoTicketKey>?
            if (bundle.containsKey("ticketKeyList")) {
                // getParcelableArray yields a Parcelable array; a null here and a missing key both
                // end in an exception.
                val parcelableArray = bundle.getParcelableArray("ticketKeyList")
                if (parcelableArray != null) {
                    __ticketKeyList = parcelableArray.map { it as MyTicketInfoTicketKey }.toTypedArray()
                } else  {
                    __ticketKeyList = null
                }
                if (__ticketKeyList == null) {
                    throw IllegalArgumentException("Argument \"ticketKeyList\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"ticketKeyList\" is missing and does not have an android:defaultValue")
            }
            return TermsOfUseQrCodeReadDialogArgs(__ticketCd, __ticketKeyList)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsOfUseQrCodeReadDialogArgs) return false
        if (ticketCd != other.ticketCd) return false
        // This is a reference comparison, so equal keys held in two different arrays do not make
        // the args equal.
        if (ticketKeyList != other.ticketKeyList) return false
        return true
    }
    override fun hashCode(): Int {
        var result = ticketCd.hashCode()
        // Example: for code c, the result is 31 * c.hashCode() plus the keys' content hash.
        result = 31 * result + ticketKeyList.contentHashCode()
        return result
    }
    override fun toString(): String {
        return "TermsOfUseQrCodeReadDialogArgs(" +
                "ticketCd=" + ticketCd + ", " +
                "ticketKeyList=" + ticketKeyList.contentToString() +
                ")"
    }
}
