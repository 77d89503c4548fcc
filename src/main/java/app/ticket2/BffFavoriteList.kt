/*
 * Favorite list response in which only procCode is non-null, and the counts stay strings.
 */
package app.ticket2

data class BffFavoriteList(
    val procCode: String,
    val msg: String?,
    val totalCount: String?,
    val nextPageNo: String?,
    val myCollectionInfoList: List<MyCollectionInfoList3>?
)
