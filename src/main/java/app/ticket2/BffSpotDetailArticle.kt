/*
 * Bundles a required procCode with five optional parts: message, group-save and collection info,
 * section list and map info.
 */
package app.ticket2

data class BffSpotDetailArticle(
        val procCode: String,
        val msg: String?,
        val myGroupSaveInfo: MyGroupSaveInfo?,
        val myCollectionInfo: MyCollectionInfo?,
        val sectionManageInfoList: List<SectionManageInfoList5>?,
        val googleMapInfo: GoogleMapInfo4?
)
