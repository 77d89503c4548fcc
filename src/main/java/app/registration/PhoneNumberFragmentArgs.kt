package app.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.contact.PhoneNumber

/**
 * The phone number registration screen's arguments: the number already registered, if any (null
 * when none is, or when the screen is opened without it).
 */
data class PhoneNumberFragmentArgs(
    val secretNumber: PhoneNumber? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNumberFragmentArgs {
            bundle.classLoader = PhoneNumberFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return PhoneNumberFragmentArgs(bundle.get("secretNumber") as PhoneNumber?)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhoneNumberFragmentArgs =
            PhoneNumberFragmentArgs(savedStateHandle.get<PhoneNumber>("secretNumber"))
    }
}
