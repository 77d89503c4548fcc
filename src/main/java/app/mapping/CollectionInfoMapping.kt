package app.mapping

import app.collection.CollectionInfoInput
import app.ui8.toFavoriteKey
import app.input2.CollectionInfoInput as CollectionInfoInput2

/** A collection entry's input as the BFF's save request takes it, field for field (the key as the favorite key). */
fun CollectionInfoInput.toRouteItem() = CollectionInfoInput2(keyInfo?.toFavoriteKey(), myRouteTag, name, formattedAddress, lat, lng)
