/*
 * Parcelable pair of a group's title and id, both empty by default.
 */
package app.mycollection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomSheetMyCollectionGroupItem(
    val clickGroupTitle: String = "",
    val clickGroupId: String = "",
) : Parcelable
