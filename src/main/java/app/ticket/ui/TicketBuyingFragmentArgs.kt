/*
 * Holds the ticket buying screen's navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. ticket, ticketType and isInsuranceShow are required and non-null, while
 * isFromMainMap falls back to false. A missing or null required key makes either factory throw
 * IllegalArgumentException, so a caller gets either a complete object or an exception. fromBundle
 * can also throw UnsupportedOperationException when an argument type cannot be stored in a bundle.
 */
package app.ticket.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

/**
 * isFromMainMap is the only property with a default; the other three must always be supplied.
 */
public data class TicketBuyingFragmentArgs(
  public val ticket: Ticket,
  public val ticketType: TicketTypePattern,
  public val isInsuranceShow: Boolean,
  public val isFromMainMap: Boolean = false,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TicketBuyingFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel this app's Ticket and
      // TicketTypePattern classes.
      bundle.classLoader = TicketBuyingFragmentArgs::class.java.classLoader
      val __ticket : Ticket?
      if (bundle.containsKey("ticket")) {
        // The check tests the declared class, not the stored value, so it gives the same answer on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          // A key that is present but holds null is rejected with a different message from a
          // missing key.
          __ticket = bundle.get("ticket") as Ticket?
          if (__ticket == null) {
            throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
      }
      val __ticketType : TicketTypePattern?
      if (bundle.containsKey("ticketType")) {
        if (Parcelable::class.java.isAssignableFrom(TicketTypePattern::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketTypePattern::class.java)) {
          __ticketType = bundle.get("ticketType") as TicketTypePattern?
          if (__ticketType == null) {
            throw IllegalArgumentException("Argument \"ticketType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TicketTypePattern::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketType\" is missing and does not have an android:defaultValue")
      }
      val __isInsuranceShow : Boolean
      // getBoolean is reached only when the key exists, so its false default never replaces a
      // missing required flag.
      if (bundle.containsKey("isInsuranceShow")) {
        __isInsuranceShow = bundle.getBoolean("isInsuranceShow")
      } else {
        throw IllegalArgumentException("Required argument \"isInsuranceShow\" is missing and does not have an android:defaultValue")
      }
      val __isFromMainMap : Boolean
      // An absent key yields false, matching the constructor default.
      if (bundle.containsKey("isFromMainMap")) {
        __isFromMainMap = bundle.getBoolean("isFromMainMap")
      } else {
        __isFromMainMap = false
      }
      return TicketBuyingFragmentArgs(__ticket, __ticketType, __isInsuranceShow, __isFromMainMap)
    }

      /** The same rules as fromBundle, read from the saved state. */
      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketBuyingFragmentArgs {
          // contains separates a missing key from a stored null; T is inferred from each
          // constructor parameter at the call below.
          fun <T> required(key: String): T {
              if (!savedStateHandle.contains(key)) {
                  throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
              }
              return savedStateHandle.get<T>(key)
                  ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
          }
          // Unlike fromBundle, no class loader is set and no Parcelable check is made;
          // isFromMainMap becomes false when it is missing or null.
          return TicketBuyingFragmentArgs(required("ticket"), required("ticketType"), required("isInsuranceShow"), savedStateHandle.get<Boolean>("isFromMainMap") ?: false)
      }
  }
}
