package app.ticket8

import api.request.RouteSectionApi
import api.request.RouteSectionApiImpl
import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse

/**
 * The signed-in or guest user's attributes (area, country, my spots, notification settings) for
 * the current position, or the default one when there is no fix.
 */
class UserAttributeFetcher(
    private val restApi: RouteSectionApi,
    private val locationRepository: LocationRepository,
) {
    suspend fun fetchUserAttribute(): GetUserAttributeResponse {
        val (lat, lng) = locationRepository.getLocationOrDefault()
        return restApi.withRetry { (this as RouteSectionApiImpl).apiSpec.getUserAttribute(lat, lng) }
    }
}
