package app.bff.request

import app.bff.param.Code

/**
 * All four fields are Code, so the paging values share the coordinates' type.
 */
data class BffMyGroupListRequest (
    val lat: Code,
    val lng: Code,
    val pageNo: Code,
    val countPerPage: Code
)
