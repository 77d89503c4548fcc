/*
 * Stores a PlaceInfo and two optional strings for the navigation action to the spot detail screen.
 * b() puts the PlaceInfo under "spot", as Parcelable or Serializable depending on what PlaceInfo
 * implements, and c() returns the action id.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * スポット詳細画面への遷移
 */
class ActionGlobalToSpotDetailFragment(
    val spot: PlaceInfo,
    val karteViewTitle: String?,
    val myRouteTag: String?
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // An if/else is used here instead of an early return because more entries must be written
        // after the spot.
        if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
            result.putParcelable("spot", spot as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
                throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("spot", spot as Serializable)
        }
        // The keys mix styles: "karte_view_title" is snake_case while "myRouteTag" matches its
        // property name. Both may hold null.
        result.putString("karte_view_title", karteViewTitle)
        result.putString("myRouteTag", myRouteTag)
        return result
    }

    override fun c(): Int {
        return R.id.action_global_to_spotDetailFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToSpotDetailFragment

        if (spot != other.spot) return false
        if (karteViewTitle != other.karteViewTitle) return false
        if (myRouteTag != other.myRouteTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable string adds 0 when null, so a spot hash of s with both strings null gives
        // 31 * (31 * s + 0) + 0 = 961 * s, with Int overflow wrapping.
        var result = spot.hashCode()
        result = 31 * result + (karteViewTitle?.hashCode() ?: 0)
        result = 31 * result + (myRouteTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToSpotDetailFragment(spot=$spot, karteViewTitle=$karteViewTitle, myRouteTag=$myRouteTag)"
    }

}
