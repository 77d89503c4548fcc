package app.ticket2

import app.common.ReplaceInfoFields

/**
 * Same shape as Benefits_text and Available_area, but a distinct type, so values are not
 * interchangeable.
 * The wrapped ReplaceInfoFields is non-null, so this holder cannot be built without one.
 */
data class Benefits_detail(
    val replaceInfoFields: ReplaceInfoFields
)
