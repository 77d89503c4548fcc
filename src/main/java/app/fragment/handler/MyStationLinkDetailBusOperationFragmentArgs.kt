/*
 * Reads the five string arguments of the bus-operation detail screen, either from a navigation
 * Bundle or from a SavedStateHandle, and builds the data class from them. Both factories apply the
 * same rule to each key: the key must be present and its value non-null, or an
 * IllegalArgumentException names that key. No value is parsed, so spotLat and spotLng stay
 * strings.
 */
package app.fragment.handler

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyStationLinkDetailBusOperationFragmentArgs(
    val nodeId: String,
    val spotName: String,
    val trsType: String,
    val spotLat: String,
    val spotLng: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyStationLinkDetailBusOperationFragmentArgs {
            // Set before any read so the bundle unpacks its contents with this class's class
            // loader.
            bundle.classLoader = MyStationLinkDetailBusOperationFragmentArgs::class.java.classLoader
            val nodeId =
                if (bundle.containsKey("nodeId")) {
                    bundle.getString("nodeId") ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
                }
            val spotName =
                if (bundle.containsKey("spotName")) {
                    bundle.getString("spotName") ?: throw IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"spotName\" is missing and does not have an android:defaultValue")
                }
            val trsType =
                if (bundle.containsKey("trsType")) {
                    bundle.getString("trsType") ?: throw IllegalArgumentException("Argument \"trsType\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"trsType\" is missing and does not have an android:defaultValue")
                }
            val spotLat =
                if (bundle.containsKey("spotLat")) {
                    bundle.getString("spotLat") ?: throw IllegalArgumentException("Argument \"spotLat\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"spotLat\" is missing and does not have an android:defaultValue")
                }
            val spotLng =
                if (bundle.containsKey("spotLng")) {
                    bundle.getString("spotLng") ?: throw IllegalArgumentException("Argument \"spotLng\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"spotLng\" is missing and does not have an android:defaultValue")
                }
            // Reached only when all five reads succeed; the first bad key, checked in the order
            // nodeId, spotName, trsType, spotLat, spotLng, stops the build with its exception.
            return MyStationLinkDetailBusOperationFragmentArgs(
                nodeId, spotName, trsType, spotLat, spotLng
            )
        }

        /** The same five arguments from a view model's handle, with the same checks as [fromBundle]. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyStationLinkDetailBusOperationFragmentArgs {
            // Local helper that holds the same presence-then-null check for one key, so each
            // failure message carries that key's own name.
            fun arg(key: String): String = if (savedStateHandle.contains(key)) {
                savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // Arguments are evaluated left to right in the constructor's parameter order, so a
            // handle lacking both trsType and spotLat reports only trsType.
            return MyStationLinkDetailBusOperationFragmentArgs(arg("nodeId"), arg("spotName"), arg("trsType"), arg("spotLat"), arg("spotLng"))
        }
    }
}
