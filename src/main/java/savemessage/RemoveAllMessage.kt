/*
 * Stateless event whose text reports removal from all groups.
 */
package savemessage

import androidx.fragment.app.Fragment

import jp.co.toyota.myroute.R

data object RemoveAll : ChildUiEvent {
    override fun Fragment.getText(): String = getString(R.string.removed_from_all_groups)
}
