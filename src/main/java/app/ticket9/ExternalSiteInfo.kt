package app.ticket9

/**
 * 外部サイト連携情報
 * @param method 遷移方式
 * @param url 遷移先URL
 * @param button_label ボタンラベル
 * @param dialog_title ダイアログタイトル
 * @param dialog_message ダイアログメッセージ
 */
data class External_site_info(
    val method: Int?,
    val url: String?,
    val button_label: String?,
    val dialog_title: String?,
    val dialog_message: String?,
)

data class ExternalSiteInfo(
    val method: Int?,
    val url: String?,
    val buttonLabel: String?,
    val dialogTitle: String?,
    val dialogMessage: String?,
)
