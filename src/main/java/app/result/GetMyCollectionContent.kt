package app.result

/**
 * The content list is non-nullable, so no results must arrive as an empty list.
 */
data class GetMyCollectionContent(
    // マイコレクションコンテンツ取得 API
    val procCode: String, //処理結果コード
    val msg: String?, //処理結果メッセージ
    val myCollectionContentList: List<MyCollectionContent> //マイコレクションリスト
)
