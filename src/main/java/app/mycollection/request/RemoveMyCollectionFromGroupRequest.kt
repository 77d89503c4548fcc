package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Removes the listed collections from one group; both fields are Codes.
 */
data class RemoveMyCollectionFromGroupRequest(
    val groupId: Optional.Present<String?>, // Specifies the group ID to remove the collections from.
    val collectionIdList: Optional<*> // Specifies the collection IDs to be removed.
)
