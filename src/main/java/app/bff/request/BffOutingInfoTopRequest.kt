package app.bff.request

import app.bff.param.Code

/**
 * mobileId comes last, so positional calls must give osType before it.
 */
data class BffOutingInfoTopRequest (
    val lat: Code,
    val lng: Code,
    val pageNo: Code,
    val countPerPage: Code,
    val osType: Code,
    val mobileId: Code
)
