package app.bff.request

import app.bff.param.Code

// 交通DETAIL
data class BffTrafficDetailRequest(
    val lat: Code,
    val lng: Code,
    val facilityId: Code,
    val type: Code,
    val osType: Code,
)
