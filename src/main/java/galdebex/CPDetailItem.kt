package galdebex

/**
 * 通勤定期証詳細項目データモデル
 */
data class CPDetailItem(
    val index: Int?,
    val name: String,
    val optionIndex: Int?,
    val value: String,
)
