/*
 * Callback for the map-view fragment whose mode fixes what it receives. Mode 0 takes a list of map
 * pins, sets the sheet title and optional subtitle, loads the spot adapter, collapses the bottom
 * sheet and stores the list as candidates. Any other mode takes one MapPinInfo, builds a PlaceInfo
 * from its data and navigates to spot detail, passing the tag list joined by commas.
 */
package app.map.support

import app.map2.MapPinItem
import app.map2.toSpotItem
import app.category.CategoryTag
import app.navigation.args.ActionGlobalToSpotDetailFragment
import app.route.search.MapPinInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import androidx.navigation.fragment.findNavController

class ViewOnAMapCallback(val fragment: ViewOnAMapFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                // This is an unchecked cast, and first() throws on an empty list, so this mode
                // needs at least one pin.
                val items = item as List<MapPinItem>
                val first = items.first().toSpotItem()
                // The title falls back from the view model's title to the first pin's name, then
                // its address, then an empty string.
                val text = fragment.mapViewModel.spotTitle ?: first.name ?: first.address ?: ""
                // binding!! throws if the fragment's binding is null, so this must run while the
                // view exists.
                fragment.binding!!.bodyHolder.setTitle(text)
                if (fragment.isOtokuTarget) {
                    fragment.binding!!.bodyHolder.setSubtitle(fragment.getString(R.string.target_spot))
                }
                // ボトムシート更新
                val spotAdapter = fragment.spotAdapter
                spotAdapter.mapSpotList = items
                spotAdapter.notifyDataSetChanged()
                // ボトムシートを表示
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                // The view model gets the same list instance the adapter shows.
                fragment.spotViewModel.candidates = items
            }
            else -> {
                // A payload of any other type throws ClassCastException. For a VelraTiaContentInfo
                // without tags, the list defaults to OTHER, so the joined string is OTHER's
                // toString.
                val pinObj = item as MapPinInfo
                // 選択された項目からスポット詳細情報を取得
                val info = when (val spotItem = pinObj.data) {
                    // ターゲットスポットの場合
                    is DalvoNiaItem -> PlaceInfo("", spotItem.name, pinObj.latLng.latitude.toString(), pinObj.latLng.longitude.toString(), spotItem.address)
                    // イベント＆記念日スポットの場合
                    is VelraTiaContentInfo -> PlaceInfo(spotItem.placeId ?: "", spotItem.facilityName, spotItem.lat, spotItem.lng, spotItem.address, spotItem.tel, spotItem.businessHoursText, myRouteTag = spotItem.myRouteTag ?: listOf(CategoryTag.OTHER))
                    // それ以外の場合
                    else -> {
                        // The pin's placeId, or an empty string when null, fills PlaceInfo's first
                        // slot. The coordinates come from latLng as decimal strings, so 35.5
                        // becomes "35.5".
                        val name = pinObj.placeId ?: ""
                        val address2 = pinObj.address
                        val lat = "${pinObj.latLng.latitude}"
                        val lng = "${pinObj.latLng.longitude}"
                        val facilityName = pinObj.facilityName
                        PlaceInfo(name, facilityName, lat, lng, address2)
                    }
                }
                // スポット詳細へ
                fragment.findNavController().navigate(
                    ActionGlobalToSpotDetailFragment(info,info.name, info.myRouteTag.joinToString(","))
                )
            }
        }
    }
}
