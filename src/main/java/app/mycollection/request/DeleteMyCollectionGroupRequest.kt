package app.mycollection.request

import app.bff.param.Code

/**
 * Request for deleting a single group, identified by its groupId Code.
 */
data class DeleteMyCollectionGroupRequest(
    val groupId: Code // Specifies the group ID to delete.
)
