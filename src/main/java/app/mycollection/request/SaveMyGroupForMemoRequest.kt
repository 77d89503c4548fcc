package app.mycollection.request

import app.bff.param.Code

/**
 * Saves one collection into groups without the favoriteFlg the other save requests carry.
 */
data class SaveMyGroupForMemoRequest(
        val collectionId: Code, // Specifies the collection ID.
        val registeredGroupIdList: Code, // Specifies the group ID to save.
)
