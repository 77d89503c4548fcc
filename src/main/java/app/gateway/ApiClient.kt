package app.gateway

import api.request.RouteSectionApi
import app.ticket8.ConfidentialInfoManager

/**
 * The link-com-id repository that the account settings and web view screens hold, over the REST
 * API and the stored credentials (the view model component builds it so). Neither screen calls a
 * member of it yet.
 */
class ApiClient(
    private val restApi: RouteSectionApi,
    private val confidentialInfoRepository: ConfidentialInfoManager,
)
