/*
 * Rebuilds the timetable screen's arguments: an Int route number, four required strings, and an
 * optional trsType that defaults to an empty string. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException for a missing required key or a null string. Only trsType may be
 * absent. The two factories check keys in different orders, so the same bad input can be reported
 * under a different key.
 */
package timetable2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * 「TimetableFragment」に渡す引数を表すクラス
 *
 * @property routeNo 経路No
 * @property nodeId 駅ID
 * @property linkId リンクID
 * @property direction 方向
 * @property fieldName 駅名・路線名
 * @property trsType 種別（任意）
 */
data class TimetableFragmentArgs(
    val routeNo: Int,
    val nodeId: String,
    val linkId: String,
    val direction: String,
    val fieldName: String,
    val trsType: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = TimetableFragmentArgs::class.java.classLoader
            // The containsKey check is what makes routeNo required, because getInt returns 0 for
            // an absent key rather than failing.
            val routeNo = if (bundle.containsKey("routeNo")) {
                bundle.getInt("routeNo")
            } else {
                throw IllegalArgumentException("Required argument \"routeNo\" is missing and does not have an android:defaultValue")
            }
            val nodeId = if (bundle.containsKey("nodeId")) {
                bundle.getString("nodeId") ?: throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            val linkId = if (bundle.containsKey("linkId")) {
                bundle.getString("linkId") ?: throw IllegalArgumentException("Argument \"linkId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"linkId\" is missing and does not have an android:defaultValue")
            }
            val direction = if (bundle.containsKey("direction")) {
                bundle.getString("direction") ?: throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            val fieldName = if (bundle.containsKey("fieldName")) {
                bundle.getString("fieldName") ?: throw IllegalArgumentException("Argument \"fieldName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fieldName\" is missing and does not have an android:defaultValue")
            }
            // An absent trsType yields "", but a trsType present as null still throws. So leaving
            // the key out is allowed, while storing null fails.
            val trsType = if (bundle.containsKey("trsType")) {
                bundle.getString("trsType")
                    ?: throw IllegalArgumentException("Argument \"trsType\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return TimetableFragmentArgs(routeNo, nodeId, linkId, direction, fieldName, trsType)
        }

        /** The same arguments from the view model's saved state (the navigation arguments it was created with). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimetableFragmentArgs {
            // This applies the same absent-or-null rule per key as fromBundle does for the string
            // arguments.
            fun arg(key: String): String = if (savedStateHandle.contains(key)) {
                savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // There is no containsKey check here, so a missing routeNo and a stored null both
            // produce the "missing" message. fromBundle, by contrast, reports only the absent key
            // this way.
            val routeNo = savedStateHandle.get<Int>("routeNo")
                ?: throw IllegalArgumentException("Required argument \"routeNo\" is missing and does not have an android:defaultValue")
            // This matches fromBundle's default: an absent key gives "", and a present null throws
            // through arg.
            val trsType = if (savedStateHandle.contains("trsType")) arg("trsType") else ""
            // trsType is checked before nodeId, linkId, direction and fieldName here, while
            // fromBundle checks it last. For example, with trsType stored as null and nodeId
            // missing, this method reports trsType but fromBundle reports nodeId.
            return TimetableFragmentArgs(routeNo, arg("nodeId"), arg("linkId"), arg("direction"), arg("fieldName"), trsType)
        }
    }
}
