/*
 * Rebuilds the date-select fragment's navigation arguments from a Bundle, which must hold a
 * non-null "mobility".
 */
package app.reservation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.common.Mobility
import androidx.navigation.NavArgs as FragmentArgs

data class CarShareReserveDateSelectFragmentArgs(val mobility: Mobility) : FragmentArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarShareReserveDateSelectFragmentArgs {
            // Uses this class's loader so a Parcelable or Serializable Mobility can be
            // unmarshalled when it is read.
            bundle.setClassLoader(CarShareReserveDateSelectFragmentArgs::class.java.classLoader)
            val mobility: Mobility?
            if (bundle.containsKey("mobility")) {
                if (!Parcelable::class.java.isAssignableFrom(Mobility::class.java) && !Serializable::class.java.isAssignableFrom(
                        Mobility::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Mobility::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast throws ClassCastException if the key holds another type. A present key
                // with a null value and an absent key both end in IllegalArgumentException.
                mobility = bundle["mobility"] as Mobility?
                if (mobility == null) {
                    throw IllegalArgumentException("Argument \"mobility\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobility\" is missing and does not have an android:defaultValue")
            }
            return CarShareReserveDateSelectFragmentArgs(mobility)
        }
    }

}
