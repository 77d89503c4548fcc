package app.elviren

import popup.showAreaPopup
import app.ui7.AppContextHolder
import com.google.android.gms.ads.nativead.NativeAd
import ads.admob.AdUnit
import android.view.View
import zallato.`fun`.myroute.view.fragment.feature.VelraTiaListFragment

/**
 * Builds one callback lambda for the list fragment whose meaning depends on mode. Mode 0 takes a
 * map of freshly loaded native ads and patches them into the grouped adapter's ad rows. Any other
 * mode takes a clicked view and opens the area popup over it.
 */
fun VelraTiaCallback(fragment: VelraTiaListFragment, mode: Int) = { any: Any? ->
  when (mode) {
    0 -> {
      @Suppress("UNCHECKED_CAST")
      val loadedAds = any as Map<AdUnit, NativeAd?>
      fragment.binding!!.run {
        val adapter = tabRecyclerView.adapter
        if (adapter is GroupedAdapter) {
          val oldItems = adapter.items
          // Only the three ad row kinds are rebuilt, each with the ad for its unit, which is null
          // when that unit has none; other rows are reused.
          val newItems = oldItems.map { item ->
            when (item) {
              is AdItem -> AdItem(item.unit, loadedAds[item.unit])
              is AdHeaderItem -> AdHeaderItem(item.unit, loadedAds[item.unit])
              is AdFooterItem -> AdFooterItem(item.unit, loadedAds[item.unit])
              else -> item
            }
          }
          adapter.items = newItems
          // Notify the rows whose ad differs from the previous list
          newItems.forEachIndexed { index, item ->
            val nativeAd = GroupedAdapter.nativeAdOf(item)
            // A row is refreshed only when it now has an ad that differs from the one at the same
            // index before; a row that lost its ad is not notified.
            if (nativeAd != null && GroupedAdapter.nativeAdOf(oldItems.getOrNull(index)) != nativeAd) {
              adapter.notifyItemChanged(index)
            }
          }
        }
      }
    }
    //    Click listener: shows the area popup for the clicked view
    else -> (any as View).let { view ->
      AppContextHolder.record(arrayOf(fragment, view))
      val spotList = fragment.viewModel.areaList.value
      // The selection callback is empty, so choosing an area changes nothing here; the returned
      // window is kept on the fragment.
      fragment.listPopupWindow = showAreaPopup(fragment.requireContext(), spotList, view, false) { pair ->
      }
    }
  }
}
