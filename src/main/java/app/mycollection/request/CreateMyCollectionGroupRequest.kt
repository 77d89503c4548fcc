package app.mycollection.request

import app.bff.param.Flag

/**
 * Request for creating a group; it carries only the group name.
 */
data class CreateMyCollectionGroupRequest(
    val groupName: Flag // Specifies the name of the group to create.
)
