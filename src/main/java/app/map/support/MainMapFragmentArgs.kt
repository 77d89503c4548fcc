/*
 * Builds the main map screen's navigation arguments from a Bundle and gives them value semantics.
 * fromBundle reads four optional keys and falls back to NOT_SELECTED, null, null and false when a
 * key is absent. equals, hashCode and toString each cover all four fields in declaration order.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import util.ParcelUtils

/**
 * 主地图画面的导航参数。
 */
class MainMapFragmentArgs(
    val myCollectionMapType: MyCollectionAMapType,
    val myCollectionGroupId: String?,
    val myCollectionGroupName: String?,
    val isMapSelectMode: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): MainMapFragmentArgs {
            val myCollectionMapType: MyCollectionAMapType
            // The map type is read only when ParcelUtils.hasArgument accepts this key for the
            // bundle. Otherwise it takes the NOT_SELECTED default.
            if (ParcelUtils.hasArgument(bundle, "bundle", MainMapFragmentArgs::class.java, "my_collection_map_type")) {
                // The class check runs before the read, so a map type that is neither Parcelable
                // nor Serializable fails with UnsupportedOperationException instead of reaching
                // the cast.
                if (!Parcelable::class.java.isAssignableFrom(MyCollectionAMapType::class.java)
                    && !Serializable::class.java.isAssignableFrom(MyCollectionAMapType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        MyCollectionAMapType::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                // If the key is present but holds null, this throws IllegalArgumentException, so
                // the field is never null. A value of another type fails at the cast.
                myCollectionMapType = bundle.get("my_collection_map_type") as MyCollectionAMapType?
                    ?: throw IllegalArgumentException("Argument \"my_collection_map_type\" is marked as non-null but was passed a null value.")
            } else {
                myCollectionMapType = MyCollectionAMapType.NOT_SELECTED
            }
            // For both strings, an absent key and a key holding null give the same null result.
            val myCollectionGroupId = if (bundle.containsKey("my_collection_group_id")) bundle.getString("my_collection_group_id") else null
            val myCollectionGroupName = if (bundle.containsKey("my_collection_group_name")) bundle.getString("my_collection_group_name") else null
            val isMapSelectMode = if (bundle.containsKey("is_map_select_mode")) bundle.getBoolean("is_map_select_mode") else false
            return MainMapFragmentArgs(
                myCollectionMapType,
                myCollectionGroupId,
                myCollectionGroupName,
                isMapSelectMode,
            )
        }
    }

    /**
     * Fields are compared one by one, returning false at the first mismatch. Two null strings
     * count as equal.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }

        if (other !is MainMapFragmentArgs) {
            return false
        }

        if (myCollectionMapType != other.myCollectionMapType) {
            return false
        }

        if (myCollectionGroupId != other.myCollectionGroupId) {
            return false
        }

        if (myCollectionGroupName != other.myCollectionGroupName) {
            return false
        }

        return isMapSelectMode == other.isMapSelectMode
    }

    /**
     * Fields fold as ((type*31 + id)*31 + name)*31 + flag, and a null string adds 0. For example,
     * type hash 1, both strings null and flag true (1231) give 29791 + 1231 = 31022. Int overflow
     * wraps.
     */
    override fun hashCode(): kotlin.Int {
        val num = myCollectionMapType.hashCode() * 31
        val hashCode = myCollectionGroupId?.hashCode() ?: 0

        val num2 = (num + hashCode) * 31
        val hashCode2 = myCollectionGroupName?.hashCode() ?: 0

        val finalHash = (num2 + hashCode2) * 31
        return finalHash + isMapSelectMode.hashCode()
    }

    /**
     * Null strings print as the text null.
     */
    override fun toString() = "MainMapFragmentArgs(myCollectionMapType=" + myCollectionMapType + ", myCollectionGroupId=" + myCollectionGroupId + ", myCollectionGroupName=" + myCollectionGroupName + ", isMapSelectMode=" + isMapSelectMode + ")"
}
