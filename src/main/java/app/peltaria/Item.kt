package app.peltaria

import app.feature.FeatureBase

/**
 * 一覧に表示するスポット表示行のビューデータ
 */
data class Item(
    /** API レスポンスの model */
    val rawItem: FeatureBase,

    /** 画像 URL */
    val imgUrl: String?,

    /** 表示する名前 */
    val title: String?,

    /** 1行の説明文 */
    val desc: String?,

    /** 距離の文字列 */
    val distance: String?
)
