package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Same as SaveMyGroupBasedOnCollectionRequest but locates the item by collectionInfo, not IDs.
 */
data class SaveMyGroupBasedOnKeyInfoRequest(
    val collectionInfo: Optional<*>,
    val favoriteFlg: Optional.Present<String?>, // Specifies whether to save to “want to go.”
    val registeredGroupIdList: Optional<*>, // Specify the group ID.
)
