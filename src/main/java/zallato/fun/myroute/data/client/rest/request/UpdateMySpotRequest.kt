/*
 * Update request that pairs a spot number with the new spot data.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.UpdateMySpotDto

data class UpdateMySpotRequest(
    val spotNo: String,
    val updData: UpdateMySpotDto,
)
