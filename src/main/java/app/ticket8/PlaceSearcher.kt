/*
 * Looks up places through the Places SDK around the location given by
 * locationRepository.getLocationOrDefault. Each public call reads that location, builds a request
 * biased to it, suspends on the Play Services task with await, and turns the result into a
 * SpotPlace or a sorted prediction list. A failed task surfaces as an exception thrown from await.
 * autocomplete and fetchPlaceDetails take the caller's session token, so a prediction search and
 * the details fetch that follows it can share one session.
 */
package app.ticket8

import app.rank.SpotPlace
import app.route.search.SortComparator
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import kotlinx.coroutines.tasks.await

class PlaceSearcher(
    private val locationRepository: LocationRepository,
    private val placesClient: PlacesClient,
) {

    /**
     * Fields requested for a full details fetch: the nearby set plus address components, UTC
     * offset, phone number, opening hours and website.
     */
    private val fetchFields = listOf(
        Place.Field.ID,
        Place.Field.TYPES,
        Place.Field.DISPLAY_NAME,
        Place.Field.FORMATTED_ADDRESS,
        Place.Field.ADDRESS_COMPONENTS,
        Place.Field.BUSINESS_STATUS,
        Place.Field.ICON_MASK_URL,
        Place.Field.ICON_BACKGROUND_COLOR,
        Place.Field.PLUS_CODE,
        Place.Field.LOCATION,
        Place.Field.UTC_OFFSET,
        Place.Field.INTERNATIONAL_PHONE_NUMBER,
        Place.Field.OPENING_HOURS,
        Place.Field.WEBSITE_URI,
    )

    private val nearbyFields = listOf(
        Place.Field.ID,
        Place.Field.TYPES,
        Place.Field.DISPLAY_NAME,
        Place.Field.FORMATTED_ADDRESS,
        Place.Field.BUSINESS_STATUS,
        Place.Field.ICON_MASK_URL,
        Place.Field.ICON_BACKGROUND_COLOR,
        Place.Field.PLUS_CODE,
        Place.Field.LOCATION,
    )

    private fun buildAutocompleteRequest(
        query: String,
        latLng: LatLng,
        token: AutocompleteSessionToken,
    ): FindAutocompletePredictionsRequest {
        // Biases results to a 5.0 * 1000 = 5000 metre circle around the location, uses that point
        // as origin, and keeps only results in Japan.
        return FindAutocompletePredictionsRequest.builder()
            .setLocationBias(CircularBounds.newInstance(latLng, 5.0 * 1000))
            .setOrigin(latLng)
            .setCountries(listOf("JP"))
            .setSessionToken(token)
            .setQuery(query)
            .build()
    }

    suspend fun findNearbyPlace(): SpotPlace? {
        val (lat, lng) = locationRepository.getLocationOrDefault()
        val latLng = LatLng(lat.toDouble(), lng.toDouble())
        // Searches a 50 metre circle and asks for at most one place; an empty result list gives
        // null through getOrNull.
        val bounds = CircularBounds.newInstance(latLng, 50.0)
        val request = SearchNearbyRequest.builder(bounds, nearbyFields)
            .setMaxResultCount(1)
            .build()
        val response = placesClient.searchNearby(request).await()
        return response.places.getOrNull(0)?.let { SpotPlace(place = it, isCurrentLocation = true) }
    }

    suspend fun autocomplete(
        query: String,
        token: AutocompleteSessionToken,
    ): List<AutocompletePrediction> {
        val (lat, lng) = locationRepository.getLocationOrDefault()
        val latLng = LatLng(lat.toDouble(), lng.toDouble())
        val request = buildAutocompleteRequest(query, latLng, token)
        val response = placesClient.findAutocompletePredictions(request).await()
        // Returns a new sorted list; the response list itself is left as it is.
        return response.autocompletePredictions.sortedWith(
            SortComparator(3)
        )
    }

    suspend fun autocompleteNearby(query: String): List<AutocompletePrediction> {
        val (lat, lng) = locationRepository.getLocationOrDefault()
        val latLng = LatLng(lat.toDouble(), lng.toDouble())
        // A fresh token per call means these predictions never share a session with a later
        // fetchPlaceDetails.
        val token = AutocompleteSessionToken.newInstance()
        val request = buildAutocompleteRequest(query, latLng, token)
        val response = placesClient.findAutocompletePredictions(request).await()
        return response.autocompletePredictions.sortedWith(
            SortComparator(4)
        )
    }

    suspend fun fetchPlaceDetails(
        placeId: String,
        token: AutocompleteSessionToken,
    ): SpotPlace {
        // Passing the same token used for autocomplete ties this fetch to that session.
        val request = FetchPlaceRequest.builder(placeId, fetchFields)
            .setSessionToken(token)
            .build()
        val response = placesClient.fetchPlace(request).await()
        return SpotPlace(place = response.place)
    }
}
