package group.save

/** Save information */
data class MyGroupSaveInfo(
    /** Number of saved items */
    val savedCount: Int,
    /** Want to go count information */
    val wantToGoCountInfo: WantToGoCountInfo,
    /** Memo count information */
    val memoCountInfo: MemoCountInfo,
    /** Group count information */
    val groupCountInfo: GroupCountInfo,
    /** Group registration count information */
    val groupCollectionCountInfoList: List<GroupCollectionCountInfo>
) {
    /**
     * Builds an instance from a saved count alone: every other count is zero, every flag false and
     * the group list empty.
     */
    constructor(savedCount: Int) :
            this(savedCount, WantToGoCountInfo(0, false, false), MemoCountInfo(0, false, false), GroupCountInfo(0, false), listOf())
}
