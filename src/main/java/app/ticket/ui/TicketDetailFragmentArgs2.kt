/*
 * Holds five navigation arguments and rebuilds them either from a Bundle or from a
 * SavedStateHandle. Only ticketId is required and must be non-null. ticketData defaults to null
 * and the three flags default to false in both readers. fromBundle also checks that
 * TicketSectionItem is Parcelable or Serializable, while fromSavedStateHandle reads ticketData
 * with no such check.
 */
package app.ticket.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

public data class TicketDetailFragmentArgs2(
  public val ticketId: String,
  public val ticketData: TicketSectionItem?,
  public val isCloseIcon: Boolean,
  public val isFromMainMap: Boolean,
  public val isFromMyTicket: Boolean,
) : NavArgs {
  /**
   * Replaces the data-class toString with a fixed label followed by all five values.
   */
  public override fun toString(): String =
      "TicketDetailFragmentArgs(ticketId=${ticketId}, ticketData=${ticketData}, isCloseIcon=${isCloseIcon}, isFromMainMap=${isFromMainMap}, isFromMyTicket=${isFromMyTicket})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TicketDetailFragmentArgs2 {
      // This must run before the get calls so that TicketSectionItem can be unmarshalled with the
      // app's class loader.
      bundle.setClassLoader(TicketDetailFragmentArgs2::class.java.classLoader)
      val __ticketId : String?
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getString("ticketId")
        // A present key holding null is rejected just like a missing one, though with a different
        // message.
        if (__ticketId == null) {
          throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      val __ticketData : TicketSectionItem?
      if (bundle.containsKey("ticketData")) {
        if (Parcelable::class.java.isAssignableFrom(TicketSectionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketSectionItem::class.java)) {
          __ticketData = bundle.get("ticketData") as TicketSectionItem?
        } else {
          throw UnsupportedOperationException(TicketSectionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the required object arguments in CatalogTicketFragmentArgs, an absent ticketData
        // is not an error and simply becomes null.
        __ticketData = null
      }
      val __isCloseIcon : Boolean
      // Each flag is read only if its key exists; otherwise it is false, so an empty bundle apart
      // from ticketId sets all three to false.
      if (bundle.containsKey("isCloseIcon")) {
        __isCloseIcon = bundle.getBoolean("isCloseIcon")
      } else {
        __isCloseIcon = false
      }
      val __isFromMainMap : Boolean
      if (bundle.containsKey("isFromMainMap")) {
        __isFromMainMap = bundle.getBoolean("isFromMainMap")
      } else {
        __isFromMainMap = false
      }
      val __isFromMyTicket : Boolean
      if (bundle.containsKey("isFromMyTicket")) {
        __isFromMyTicket = bundle.getBoolean("isFromMyTicket")
      } else {
        __isFromMyTicket = false
      }
      // Example: a bundle holding only ticketId = "A1" yields TicketDetailFragmentArgs2("A1",
      // null, false, false, false).
      return TicketDetailFragmentArgs2(__ticketId, __ticketData, __isCloseIcon, __isFromMainMap,
          __isFromMyTicket)
    }

      /** The same rules as fromBundle, read from the saved state. */
      @JvmStatic
      fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketDetailFragmentArgs2 {
          // T is generic so that the caller's parameter type decides the read type. The helper
          // throws for a missing key and for a stored null, with the same two messages fromBundle
          // uses.
          fun <T> required(key: String): T {
              if (!savedStateHandle.contains(key)) {
                  throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
              }
              return savedStateHandle.get<T>(key)
                  ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
          }
          // Only ticketId goes through required. The other four use plain get, so a missing or
          // null flag becomes false, and ticketData is taken as stored, without the type check
          // fromBundle makes.
          return TicketDetailFragmentArgs2(required("ticketId"), savedStateHandle.get("ticketData"), savedStateHandle.get<Boolean>("isCloseIcon") ?: false, savedStateHandle.get<Boolean>("isFromMainMap") ?: false, savedStateHandle.get<Boolean>("isFromMyTicket") ?: false)
      }
  }
}
