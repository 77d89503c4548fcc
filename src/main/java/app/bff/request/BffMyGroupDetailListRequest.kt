package app.bff.request

import app.bff.param.Code
import app.bff.param.Flag

/**
 * Here lat and lng are Code, while the search-point pair stays Flag.
 */
data class BffMyGroupDetailListRequest (
    val groupId: Code,
    val lat: Code,
    val lng: Code,
    val pageNo: Flag,
    val countPerPage: Flag,
    val myGroupDetailListType: Flag,
    val searchPointLat: Flag,
    val searchPointLng: Flag,
    val searchPointRangeTo: Flag,
    val osType: Code
)
