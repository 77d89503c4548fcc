/*
 * Outing-memo detail arguments; the coordinates and collectionId are all Optional.Present,
 * possibly null.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffOutingMemoDetailRequest (
    val lat: Optional.Present<String?>,
    val lng: Optional.Present<String?>,
    val collectionId: Optional.Present<String?>
)
