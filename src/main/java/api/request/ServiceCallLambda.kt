package api.request

import app.ticket5.PoiSearchResult
import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSUsageInfosRequest
import zallato.`fun`.myroute.data.client.rest.request.PostDocomoBSBicyclePreReservedRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveToyotaWalletAccessTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.UnlockDocomoBSBicycleRequest
import zallato.myroute.shared.api.exception.ApiException

/**
 * The three strings mean different things per kind: kind 0 reads distance, latitude and longitude,
 * kind 1 reads name, level and startId, and kind 3 reads latitude, longitude and query.
 */
class ServiceCallLambda(
    private val kind: Int,
    private val repository: PaymentRepository,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String
) {
    suspend fun execute(): Any? {
        val api = repository.apiSpec
        return when (kind) {
            0 -> {
                val response = api.getBizCompanyListInRange(
                    id = "101",
                    distance = firstArg,
                    latitude = secondArg,
                    longitude = thirdArg
                )
                if (!response.isSuccessful) {
                    // Kinds 0 and 3 attach the whole response to the exception so callers can
                    // inspect it; kind 2 and the default pass only procMsg.
                    throw ApiException(response.procMsg, response = response)
                }
                response
            }
            1 -> api.searchBusStations(
                name = firstArg,
                level = secondArg,
                startId = thirdArg
            )
            2 -> {
                val response = api.getDocomoBicycleUsageInfos(
                    request = GetDocomoBSUsageInfosRequest(
                        pairNo = firstArg,
                        portNo = secondArg,
                        exitMode = thirdArg
                    )
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
            3 -> {
                val response = api.searchPoi(
                    latitude = firstArg,
                    longitude = secondArg,
                    query = thirdArg
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg, response = response)
                }
                response.isSuccessful
                // The caller receives only the POI list wrapped in PoiSearchResult, not the raw
                // response.
                PoiSearchResult(
                    response.poiList
                )
            }
            // Kinds 1, 4 and 5 return the response without checking isSuccessful.
            4 -> api.preReserveDocomoBicycle(
                PostDocomoBSBicyclePreReservedRequest(
                    departurePairNo = firstArg,
                    portNo = secondArg,
                    exitMode = thirdArg
                )
            )
            5 -> {
                // The cast throws ClassCastException if the stored value is not a String, and a
                // null value also fails the cast.
                val mailAddress = repository.authStore.source.read() as String
                api.saveToyotaWalletAccessToken(
                    request = SaveToyotaWalletAccessTokenRequest(
                        mailAddress = mailAddress,
                        token = firstArg,
                        subscriberKey = secondArg,
                        wtUid = thirdArg
                    )
                )
            }
            else -> {
                val response = api.unlockDocomoBicycle(
                    request = UnlockDocomoBSBicycleRequest(
                        pairNo = firstArg,
                        portNo = secondArg,
                        exitMode = thirdArg
                    )
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
        }
    }
}
