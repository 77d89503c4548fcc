/*
 * Groups eight identifying string fields, each an Apollo Optional, so any can be left Absent or
 * sent Present, even with a null value.
 */
package app.mycollection.request

import com.apollographql.apollo3.api.Optional

data class KeyInfoInput(
    val collectionType: Optional<String?>,
    val contentsProviderId: Optional<String?>,
    val contentId: Optional<String?>,
    val placeId: Optional<String?>,
    val facilityId: Optional<String?>,
    val type: Optional<String?>,
    val ticketCd: Optional<String?>,
    val couponCd: Optional<String?>
)
