/*
 * Forwards its four arguments by name to apiSpec.getTrafficBrowsingHistoryRegistration and returns
 * the response with no isSuccessful check, so a failed status reaches the caller unchanged.
 */
package api.request

import zallato.myroute.shared.api.exception.ApiException

@Throws(ApiException::class)
internal suspend fun ApiRepository.trafficBrowsingHistoryRegistration(
    transportationEdition: String,
    routeInfo: String,
    confirmationcode: String,
    effectiveNum: Int,
) =
    apiSpec.getTrafficBrowsingHistoryRegistration(
        transportationEdition = transportationEdition,
        routeInfo = routeInfo,
        confirmationcode = confirmationcode,
        effectiveNum = effectiveNum,
    )
