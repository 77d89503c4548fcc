/*
 * Result holder where only procCode is required; the other four fields may be null.
 */
package app.ticket2

data class BffOutingMemoDetail(
    val procCode: String,
    val msg: String?,
    val myGroupSaveInfo: GroupSaveInfo?,
    val memoDetail: MemoDetail?,
    val sectionManageInfoList: List<*>?
)
