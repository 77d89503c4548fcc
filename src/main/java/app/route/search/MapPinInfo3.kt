/*
 * Pin data with a display label: an address point's address, a my spot's label, otherwise empty.
 */
package app.route.search

import app.map2.AddressPoint
import app.pin.MapPinData
import zallato.`fun`.myroute.data.entity.account.MySpot

data class MapPinInfo(
    val data: MapPinData
) { val label = when (data) {
    is AddressPoint -> data.address
    is MySpot -> data.label
    else -> ""
} }
