package app.ticket3

/**
 * 有効期限 API取得情報
 * @param value 期限日時
 * @param dateFormat API取得した期限日時の日付フォーマット
 * @param displayFormats 表示用期限日時のフォーマット
 */
data class ExpireDate(
    val value: ArrayList<String>,
    val dateFormat: String,
    val displayFormats: List<String>,
    val method: Int
)
