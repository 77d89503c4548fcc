package app.registration

import androidx.lifecycle.SavedStateHandle
import app.contact.PhoneNumber

/** The two-step verification screen's arguments: the registered phone number that the second step texts (null when none is). */
data class SecretNumberFragmentArgs(val secretNumber: PhoneNumber?) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SecretNumberFragmentArgs =
            SecretNumberFragmentArgs(savedStateHandle.get<PhoneNumber>("secretNumber"))
    }
}
