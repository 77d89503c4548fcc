/*
 * Rebuilds the dialog's argument from a navigation Bundle and demands a non-null SearchResult
 * under the "searchResult" key.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.view.fragment.map.SearchResult

data class MySpotRegistrationDialogArgs(val searchResult: SearchResult) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MySpotRegistrationDialogArgs {
            // The bundle gets this class's loader so it can unparcel the app-defined SearchResult
            // class.
            bundle.setClassLoader(MySpotRegistrationDialogArgs::class.java.classLoader)
            // A missing key fails at once with IllegalArgumentException, because the argument has
            // no default.
            if (!bundle.containsKey("searchResult")) {
                throw IllegalArgumentException("Required argument \"searchResult\" is missing and does not have an android:defaultValue")
            }
            val __searchResult: SearchResult?
            if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java) || Serializable::class.java.isAssignableFrom(
                    SearchResult::class.java
                )
            ) {
                // The nullable cast lets a stored null through to the check below; a value of any
                // other type throws ClassCastException here.
                __searchResult = bundle.get("searchResult") as SearchResult?
            } else {
                // This branch throws even when the key is present, since the type check looks only
                // at the class.
                throw UnsupportedOperationException(SearchResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__searchResult == null) {
                throw IllegalArgumentException("Argument \"searchResult\" is marked as non-null but was passed a null value.")
            }
            return MySpotRegistrationDialogArgs(__searchResult)
        }
    }
}
