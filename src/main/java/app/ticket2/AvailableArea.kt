/*
 * Data holder wrapping one non-null ReplaceInfoFields value for an available area.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class AvailableArea(
    val replaceInfoFields: ReplaceInfoFields,
)
