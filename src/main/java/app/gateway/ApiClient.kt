package app.gateway

import api.request.RouteSectionApi
import app.ticket8.ConfidentialInfoManager
import zallato.`fun`.myroute.data.client.rest.request.LinkComIdRequest
import zallato.myroute.shared.api.exception.ApiException

/**
 * The link-com-id repository that the account settings and web view screens hold, over the REST
 * API and the stored credentials (the view model component builds it so).
 */
class ApiClient(
    private val restApi: RouteSectionApi,
    private val confidentialInfoRepository: ConfidentialInfoManager,
) {
    /** The page that links the signed-in user's account (api/LinkComId with the user's token); a refusal throws. */
    suspend fun getLinkComIdUrl(): String? {
        val response = restApi.linkComId(LinkComIdRequest(confidentialInfoRepository.getCachedValue()))
        if (!response.isSuccessful) throw ApiException(response.procMsg, response = response)
        return response.url
    }
}
