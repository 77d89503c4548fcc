/*
 * Carries five navigation arguments and rebuilds them from a Bundle or a SavedStateHandle.
 * fromBundle reads each key in turn. myTicketInfo, termsOfUse and catalogInfo must be present as
 * keys, though their values may be null. myTicketMode falls back to Default when absent but must
 * not be null when present. usingTicketDetail becomes null when absent.
 */
package app.ticket.events

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import kotlin.jvm.JvmStatic
import java.io.Serializable
import util.ParcelUtils

/**
 * Only myTicketMode and usingTicketDetail have defaults; the other three must always be passed,
 * even when null.
 */
data class EntryExitUsingTicketFragmentArgs(
    val myTicketInfo: MyTicketInfo?,
    val termsOfUse: TicketTermsOfUse?,
    val catalogInfo: TicketCatalogInfo?,
    val myTicketMode: MyTicketMode = MyTicketMode.Default,
    val usingTicketDetail: UsingTicketDetail? = null
) : NavArgs {

    /**
     * fromSavedStateHandle checks neither key presence nor the Parcelable/Serializable rule, so a
     * missing required key gives null where fromBundle would throw. An explicit null myTicketMode
     * also becomes Default there instead of throwing.
     */
    companion object {
        /** The arguments as the view model's saved state holds them (the same keys and defaults as [fromBundle]). */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = EntryExitUsingTicketFragmentArgs(
            handle["myTicketInfo"], handle["termsOfUse"], handle["catalogInfo"],
            handle["myTicketMode"] ?: MyTicketMode.Default, handle["usingTicketDetail"],
        )

        /**
         * Keys are read in the order myTicketInfo, myTicketMode, termsOfUse, catalogInfo,
         * usingTicketDetail, and the first failure throws. A bundle lacking both termsOfUse and
         * catalogInfo therefore reports only termsOfUse.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EntryExitUsingTicketFragmentArgs {
            // Only this key goes through ParcelUtils.prepareAndHasKey; the others use containsKey.
            // A missing key throws IllegalArgumentException, while a key stored with null yields
            // null.
            val myTicketInfo: MyTicketInfo?
            val myTicketInfoKey = "myTicketInfo"
            // sets the bundle's class loader before checking for the key
            myTicketInfo = if (ParcelUtils.prepareAndHasKey(bundle, "bundle", EntryExitUsingTicketFragmentArgs::class.java, myTicketInfoKey)) {
                // The check tests the declared class, not the stored value, so it throws only if
                // the class implements neither interface. Enums pass because every Java enum is
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(MyTicketInfo::class.java)
                    && !Serializable::class.java.isAssignableFrom(MyTicketInfo::class.java)) {
                    throw UnsupportedOperationException(MyTicketInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a stored null through. A stored value of another type
                // fails here with ClassCastException.
                val storedTicketInfo = bundle.get(myTicketInfoKey) as MyTicketInfo?
                storedTicketInfo
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"myTicketInfo\" is missing and does not have an android:defaultValue")
            }
            val myTicketMode: MyTicketMode
            val myTicketModeKey = "myTicketMode"
            // An absent key yields MyTicketMode.Default, but a key present with null throws,
            // because the property is non-null.
            myTicketMode = if (bundle.containsKey(myTicketModeKey)) {
                if (!Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)
                    && !Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                    throw UnsupportedOperationException(MyTicketMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val storedMode = bundle.get(myTicketModeKey) as MyTicketMode?
                storedMode ?: throw java.lang.IllegalArgumentException("Argument \"myTicketMode\" is marked as non-null but was passed a null value.")
            } else {
                val defaultMode = MyTicketMode.Default
                defaultMode
            }
            val termsOfUse: TicketTermsOfUse?
            val termsOfUseKey = "termsOfUse"
            // This follows the same rule as myTicketInfo: the key must exist, but its value may be
            // null.
            termsOfUse = if (bundle.containsKey(termsOfUseKey)) {
                if (!Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)
                    && !Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)) {
                    throw UnsupportedOperationException(TicketTermsOfUse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val storedTermsOfUse = bundle.get(termsOfUseKey) as TicketTermsOfUse?
                storedTermsOfUse
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"termsOfUse\" is missing and does not have an android:defaultValue")
            }
            val catalogInfo: TicketCatalogInfo?
            val catalogInfoKey = "catalogInfo"
            // This key is required in the same way as termsOfUse; a stored null is accepted.
            catalogInfo = if (bundle.containsKey(catalogInfoKey)) {
                if (!Parcelable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)
                    && !Serializable::class.java.isAssignableFrom(TicketCatalogInfo::class.java)) {
                    throw UnsupportedOperationException(TicketCatalogInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val storedCatalogInfo = bundle.get(catalogInfoKey) as TicketCatalogInfo?
                storedCatalogInfo
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"catalogInfo\" is missing and does not have an android:defaultValue")
            }
            val usingTicketDetail: UsingTicketDetail?
            val usingTicketDetailKey = "usingTicketDetail"
            // This argument is optional: an absent key and a stored null both give null, matching
            // the constructor default.
            usingTicketDetail = if (bundle.containsKey(usingTicketDetailKey)) {
                if (!Parcelable::class.java.isAssignableFrom(UsingTicketDetail::class.java)
                    && !Serializable::class.java.isAssignableFrom(UsingTicketDetail::class.java)) {
                    throw UnsupportedOperationException(UsingTicketDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val storedDetail = bundle.get(usingTicketDetailKey) as UsingTicketDetail?
                storedDetail
            } else {
                null
            }
            // Values are passed in constructor order, which differs from the read order;
            // myTicketMode is read second but passed fourth.
            return EntryExitUsingTicketFragmentArgs(
                myTicketInfo,
                termsOfUse,
                catalogInfo,
                myTicketMode,
                usingTicketDetail
            )
        }
    }
}
