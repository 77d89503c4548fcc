/*
 * Event for saving to one group; its text includes that group's groupName.
 */
package savemessage

import androidx.fragment.app.Fragment

import app.collection.MyCollectionGroup

import jp.co.toyota.myroute.R

data class Single(val group: MyCollectionGroup) : ChildUiEvent {
    override fun Fragment.getText(): String = getString(R.string.saved_list_item_add_group_snack_msg, group.groupName)
}
