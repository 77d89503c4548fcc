package galdebex

/**
 * 通勤定期申込設定情報データモデル
 */
data class CPSettingInfo(
    val companyName: String,
    val galdeBexName: String,
    val items: ArrayList<CPSettingItem>,
    val needReviewMessage: NeedReviewMessage?,
)
