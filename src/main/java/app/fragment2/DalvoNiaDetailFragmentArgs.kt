/*
 * Builds the navigation arguments of a detail screen, which carry one required PlaceInfo, from
 * either a Bundle or a SavedStateHandle. Both factories first check that the "placeInfo" key
 * exists and then reject a null value, so a built instance always holds a non-null PlaceInfo.
 */
package app.fragment2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.entity.PlaceInfo

data class DalvoNiaDetailFragmentArgs(
    val placeInfo: PlaceInfo,
) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when the key is absent or maps to null, and
         * UnsupportedOperationException when PlaceInfo is neither Parcelable nor Serializable.
         */
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalvoNiaDetailFragmentArgs {
            val __bundle = bundle
            val __placeInfo: PlaceInfo?
            __bundle.setClassLoader(DalvoNiaDetailFragmentArgs::class.java.classLoader)
            if (__bundle.containsKey("placeInfo")) {
                // This check looks at the class, not the stored value; it only decides whether the
                // value may be read with a plain get and cast.
                if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlaceInfo::class.java))
                {
                    __placeInfo = __bundle.get("placeInfo") as PlaceInfo?
                    if (__placeInfo == null) {
                        throw IllegalArgumentException("Argument \"placeInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"placeInfo\" is missing and does not have an android:defaultValue")
            }
            return DalvoNiaDetailFragmentArgs(__placeInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DalvoNiaDetailFragmentArgs {
            if (!savedStateHandle.contains("placeInfo")) {
                throw IllegalArgumentException("Required argument \"placeInfo\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the contains check above and is rejected
            // here instead.
            val placeInfo = savedStateHandle.get<PlaceInfo>("placeInfo")
                ?: throw IllegalArgumentException("Argument \"placeInfo\" is marked as non-null but was passed a null value")
            return DalvoNiaDetailFragmentArgs(placeInfo)
        }
    }
}
