/*
 * Rebuilds the four string arguments of the timetable filter screen from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rule to each key: a missing key or a null value
 * throws IllegalArgumentException, and there is no default. Keys are checked in the order nodeId,
 * nodeName, lineName, direction, so the first failing key is the one named in the exception.
 */
package timetable2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * 「TimetableFilterFragment」に渡す引数を表すクラス
 *
 * @property nodeId 駅ID
 * @property nodeName 駅名
 * @property lineName 路線名
 * @property direction 方向
 */
data class TimetableFilterFragmentArgs(
    val nodeId: String,
    val nodeName: String,
    val lineName: String,
    val direction: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFilterFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = TimetableFilterFragmentArgs::class.java.classLoader
            // containsKey separates an absent key from a present null. A bundle holding nodeId =
            // null gets the "non-null" message, while one with no nodeId entry gets the "missing"
            // message.
            val nodeId = if (bundle.containsKey("nodeId")) {
                bundle.getString("nodeId") ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            val nodeName = if (bundle.containsKey("nodeName")) {
                bundle.getString("nodeName") ?: throw IllegalArgumentException("Argument \"nodeName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"nodeName\" is missing and does not have an android:defaultValue")
            }
            val lineName = if (bundle.containsKey("lineName")) {
                bundle.getString("lineName") ?: throw IllegalArgumentException("Argument \"lineName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lineName\" is missing and does not have an android:defaultValue")
            }
            val direction = if (bundle.containsKey("direction")) {
                bundle.getString("direction") ?: throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            return TimetableFilterFragmentArgs(nodeId, nodeName, lineName, direction)
        }

        /** The same arguments from a view model's SavedStateHandle (the Safe Args form). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimetableFilterFragmentArgs {
            // This local helper applies the same absent-or-null rule as fromBundle, so both
            // factories reject the same inputs.
            fun arg(key: String): String = if (savedStateHandle.contains(key)) {
                savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // Arguments are evaluated left to right, so with both nodeId and direction missing,
            // the error names nodeId.
            return TimetableFilterFragmentArgs(arg("nodeId"), arg("nodeName"), arg("lineName"), arg("direction"))
        }
    }
}
