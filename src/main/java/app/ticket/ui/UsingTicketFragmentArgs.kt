/*
 * Holds the navigation arguments for UsingTicketFragment and rebuilds them from a Bundle or a
 * SavedStateHandle. Both factories apply the same key rules. myTicketInfo, termsOfUse and
 * catalogInfo must be present as keys but may hold null, and usingTicketDetail is optional.
 * isActivated defaults to false, and myTicketMode defaults to MyTicketMode.Default but rejects an
 * explicit null. Only fromBundle also checks that each object argument's type implements
 * Parcelable or Serializable before reading it.
 */
package app.ticket.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import util.ParcelUtils as ArgumentChecks

data class UsingTicketFragmentArgs(
    val myTicketInfo: MyTicketInfo?,
    val termsOfUse: TicketTermsOfUse?,
    val catalogInfo: TicketCatalogInfo?,
    val usingTicketDetail: UsingTicketDetail?,
    val isActivated: Boolean,
    val myTicketMode: MyTicketMode
) : NavArgs {

    companion object {
        /**
         * Keys are checked in a fixed order, so when several required keys are missing, the
         * exception names myTicketInfo first.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsingTicketFragmentArgs {
            // Only this key goes through ArgumentChecks.hasArgument; the later keys use
            // bundle.containsKey directly. A false result throws IllegalArgumentException.
            if (!ArgumentChecks.hasArgument(bundle, "bundle", UsingTicketFragmentArgs::class.java, "myTicketInfo")) {
                throw IllegalArgumentException("Required argument \"myTicketInfo\" is missing and does not have an android:defaultValue")
            }
            // Enum types pass this check, since java.lang.Enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)
            ) {
                throw UnsupportedOperationException(MyTicketInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null reads back as null, and the cast to the
            // nullable type accepts it.
            val myTicketInfo = bundle.get("myTicketInfo") as MyTicketInfo?
            if (!bundle.containsKey("termsOfUse")) {
                throw IllegalArgumentException("Required argument \"termsOfUse\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java) &&
                !Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)
            ) {
                throw UnsupportedOperationException(TicketTermsOfUse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The presence check above guards only the key, so a stored null still yields a null
            // termsOfUse.
            val termsOfUse = bundle.get("termsOfUse") as TicketTermsOfUse?
            if (!bundle.containsKey("catalogInfo")) {
                throw IllegalArgumentException("Required argument \"catalogInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)
            ) {
                throw UnsupportedOperationException(TicketCatalogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Like the two arguments before it, catalogInfo is required as a key but may be null.
            val catalogInfo = bundle.get("catalogInfo") as TicketCatalogInfo?
            val usingTicketDetail: UsingTicketDetail?
            if (bundle.containsKey("usingTicketDetail")) {
                if (!Parcelable::class.java.isAssignableFrom(UsingTicketDetail::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UsingTicketDetail::class.java)
                ) {
                    throw UnsupportedOperationException(UsingTicketDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The type check runs only when the key exists, so an absent usingTicketDetail
                // never throws.
                usingTicketDetail = bundle.get("usingTicketDetail") as UsingTicketDetail?
            } else {
                usingTicketDetail = null
            }
            // An absent key gives false, and getBoolean also returns false when the stored value
            // is not a boolean.
            val isActivated = if (bundle.containsKey("isActivated")) bundle.getBoolean("isActivated") else false
            val myTicketMode: MyTicketMode
            if (bundle.containsKey("myTicketMode")) {
                if (!Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)
                ) {
                    throw UnsupportedOperationException(MyTicketMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // myTicketMode is the only object argument that must not be null. A present key
                // holding null throws, while an absent key falls back to Default.
                myTicketMode = bundle.get("myTicketMode") as MyTicketMode?
                    ?: throw IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
            } else {
                myTicketMode = MyTicketMode.Default
            }
            // Example: a bundle holding only the three required keys yields usingTicketDetail
            // null, isActivated false and myTicketMode Default.
            return UsingTicketFragmentArgs(myTicketInfo, termsOfUse, catalogInfo, usingTicketDetail, isActivated, myTicketMode)
        }

        /** The same rules as fromBundle, read from the saved state. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsingTicketFragmentArgs {
            // required rejects both a missing key and a stored null. It is called only for
            // myTicketMode, after contains has already confirmed the key.
            fun <T> required(key: String): T {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            // present rejects a missing key but passes a stored null through, matching how
            // fromBundle treats its first three arguments.
            fun <T> present(key: String): T? {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
            }
            // usingTicketDetail and isActivated use plain get, so missing keys become null and
            // false. No Parcelable or Serializable check runs on this path.
            return UsingTicketFragmentArgs(present("myTicketInfo"), present("termsOfUse"), present("catalogInfo"), savedStateHandle.get("usingTicketDetail"), savedStateHandle.get<Boolean>("isActivated") ?: false, if (savedStateHandle.contains("myTicketMode")) required("myTicketMode") else MyTicketMode.Default)
        }
    }
}
