/*
 * Holds four navigation arguments and rebuilds them from a Bundle. fromBundle checks each key in
 * turn: myTicketInfo and termsOfUse must be present, though their values may be null. isActivated
 * falls back to false. myTicketMode falls back to MyTicketMode.Default when absent but must not be
 * null when present. As a data class, its equality, hashing and toString follow all four values.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

public data class CatalogTicketFragmentArgs(
  public val myTicketInfo: MyTicketInfo?,
  public val termsOfUse: TicketTermsOfUse?,
  public val isActivated: Boolean,
  public val myTicketMode: MyTicketMode,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CatalogTicketFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the app's own Parcelable and
      // Serializable classes in the get calls that follow.
      bundle.setClassLoader(CatalogTicketFragmentArgs::class.java.classLoader)
      val __myTicketInfo : MyTicketInfo?
      if (bundle.containsKey("myTicketInfo")) {
        if (Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException instead of
          // becoming null.
          __myTicketInfo = bundle.get("myTicketInfo") as MyTicketInfo?
        } else {
          throw UnsupportedOperationException(MyTicketInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must exist even when its value is null; a bundle that omits it is rejected here.
        throw IllegalArgumentException("Required argument \"myTicketInfo\" is missing and does not have an android:defaultValue")
      }
      val __termsOfUse : TicketTermsOfUse?
      if (bundle.containsKey("termsOfUse")) {
        if (Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
          __termsOfUse = bundle.get("termsOfUse") as TicketTermsOfUse?
        } else {
          throw UnsupportedOperationException(TicketTermsOfUse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"termsOfUse\" is missing and does not have an android:defaultValue")
      }
      val __isActivated : Boolean
      if (bundle.containsKey("isActivated")) {
        __isActivated = bundle.getBoolean("isActivated")
      } else {
        // An absent isActivated reads as false, while both actions in this package write true.
        __isActivated = false
      }
      val __myTicketMode : MyTicketMode?
      if (bundle.containsKey("myTicketMode")) {
        if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) ||
            Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
          __myTicketMode = bundle.get("myTicketMode") as MyTicketMode?
        } else {
          throw UnsupportedOperationException(MyTicketMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, unlike an absent key, which gets
        // the default below.
        if (__myTicketMode == null) {
          throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __myTicketMode = MyTicketMode.Default
      }
      // Example: a bundle holding only myTicketInfo = null and termsOfUse = null yields (null,
      // null, false, MyTicketMode.Default).
      return CatalogTicketFragmentArgs(__myTicketInfo, __termsOfUse, __isActivated, __myTicketMode)
    }
  }
}
