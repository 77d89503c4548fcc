/*
 * Converts a GraphQL collection content response into the app's collection result model, copying
 * each field one for one and rebuilding the key info as a favorite KeyInfoInput.
 */
package app.ui8

import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput

import app.mycollection.graphql.GetMyCollectionContent
import app.collection.MyCollectionContentList
import app.collection.GetMyCollectionContent as MyCollectionContentResult

internal const val DEFAULT_VERSION = 0

/**
 * A null content list stays null rather than becoming empty; a non-null list keeps its order and
 * length, with one MyCollectionContentList per entry.
 */
internal fun GetMyCollectionContent.toFavoriteGroup(): MyCollectionContentResult {
    return MyCollectionContentResult(
        procCode = procCode,
        msg = msg,
        myCollectionContentList = myCollectionContentList?.map {
            // A missing keyInfo maps to null; otherwise all eight key fields are copied, while
            // flags and timestamps pass through unchanged.
            MyCollectionContentList(
                userId = it.userId,
                collectionId = it.collectionId,
                keyInfo = it.keyInfo?.let { key ->
                    KeyInfoInput(
                        language = key.language,
                        contentsProviderId = key.contentsProviderId,
                        contentId = key.contentId,
                        placeId = key.placeId,
                        facilityId = key.facilityId,
                        type = key.type,
                        ticketCd = key.ticketCd,
                        couponCd = key.couponCd,
                    )
                },
                responseInfo = it.responseInfo,
                favoriteFlg = it.favoriteFlg,
                favoriteUpdateDatetime = it.favoriteUpdateDatetime,
                wentSpotFlg = it.wentSpotFlg,
                wentSpotUpdateDatetime = it.wentSpotUpdateDatetime,
                deleteFlg = it.deleteFlg,
                createDatetime = it.createDatetime,
                updateDatetime = it.updateDatetime
            )
        }
    )
}
