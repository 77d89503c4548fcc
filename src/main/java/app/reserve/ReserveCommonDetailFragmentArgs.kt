/*
 * Carries an optional Mobility as navigation arguments for the common detail screen. fromBundle
 * reads the mobility key and yields null when the key is absent. fromSavedStateHandle copies every
 * saved key into a new Bundle and then calls fromBundle, so both paths follow the same rules.
 */
package app.reserve

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs
import java.io.Serializable

import zallato.`fun`.myroute.data.entity.common.Mobility

data class ReserveCommonDetailFragmentArgs(
    val mobility: Mobility?
) : NavArgs {
    companion object {
        /** The same arguments from a view model's saved state (MobilityViewModel reads them so). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): ReserveCommonDetailFragmentArgs =
            fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReserveCommonDetailFragmentArgs {
            bundle.classLoader = ReserveCommonDetailFragmentArgs::class.java.classLoader
            val mobility: Mobility?
            if (bundle.containsKey("mobility")) {
                // The check depends only on the Mobility class, so it has the same outcome on
                // every call: either each read of the key proceeds to the cast or each one throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Mobility::class.java) || Serializable::class.java.isAssignableFrom(
                        Mobility::class.java)) {
                    // A stored null gives a null mobility, while a non-null value of another type
                    // fails this cast with ClassCastException.
                    mobility = bundle.get("mobility") as Mobility?
                } else {
                    throw UnsupportedOperationException(Mobility::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                mobility = null
            }
            return ReserveCommonDetailFragmentArgs(mobility)
        }
    }
}
