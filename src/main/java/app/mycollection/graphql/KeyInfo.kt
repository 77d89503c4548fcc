/*
 * Holds eight optional strings: language, contentsProviderId, contentId, placeId, facilityId,
 * type, ticketCd and couponCd. Two KeyInfo values are equal only when all eight match, and two
 * nulls count as a match.
 */
package app.mycollection.graphql

class KeyInfo(
    val language: String?,
    val contentsProviderId: String?,
    val contentId: String?,
    val placeId: String?,
    val facilityId: String?,
    val type: String?,
    val ticketCd: String?,
    val couponCd: String?
) {
    override fun equals(other: Any?): Boolean = this === other || (other is KeyInfo &&
        language == other.language &&
        contentsProviderId == other.contentsProviderId &&
        contentId == other.contentId &&
        placeId == other.placeId &&
        facilityId == other.facilityId &&
        type == other.type &&
        ticketCd == other.ticketCd &&
        couponCd == other.couponCd)

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null. A null language therefore
        // starts the result at 0, the same value the later fields get through ?: 0.
        var result = language.hashCode()
        result = 31 * result + (contentsProviderId?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (facilityId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (ticketCd?.hashCode() ?: 0)
        result = 31 * result + (couponCd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "KeyInfo(language=$language, contentsProviderId=$contentsProviderId, contentId=$contentId, placeId=$placeId, facilityId=$facilityId, type=$type, ticketCd=$ticketCd, couponCd=$couponCd)"
}
