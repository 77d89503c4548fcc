/*
 * Fetches one feature detail through apiSpec.getFeatureDetail, then either returns the response or
 * throws ApiException holding procMsg.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.response.GetFeatureDetailResponse
import zallato.myroute.shared.api.exception.ApiException

@Throws(ApiException::class)
internal suspend fun ApiRepository.featureDetail(
    id: String,
    featureType: String,
    eventId: String,
    eventName: String,
    dataType: String,
    tableId: String,
): GetFeatureDetailResponse =
    apiSpec.getFeatureDetail(
        id = id,
        featureType = featureType,
        eventId = eventId,
        eventName = eventName,
        dataType = dataType,
        tableId = tableId,
    ).also {
        // The return inside also exits featureDetail directly, so the throw runs only when
        // isSuccessful is false.
        if (it.isSuccessful) {
            return it
        }
        throw ApiException(message = it.procMsg)
    }
