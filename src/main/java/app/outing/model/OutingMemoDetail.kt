/*
 * Pairs a memo detail with myGroupSaveInfo and untyped section entries, all nullable.
 */
package app.outing.model

data class OutingMemoDetail(
    val myGroupSaveInfo: BenefitReserveController?,
    val memoDetail: MemoDetail?,
    val sectionManageInfoList: List<Any?>?,
)
