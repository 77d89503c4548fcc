package app.result

/**
 * Flags and timestamps are kept as raw nullable strings. Nothing here parses or converts them.
 */
data class MyCollectionContent(
    val userId: String?, //会員ID
    val collectionId: String?, //マイコレクションID
    val keyInfo: KeyInfo?, //カテゴリ毎の固有キー
    val responseInfo: String?, //マイコレクションタイプ毎帳票出力情報
    val favoriteFlg: String?, //お気に入りフラグ
    val favoriteUpdateDatetime: String?, //お気に入り更新日時
    val wentSpotFlg: String?, //行ってみたフラグ
    val wentSpotUpdateDatetime: String?, //行ってみた更新日時
    val deleteFlg: String?, //削除フラグ
    val createDatetime: String?, //登録日時
    val updateDatetime: String? //更新日時
)
