/*
 * Rebuilds the insurance contract screen's navigation arguments from a Bundle, or from a
 * SavedStateHandle whose entries are first copied into a Bundle. The required ticket and
 * ticketType must be present and non-null. isFromMainMap falls back to false when its key is
 * absent.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

data class InsuranceContractFragmentArgs(
    val ticket: Ticket,
    val ticketType: TicketTypePattern,
    val isFromMainMap: Boolean = false,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        /** The same arguments from a view model's saved state (TicketPurchaseViewModel reads them so). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): InsuranceContractFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): InsuranceContractFragmentArgs {
            // Parcelable values of app classes are read with this class loader. Without it,
            // reading those values could fail to find the ticket classes.
            bundle.setClassLoader(InsuranceContractFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("ticket")) {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            // The Parcelable/Serializable test is made on the declared class, not on the stored
            // value. A value of another type fails at the cast with ClassCastException. A stored
            // null reaches the IllegalArgumentException below.
            val ticket = (if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) || Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                bundle["ticket"]
            } else {
                throw UnsupportedOperationException(Ticket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }) as Ticket? ?: run {
                throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("ticketType")) {
                throw IllegalArgumentException("Required argument \"ticketType\" is missing and does not have an android:defaultValue")
            }
            // ticketType follows the same rules as ticket: a missing key, a null value and a wrong
            // type each end in an exception.
            val ticketType = (if (Parcelable::class.java.isAssignableFrom(TicketTypePattern::class.java) || Serializable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
                bundle["ticketType"]
            } else {
                throw UnsupportedOperationException(TicketTypePattern::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }) as TicketTypePattern? ?: run {
                throw IllegalArgumentException("Argument \"ticketType\" is marked as non-null but was passed a null value.")
            }

            // An absent key gives false. getBoolean also returns false when the stored value is
            // not a Boolean.
            val isFromMainMap = if (bundle.containsKey("isFromMainMap")) {
                bundle.getBoolean("isFromMainMap")
            } else {
                false
            }

            return InsuranceContractFragmentArgs(ticket, ticketType, isFromMainMap)
        }
    }
}
