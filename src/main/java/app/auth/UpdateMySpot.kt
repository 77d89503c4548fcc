/*
 * Holds the values for updating a saved spot, where the coordinates and category are required and
 * the other fields are optional.
 */
package app.auth

import app.banner.TransportType
import zallato.`fun`.myroute.data.entity.account.MySpotCategory

data class UpdateMySpot(
    val label: String?,
    val lat: String,
    val lng: String,
    val name: String? = null,
    val address: String? = null,
    val category: MySpotCategory,
    val mobPointCd: String? = null,
    val trsType: TransportType? = null

)
