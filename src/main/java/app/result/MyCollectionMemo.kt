package app.result

/**
 * memoInfo is typed List<*>, so its elements must be cast before use.
 */
data class MyCollectionMemo(
    // マイコレクションメモ取得 API
    val procCode: String, //処理結果コード
    val msg: String?, //処理結果メッセージ
    val totalCount: String?, //全件の件数
    val nextPageNo: String?, //次ページ指定の内容
    val memoInfo: List<*> //メモ情報
)
