// Stand-in for the Places SDK's client: there is no places server here, so searches find nothing and a place id can't be fetched.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place

class FindAutocompletePredictionsRequest private constructor() {
    /**
     * Each setter ignores its argument, so the built request carries nothing, unlike the Places
     * SDK, whose builders keep these values.
     */
    class Builder {
        fun setLocationBias(bounds: CircularBounds) = this
        fun setOrigin(origin: LatLng) = this
        fun setCountries(countries: List<String>) = this
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun setQuery(query: String?) = this
        fun build() = FindAutocompletePredictionsRequest()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String) {
    class Builder(private val placeId: String) {
        fun setSessionToken(token: AutocompleteSessionToken?) = this
        fun build() = FetchPlaceRequest(placeId)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, fields: List<Place.Field>) = Builder(placeId)
    }
}

class FetchPlaceResponse(val place: Place)

class SearchNearbyRequest private constructor() {
    class Builder {
        fun setMaxResultCount(count: Int) = this
        fun build() = SearchNearbyRequest()
    }

    companion object {
        @JvmStatic
        fun builder(bounds: CircularBounds, fields: List<Place.Field>) = Builder()
    }
}

class SearchNearbyResponse(val places: List<Place>)

/**
 * Searches succeed with empty lists and fetchPlace fails, where the Places SDK asks its servers.
 */
class PlacesClient internal constructor() {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

    fun searchNearby(request: SearchNearbyRequest): Task<SearchNearbyResponse> =
        Tasks.forResult(SearchNearbyResponse(emptyList()))

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forException(NoSuchElementException("No place ${request.placeId}: there is no places server"))
}
