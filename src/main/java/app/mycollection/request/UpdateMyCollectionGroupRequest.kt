package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Renames a group; both the ID and the new name are Codes.
 */
data class UpdateMyCollectionGroupRequest(
    val groupId: Optional.Present<String?>, // Specifies the group ID to update.
    val groupName: Optional.Present<String?>, // Specifies the group name.
)
