/*
 * Holds the arguments of the SMS code entry screen and rebuilds them from a Bundle or a
 * SavedStateHandle. fromSavedStateHandle copies every saved key into a Bundle and hands it to
 * fromBundle. fromBundle checks each key in turn and throws at the first one that is missing. Only
 * ticketName is optional. Title, resultKey and twoStepAuthKind must also be non-null, while
 * secretNumber and personalName may hold null.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind

/** SMSAuthCodeFragmentArgs (SMS コード入力の引数). */
data class SMSAuthCodeFragmentArgs(
    val secretNumber: RealPhoneNumber?,
    val personalName: RealPersonalName?,
    val pinCodeLength: Int,
    val title: String,
    val resultKey: String,
    val twoStepAuthKind: TwoStepAuthKind,
    val ticketName: String?
) : NavArgs {

    companion object {

        /** The arguments from the screen's saved state, which holds the navigation's bundle values by key. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SMSAuthCodeFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        @JvmStatic
        fun fromBundle(bundle: Bundle): SMSAuthCodeFragmentArgs {
            // The class loader is set before any read so that custom Parcelable values, such as
            // the phone number, can be unmarshalled.
            bundle.setClassLoader(SMSAuthCodeFragmentArgs::class.java.classLoader)
            val secretNumber: RealPhoneNumber?
            if (!bundle.containsKey("secretNumber")) {
                throw IllegalArgumentException("Required argument \"secretNumber\" is missing and does not have an android:defaultValue")
            } else {
                // This reflection check is on the declared type. If that type is neither
                // Parcelable nor Serializable, it throws UnsupportedOperationException even when
                // the key exists.
                if (Parcelable::class.java.isAssignableFrom(RealPhoneNumber::class.java) || Serializable::class.java.isAssignableFrom(RealPhoneNumber::class.java)) {
                    // A present key with a null value is accepted here and gives a null
                    // secretNumber.
                    secretNumber = bundle.get("secretNumber") as RealPhoneNumber?
                } else {
                    throw UnsupportedOperationException(RealPhoneNumber::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val personalName: RealPersonalName?
            if (!bundle.containsKey("personalName")) {
                throw IllegalArgumentException("Required argument \"personalName\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(RealPersonalName::class.java) || Serializable::class.java.isAssignableFrom(RealPersonalName::class.java)) {
                    personalName = bundle.get("personalName") as RealPersonalName?
                } else {
                    throw UnsupportedOperationException(RealPersonalName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (!bundle.containsKey("pinCodeLength")) {
                throw IllegalArgumentException("Required argument \"pinCodeLength\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is checked, so getInt returns 0 if the stored value is not
            // an Int.
            val pinCodeLength = bundle.getInt("pinCodeLength")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null is rejected with IllegalArgumentException, unlike the
            // nullable phone number and name.
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            // ticketName stays null when the key is absent, and a present null value also yields
            // null.
            var ticketName: String? = null
            if (bundle.containsKey("ticketName")) {
                ticketName = bundle.getString("ticketName")
            }
            if (!bundle.containsKey("twoStepAuthKind")) {
                throw IllegalArgumentException("Required argument \"twoStepAuthKind\" is missing and does not have an android:defaultValue")
            }
            val twoStepAuthKind: TwoStepAuthKind
            if (Parcelable::class.java.isAssignableFrom(TwoStepAuthKind::class.java) || Serializable::class.java.isAssignableFrom(TwoStepAuthKind::class.java)) {
                // The cast lets null through and the elvis then rejects it, so a kind that is
                // present but null fails.
                twoStepAuthKind = bundle.get("twoStepAuthKind") as TwoStepAuthKind? ?: throw IllegalArgumentException("Argument \"twoStepAuthKind\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(TwoStepAuthKind::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The constructor order differs from the read order: ticketName is read before
            // twoStepAuthKind but is passed last.
            return SMSAuthCodeFragmentArgs(secretNumber, personalName, pinCodeLength, title, resultKey, twoStepAuthKind, ticketName)
        }
    }
}
