package app.ticket9

/**
 * 各施設情報
 *
 * @param cd 施設コード
 * @param name 施設名
 * @param name_ja 施設名（かな）
 * @param address 施設住所
 * @param image_url 施設画像URL
 * @param shop 施設情報（NOW詳細情報）
 */
data class Facility(
    val cd: String?,
    val name: String?,
    val name_ja: String?,
    val address: String?,
    val image_url: String?,
    val shop: List<Shop4?>?,
)

data class Facility3(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val shop: List<Shop4?>?,
)
