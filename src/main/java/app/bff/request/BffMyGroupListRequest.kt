/*
 * Group-list arguments; each of the four fields is Optional.Present, so every one is given,
 * possibly as null.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffMyGroupListRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val pageNo: Optional.Present<String?>,
    val countPerPage: Optional.Present<String?>
)
