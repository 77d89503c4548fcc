/*
 * Parcelable text with its ReplaceItem2 list; Parcelize writes the parceling, and toString drops
 * the 2.
 */
package app.bicycle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplaceInfo2(
    val text: String,
    val replaceList: List<ReplaceItem2>,
) : Parcelable {
    override fun toString(): String {
        return "ReplaceInfo(text=$text, replaceList=$replaceList)"
    }
}
