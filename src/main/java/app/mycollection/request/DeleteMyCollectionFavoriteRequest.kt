package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Both fields default to EmptyValue, so a caller may set either one alone.
 */
data class DeleteMyCollectionFavoriteRequest(
    val collectionIdList: Optional<*> = Optional.Absent, // This is the collection ID list to be deleted.
    val keyInfo: Optional<*> = Optional.Absent // This is the key information for the collection to be deleted.
)
