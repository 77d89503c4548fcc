package app.result

/**
 * Status-only result: procCode is always present and msg may be null.
 */
data class DeleteMyCollectionGroup(
    // マイコレクショングループ削除 API
    val procCode: String, //処理結果コード
    val msg: String? //処理結果メッセージ
)
