package app.settlement

/**
 * Only portId and available are required; coordinates and distance are strings, so parse them
 * before doing arithmetic.
 */
data class PortInfo (
    val portId: String,             // ポートID
    val name: String?,              // ポート名
    val lat: String?,               // 緯度
    val lng: String?,               // 経度
    val address: String?,           // 住所
    val distance: String?,          // 距離
    val openingHours: String?,      // 営業時間
    val imageUrl: String?,          // 画像URL
    val available: Boolean         // 利用可否
)
