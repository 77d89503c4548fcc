/*
 * Builds the navigation arguments for the ObleRia list sheet, whose only argument is a required,
 * non-null ObleRia stored under the key "obleRia". One factory reads it from a Bundle and the
 * other from a SavedStateHandle. Both throw IllegalArgumentException when the key is absent or
 * holds null, so no instance exists without an ObleRia.
 */
package app.coupon.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import java.io.Serializable

data class ObleRiaListBottomSheetDialogArgs(
    val obleRia: ObleRia
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObleRiaListBottomSheetDialogArgs {
            // Must come before reading, so ObleRia can be unmarshalled with this class's
            // loader.
            bundle.setClassLoader(ObleRiaListBottomSheetDialogArgs::class.java.classLoader)
            if (bundle.containsKey("obleRia")) {
                // ObleRia must be Parcelable or Serializable to be stored in a Bundle;
                // otherwise this always throws.
                if (Parcelable::class.java.isAssignableFrom(ObleRia::class.java) || Serializable::class.java.isAssignableFrom(ObleRia::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of some other
                    // type.
                    val obleRia = bundle.get("obleRia") as ObleRia?
                    if (obleRia == null) {
                        // A key that is present but null gets its own message, distinct from the
                        // missing-key case below.
                        throw IllegalArgumentException("Argument \"obleRia\" is marked as non-null but was passed a null value.")
                    }
                    return ObleRiaListBottomSheetDialogArgs(obleRia = obleRia)
                } else {
                    throw UnsupportedOperationException(ObleRia::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // No default exists, so a missing obleRia always fails.
                throw IllegalArgumentException("Required argument \"obleRia\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Unlike fromBundle, this sets no class loader and skips the Parcelable or Serializable
         * check, reading the value as the handle stores it.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ObleRiaListBottomSheetDialogArgs {
            if (!savedStateHandle.contains("obleRia")) {
                throw IllegalArgumentException("Required argument \"obleRia\" is missing and does not have an android:defaultValue")
            }
            val obleRia = savedStateHandle.get<ObleRia>("obleRia")
                ?: throw IllegalArgumentException("Argument \"obleRia\" is marked as non-null but was passed a null value.")
            return ObleRiaListBottomSheetDialogArgs(obleRia = obleRia)
        }
    }
}
