/*
 * Reads the email change screen's arguments from a Bundle or a SavedStateHandle. Both keys must be
 * present, but only resultKey must be non-null. notificationEmail may be stored as null, and then
 * the field is null.
 */
package app.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailChangeFragmentArgs(
    val notificationEmail: String?,
    val resultKey: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailChangeFragmentArgs {
            // Sets the class loader before reading, as the other Args classes do.
            bundle.classLoader = EmailChangeFragmentArgs::class.java.classLoader
            val __notificationEmail : String?
            if (bundle.containsKey("notificationEmail")) {
                // There is no null check here: a present key mapped to null leaves
                // notificationEmail null.
                __notificationEmail = bundle.getString("notificationEmail")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"notificationEmail\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            val __resultKey : String
            if (bundle.containsKey("resultKey")) {
                // resultKey, unlike notificationEmail, rejects a stored null.
                __resultKey = bundle.getString("resultKey") ?:
                        throw IllegalArgumentException(
                            "Argument \"resultKey\" is marked as non-null but was passed a null" +
                                    " value."
                        )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"resultKey\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            return EmailChangeFragmentArgs(__notificationEmail, __resultKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailChangeFragmentArgs {
            // The presence of both keys is checked before either value is read, so a handle with
            // no notificationEmail and a null resultKey reports the missing key, not the null.
            for (key in listOf("notificationEmail", "resultKey")) {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            val resultKey = savedStateHandle.get<String>("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            // notificationEmail is read last, and a null value is passed through unchanged.
            return EmailChangeFragmentArgs(savedStateHandle.get<String>("notificationEmail"), resultKey)
        }
    }
}
