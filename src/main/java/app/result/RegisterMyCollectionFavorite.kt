/*
 * Result with a required code, an optional message and the favorite flag.
 */
package app.result

data class RegisterMyCollectionFavorite(
    val procCode: String, //処理結果コード
    val msg: String?, //処理結果メッセージ
    val favoriteFlg: String?, //お気に入りフラグ
)
