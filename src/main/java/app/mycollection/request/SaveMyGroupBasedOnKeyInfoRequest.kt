package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.Code

/**
 * Same as SaveMyGroupBasedOnCollectionRequest but locates the item by collectionInfo, not IDs.
 */
data class SaveMyGroupBasedOnKeyInfoRequest(
    val collectionInfo: Optional<*>,
    val favoriteFlg: Code, // Specifies whether to save to “want to go.”
    val registeredGroupIdList: Optional<*>, // Specify the group ID.
)
