/*
 * Holds the navigation arguments for the saved-group bottom sheet, and fromBundle rebuilds them
 * from a Bundle. topItem is the only required argument. The other fields default to null, or false
 * for isOneOrMore, when their key is absent. equals, hashCode and toString are written out by hand
 * because initialSelectedIds is an array.
 */
package app.mycollection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

data class MyCollectionGroupBottomSheetDialogArgs(
    val topItem: SavedGroupBottomSheetTopItem, val initialSelectedIds: Array<String?>?,
    @JvmField
    val isOneOrMore: Boolean,
    @JvmField
    val collectionId: String?,
    @JvmField
    val keyInfoInput: KeyInfoInput?,
    @JvmField
    val groupId: String?
) : NavArgs {
    /**
     * initialSelectedIds is compared with !=, which for arrays compares references. Two instances
     * holding separate arrays with the same contents are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCollectionGroupBottomSheetDialogArgs) return false
        if (topItem != other.topItem) return false
        if (initialSelectedIds != other.initialSelectedIds) return false
        if (isOneOrMore != other.isOneOrMore) return false
        if (collectionId != other.collectionId) return false
        if (keyInfoInput != other.keyInfoInput) return false
        if (groupId != other.groupId) return false
        return true
    }

    /**
     * Combines fields with the usual multiplier of 31. A null field, including a null array via
     * contentHashCode, adds 0 before the next multiply.
     */
    override fun hashCode(): Int {
        var result = topItem.hashCode()
        result = 31 * result + initialSelectedIds.contentHashCode()
        result = 31 * result + isOneOrMore.hashCode()
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (keyInfoInput?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyCollectionGroupBottomSheetDialogArgs(topItem=$topItem, initialSelectedIds=${initialSelectedIds.contentToString()}, isOneOrMore=$isOneOrMore, collectionId=$collectionId, keyInfoInput=$keyInfoInput, groupId=$groupId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyCollectionGroupBottomSheetDialogArgs {
            // The class loader is set before any read, so Parcelable values of app classes can be
            // unmarshalled.
            bundle.setClassLoader(MyCollectionGroupBottomSheetDialogArgs::class.java.classLoader)
            val __topItem: SavedGroupBottomSheetTopItem?
            if (bundle.containsKey("topItem")) {
                // This tests the declared class, not the stored value, so the outcome is the same
                // on every call. A class that is neither Parcelable nor Serializable makes every
                // call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java) || Serializable::class.java.isAssignableFrom(
                        SavedGroupBottomSheetTopItem::class.java
                    )
                ) {
                    __topItem =
                        bundle.get("topItem") as SavedGroupBottomSheetTopItem?
                } else {
                    throw UnsupportedOperationException(
                        SavedGroupBottomSheetTopItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key and a key stored with null both end in IllegalArgumentException,
                // so topItem is never null afterwards.
                throw IllegalArgumentException("Required argument \"topItem\" is missing and does not have an android:defaultValue")
            }
            if (__topItem == null) {
                throw IllegalArgumentException("Argument \"topItem\" is marked as non-null but was passed a null value.")
            }
            var __initialSelectedIds: Array<String?>? = null
            if (bundle.containsKey("initialSelectedIds")) {
                __initialSelectedIds = bundle.getStringArray("initialSelectedIds")
            }
            var __isOneOrMore: Boolean
            // getBoolean falls back to false when the key is absent, so no containsKey check is
            // needed.
            __isOneOrMore = bundle.getBoolean("isOneOrMore", false)
            var __collectionId: String? = null
            if (bundle.containsKey("collectionId")) {
                __collectionId = bundle.getString("collectionId")
            }
            var __keyInfoInput: KeyInfoInput? = null
            if (bundle.containsKey("keyInfoInput")) {
                if (Parcelable::class.java.isAssignableFrom(KeyInfoInput::class.java) || Serializable::class.java.isAssignableFrom(
                        KeyInfoInput::class.java
                    )
                ) {
                    // An absent key leaves this null with no error, unlike topItem.
                    __keyInfoInput = bundle.get("keyInfoInput") as KeyInfoInput?
                } else {
                    throw UnsupportedOperationException(
                        KeyInfoInput::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            var __groupId: String? = null
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
            }
            return MyCollectionGroupBottomSheetDialogArgs(
                __topItem,
                __initialSelectedIds,
                __isOneOrMore,
                __collectionId,
                __keyInfoInput,
                __groupId
            )
        }
    }
}
