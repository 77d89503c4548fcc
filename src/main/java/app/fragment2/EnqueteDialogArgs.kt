/*
 * Rebuilds the enquete dialog's navigation arguments from a Bundle or a SavedStateHandle. Both
 * paths require a non-null contentsList and throw IllegalArgumentException when the key is absent
 * or its value is null. isEnquete falls back to true when it is not supplied.
 */
package app.fragment2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/**
 * Activity・Fragment・Dialogに対する引数設定.
 */
public data class EnqueteDialogArgs(
    public val contentsList: ContentsList,
    public val isEnquete: Boolean = true
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EnqueteDialogArgs {
            // This is set before any read so that a parcelled ContentsList stored in the bundle
            // can be unmarshalled with this class's loader.
            bundle.classLoader = EnqueteDialogArgs::class.java.classLoader
            val __contentsList : ContentsList?
            if (bundle.containsKey("contentsList")) {
                // Fails with UnsupportedOperationException unless ContentsList implements
                // Parcelable or Serializable. Otherwise the stored value is cast, and a null
                // result is rejected just below.
                if (Parcelable::class.java.isAssignableFrom(ContentsList::class.java) ||
                      Serializable::class.java.isAssignableFrom(ContentsList::class.java)) {
                    __contentsList = bundle.get("contentsList") as ContentsList?
                } else {
                    throw UnsupportedOperationException(ContentsList::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__contentsList == null) {
                    throw IllegalArgumentException("Argument \"contentsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentsList\" is missing and does not have an android:defaultValue")
            }
            val __isEnquete : Boolean
            if (bundle.containsKey("isEnquete")) {
                // getBoolean yields false, not the default true, if the key holds a non-Boolean
                // value.
                __isEnquete = bundle.getBoolean("isEnquete")
            } else {
                __isEnquete = true
            }
            return EnqueteDialogArgs(__contentsList, __isEnquete)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnqueteDialogArgs {
            if (!savedStateHandle.contains("contentsList")) {
                throw IllegalArgumentException("Required argument \"contentsList\" is missing and does not have an android:defaultValue")
            }
            val __contentsList = savedStateHandle.get<ContentsList>("contentsList")
                ?: throw IllegalArgumentException("Argument \"contentsList\" is marked as non-null but was passed a null value")
            // A missing or null isEnquete both become true. For example, a handle holding only
            // contentsList gives isEnquete = true.
            return EnqueteDialogArgs(__contentsList, savedStateHandle.get<Boolean>("isEnquete") ?: true)
        }
    }
}
