/*
 * Only procCode is required; the message, article, collection info, section list and map info may
 * each be null.
 */
package app.ticket2

data class BffSpotArticle(
    val procCode: String,
    val msg: String?,
    val myGroupSaveInfo: ExtraDto?,
    val myCollectionInfo: MyCollectionInfo2?,
    val article: Article?,
    val sectionManageInfoList: List<SectionManageInfoList2>?,
    val googleMapInfo: GoogleMapInfo3?
)
