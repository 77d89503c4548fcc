/*
 * Rebuilds the group child screen's arguments from a Bundle. groupId must be present and non-null.
 * groupName becomes an empty string when its key is missing, but the call still throws when the
 * key holds null.
 */
package app.mycollection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyCollectionGroupChildFragmentArgs(
    val groupId: String,
    val groupName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCollectionGroupChildFragmentArgs {
            // The Bundle's class loader is set to this class's loader before anything is read.
            bundle.classLoader = MyCollectionGroupChildFragmentArgs::class.java.classLoader
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                // Bundle.getString returns null for a value that is not a String, so a wrongly
                // typed groupId also reaches the throw below.
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a missing key gets this empty default; a key mapped to null throws above.
                __groupName = ""
            }
            return MyCollectionGroupChildFragmentArgs(__groupId, __groupName)
        }

        /** The same arguments as a view model's saved state holds them: groupId required, the name empty unless given. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyCollectionGroupChildFragmentArgs = MyCollectionGroupChildFragmentArgs(
            savedStateHandle.get<String>("groupId") ?: throw IllegalArgumentException("Required argument \"groupId\" is missing or null"),
            savedStateHandle.get<String>("groupName") ?: "",
        )
    }
}
