/*
 * Runs one of two calls on the repository's apiSpec, keyed by kind, and both use campaignId: kind
 * 0 deletes my-station info by it, and every other kind fetches campaign detail, throwing
 * ApiException with procMsg if that response is unsuccessful.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.response.GetCampaignsDetailResponse
import zallato.myroute.shared.api.exception.ApiException

class CampaignDetailLambda(
    private val kind: Int,
    private val repository: PaymentRepository,
    private val campaignId: Int
) {
    suspend fun execute(): Any? {
        val api = repository.apiSpec
        return when (kind) {
            0 -> api.deleteMyStationInfo(stationId = campaignId)
            else -> {
                val response: GetCampaignsDetailResponse = api.getCampaignDetail(
                    id = campaignId
                )
                if (!response.isSuccessful) {
                    throw ApiException(response.procMsg)
                }
                response
            }
        }
    }
}
