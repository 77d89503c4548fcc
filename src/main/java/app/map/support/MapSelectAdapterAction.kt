/*
 * Serves as a two-argument callback for the map select screen, chosen by caseIndex. Case 0 binds a
 * list row: it logs the pair, puts the item label in the subtitle, changes the button text while
 * selecting, and attaches a single-click listener that runs MapSelectClickHandler case 0. Any
 * other index treats the arguments as latitude and longitude and moves the base map to that point.
 */
package app.map.support

import app.core2.ClickUtils
import app.route.search.MapSelectItem
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import ui.binding.ButtonPanelBinding
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import zallato.`fun`.myroute.view.util.PerfLogger

/** 地図選択画面の処理（0: 一覧項目のバインド、それ以外: 指定座標への地図移動） */
class MapSelectAdapterAction(
    private val fragment: MapSelectFragment,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The arguments are untyped, so a caller passing other types gets a
                // ClassCastException here.
                val bd = p1 as ButtonPanelBinding
                val item = p2 as MapSelectItem
                PerfLogger.d(
                    "bind: binding=$bd holder=$item"
                )
                val subtitle = bd.subtitle
                val routeButton = bd.routeButton
                subtitle.text = item.label
                val isSelectingValue = fragment.selectViewModel.value.isSelecting
                // When not selecting, the button keeps the text it already had.
                if (isSelectingValue) {
                    routeButton.text =
                        fragment.getString(R.string.map_select_select_map_pin)
                }
                ClickUtils.setSingleClickListener(routeButton, MapSelectClickHandler(fragment, 0))
                return Unit
            }
            else -> {
                // Both arguments must be boxed Doubles; an Int or Float fails the cast.
                val latitude = p1 as Double
                val longitude = p2 as Double
                val targetLatLng =
                    LatLng(
                        /* latitude = */ latitude,
                        /* longitude = */ longitude
                    )
                fragment.baseMapFragment.moveToLatLng(
                    targetLatLng,
                    true,
                )
                return Unit
            }
        }
    }
}
