/*
 * Parcelable list entry with a name, child items and a moreData flag.
 */
package app.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpotTicketListItem(
    val id: String = "",
    val childItem: List<ChildListItem>,
    val name: String,
    val moreData: Boolean
) : FeatureBase(), Parcelable
