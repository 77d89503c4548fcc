/*
 * Airport-and-ferry mobility option at order 2, showing a ship icon when trsType is
 * TransportType.SHIP's code and a plane icon otherwise.
 */
package app.myroute.async

import jp.co.toyota.myroute.R
import app.banner.TransportType

data class AirportAndFerry(private val trsType: String) : MobilityOption {
    override fun getLabelRes() = R.string.search_my_station_airport_ferry
    override fun getIconRes() =
        if (trsType == TransportType.SHIP.code) R.drawable.ic_mobility_ship else R.drawable.ic_mobility_plane
    override fun getOrder() = 2
}
