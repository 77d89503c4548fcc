/*
 * Maps a PlaceInfo to a RoutePlace, using address as the name when name is null.
 */
package app.route.search

import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * Converts this [PlaceInfo] into a [RoutePlace].
 */
fun PlaceInfo.toRoutePlace(): RoutePlace {
    // lat and lng must be non-null, or !! throws.
    val latitude = lat!!.toDouble()
    val longitude = lng!!.toDouble()
    val name = this.name ?: address
    // MobInfo is built only when both mobPointCode and trsType are set; otherwise it is null.
    val mobInfo = if (mobPointCode != null && trsType != null) {
        RoutePlace.MobInfo(mobPointCode!!, trsType?.code!!)
    } else null
    return RoutePlace(latitude, longitude, name, mobInfo)
}
