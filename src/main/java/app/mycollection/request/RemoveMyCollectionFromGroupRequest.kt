package app.mycollection.request

import app.bff.param.Code

/**
 * Removes the listed collections from one group; both fields are Codes.
 */
data class RemoveMyCollectionFromGroupRequest(
    val groupId: Code, // Specifies the group ID to remove the collections from.
    val collectionIdList: Code // Specifies the collection IDs to be removed.
)
