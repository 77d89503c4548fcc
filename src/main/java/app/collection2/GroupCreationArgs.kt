/*
 * Rebuilds the group-creation screen's navigation arguments from a Bundle and prints them for
 * debugging. fromBundle reads each of the four keys on its own and gives a default when a key is
 * absent: an empty string for the two names, false for the edit flag and null for the checked ids.
 */
package app.collection2

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays
import util.ParcelUtils

data class GroupCreationArgs(
    val groupId: String?,
    val groupName: String?,
    val isEdit: Boolean,
    val checkedGroupIds: Array<String>?,
) : NavArgs {
    override fun toString(): String {
        return "MyCollectionGroupCreationFragmentArgs(groupId=$groupId, groupName=$groupName" +
            ", groupIsEdit=$isEdit, checkedGroupIds=${Arrays.toString(checkedGroupIds)})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupCreationArgs {
            // An absent id becomes an empty string, but a present key can still give null from
            // getString.
            val derivedGroupId: String? = if (ParcelUtils.hasKey(bundle, "bundle", GroupCreationArgs::class.java, "groupId")) {
                bundle.getString("groupId")
            } else {
                ""
            }
            val derivedGroupName = if (bundle.containsKey("groupName")) {
                bundle.getString("groupName")
            } else {
                ""
            }
            val derivedIsEdit = bundle.containsKey("groupIsEdit") && bundle.getBoolean("groupIsEdit")
            val derivedCheckedGroupIds = if (bundle.containsKey("checkedGroupIds")) {
                bundle.getStringArray("checkedGroupIds")
            } else {
                null
            }
            return GroupCreationArgs(derivedGroupId, derivedGroupName, derivedIsEdit, derivedCheckedGroupIds)
        }
    }
}
