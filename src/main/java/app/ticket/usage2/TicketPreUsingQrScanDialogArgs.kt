/*
 * Reads the seven arguments of TicketPreUsingQrScanDialog from a Bundle into one immutable value,
 * and each argument has its own rule. The ticket code and both arrays must be present and
 * non-null. The popup and catalog info keys must be present but may hold null. When their keys are
 * absent, isFromCatalogTicket falls back to false and myTicketMode falls back to
 * MyTicketMode.Default. A broken rule makes fromBundle throw, so any instance it returns is
 * complete, and equality, hash and text form cover all seven fields.
 */
package app.ticket.usage2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import java.io.Serializable

class TicketPreUsingQrScanDialogArgs(
    val ticketCd: String,
    val ticketPreScanQrPopup: PreScanQrPopup?,
    val ticketKeyList: Array<MyTicketInfoTicketKey>,
    val ticketDisplayInfoList: Array<TicketDisplayInfo>,
    val catalogInfo: TicketCatalogInfo?,
    val isFromCatalogTicket: Boolean,
    val myTicketMode: MyTicketMode
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketPreUsingQrScanDialogArgs {
            // Set first so that every parcelable read below, arrays and single objects alike,
            // resolves app classes with this loader.
            bundle.classLoader = TicketPreUsingQrScanDialogArgs::class.java.classLoader
            val __ticketCd : String?
            if (bundle.containsKey("ticketCd")) {
                __ticketCd = bundle.getString("ticketCd")
                // This catches a key that is present but holds null; the else branch catches a
                // missing key, so both cases are rejected.
                if (__ticketCd == null) {
                    throw IllegalArgumentException("Argument \"ticketCd\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"ticketCd\" is missing and does not have an android:defaultValue")
            }
            val __ticketPreScanQrPopup : PreScanQrPopup?
            if (bundle.containsKey("ticketPreScanQrPopup")) {
                // The check is made on the class, not on the stored value, so it gives the same
                // answer on every call; if it fails, any bundle holding this key throws.
                if (Parcelable::class.java.isAssignableFrom(PreScanQrPopup::class.java) ||
                    Serializable::class.java.isAssignableFrom(PreScanQrPopup::class.java)) {
                    // bundle.get returns an untyped value; the nullable cast lets a stored null
                    // through, while a value of another type throws ClassCastException.
                    __ticketPreScanQrPopup = bundle.get("ticketPreScanQrPopup") as PreScanQrPopup?
                } else {
                    throw UnsupportedOperationException(PreScanQrPopup::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"ticketPreScanQrPopup\" is missing and does not have an android:defaultValue")
            }
            val __ticketKeyList : Array<MyTicketInfoTicketKey>?
            if (bundle.containsKey("ticketKeyList")) {
                val parcelableArray = bundle.getParcelableArray("ticketKeyList")
                if (parcelableArray != null) {
                    // Every element must be a MyTicketInfoTicketKey, or the cast throws
                    // ClassCastException.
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
            val __ticketDisplayInfoList : Array<TicketDisplayInfo>?
            if (bundle.containsKey("ticketDisplayInfoList")) {
                // A null array under a present key is caught by the check just below, not here.
                val parcelableArray = bundle.getParcelableArray("ticketDisplayInfoList")
                if (parcelableArray != null) {
                    // This is the same element cast as for the key list, applied here to
                    // TicketDisplayInfo entries.
                    __ticketDisplayInfoList = parcelableArray.map { it as TicketDisplayInfo }.toTypedArray()
                } else  {
                    __ticketDisplayInfoList = null
                }
                if (__ticketDisplayInfoList == null) {
                    throw IllegalArgumentException("Argument \"ticketDisplayInfoList\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"ticketDisplayInfoList\" is missing and does not have an android:defaultValue")
            }
            val __isFromCatalogTicket : Boolean
            // The flag is optional: a missing key gives false, and a stored true gives true.
            if (bundle.containsKey("isFromCatalogTicket")) {
                __isFromCatalogTicket = bundle.getBoolean("isFromCatalogTicket")
            } else {
              __isFromCatalogTicket = false
            }
            val __catalogInfo : TicketCatalogInfo?
            if (bundle.containsKey("catalogInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
                    // As with the popup, the key is required, but a stored null is kept as null
                    // catalog info.
                    __catalogInfo = bundle.get("catalogInfo") as TicketCatalogInfo?
                } else {
                    throw UnsupportedOperationException(TicketCatalogInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"catalogInfo\" is missing and does not have an android:defaultValue")
            }
            val __myTicketMode : MyTicketMode?
            if (bundle.containsKey("myTicketMode")) {
                if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                    __myTicketMode = bundle.get("myTicketMode") as MyTicketMode?
                    if (__myTicketMode == null) {
                        throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MyTicketMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
              // The default is used only when the key is missing altogether.
              __myTicketMode = MyTicketMode.Default
            }
            // The arguments follow constructor order, where catalogInfo comes before
            // isFromCatalogTicket even though it is read after it.
            return TicketPreUsingQrScanDialogArgs(__ticketCd, __ticketPreScanQrPopup, __ticketKeyList,
                    __ticketDisplayInfoList, __catalogInfo, __isFromCatalogTicket, __myTicketMode)
        }
    }
    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketPreUsingQrScanDialogArgs) return false
        if (ticketCd != other.ticketCd) return false
        if (ticketPreScanQrPopup != other.ticketPreScanQrPopup) return false
        // Array fields compare by reference, so a match needs the same array instances, not just
        // equal contents.
        if (ticketKeyList != other.ticketKeyList) return false
        if (ticketDisplayInfoList != other.ticketDisplayInfoList) return false
        if (catalogInfo != other.catalogInfo) return false
        if (isFromCatalogTicket != other.isFromCatalogTicket) return false
        if (myTicketMode != other.myTicketMode) return false
        return true
    }
    override fun hashCode(): Int {
        var result = ticketCd.hashCode()
        // The nullable hashCode gives 0 for a null popup, so a missing value still hashes.
        result = 31 * result + ticketPreScanQrPopup.hashCode()
        result = 31 * result + ticketKeyList.contentHashCode()
        result = 31 * result + ticketDisplayInfoList.contentHashCode()
        result = 31 * result + catalogInfo.hashCode()
        // Boolean hashes follow Java: true gives 1231 and false gives 1237.
        result = 31 * result + isFromCatalogTicket.hashCode()
        result = 31 * result + myTicketMode.hashCode()
        return result
    }
    override fun toString(): String {
        // Nullable fields print as null, and the arrays print their elements through
        // contentToString.
        return "TicketPreUsingQrScanDialogArgs(" +
                "ticketCd=" + ticketCd + ", " +
                "ticketPreScanQrPopup=" + ticketPreScanQrPopup + ", " +
                "ticketKeyList=" + ticketKeyList.contentToString() + ", " +
                "ticketDisplayInfoList=" + ticketDisplayInfoList.contentToString() + ", " +
                "catalogInfo=" + catalogInfo + ", " +
                "isFromCatalogTicket=" + isFromCatalogTicket + ", " +
                "myTicketMode=" + myTicketMode +
                ")"
    }
}
