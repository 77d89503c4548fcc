package app.ticket2

import app.common.ReplaceInfoFields

/**
 * The wrapped ReplaceInfoFields is non-null, so this holder cannot be built without one.
 */
data class Benefits_detail(
    val replaceInfoFields: ReplaceInfoFields
)
