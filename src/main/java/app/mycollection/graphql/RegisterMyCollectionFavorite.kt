/*
 * Result of registering a favorite: status code, message and favorite flag.
 */
package app.mycollection.graphql

data class RegisterMyCollectionFavorite (
    val procCode: String,
    val msg: String?,
    val favoriteFlg: String?
)
