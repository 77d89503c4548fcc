package app.result

/**
 * All keys are nullable, and data class equality compares every field, including null ones.
 */
data class KeyInfo(
    val language: String?, //言語コード
    val contentsProviderId: String?, //コンテンツプロバイダID
    val contentId: String?, //コンテンツID
    val placeId: String?, //場所ID
    val facilityId: String?, //施設ID
    val type: String?, //カテゴリ
    val ticketCd: String?, //チケットcode
    val couponCd: String? //クーポンcode
)
