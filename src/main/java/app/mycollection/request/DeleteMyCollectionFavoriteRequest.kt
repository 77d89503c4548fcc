package app.mycollection.request

import com.apollographql.apollo3.api.Optional
import app.bff.param.EmptyValue
import app.bff.param.Flag

/**
 * Both fields default to EmptyValue, so a caller may set either one alone.
 */
data class DeleteMyCollectionFavoriteRequest(
    val collectionIdList: Optional<*> = EmptyValue, // This is the collection ID list to be deleted.
    val keyInfo: Optional<*> = EmptyValue // This is the key information for the collection to be deleted.
)
