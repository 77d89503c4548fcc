package app.result

/**
 * Unlike the other results, procCode is nullable here, and so is groupId.
 */
data class CreateMyCollectionGroup(
    // マイコレクショングループ新規登録 API
    val procCode: String?, //処理結果コード
    val msg: String?, //処理結果メッセージ
    val groupId: String? //グループID
)
