package app.result

/**
 * Status-only result: no group data is returned, just procCode and msg.
 */
data class UpdateMyCollectionGroup(
    // マイコレクショングループ名更新 API
    val procCode: String, //処理結果コード
    val msg: String? //処理結果メッセージ
)
