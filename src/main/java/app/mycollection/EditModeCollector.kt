/*
 * Applies a Boolean flag to the collection fragment's header and tab strip. The class is itself a
 * suspend (Boolean) -> Unit, so an instance can be handed straight to a flow collector. The
 * element fixed at construction picks the update: 0 rewrites the header's right text and tab
 * enablement, and any other value only shows or hides the header's right button.
 */
package app.mycollection

import android.view.View
import android.widget.LinearLayout
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment

class EditModeCollector(
    private val fragment: MyCollectionFragment,
    private val element: Int,
) : suspend (Boolean) -> Unit {

    /**
     * Runs once per emitted value and reads the pager tag at call time, so the header text matches
     * whichever tab is selected when the flag arrives.
     */
    override suspend fun invoke(value: Boolean) {
        when (element) {
            0 -> {
                when (fragment.viewModel.selectedPagerTag.value) {
                    SelectCollectionPagerTag.LIST -> {
                        // In the list tab, true shows the deletion alert's negative-button text
                        // and false shows the edit-button title.
                        if (value)
                            fragment.binding.header.setRightText(
                                fragment.getString(
                                    R.string.memo_deletion_alert_negative_button
                                )
                            )
                        else
                            fragment.binding.header.setRightText(
                                fragment.getString(
                                    R.string.memo_edit_edit_button_title
                                )
                            )
                    }
                    // In the group tab the add-group text is set whatever the value is.
                    SelectCollectionPagerTag.GROUP -> {
                        fragment.binding.header.setRightText(
                            fragment.getString(
                                R.string.my_collection_add_group
                            )
                        )
                    }
                }
                // disable the tabs while value is true
                for (i in 0..fragment.binding.tabs.childCount) {
                    (fragment.binding.tabs.getChildAt(0) as LinearLayout).getChildAt(i).isEnabled = !value
                }
            }
            else -> {
                // the header's right button is shown only while value is true
                fragment.binding.header.btnHeaderRightText.visibility = when {
                    value -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
