/*
 * Carries one OperationOptions value for the navigation action to the bus route map screen. b()
 * stores it in a Bundle as Parcelable or Serializable, according to which of these interfaces
 * BusRouteMapOptions implements, and c() returns the action id.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

/**
 * バスルートマップ画面への遷移
 */
class ActionGlobalToBusRouteMapFragment(
    val options: BusRouteMapOptions.OperationOptions
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so it wins when the class implements both. putParcelable
        // returns early and skips the Serializable path.
        if (Parcelable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
            result.putParcelable("options", options as Parcelable)
            return result
        }
        // Reaching the throw means neither interface is present; Kotlin enums count as
        // Serializable through java.lang.Enum.
        if (!Serializable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)) {
            throw UnsupportedOperationException(BusRouteMapOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putSerializable("options", options as Serializable)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToBusRouteMapFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToBusRouteMapFragment

        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalToBusRouteMapFragment(options=$options)"
    }

}
