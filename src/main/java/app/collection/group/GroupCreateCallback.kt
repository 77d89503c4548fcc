/*
 * Parcelable result carrying a group's name, id and edit flag, plus earlier checked group ids that
 * new ids are prepended to.
 */
package app.collection.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupCreateCallback(
    val groupName: String? = null,
    val groupId: String? = null,
    val isEdit: Boolean = false,
    private val checkedGroupIds: List<String>? = null
) : Parcelable {
    /**
     * The new id always comes first, e.g. "c" with ["a","b"] gives ["c","a","b"].
     */
    fun createLatestAddedGroupIds(groupId: String): List<String> {
        return if (checkedGroupIds == null) {
            listOf(groupId)
        } else {
            listOf(groupId) + checkedGroupIds
        }
    }
}
