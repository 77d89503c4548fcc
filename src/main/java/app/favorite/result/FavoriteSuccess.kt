package app.favorite.result

/**
 * A favorite update the server took; value is whether the item is now a favorite (favoriteFlg "1").
 */
data class FavoriteSuccess(val value: Boolean)
