package galdebex

/**
 * 通勤定期申込選択項目
 */
data class InputOption(
    val index: Int,
    val name: String,
    val needReviewFlg: Boolean,
)
