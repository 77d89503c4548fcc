/*
 * Rebuilds the link-detail screen's three required String arguments from either a Bundle or a
 * SavedStateHandle. Bad input raises IllegalArgumentException; the code never yields null or a
 * default. Each key gets two checks, first that it is present and then that its value is non-null,
 * so the message says which check failed. Keys are checked in the order nodeId, spotName, trsType,
 * and the first failure stops the build.
 */
package app.mystation.ui2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import util.ParcelUtils

data class MyStationLinkDetailFragmentArgs(val nodeId: String, val spotName: String, val trsType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyStationLinkDetailFragmentArgs {
            // Whether nodeId is present is checked through ParcelUtils.hasArgument, while the
            // other two keys use containsKey.
            if (!ParcelUtils.hasArgument(bundle, "bundle", MyStationLinkDetailFragmentArgs::class.java, "nodeId")) {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            val nodeId = bundle.getString("nodeId")
            if (nodeId == null) {
                throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("spotName")) {
                throw IllegalArgumentException("Required argument \"spotName\" is missing and does not have an android:defaultValue")
            }
            val spotName = bundle.getString("spotName")
            if (spotName == null) {
                throw IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("trsType")) {
                throw IllegalArgumentException("Required argument \"trsType\" is missing and does not have an android:defaultValue")
            }
            val trsType = bundle.getString("trsType")
            // For example, a Bundle holding nodeId and spotName but with trsType mapped to null
            // passes every earlier check and ends in the non-null exception below.
            if (trsType != null) {
                return MyStationLinkDetailFragmentArgs(nodeId, spotName, trsType)
            }
            throw IllegalArgumentException("Argument \"trsType\" is marked as non-null but was passed a null value.")
        }

        /** The same three arguments from a view model's handle, with the same checks as [fromBundle]. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyStationLinkDetailFragmentArgs {
            fun arg(key: String): String = if (savedStateHandle.contains(key)) {
                savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // Arguments are evaluated left to right, so nodeId is checked first, the same order
            // fromBundle uses.
            return MyStationLinkDetailFragmentArgs(arg("nodeId"), arg("spotName"), arg("trsType"))
        }
    }
}
