/*
 * Holds the reservation detail entries passed to the route reservation list screen and rebuilds
 * them from a Bundle or a SavedStateHandle, reading the key "list". Both factories throw
 * IllegalArgumentException when that key is absent.
 */
package app.map.support

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse.Point.ResrvDetailInfo

/**
 * Arguments of the route reservation list screen.
 */
class RouteReservationListArgs2(
    val list: Array<ResrvDetailInfo>,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteReservationListArgs2) return false
        // != on arrays compares references, so two args holding different arrays with the same
        // entries are not equal.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list.contentHashCode()
    }

    override fun toString(): String = "RouteReservationListFragmentArgs(list=${list.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteReservationListArgs2 {
            // Sets the class loader before reading so the parcelable entries can be unmarshalled
            // as ResrvDetailInfo.
            bundle.classLoader = RouteReservationListArgs2::class.java.classLoader
            val list: Array<ResrvDetailInfo>
            if (bundle.containsKey("list")) {
                @Suppress("DEPRECATION")
                val parcelableArray = bundle.getParcelableArray("list")
                // A null array under the key throws, and an element of another type fails the cast
                // with ClassCastException.
                list = parcelableArray?.map { it as ResrvDetailInfo }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return RouteReservationListArgs2(list)
        }

        /** The entries that the route detail hands ([RouteReservationListArgs]: an array under "list"). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouteReservationListArgs2 {
            val list = savedStateHandle.get<Array<*>>("list")
                ?: throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            // Null entries are dropped, so an array of three with one null gives two entries.
            // Other types fail the cast.
            return RouteReservationListArgs2(list.mapNotNull { it as ResrvDetailInfo? }.toTypedArray())
        }
    }
}
