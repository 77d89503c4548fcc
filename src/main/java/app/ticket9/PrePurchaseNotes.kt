package app.ticket9

/**
 * 購入前注意事項
 * @param title 購入前案内のタイトル
 * @param message 購入前案内のメッセージ
 */
data class PrePurchaseNotes(
    val title: String?,
    val message: String?,
)
