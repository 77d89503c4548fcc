package app.ticket9

/**
 * 有効期限
 * @param value 有効期限の値
 * @param date_format 日付フォーマット
 * @param disp_formats 表示フォーマット
 * @param method 表示方式
 */
data class Expire_date1(
    val value: ArrayList<String>,
    val date_format: String,
    val disp_formats: ArrayList<String?>,
    val method: Int,
)

data class ExpireDate4(
    val value: List<String?>,
    val dateFormat: String,
    val dispFormats: List<String>,
    val method: Int,
)
