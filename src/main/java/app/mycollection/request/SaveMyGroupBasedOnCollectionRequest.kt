package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Code

/**
 * Saves collections by ID into groups; the key-info variant takes collectionInfo instead.
 */
data class SaveMyGroupBasedOnCollectionRequest(
        val collectionIdList: Optional<*>, // Specifies the collection ID.
        val favoriteFlg: Code, // Specifies whether to save to “want to go.”
        val registeredGroupIdList: Optional<*>, // Specify the group ID.
        )
