/*
 * Stores one PlaceInfo in a Bundle under "placeInfo" for the navigation action to a place detail
 * screen. It uses Parcelable or Serializable depending on what PlaceInfo implements, and c()
 * returns the action id.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * 対象スポット詳細画面への遷移
 */
class ActionGlobalToDalvoNiaDetailFragment(
    val placeInfo: PlaceInfo
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // The check uses the declared class PlaceInfo, so the branch taken is the same for every
        // instance; Parcelable is preferred when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
            result.putParcelable("placeInfo", placeInfo as Parcelable)
            return result
        }
        if (!Serializable::class.java.isAssignableFrom(PlaceInfo::class.java)) {
            throw UnsupportedOperationException(PlaceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putSerializable("placeInfo", placeInfo as Serializable)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToDalvoNiaDetailFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToDalvoNiaDetailFragment

        if (placeInfo != other.placeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality and hash come straight from PlaceInfo, so two actions match exactly when their
        // PlaceInfo values do.
        return placeInfo.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalToDalvoNiaDetailFragment(placeInfo=$placeInfo)"
    }

}
