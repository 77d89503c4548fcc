/*
 * Runs one REST call on the repository's apiSpec, picked by kind and fed the same three strings.
 * The class is itself a suspend function type, so it can be passed as a block that takes a
 * RouteSectionApi. Kinds 0, 2, 3 and the fallback check isSuccessful and throw ApiException on
 * failure. Kinds 1, 4 and 5 return the call's result unchecked. Kind 3 is the only one that
 * reshapes its result, and kind 5 is the only one that reads extra state from the repository.
 */
package api.request

import app.ticket5.PoiSearchResult
import zallato.`fun`.myroute.data.client.rest.request.GetDocomoBSUsageInfosRequest
import zallato.`fun`.myroute.data.client.rest.request.PostDocomoBSBicyclePreReservedRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveToyotaWalletAccessTokenRequest
import zallato.`fun`.myroute.data.client.rest.request.UnlockDocomoBSBicycleRequest
import zallato.myroute.shared.api.exception.ApiException
import kotlin.coroutines.Continuation

/**
 * The three strings mean different things per kind: kind 0 reads distance, latitude and longitude,
 * kind 1 reads name, level and startId, and kind 3 reads query, latitude and longitude.
 * Handed to [RouteSectionApi.withRetry] as its block, answering what the caller's kind gives.
 */
class ServiceCallLambda<T>(
    private val kind: Int,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
    completion: Continuation<*>?,
    private val repository: PaymentRepository
) : suspend (RouteSectionApi) -> T {
    /**
     * The cast to T is unchecked because of type erasure. If T does not match what the kind
     * returns, the failure shows up only where the caller uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: RouteSectionApi): T = execute() as T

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
                    // Kinds 0 and 3 attach the failed response to the exception, while kind 2 and
                    // the fallback pass only procMsg.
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
                        baseDate = firstArg,
                        period = secondArg,
                        reserveId = thirdArg
                    )
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
            3 -> {
                // query comes from firstArg even though it is passed last, so the argument order
                // here differs from the parameter order.
                val response = api.searchPoi(
                    latitude = secondArg,
                    longitude = thirdArg,
                    query = firstArg
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg, response = response)
                }
                response.isSuccessful
                // On success, kind 3 returns a PoiSearchResult wrapping poiList rather than the
                // response itself.
                PoiSearchResult(
                    response.poiList
                )
            }
            4 -> api.preReserveDocomoBicycle(
                PostDocomoBSBicyclePreReservedRequest(
                    bizCompanyCd = firstArg,
                    bikeId = secondArg,
                    portId = thirdArg
                )
            )
            5 -> {
                // The cast throws if the stored value is not a non-null String. That value is sent
                // as redirectUri.
                val mailAddress = repository.authStore.source.read() as String
                api.saveToyotaWalletAccessToken(
                    request = SaveToyotaWalletAccessTokenRequest(
                        token = firstArg,
                        code = secondArg,
                        codeVerifier = thirdArg,
                        redirectUri = mailAddress
                    )
                )
            }
            else -> {
                // Any kind other than 0 to 5 unlocks a bicycle, so an unexpected kind ends up
                // making this call.
                val response = api.unlockDocomoBicycle(
                    request = UnlockDocomoBSBicycleRequest(
                        bikeCSAType = firstArg,
                        qrCodeText = secondArg,
                        reserveId = thirdArg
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
