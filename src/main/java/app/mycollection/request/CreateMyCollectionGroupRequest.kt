package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Request for creating a group; it carries only the group name.
 */
data class CreateMyCollectionGroupRequest(
    val groupName: Optional<String?> // Specifies the name of the group to create.
)
