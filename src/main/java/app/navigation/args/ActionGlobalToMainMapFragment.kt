/*
 * Builds the Bundle for the navigation action to the main map screen from a collection map type
 * and an optional group id and name. b() writes the map type as Parcelable or Serializable,
 * depending on what MyCollectionAMapType implements, and then writes the two strings and a
 * select-mode flag, all under snake_case keys. c() returns the action id. The flag is a private
 * constant, not a constructor argument, so callers cannot set it.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType

/**
 * マップ画面への遷移
 */
class ActionGlobalToMainMapFragment(
    val myCollectionMapType: MyCollectionAMapType,
    val myCollectionGroupId: String?,
    val myCollectionGroupName: String?
) : d0_2 {

    /** 地点選択モード（false:非選択モード,true:選択モード） */
    private val isMapSelectMode: Boolean = false

    override fun b(): Bundle {
        val result = Bundle()
        // Parcelable is tested first on the declared class. An enum MyCollectionAMapType is
        // Serializable through java.lang.Enum and takes the else branch.
        if (Parcelable::class.java.isAssignableFrom(MyCollectionAMapType::class.java)) {
            result.putParcelable("my_collection_map_type", myCollectionMapType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(MyCollectionAMapType::class.java)) {
                throw UnsupportedOperationException(MyCollectionAMapType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("my_collection_map_type", myCollectionMapType as Serializable)
        }
        result.putString("my_collection_group_id", myCollectionGroupId)
        result.putString("my_collection_group_name", myCollectionGroupName)
        // isMapSelectMode is fixed at false, so every Bundle from this action carries false under
        // "is_map_select_mode".
        result.putBoolean("is_map_select_mode", isMapSelectMode)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToMainMapFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToMainMapFragment

        if (myCollectionMapType != other.myCollectionMapType) return false
        if (myCollectionGroupId != other.myCollectionGroupId) return false
        if (myCollectionGroupName != other.myCollectionGroupName) return false
        if (isMapSelectMode != other.isMapSelectMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = myCollectionMapType.hashCode()
        result = 31 * result + (myCollectionGroupId?.hashCode() ?: 0)
        result = 31 * result + (myCollectionGroupName?.hashCode() ?: 0)
        // The flag always hashes as 1237 (false), so it shifts every hash by the same step and
        // never separates two instances.
        result = 31 * result + isMapSelectMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToMainMapFragment(myCollectionMapType=$myCollectionMapType, " +
                "myCollectionGroupId=$myCollectionGroupId, " +
                "myCollectionGroupName=$myCollectionGroupName, " +
                "isMapSelectMode=$isMapSelectMode)"
    }

}
