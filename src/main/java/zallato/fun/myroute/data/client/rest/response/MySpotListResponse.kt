/*
 * Response that adds a nullable list of MySpotDto to the inherited BaseResponse fields and exposes
 * no public constructor.
 */
package zallato.`fun`.myroute.data.client.rest.response

import zallato.`fun`.myroute.data.client.rest.dto.MySpotDto

class MySpotListResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val spotList: List<MySpotDto>? = null

    override fun toString(): String {
        return MySpotListResponse::class.simpleName + "(" +
            super.toString() + ", " +
            "spotList=" + spotList + ")"
    }
}
