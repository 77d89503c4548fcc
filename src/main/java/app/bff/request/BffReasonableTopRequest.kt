/*
 * Top-screen arguments in which every field may be Absent.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

/**
 * areaCodeList is typed Optional.Absent and defaults to it, so it can never carry a value.
 */
data class BffReasonableTopRequest (
    val lat: Optional<String?>,
    val lng: Optional<String?>,
    val areaCodeList: Optional.Absent = Optional.Absent,
    val displayType: Optional<String?>,
    val mobileId: Optional<String?>
)
