/*
 * Group-detail list arguments, all held as Apollo Optional strings.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

/**
 * groupId, lat, lng and osType are Optional.Present, so they are always given, possibly as null;
 * the paging, list-type and search-point fields may be Absent.
 */
data class BffMyGroupDetailListRequest (
    val groupId: Optional.Present<String?>,
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val pageNo: Optional<String?>,
    val countPerPage: Optional<String?>,
    val myGroupDetailListType: Optional<String?>,
    val searchPointLat: Optional<String?>,
    val searchPointLng: Optional<String?>,
    val searchPointRangeTo: Optional<String?>,
    val osType: Optional.Present<String?>
)
