package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Request for deleting a single group, identified by its groupId Code.
 */
data class DeleteMyCollectionGroupRequest(
    val groupId: Optional.Present<String?> // Specifies the group ID to delete.
)
