/*
 * Carries the two flags as nullable strings, and toString prints them under the MyCollectionInfo
 * label.
 */
package app.ticket2

/**
 * 自身にお気に入り/行ったフラグ.
 */
data class MyCollectionInfo2(
    /**
     * お気に入り登録フラグ.
     */
    val favoriteFlg: String?,
    /**
     * 行ったフラグ.
     */
    val wentSpotFlg: String?,
) {
    override fun toString(): String = "MyCollectionInfo(favoriteFlg=$favoriteFlg, wentSpotFlg=$wentSpotFlg)"
}
