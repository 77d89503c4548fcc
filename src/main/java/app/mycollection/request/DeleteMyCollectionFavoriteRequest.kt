package app.mycollection.request

import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Both fields default to EmptyValue, so a caller may set either one alone.
 */
data class DeleteMyCollectionFavoriteRequest(
    val collectionIdList: Flag = EmptyValue, // This is the collection ID list to be deleted.
    val keyInfo: Flag = EmptyValue // This is the key information for the collection to be deleted.
)
