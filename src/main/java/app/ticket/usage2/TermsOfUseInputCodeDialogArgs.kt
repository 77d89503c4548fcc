/*
 * Turns a navigation Bundle into an immutable holder of a ticket code and an array of ticket keys.
 * fromBundle throws IllegalArgumentException when either key is missing or maps to null, so every
 * instance it returns has both values. Equality, hash and text form then cover both fields, and
 * the array is hashed and printed by content.
 */
package app.ticket.usage2

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

class TermsOfUseInputCodeDialogArgs(
    val ticketCd: String,
    val ticketKeyList: Array<MyTicketInfoTicketKey>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsOfUseInputCodeDialogArgs {
            // Set before reading so the Parcelable ticket keys are rebuilt with this app's class
            // loader.
            bundle.classLoader = TermsOfUseInputCodeDialogArgs::class.java.classLoader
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
                val parcelableArray = bundle.getParcelableArray("ticketKeyList")
                if (parcelableArray != null) {
                    // Each element is cast, so an element of any other Parcelable type throws
                    // ClassCastException here.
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
            return TermsOfUseInputCodeDialogArgs(__ticketCd, __ticketKeyList)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermsOfUseInputCodeDialogArgs) return false
        if (ticketCd != other.ticketCd) return false
        // Arrays compare by reference here, so only the same array instance matches.
        if (ticketKeyList != other.ticketKeyList) return false
        return true
    }
    override fun hashCode(): Int {
        var result = ticketCd.hashCode()
        result = 31 * result + ticketKeyList.contentHashCode()
        return result
    }
    override fun toString(): String {
        // contentToString prints the keys themselves instead of the array's identity.
        return "TermsOfUseInputCodeDialogArgs(" +
                "ticketCd=" + ticketCd + ", " +
                "ticketKeyList=" + ticketKeyList.contentToString() +
                ")"
    }
}
