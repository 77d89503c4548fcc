package group.save

/** Want to go count information: the registered count, whether its limit is reached, whether saved. */
data class WantToGoCountInfo(
    val registeredCount: Int,
    val limitReachedFlg: Boolean,
    val savedFlg: Boolean
)

/** Memo count information: the registered count, whether its limit is reached, whether saved. */
data class MemoCountInfo(
    val registeredCount: Int,
    val limitReachedFlg: Boolean,
    val savedFlg: Boolean
)

/** Group count information: the registered count and whether its limit is reached. */
data class GroupCountInfo(
    val registeredCount: Int,
    val limitReachedFlg: Boolean
)
