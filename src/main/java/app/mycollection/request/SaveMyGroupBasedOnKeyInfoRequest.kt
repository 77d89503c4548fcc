package app.mycollection.request

import app.bff.param.Code

/**
 * Same as SaveMyGroupBasedOnCollectionRequest but locates the item by collectionInfo, not IDs.
 */
data class SaveMyGroupBasedOnKeyInfoRequest(
    val collectionInfo: Code,
    val favoriteFlg: Code, // Specifies whether to save to “want to go.”
    val registeredGroupIdList: Code, // Specify the group ID.
)
