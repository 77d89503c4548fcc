/*
 * Wraps one required facility ID, held in a var.
 */
package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep

@Keep
data class BusStationLinkInfoRequest(
   var facilityId: String,
)
