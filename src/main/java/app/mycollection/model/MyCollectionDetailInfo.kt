package app.mycollection.model

import app.model3.Coupon
import app.model3.VelraTiaContentInfo2
import app.model3.FacilityDetail
import app.model3.GoogleMapInfo
import app.model3.Ticket2

//マイコレ詳細
data class MyCollectionDetailInfo (
    val collectionType: String?,
    val collectionId: String?,
    val favoriteFlg: String?,
    val notFoundContentFlg: String?,
    val memoInfo: MemoInfo?,
    val velraTiaContentInfo: VelraTiaContentInfo2?,
    val googleMapInfo: GoogleMapInfo?,
    val facilityDetail: FacilityDetail?,
    val ticket: Ticket2?,
    val coupon: Coupon?,
)
