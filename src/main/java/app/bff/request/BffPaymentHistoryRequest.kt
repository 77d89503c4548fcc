package app.bff.request

import app.bff.param.Code

/**
 * In positional calls, range sits between the coordinates and the paging fields.
 */
data class BffPaymentHistoryRequest (
    val lat: Code,
    val lng: Code,
    val range: Code,
    val pageNo: Code,
    val countPerPage: Code
)
