package app.mycollection.request

import app.bff.param.Code

/**
 * Saves collections by ID into groups; the key-info variant takes collectionInfo instead.
 */
data class SaveMyGroupBasedOnCollectionRequest(
        val collectionIdList: Code, // Specifies the collection ID.
        val favoriteFlg: Code, // Specifies whether to save to “want to go.”
        val registeredGroupIdList: Code, // Specify the group ID.
        )
