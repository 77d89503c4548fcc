/*
 * Only procCode is required; the message, group info, memo and sections may be null.
 */
package app.ticket2

data class OutingMemoDetail(
    val procCode: String,
    val msg: String?,
    val groupSaveInfo: SavedCount?,
    val memoDetail: MemoDetail?,
    val sectionManageInfoList: List<EventSection>?,
)
