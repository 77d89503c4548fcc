/*
 * Result of deleting a favorite: status code, message and favorite flag.
 */
package app.mycollection.graphql

data class DeleteMyCollectionFavorite (
    val procCode: String,
    val msg: String?,
    val favoriteFlg: String?
)
