/*
 * Rebuilds the mobile authentication screen's arguments from a Bundle or a SavedStateHandle.
 * ticketName is required and must be non-null. The flag read from the is_validate_japan key falls
 * back to false, and ticketId falls back to null. The factories' own IllegalArgumentException
 * checks cover only ticketName.
 */
package app.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs
import util.ParcelUtils

data class MobileAuthenticationFragmentArgs(
    val ticketName : String,
    val isValidateJapan : Boolean = false,   //default value!
    val ticketId : String? = null
) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileAuthenticationFragmentArgs {
            val ticket = "ticketName"
            val autoRead = "is_validate_japan"

            // Presence is tested through ParcelUtils.hasArgument, and when it reports the key
            // absent the flag stays false instead of raising an error.
            val autoPossibleFix = if(ParcelUtils.hasArgument(bundle, "bundle",
                            MobileAuthenticationFragmentArgs::class.java, autoRead))
                bundle.getBoolean(autoRead)
            else false

            val ticketName = if (bundle.containsKey(ticket))
                bundle.getString(ticket) ?:
                throw IllegalArgumentException("Argument \"${ticket}\" is marked as " +
                        "non-null but was passed a null value.")
            else
                throw IllegalArgumentException("Required argument \"${ticket}\" is missing" +
                        " and does not have an android:defaultValue")
            // getString returns null when ticketId is missing, which matches the constructor's
            // default.
            return MobileAuthenticationFragmentArgs(ticketName, autoPossibleFix, bundle.getString("ticketId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MobileAuthenticationFragmentArgs {
            if (!savedStateHandle.contains("ticketName")) {
                throw IllegalArgumentException("Required argument \"ticketName\" is missing and does not have an android:defaultValue")
            }
            val ticketName = savedStateHandle.get<String>("ticketName")
                ?: throw IllegalArgumentException("Argument \"ticketName\" is marked as non-null but was passed a null value.")
            // A missing or null is_validate_japan entry becomes false, the same result fromBundle
            // gives.
            return MobileAuthenticationFragmentArgs(ticketName, savedStateHandle.get<Boolean>("is_validate_japan") ?: false, savedStateHandle.get<String>("ticketId"))
        }
    }
}
