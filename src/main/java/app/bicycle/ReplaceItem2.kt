/*
 * Parcelable link and url pair; Parcelize writes the parceling, and toString prints ReplaceItem.
 */
package app.bicycle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplaceItem2(
    val link: String,
    val url: String,
) : Parcelable {
    override fun toString(): String {
        return "ReplaceItem(link=$link, url=$url)"
    }
}
