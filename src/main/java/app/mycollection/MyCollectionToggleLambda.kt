/*
 * Applies an edit-mode flag to MyCollectionGroupChildFragment. caseIndex picks which of four UI
 * updates an instance makes. Index 0 updates list dragging, selection and the normal and edit
 * layouts, then logs a view event. Index 1 swaps the header and menu views, index 2 recolors the
 * status text, and any other index enables and tints the add and delete buttons. Every call first
 * stores the flag in isEditing. Cases 2 and above call requireContext, which throws if the
 * fragment is not attached.
 */
package app.mycollection

import analytics.AnalyticsEvent
import android.view.View
import extensions.AnalyticsHelper
import extensions.applyColorFilter
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment

class MyCollectionToggleLambda(val caseIndex: Int, val fragment: MyCollectionGroupChildFragment) {
    var isEditing = false

    suspend operator fun invoke(it: Boolean) {
        isEditing = it
        when (caseIndex) {
            0 -> {
                // Adapter updates are skipped until the list has an adapter, but the layout swap
                // below still runs.
                if (fragment.binding.recyclerView.adapter != null) {
                    fragment.dragHelper.enabled = !isEditing
                    // Selection mode is read from the view model, not from the flag, so it may
                    // differ from isEditing.
                    fragment.groupChildAdapter.selectionMode = fragment.getChildViewModel().selectionModeState.value
                    if (fragment.groupChildAdapter.selectionMode) {
                        // Entering selection mode always starts from an empty selection.
                        fragment.groupChildAdapter.selectedItems = mutableListOf()
                    }
                    // notifyDataSetChanged rebinds every row so that the new mode shows at once.
                    fragment.groupChildAdapter.notifyDataSetChanged()
                }
                fragment.binding.normalModeLayout.visibility = if (isEditing) View.GONE else View.VISIBLE
                fragment.binding.editModeLayout.visibility = if (isEditing) View.VISIBLE else View.GONE

                if (isEditing) {
                    AnalyticsHelper.logViewWithLocation(AnalyticsEvent.SAVED_GROUP_CONTENT_LIST_EDIT)
                } else {
                    // Leaving edit mode logs the plain list view event, tagged with the current
                    // group name.
                    AnalyticsHelper.logViewWithLocation(
                        AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                        fragment.getCollectionViewModel().groupName
                    )
                }
            }

            1 -> {
                fragment.binding.normalHeaderView.visibility = if (isEditing) View.GONE else View.VISIBLE
                fragment.binding.normalMenuView.visibility = if (isEditing) View.GONE else View.VISIBLE
                fragment.binding.editHeaderView.visibility = if (isEditing) View.VISIBLE else View.GONE
            }

            // Editing shows the status text in gray; otherwise it uses the alert color.
            2 -> {
                val colorResId = if (isEditing) {
                    jp.co.toyota.myroute.R.color.light_gray_900
                } else {
                    jp.co.toyota.myroute.R.color.light_alert
                }
                fragment.binding.statusText.setTextColor(fragment.requireContext().getColor(colorResId))
            }

            else -> {
                // Both buttons can be pressed only while editing, and their tint follows: primary
                // when enabled, light gray when disabled.
                fragment.binding.addGroupToItem.isEnabled = isEditing
                fragment.binding.addGroupToItem.applyColorFilter(
                    fragment.requireContext().getColor(if (isEditing) jp.co.toyota.myroute.R.color.light_primary_500 else jp.co.toyota.myroute.R.color.light_gray_300)
                )

                fragment.binding.btnListItemDelete.isEnabled = isEditing
                fragment.binding.btnListItemDelete.applyColorFilter(
                    fragment.requireContext().getColor(if (isEditing) jp.co.toyota.myroute.R.color.light_primary_500 else jp.co.toyota.myroute.R.color.light_gray_300)
                )
            }
        }
    }
}
