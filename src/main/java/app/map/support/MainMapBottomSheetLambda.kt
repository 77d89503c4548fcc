/*
 * Handles the main map bottom sheet's callbacks in one class, with kind choosing the body. Kind 0
 * passes back presses to the view model. Kind 1 reacts to a tapped spot category, either opening
 * one of the user's collection lists or searching that category around the camera, and logs an
 * analytics event. Any other kind opens a collection group. Every branch works through the
 * fragment's viewModel, so the fragment must have it ready before any callback runs.
 */
package app.map.support

import analytics.EventLogger
import app.dispatch3.BackPressCallback
import app.collection.MyCollectionGroup
import com.google.android.gms.maps.model.CameraPosition
import com.google.firebase.perf.metrics.h_2
import logs.DebugLog
import app.spot.SpotCategoryInfo
import app.route.search.MainMapViewModel

import java.util.Objects

import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

/**
 * Shared implementation of the bottom sheet's one-argument callbacks; [kind] selects the body.
 */
public class MainMapBottomSheetLambda(
  public val fragment: MainMapBottomSheetFragment,
  public val kind: Int
) : Function1<Any?, Any?> {

  public override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        o as BackPressCallback
        // The callback argument is only type-checked; the view model handles the back press.
        fragment.viewModel.onBackPressed()
        return Unit
      }

      1 -> {
        val spotCategoryInfo = o as SpotCategoryInfo
        val logger = DebugLog.instance
        Objects.toString(spotCategoryInfo)
        h_2.D(arrayOfNulls<Any>(0))
        // The earlier category selection is cleared before either the collection load or the
        // category search runs.
        fragment.viewModel.clearCategorySelection()
        // These category ids open the user's own collections instead of a category search
        when (spotCategoryInfo.categoryId) {
          "60570" -> {
            // Each special id sets the collection type first and then loads, so loadMyCollection
            // works with the type set here.
            MainMapViewModel.setMyCollectionType(fragment.viewModel, MyCollectionAMapType.GROUP)
            fragment.viewModel.loadMyCollection()
          }

          "60560" -> {
            MainMapViewModel.setMyCollectionType(fragment.viewModel, MyCollectionAMapType.MEMO)
            fragment.viewModel.loadMyCollection()
          }

          "60550" -> {
            MainMapViewModel.setMyCollectionType(fragment.viewModel, MyCollectionAMapType.FAVORITIES)
            fragment.viewModel.loadMyCollection()
          }

          else -> {
            val viewModel = fragment.viewModel
            // The search needs a known camera position; when there is none, nothing is searched,
            // but the tap is still logged below.
            val value = viewModel.cameraPosition.value as CameraPosition?
            if (value != null) {
              viewModel.searchCategory(spotCategoryInfo, value)
            }
          }
        }
        val categoryName = spotCategoryInfo.categoryName
        val map = mapOf(Pair("category", categoryName))
        Objects.toString(map)
        // Logs the tap under the event name tap_map_bottom_category with the category name as its
        // only parameter.
        EventLogger.logEvent(logger, arrayOfNulls<Any>(0), "tap_map_bottom_category", map)
        return Unit
      }

      else -> {
        val myCollectionGroup = o as MyCollectionGroup
        val viewModel = fragment.viewModel
        // A null group name or id is passed on as an empty string, and the camera position may be
        // null.
        viewModel.showGroup(myCollectionGroup.groupName ?: "", myCollectionGroup.groupId ?: "",
            viewModel.cameraPosition.value as CameraPosition?, false)
        return Unit
      }
    }
  }
}
