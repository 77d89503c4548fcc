/*
 * Data holder wrapping one non-null ReplaceInfoFields value for an overview.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Overview(
    val replaceInfoFields: ReplaceInfoFields,
)
