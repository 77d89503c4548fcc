/*
 * One collection entry: string type, id and two string flags, plus optional memo, content, map,
 * facility, ticket and coupon details.
 */
package app.ticket2

data class MyCollectionInfoList(
    val collectionType: String?,
    val collectionId: String?,
    val favoriteFlg: String?,
    val notFoundContentFlg: String?,
    val memoInfo: MemoInfo?,
    val velraTiaContentInfo: VelraTiaContentInfo2?,
    val googleMapInfo: GoogleMapInfo?,
    val facilityDetail: FacilityDetail?,
    val ticket: Ticket4?,
    val coupon: Coupon?
)
