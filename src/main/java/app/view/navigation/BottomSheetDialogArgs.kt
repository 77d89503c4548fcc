/*
 * Rebuilds the bottom sheet dialog's arguments from a navigation Bundle. Every field is optional,
 * so a missing key and a stored null both become null. The three array fields arrive as Parcelable
 * arrays and are copied element by element into typed arrays.
 */
package app.view.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMapFilterItem
import zallato.`64`.BottomSheetMultiModalItem

data class BottomSheetDialogArgs(
  val title: String?,
  val items: Array<BottomSheetItem>?,
  val content: String?,
  val mapFilterItem: Array<BottomSheetMapFilterItem>?,
  val multiModalItems: Array<BottomSheetMultiModalItem>?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BottomSheetDialogArgs {
      // The class loader is set before any parcelable is read so that the item classes can be
      // resolved when the Bundle unparcels its contents.
      bundle.classLoader = BottomSheetDialogArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __items : Array<BottomSheetItem>?
      if (bundle.containsKey("items")) {
        // getParcelableArray gives Array<Parcelable>, which cannot be cast to
        // Array<BottomSheetItem> as a whole. Each element is therefore cast and copied, and an
        // element of another type throws ClassCastException.
        __items = bundle.getParcelableArray("items").let {
          if (it != null) {
            val items = ArrayList<BottomSheetItem>(it.size)
            it.forEach {
              items.add(it as BottomSheetItem)
            }
            items.toTypedArray()
          } else {
            null
          }
        }
      } else {
        __items = null
      }
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
      } else {
        __content = null
      }
      val __mapFilterItems : Array<BottomSheetMapFilterItem>?
      if (bundle.containsKey("mapFilterItem")) {
        __mapFilterItems = bundle.getParcelableArray("mapFilterItem").let {
          if (it != null) {
            val mapFilterItem = ArrayList<BottomSheetMapFilterItem>(it.size)
            it.forEach {
              mapFilterItem.add(it as BottomSheetMapFilterItem)
            }
            mapFilterItem.toTypedArray()
          } else {
            null
          }
        }
      } else {
        __mapFilterItems = null
      }
      val __multiModalItems : Array<BottomSheetMultiModalItem>?
      if (bundle.containsKey("multiModalItems")) {
        __multiModalItems = bundle.getParcelableArray("multiModalItems").let {
          if (it != null) {
            // An empty stored array yields an empty typed array, not null.
            val multiModalItems = ArrayList<BottomSheetMultiModalItem>(it.size)
            it.forEach {
              multiModalItems.add(it as BottomSheetMultiModalItem)
            }
            multiModalItems.toTypedArray()
          } else {
            null
          }
        }
      } else {
        __multiModalItems = null
      }
      return BottomSheetDialogArgs(__title, __items, __content, __mapFilterItems,
          __multiModalItems)
    }
  }
}
