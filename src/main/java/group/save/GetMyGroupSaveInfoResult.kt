package group.save

/**
 * My group save information acquisition response
 */
data class GetMyGroupSaveInfoResult(
    /**
     * Success status<br/>
     * * true: Success
     * * false: Failure
     */
    val isSuccess: Boolean,
    /** Error details */
    val message: String?,
    /** Save information */
    val savedInfo: MyGroupSaveInfo?
)
