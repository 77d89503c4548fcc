/*
 * Builds the input-layer key from the favorite-entity key by passing its eight fields by position.
 */
package app.ui8

import app.input2.KeyInfoInput as KeyInfoInput2
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput

/**
 * Arguments are positional, so they must stay in the target constructor's parameter order.
 */
internal fun KeyInfoInput.toFavoriteKey(): KeyInfoInput2 = KeyInfoInput2(
    collectionType,
    contentsProviderId,
    contentId,
    placeId,
    facilityId,
    type,
    ticketCd,
    couponCd,
)
