/*
 * Navigation action to the collection group bottom sheet, carrying a required top item, optional
 * preselected ids, a one-or-more flag, optional collection and group ids and an optional key
 * input. The two object arguments choose Parcelable or Serializable storage from their declared
 * class.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

data class ActionGlobalToMyCollectionGroupBottomSheetFragment(
    val topItem: SavedGroupBottomSheetTopItem,
    val initialSelectedIds: Array<String>?,
    val isOneOrMore: Boolean,
    val collectionId: String?,
    val keyInfoInput: KeyInfoInput?,
    val groupId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_myCollectionGroupBottomSheetFragment
    override val arguments: Bundle get() = Bundle().apply {
        // topItem is required, so if its class implements neither interface, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java)) {
            putParcelable("topItem", topItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java)) {
            putSerializable("topItem", topItem as Serializable)
        } else {
            throw UnsupportedOperationException(
                SavedGroupBottomSheetTopItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null array is stored as null under the key.
        putStringArray("initialSelectedIds", initialSelectedIds)
        putBoolean("isOneOrMore", isOneOrMore)
        putString("collectionId", collectionId)
        // This check has no else branch. If the class implements neither interface, the key is
        // left out and the destination will not find it.
        if (Parcelable::class.java.isAssignableFrom(KeyInfoInput::class.java)) {
            putParcelable("keyInfoInput", keyInfoInput as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KeyInfoInput::class.java)) {
            putSerializable("keyInfoInput", keyInfoInput as Serializable?)
        }
        putString("groupId", groupId)
    }
}
