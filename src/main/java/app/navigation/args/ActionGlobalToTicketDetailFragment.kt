/*
 * Navigation action to the ticket detail screen, passing the ticket id, optional ticket data and
 * three boolean flags.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

data class ActionGlobalToTicketDetailFragment(
    val ticketId: String,
    val ticketData: TicketSectionItem?,
    val isCloseIcon: Boolean,
    val isFromMainMap: Boolean,
    val isFromMyTicket: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToTicketDetailFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("ticketId", ticketId)
        // The else branch throws even though ticketData may be null. The outcome depends on the
        // declared class, not on whether a value was given, and a null value is stored as null.
        if (Parcelable::class.java.isAssignableFrom(TicketSectionItem::class.java)) {
            putParcelable("ticketData", ticketData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TicketSectionItem::class.java)) {
            putSerializable("ticketData", ticketData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                TicketSectionItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The three flags are stored independently, and no combination of them is checked here.
        putBoolean("isCloseIcon", isCloseIcon)
        putBoolean("isFromMainMap", isFromMainMap)
        putBoolean("isFromMyTicket", isFromMyTicket)
    }
}
