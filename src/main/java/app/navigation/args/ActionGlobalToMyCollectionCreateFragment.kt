/*
 * Navigation action to the collection create screen carrying an optional group id and name, an
 * edit flag and optional checked ids. Null values are stored under their keys as null.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionGlobalToMyCollectionCreateFragment(
    val groupId: String?,
    val groupName: String?,
    val groupIsEdit: Boolean,
    val checkedGroupIds: Array<String>?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_myCollectionCreateFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("groupId", groupId)
        putString("groupName", groupName)
        putBoolean("groupIsEdit", groupIsEdit)
        putStringArray("checkedGroupIds", checkedGroupIds)
    }
}
