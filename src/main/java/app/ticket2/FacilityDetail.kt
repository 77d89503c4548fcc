/*
 * Carries one facility or spot as nullable fields: its position, text, images, availability flags,
 * payment reservation links and the transit link lists that serve it.
 */
package app.ticket2

/**
 * lng is declared before lat, so positional construction or destructuring takes longitude first.
 * Coordinates and flags such as likeFlg, avlCycle and avlParking are strings, so callers parse or
 * compare them themselves. With no toString override, the data class default prints all twenty-two
 * properties, and equality compares all of them.
 */
data class FacilityDetail (
    val facilityId: String?,                        // 施設ID
    val type: String?,                              // スポット種別
    val lng: String?,                               // 経度
    val lat: String?,                               // 緯度
    val name: String?,                              // スポット名
    val address: String?,                           // 住所
    val description: String?,                       // 説明文
    val msgList: List<String?>?,
    val sourceType: String?,                        // 提供元
    val imgUrlList: List<String?>?,                       // 画像URL
    val avlCycle: String?,                          // サイクル有無
    val avlParking: String?,                        // 駐車場有無
    val reserveDisplayCd: String?,                  // 予約表示コード
    val searchTime: String?,
    val available: String?,
    val reserveUrl: String?,                        // 決済予約URL
    val urlScheme: String?,                         // 決済予約用URLスキーム
    val storeUrl: String?,                          // 決済予約用ストアURL
    val stationInfoList: List<StationInfoList2?>?,                  // スポット連動系統順路情報
    val likeFlg: String?,                           // お気に入りフラグ
    val couponId: String?,                          // クーポンID
    val mobBizId: String?,
)
