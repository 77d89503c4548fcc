package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Saves one collection into groups without the favoriteFlg the other save requests carry.
 */
data class SaveMyGroupForMemoRequest(
        val collectionId: Optional.Present<String?>, // Specifies the collection ID.
        val registeredGroupIdList: Optional<*>, // Specifies the group ID to save.
)
