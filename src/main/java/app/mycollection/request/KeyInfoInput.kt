package app.mycollection.request

import app.bff.param.Flag

/**
 * Fields identifying one item; all eight are required, with no EmptyValue defaults.
 */
data class KeyInfoInput(
    val collectionType: Flag,
    val contentsProviderId: Flag,
    val contentId: Flag,
    val placeId: Flag,
    val facilityId: Flag,
    val type: Flag,
    val ticketCd: Flag,
    val couponCd: Flag
)
