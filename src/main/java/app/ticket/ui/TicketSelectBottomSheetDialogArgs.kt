/*
 * Holds the two navigation arguments of the ticket select bottom sheet, ticket and ticketType, and
 * rebuilds them from a Bundle or a SavedStateHandle. Both arguments are required and non-null, and
 * neither has a default. Either factory throws IllegalArgumentException on a missing or null key,
 * and fromBundle also throws UnsupportedOperationException when an argument type cannot be stored
 * in a bundle.
 */
package app.ticket.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern

public data class TicketSelectBottomSheetDialogArgs(
  public val ticket: Ticket,
  public val ticketType: TicketTypePattern,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TicketSelectBottomSheetDialogArgs {
      // The class loader is set first so the bundle can unparcel this app's Ticket and
      // TicketTypePattern classes.
      bundle.classLoader = TicketSelectBottomSheetDialogArgs::class.java.classLoader
      val __ticket : Ticket?
      if (bundle.containsKey("ticket")) {
        // The check runs against the declared class, so a type that is neither Parcelable nor
        // Serializable fails on every call, even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          // A present key holding null throws separately from a missing key, so the two cases give
          // different messages.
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
      return TicketSelectBottomSheetDialogArgs(__ticket, __ticketType)
    }

      /** The same rules as fromBundle, read from the saved state. */
      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketSelectBottomSheetDialogArgs {
          // contains separates a missing key from a stored null, and both cases throw
          // IllegalArgumentException with the same messages as fromBundle.
          fun <T> required(key: String): T {
              if (!savedStateHandle.contains(key)) {
                  throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
              }
              return savedStateHandle.get<T>(key)
                  ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
          }
          // Both arguments go through required, so there is no fallback value for either one.
          return TicketSelectBottomSheetDialogArgs(required("ticket"), required("ticketType"))
      }
  }
}
