/*
 * Describes one collection entry, whose nullable ticket and coupon fields may each be absent.
 */
package app.ticket3

data class MyCollectionInfo(
    // 販売種別
    val collectionType: String?,
    // コレクション一意のID
    val collectionId: String?,
    val favoriteUpdateDatetime: String?,
    val notFoundContentFlg: String?,
    // チケット情報
    val ticket: MyCollectionTicket?,
    //クーポン情報
    val coupon: MyCollectionCoupon?
)
