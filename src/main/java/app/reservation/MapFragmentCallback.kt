/*
 * Acts as a two-argument callback for the share-reserve map fragment. Mode 0 recentres the map,
 * and any other mode fills in a bicycle port info view.
 */
package app.reservation

import app.ticket.ui.ActionDispatcher
import app.facility.ui.DropDownAdapter
import com.google.android.gms.maps.model.LatLng
import ui.binding.BicyclePortInfoBinding
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment

class MapFragmentCallback(
    private val fragment: ShareReserveMapFragment,
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(parameter: Any?, value: Any?) {
        when (mode) {
            0 -> {
                // The arguments are read as latitude then longitude. Non-Double values throw
                // ClassCastException.
                fragment.mapFragment!!.moveToLatLng(LatLng(parameter as Double, value as Double), true)
            }

            // リスナ設定
            else -> {
                val binding = parameter as BicyclePortInfoBinding
                (value as BicyclePortInfo).also {
                    binding.setBicyclePortInfo(it)
                    // The drop-down lists the port's bicycles and routes actions through
                    // ActionDispatcher with code 23, the fragment and the port.
                    binding.portList.adapter =
                        DropDownAdapter(it.bicycleInfoList, ActionDispatcher(23, fragment, it))
                }
            }
        }
    }
}
