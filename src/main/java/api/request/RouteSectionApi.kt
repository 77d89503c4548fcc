package api.request

import app.ticket5.AddressDto

interface RouteSectionApi {

    /**
     * Casting throws ClassCastException for any implementer other than RouteSectionApiImpl.
     */
    suspend fun getRouteSectionStopStation(first: String, second: String): AddressDto {
        // RouteSectionApiImpl is the only implementation; its API access is used directly
        val repository = this as RouteSectionApiImpl
        return repository.withRetry { repository.getRouteSectionStopStationCase(first, second) }
    }
}
