package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Code

/**
 * Removes the listed collections from one group; both fields are Codes.
 */
data class RemoveMyCollectionFromGroupRequest(
    val groupId: Code, // Specifies the group ID to remove the collections from.
    val collectionIdList: Optional<*> // Specifies the collection IDs to be removed.
)
