/*
 * Carries a Ticket and a TicketTypePattern for the navigation action to the ticket-selection
 * bottom sheet. b() stores each argument in a Bundle, using putParcelable or putSerializable
 * according to what the declared class implements, and c() returns the action's resource id.
 * equals and hashCode compare both arguments through their own equals and hashCode.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

/**
 * チケット選択ボトムシートダイアログへの遷移
 */
class ActionGlobalTicketSelectBottomSheetDialog(
    val ticket: Ticket,
    val ticketType: TicketTypePattern
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // The test is made on the declared class Ticket, not on the runtime object, so the same
        // branch is taken for every instance. Parcelable wins when a class implements both, since
        // it is checked first.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
            result.putParcelable("ticket", ticket as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                throw UnsupportedOperationException(Ticket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("ticket", ticket as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
            result.putParcelable("ticketType", ticketType as Parcelable)
            return result
        }
        // Kotlin enum classes extend java.lang.Enum, which is Serializable, so an enum
        // TicketTypePattern ends up here. If this throws, the Bundle that already holds ticket is
        // discarded.
        if (!Serializable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
            throw UnsupportedOperationException(TicketTypePattern::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putSerializable("ticketType", ticketType as Serializable)
        return result
    }

    override fun c(): Int {
        return R.id.action_global_ticketSelectBottomSheetDialog
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalTicketSelectBottomSheetDialog

        if (ticket != other.ticket) return false
        if (ticketType != other.ticketType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticket.hashCode()
        result = 31 * result + ticketType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalTicketSelectBottomSheetDialog(ticket=$ticket, ticketType=$ticketType)"
    }

}
