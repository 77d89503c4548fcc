/*
 * Holds the three navigation arguments of the ticket terms-of-use bottom sheet and rebuilds them
 * from a Bundle. fromBundle reads the keys in a fixed order and throws on the first one that is
 * absent. termsOfUse and ticketName must also be non-null, while companyName may be null but its
 * key must still be present.
 */
package app.ticket.usage2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse

data class TicketTermsOfUseBottomSheetDialogArgs(
    val termsOfUse: TicketTermsOfUse,
    val ticketName: String,
    val companyName: String?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketTermsOfUseBottomSheetDialogArgs {
            // The class loader is set first so that a Parcelable or Serializable termsOfUse can be
            // read back using the app's own classes.
            bundle.setClassLoader(TicketTermsOfUseBottomSheetDialogArgs::class.java.classLoader)
            val __termsOfUse : TicketTermsOfUse?
            if (bundle.containsKey("termsOfUse")) {
                // This checks at run time that the declared type can be stored in a Bundle at all;
                // otherwise the method fails with UnsupportedOperationException even when the key
                // exists.
                if (Parcelable::class.java.isAssignableFrom(
                        TicketTermsOfUse::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        TicketTermsOfUse::class.java
                    )
                ) {
                    __termsOfUse = bundle.get("termsOfUse") as TicketTermsOfUse?
                    if (__termsOfUse == null) {
                        throw IllegalArgumentException("Argument \"termsOfUse\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TicketTermsOfUse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"termsOfUse\" is missing and does not have an android:defaultValue")
            }
            val __ticketName: String?
            if (bundle.containsKey("ticketName")) {
                __ticketName = bundle.getString("ticketName")
                if (__ticketName  == null) {
                    throw IllegalArgumentException("Argument \"ticketName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketName\" is missing and does not have an android:defaultValue")
            }
            val __companyName: String?
            if (bundle.containsKey("companyName")) {
                // Unlike ticketName, a null value is accepted here because companyName is
                // nullable.
                __companyName = bundle.getString("companyName")
            } else {
                throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when all three keys were found, and the earlier null checks let
            // the non-null fields be filled.
            return TicketTermsOfUseBottomSheetDialogArgs(
                termsOfUse = __termsOfUse,
                ticketName = __ticketName,
                companyName = __companyName
            )
        }
    }
}
