/*
 * Station-detail arguments that pair coordinates with nodeId, linkId and direction; all five
 * fields are Optional.Present, so none can be Absent.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffMyStationDetailRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val nodeId: Optional.Present<String?>,
    val linkId: Optional.Present<String?>,
    val direction: Optional.Present<String?>
)
