/*
 * Holds one collection entry: type, id, route tag, two URLs, all nullable.
 */
package app.result

data class MyCollectionItem(
    val collectionType: String?,
    val collectionId: String?,
    val myRouteTag: String?,
    val thumbnailPicUrl: String?,
    val memoUrl: String?
)
