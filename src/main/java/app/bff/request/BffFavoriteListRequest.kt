/*
 * Holds the favorite-list query arguments as Apollo Optional strings, including numeric values
 * such as coordinates and paging.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

/**
 * Only osType is typed Optional.Present, so it must always be supplied, though its value may be
 * null.
 */
data class BffFavoriteListRequest (
    val lat: Optional<String?>,
    val lng: Optional<String?>,
    val favoriteListType: Optional<String?>,
    val searchPointLat: Optional<String?>,
    val searchPointLng: Optional<String?>,
    val searchPointRangeTo: Optional<String?>,
    val pageNo: Optional<String?>,
    val countPerPage: Optional<String?>,
    val osType: Optional.Present<String?>
)
