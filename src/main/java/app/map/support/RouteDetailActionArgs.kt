/*
 * Describes the navigation action to the route detail screen, carrying routeNo, searchTrsType and
 * walkSpeed. Each read of arguments builds a new Bundle under fixed keys. searchTrsType goes in as
 * Parcelable if its class is one, as Serializable otherwise, and throws if it is neither. equals,
 * hashCode and toString all use the same three fields.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

data class RouteDetailActionArgs(
    val routeNo: String,
    val searchTrsType: SearchTrsType,
    val walkSpeed: String
) : NavDirections {
    override val actionId get() = R.id.actionRouteSearchFragmentToRouteDetailFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("routeNo", this.routeNo)
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
            result.putParcelable("searchTrsType", this.searchTrsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
            result.putSerializable("searchTrsType", this.searchTrsType as Serializable)
        } else {
            // The check runs on the declared class, so this throws on every read of arguments, not
            // just for certain values.
            throw UnsupportedOperationException(SearchTrsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("walkSpeed", this.walkSpeed)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) return false

        other as RouteDetailActionArgs

        if (routeNo != other.routeNo) return false
        if (searchTrsType != other.searchTrsType) return false
        if (walkSpeed != other.walkSpeed) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded in order with factor 31, giving
        // 31*(31*h(routeNo)+h(searchTrsType))+h(walkSpeed); overflow wraps within Int.
        var result = routeNo.hashCode()
        result = 31 * result + searchTrsType.hashCode()
        result = 31 * result + walkSpeed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRouteSearchFragmentToRouteDetailFragment(routeNo=$routeNo, searchTrsType=$searchTrsType, walkSpeed=$walkSpeed)"
    }
}
