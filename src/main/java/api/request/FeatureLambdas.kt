package api.request

import kotlin.coroutines.Continuation
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureAllResponse
import zallato.`fun`.myroute.data.client.rest.response.GetFeatureDetailResponse

/**
 * FeatureRepository's feature list request, handed to [RouteSectionApi.withRetry]: the features
 * around the position on the base date. Kind 2 is the only kind any file builds.
 */
class ApiRequestLambda(
    private val service: RouteSectionApi,
    private val centerLat: String,
    private val centerLon: String,
    private val base_date: String,
    private val parkingId: String,
    completion: Continuation<*>?,
    kind: Int
) : suspend (RouteSectionApi) -> GetFeatureAllResponse {
    override suspend fun invoke(api: RouteSectionApi): GetFeatureAllResponse =
        (service as PaymentRepository).apiSpec.getFeatureSpotList(centerLat, centerLon, base_date, parkingId)
}

/** FeatureRepository's feature detail request, handed to [RouteSectionApi.withRetry]. */
class FeatureDetailLambda(
    private val service: RouteSectionApi,
    private val parkingId: String,
    private val centerLat: String,
    private val centerLon: String,
    private val base_date: String,
    private val featureCode: String?,
    private val radius: String?,
    completion: Continuation<*>?
) : suspend (RouteSectionApi) -> GetFeatureDetailResponse {
    override suspend fun invoke(api: RouteSectionApi): GetFeatureDetailResponse =
        (service as PaymentRepository).apiSpec.getFeatureSpotDetail(parkingId, centerLat, centerLon, base_date, featureCode, radius)
}
