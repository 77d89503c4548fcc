package app.bff.request

import app.bff.param.Code
import app.bff.param.Flag

/**
 * Every field is required. Equality and copy() cover all nine fields, including osType.
 */
data class BffFavoriteListRequest (
    val lat: Flag,
    val lng: Flag,
    val favoriteListType: Flag,
    val searchPointLat: Flag,
    val searchPointLng: Flag,
    val searchPointRangeTo: Flag,
    val pageNo: Flag,
    val countPerPage: Flag,
    val osType: Code
)
