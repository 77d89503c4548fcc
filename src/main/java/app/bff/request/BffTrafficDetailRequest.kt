package app.bff.request

import com.apollographql.apollo3.api.Optional

// 交通DETAIL
data class BffTrafficDetailRequest(
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val facilityId: Optional.Present<String?>,
    val type: Optional.Present<String?>,
    val osType: Optional.Present<String?>,
)
