/*
 * Outing-info top arguments, with paging held as strings; all six fields are Optional.Present, so
 * each is given even when its value is null.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffOutingInfoTopRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val pageNo: Optional.Present<String?>,
    val countPerPage: Optional.Present<String?>,
    val osType: Optional.Present<String?>,
    val mobileId: Optional.Present<String?>
)
