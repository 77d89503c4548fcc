/*
 * Reads the residence change screen's single required argument, a ResidenceCountries value, from a
 * Bundle or a SavedStateHandle. Both paths reject a missing key and a null value with
 * IllegalArgumentException. Only the Bundle path also checks that the type implements Parcelable
 * or Serializable.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import java.io.Serializable

data class ResidenceChangeFragmentArgs(
    val countryOfResidence: ResidenceCountries,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResidenceChangeFragmentArgs {
            // The class loader is set first so that a parcelled value can be recreated during get.
            bundle.classLoader = ResidenceChangeFragmentArgs::class.java.classLoader
            val __countryOfResidence : ResidenceCountries?
            if (bundle.containsKey("countryOfResidence")) {
                // The check is on the class, so it gives the same answer on every call; when it
                // passes, the untyped get is cast to the nullable type, and a stored value of
                // another type fails with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ResidenceCountries::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResidenceCountries::class.java)
                ) {
                    __countryOfResidence = bundle.get("countryOfResidence") as ResidenceCountries?
                } else {
                    throw UnsupportedOperationException(ResidenceCountries::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The variable is declared nullable to hold the raw read; after this check it is
                // known to be non-null, so the constructor below accepts it.
                if (__countryOfResidence == null) {
                    throw IllegalArgumentException(
                        "Argument \"countryOfResidence\" is marked as non-null but was passed a" +
                                " null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"countryOfResidence\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            return ResidenceChangeFragmentArgs(__countryOfResidence)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResidenceChangeFragmentArgs {
            // The presence check comes first, so an absent key and a stored null give different
            // messages.
            if (!savedStateHandle.contains("countryOfResidence")) {
                throw IllegalArgumentException(
                    "Required argument \"countryOfResidence\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            // No Parcelable or Serializable check is made on this path, and a key holding null
            // throws through the elvis branch.
            val countryOfResidence = savedStateHandle.get<ResidenceCountries>("countryOfResidence")
                ?: throw IllegalArgumentException(
                    "Argument \"countryOfResidence\" is marked as non-null but was passed a" +
                            " null value."
                )
            return ResidenceChangeFragmentArgs(countryOfResidence)
        }
    }
}
