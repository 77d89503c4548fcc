/*
 * Holds one favourite entry. The collection type, id, update time and not-found flag are nullable
 * strings, and nested content, map, facility, ticket and coupon objects are optional. Equality
 * checks all nine fields in declaration order and returns false at the first difference. Hashing
 * folds the same nine fields with multiplier 31, treating null as 0.
 */
package app.ticket2

/**
 * お気に入り情報の一覧
 *
 */
class MyCollectionInfoList3(
    val collectionType: String?,
    val collectionId: String?,
    val favoriteUpdateDatetime: String?,
    val notFoundContentFlg: String?,
    val velraTiaContentInfo: VelraTiaContentInfo5?,
    val googleMapInfo: GoogleMapInfo2?,
    val facilityDetail: FacilityDetail2?,
    val ticket: Ticket2?,
    val coupon: Coupon3?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyCollectionInfoList3) return false

        if (collectionType != other.collectionType) return false
        if (collectionId != other.collectionId) return false
        if (favoriteUpdateDatetime != other.favoriteUpdateDatetime) return false
        if (notFoundContentFlg != other.notFoundContentFlg) return false
        // Nested objects are compared through their own equals, so their rules decide the result
        // here.
        if (velraTiaContentInfo != other.velraTiaContentInfo) return false
        if (googleMapInfo != other.googleMapInfo) return false
        if (facilityDetail != other.facilityDetail) return false
        if (ticket != other.ticket) return false
        if (coupon != other.coupon) return false

        return true
    }

    override fun hashCode(): Int {
        // Any field added to hashCode must also be added to equals, or equal entries could hash
        // differently.
        var result = collectionType?.hashCode() ?: 0
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (favoriteUpdateDatetime?.hashCode() ?: 0)
        result = 31 * result + (notFoundContentFlg?.hashCode() ?: 0)
        result = 31 * result + (velraTiaContentInfo?.hashCode() ?: 0)
        result = 31 * result + (googleMapInfo?.hashCode() ?: 0)
        result = 31 * result + (facilityDetail?.hashCode() ?: 0)
        result = 31 * result + (ticket?.hashCode() ?: 0)
        result = 31 * result + (coupon?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints as MyCollectionInfoList, without the 3, and shows nested objects through their own
     * toString.
     */
    override fun toString(): String = "MyCollectionInfoList(collectionType=$collectionType, collectionId=$collectionId, " +
        "favoriteUpdateDatetime=$favoriteUpdateDatetime, notFoundContentFlg=$notFoundContentFlg, " +
        "velraTiaContentInfo=$velraTiaContentInfo, googleMapInfo=$googleMapInfo, " +
        "facilityDetail=$facilityDetail, ticket=$ticket, coupon=$coupon)"
}
