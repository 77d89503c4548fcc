/*
 * Event for saving to several groups; the text uses groupSize only, not groupIdList.
 */
package savemessage

import androidx.fragment.app.Fragment

import jp.co.toyota.myroute.R

data class Multiple(
    val groupSize: Int,
    val groupIdList: String
) : ChildUiEvent {
    override fun Fragment.getText(): String = getString(R.string.ma_saved_to_n_groups, groupSize.toString())
}
