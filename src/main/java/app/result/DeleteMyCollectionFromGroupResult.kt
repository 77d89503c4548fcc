package app.result

/**
 * This result names the message field message, not msg as elsewhere.
 */
data class DeleteMyCollectionFromGroupResult(
    // マイコレクショングループからマイコレクション削除 API
    val procCode: String, //処理結果コード
    val message: String? //処理結果メッセージ
)
