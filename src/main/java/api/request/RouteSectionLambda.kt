/*
 * Calls apiSpec.getAddress with both codes and a null third argument, throws ApiException with
 * procMsg on failure, else copies fields into an AddressDto.
 */
package api.request

import app.ticket5.AddressDto
import zallato.myroute.shared.api.exception.ApiException

internal suspend inline fun RouteSectionApiImpl.getRouteSectionStopStationCase(
    first: String,
    second: String,
): AddressDto {
    val response = apiSpec.getAddress(first, second, null)
    if (!response.isSuccessful) {
        throw ApiException(response.procMsg)
    }

    // address, tod and shk must be non-null or !! throws; canTaxi and canPayment are true only for
    // exactly "1".
    return AddressDto(
        response.address!!,
        response.tod!!,
        response.shk!!,
        response.oaz,
        response.azc,
        response.gik,
        response.tbn,
        response.ebn,
        "1" == response.canTaxi,
        "1" == response.canPayment,
        response.uri,
    )
}
