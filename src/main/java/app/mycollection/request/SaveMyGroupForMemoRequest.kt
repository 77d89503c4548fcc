package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Code

/**
 * Saves one collection into groups without the favoriteFlg the other save requests carry.
 */
data class SaveMyGroupForMemoRequest(
        val collectionId: Code, // Specifies the collection ID.
        val registeredGroupIdList: Optional<*>, // Specifies the group ID to save.
)
