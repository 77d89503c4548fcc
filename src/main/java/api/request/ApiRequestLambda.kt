/*
 * Wraps apiSpec calls as suspend extensions on ApiRepository, each forwarding its arguments by
 * name. busOperationStatus returns the raw response, while fetchDocomoReservation and features
 * test isSuccessful and throw ApiException with procMsg on failure.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSBicycleReservedRequest
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureAllResponse
import zallato.myroute.shared.api.exception.ApiException
import app.ticket5.TicketPurchasesRefundResult

/**
 * Returns the response as is, with no isSuccessful check, so callers decide what a failed status
 * means.
 */
@Throws(ApiException::class)
internal suspend fun ApiRepository.busOperationStatus(
    seq1: String,
    seq2: String,
    seq3: String,
    fwdRev: String,
) =
    apiSpec.getBusOperationStatus(
        seq1 = seq1,
        seq2 = seq2,
        seq3 = seq3,
        fwdRev = fwdRev,
    )

@Throws(ApiException::class)
internal suspend fun ApiRepository.fetchDocomoReservation(
    lineId: String,
    pointId: String,
    jikokuExId: String,
    dataType: String,
): TicketPurchasesRefundResult {
    val req =
        GetDocomoBSBicycleReservedRequest(
            lineId = lineId,
            pointId = pointId,
            jikokuExId = jikokuExId,
            dataType = dataType,
        )
    // The return inside let leaves the whole function, so the throw runs only for an unsuccessful
    // response; unlike features, the exception also carries that response.
    return apiSpec.fetchDocomoBicycleReservation(req)
        .let {
            if (it.isSuccessful) {
                return TicketPurchasesRefundResult(success = true, rsvNUm = it)
            }
            throw ApiException(message = it.procMsg, response = it)
        }
}

@Throws(ApiException::class)
internal suspend fun ApiRepository.features(
    latestUpdatedAtPalmarket: String,
    latestUpdatedAtTourism: String,
    latestUpdatedAtDashboard: String,
    latestUpdatedAtEvent: String,
): GetFeatureAllResponse {
    // On success the response itself is returned; on failure only procMsg reaches the
    // ApiException.
    return apiSpec.getFeatures(
        latestUpdatedAtPalmarket = latestUpdatedAtPalmarket,
        latestUpdatedAtTourism = latestUpdatedAtTourism,
        latestUpdatedAtDashboard = latestUpdatedAtDashboard,
        latestUpdatedAtEvent = latestUpdatedAtEvent,
    ).let {
        if (it.isSuccessful) {
            return it
        }
        throw ApiException(message = it.procMsg)
    }
}
