package common

import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.entity.PlaceInfo

/** A spot as its detail screen takes it: its code as the place id, its name, address and position. */
fun DalvoNiaItem.toPlaceInfo() = PlaceInfo(
    placeId = cd.orEmpty(),
    name = name,
    lat = location?.latitude?.toString(),
    lng = location?.longitude?.toString(),
    address = address,
)
