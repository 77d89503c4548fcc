package app.mycollection.request

import app.bff.param.Flag

/**
 * Group save info lookup for one collection; all three fields are Flags.
 */
data class GetMyGroupSaveInfoRequest(
    val collectionId: Flag,
    val keyInfo: Flag,
    val groupId: Flag
)
