/*
 * Holds one collection entry's type, id, route tag and two URLs, all nullable strings.
 */
package app.ticket2

data class MyCollectionInfoList4(
    val collectionType: String?,
    val collectionId: String?,
    val myRouteTag: String?,
    val thumbnailPicUrl: String?,
    val memoUrl: String?
) {
    /**
     * Prints as MyCollectionInfoList, without the 4 suffix.
     */
    override fun toString(): String =
        "MyCollectionInfoList(collectionType=$collectionType, collectionId=$collectionId, " +
            "myRouteTag=$myRouteTag, thumbnailPicUrl=$thumbnailPicUrl, memoUrl=$memoUrl)"
}
