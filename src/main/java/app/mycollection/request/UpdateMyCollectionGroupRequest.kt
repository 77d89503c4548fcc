package app.mycollection.request

import app.bff.param.Code

/**
 * Renames a group; both the ID and the new name are Codes.
 */
data class UpdateMyCollectionGroupRequest(
    val groupId: Code, // Specifies the group ID to update.
    val groupName: Code, // Specifies the group name.
)
