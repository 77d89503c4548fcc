package app.mycollection.request

import app.bff.param.Code
import app.bff.param.Flag

/**
 * Selects collections by ID list and key info, with favorite and went-spot refinements.
 */
data class GetMyCollectionContentRequest(
        val collectionIdList: Code, //	ID for collection to be obtained.
        val keyInfoList: Flag, //	Key information for collection to be obtained.
        val refineFavorite: Flag, //	Refines the collections by favorite.
        val refineWentSpot: Flag, //	Specifies spot refinement for my collections.
        )
