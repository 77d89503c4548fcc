package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Saves collections by ID into groups; the key-info variant takes collectionInfo instead.
 */
data class SaveMyGroupBasedOnCollectionRequest(
        val collectionIdList: Optional<*>, // Specifies the collection ID.
        val favoriteFlg: Optional.Present<String?>, // Specifies whether to save to “want to go.”
        val registeredGroupIdList: Optional<*>, // Specify the group ID.
        )
