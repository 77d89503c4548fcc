/*
 * Map-search top arguments; lat and lng may be left Absent, while mobileId must be Present.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffMapSearchTopRequest (
    val lat: Optional<String?>,
    val lng: Optional<String?>,
    val mobileId: Optional.Present<String?>
)
