/*
 * Navigation action to the pre-use QR scan dialog. It packs the ticket code, two non-null arrays
 * of ticket keys and display info, a catalog flag and three object arguments into a Bundle. Each
 * object argument is stored as Parcelable or Serializable according to its declared class. For the
 * popup and the catalog info, a class implementing neither interface throws when arguments is
 * read; for myTicketMode the key is skipped instead.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PreScanQrPopup
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketDisplayInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionGlobalToTicketPreUsingQrScanDialog(
    val ticketCd: String,
    val ticketPreScanQrPopup: PreScanQrPopup?,
    val ticketKeyList: Array<MyTicketInfoTicketKey>,
    val ticketDisplayInfoList: Array<TicketDisplayInfo>,
    val catalogInfo: TicketCatalogInfo?,
    val isFromCatalogTicket: Boolean,
    val myTicketMode: MyTicketMode
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToTicketPreUsingQrScanDialog
    override val arguments: Bundle get() = Bundle().apply {
        putString("ticketCd", ticketCd)
        // A null popup is stored as null. Whether this throws depends only on the class, not on
        // the value.
        if (Parcelable::class.java.isAssignableFrom(PreScanQrPopup::class.java)) {
            putParcelable("ticketPreScanQrPopup", ticketPreScanQrPopup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PreScanQrPopup::class.java)) {
            putSerializable("ticketPreScanQrPopup", ticketPreScanQrPopup as Serializable?)
        } else {
            throw UnsupportedOperationException(
                PreScanQrPopup::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // These calls compile only if the element types are Parcelable. An empty array is still
        // written under its key.
        putParcelableArray("ticketKeyList", ticketKeyList)
        putParcelableArray("ticketDisplayInfoList", ticketDisplayInfoList)
        putBoolean("isFromCatalogTicket", isFromCatalogTicket)
        // The same rule as the popup applies: null is stored as null, and only the class decides
        // whether this throws.
        if (Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
            putParcelable("catalogInfo", catalogInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
            putSerializable("catalogInfo", catalogInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(
                TicketCatalogInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // An enum mode type takes putSerializable, since every enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
            putParcelable("myTicketMode", myTicketMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
            putSerializable("myTicketMode", myTicketMode as Serializable)
        }
    }
}
