package group.save

/**
 * Group registration count information
 */
data class GroupCollectionCountInfo(
    /** Save destination group ID */
    val groupId: String,
    /** Save destination group name */
    val groupName: String,
    /** Registered data count */
    val registeredCount: Int,
    /**
     * Group data volume upper limit reached flag<br/>
     * * true: upper limit<br/>
     * * false: non upper limit
     */
    val limitReachedFlg: Boolean,
    /**
     * Saved flag<br/>
     * * true: already saved<br/>
     * * false: not saved
     */
    val savedFlg: Boolean
)
