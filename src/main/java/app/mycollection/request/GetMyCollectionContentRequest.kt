package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Selects collections by ID list and key info, with favorite and went-spot refinements.
 */
data class GetMyCollectionContentRequest(
        val collectionIdList: Optional<*>, //	ID for collection to be obtained.
        val keyInfoList: Optional<*>, //	Key information for collection to be obtained.
        val refineFavorite: Optional<String?>, //	Refines the collections by favorite.
        val refineWentSpot: Optional<String?>, //	Specifies spot refinement for my collections.
        )
