/*
 * Groups the identifiers that key a collection entry, such as the content, place, facility, ticket
 * and coupon codes, all of them nullable.
 */
package app.input2

data class KeyInfoInput(
        val collectionType: String?,
        val contentsProviderID: String?,
        val contentID: String?,
        val placeID: String?,
        val facilityID: String?,
        val type: String?,
        val ticketCode: String?,
        val couponCode: String?
)
