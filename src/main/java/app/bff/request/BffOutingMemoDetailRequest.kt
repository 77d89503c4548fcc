package app.bff.request

import app.bff.param.Code

/**
 * collectionId has no default and must always be passed.
 */
data class BffOutingMemoDetailRequest (
    val lat: Code,
    val lng: Code,
    val collectionId: Code
)
