/*
 * Describes navigating from the event list to the category bottom sheet. actionId names the
 * navigation action. arguments packs the category array into a Bundle under "eventCategoryList",
 * the key that EventListBottomSheetDialogArgs.fromBundle reads back.
 */
package app.event

import android.os.Bundle

import androidx.navigation.NavDirections

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.common.EventCategoryList

data class ActionEventListFragmentToEventListBottomSheet(
  @Suppress("ArrayInDataClass")
  val eventCategoryList: Array<EventCategoryList>
) : NavDirections {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun hashCode(): Int {
    // Hashes the array's contents rather than its identity, so two arrays holding the same
    // categories give the same hash.
    return eventCategoryList.contentHashCode()
  }

  override fun toString(): String {
    return "ActionEventListFragmentToEventListBottomSheet(" +
        "eventCategoryList=${eventCategoryList.contentToString()}" +
        ")"
  }

  override val actionId: Int get() = R.id.action_eventListFragment_to_eventListBottomSheet

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putParcelableArray("eventCategoryList", this.eventCategoryList)
    return result
  }
}
