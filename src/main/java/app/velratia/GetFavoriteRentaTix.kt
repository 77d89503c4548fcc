/*
 * Holds a required procCode, an optional msg and optional CollectionInfoList section data.
 */
package app.velratia

data class GetFavoriteRentaTix(
    val procCode: String,
    val msg: String?,
    val sectionManageInfo: CollectionInfoList?
)
