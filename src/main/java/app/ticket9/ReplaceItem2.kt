package app.ticket9

/**
 * @property link リンク
 * @property url 外部URL
 * @property dialog ダイアログ
 * @property bold Bold
 * @property textColor 文字色
 * @property backgroundColor 背景色
 */
public data class ReplaceItem2(
    val link: String?,
    val url: String?,
    val dialog: String?,
    val bold: String?,
    val textColor: String?,
    val backgroundColor: String?,
) {
    /**
     * Every field is an optional string. The text prints under the ReplaceList1 label with
     * camelCase keys.
     */
    override fun toString(): String =
        "ReplaceList1(link=$link, url=$url, dialog=$dialog, bold=$bold, textColor=$textColor, backgroundColor=$backgroundColor)"
}
