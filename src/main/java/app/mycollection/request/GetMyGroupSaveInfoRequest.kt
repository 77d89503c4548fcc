package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Flag

/**
 * Group save info lookup for one collection; all three fields are Flags.
 */
data class GetMyGroupSaveInfoRequest(
    val collectionId: Flag,
    val keyInfo: Optional<*>,
    val groupId: Flag
)
