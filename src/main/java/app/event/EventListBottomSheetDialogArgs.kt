/*
 * Rebuilds the bottom sheet's argument from a navigation Bundle and holds it. fromBundle checks
 * that the key is present and copies the parcelable array into a typed array. It throws
 * IllegalArgumentException when the key is missing or its value is null.
 */
package app.event

import android.os.Bundle

import androidx.navigation.NavArgs

import zallato.`fun`.myroute.data.entity.common.EventCategoryList

data class EventListBottomSheetDialogArgs(
  val eventCategoryList: Array<EventCategoryList>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun hashCode(): Int {
    return eventCategoryList.contentHashCode()
  }

  override fun toString(): String {
    return "EventListBottomSheetDialogArgs(" +
        "eventCategoryList=${eventCategoryList.contentToString()}" +
        ")"
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventListBottomSheetDialogArgs {
      // Set before reading so the parcelables are unmarshalled with this class's class loader.
      bundle.classLoader = EventListBottomSheetDialogArgs::class.java.classLoader
      val __eventCategoryList : Array<EventCategoryList>?
      if (bundle.containsKey("eventCategoryList")) {
        val eventCategoryList = bundle.getParcelableArray("eventCategoryList")
        if (eventCategoryList != null) {
          // getParcelableArray returns Array<Parcelable>, which cannot be cast as a whole, so each
          // element is cast one by one; an element of another type fails with ClassCastException
          // here.
          __eventCategoryList = Array(eventCategoryList.size) { eventCategoryList[it] as EventCategoryList }
        } else {
          __eventCategoryList = null
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"eventCategoryList\" is missing and does not have " +
                "an android:defaultValue")
      }
      // A key that is present but holds null ends here, with a message separate from the
      // missing-key case.
      if (__eventCategoryList == null) {
        throw IllegalArgumentException(
            "Argument \"eventCategoryList\" is marked as non-null but was passed a null value."
        )
      }
      return EventListBottomSheetDialogArgs(__eventCategoryList)
    }
  }
}
