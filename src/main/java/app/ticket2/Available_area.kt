/*
 * Wraps one non-null ReplaceInfoFields, so every instance must carry one.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Available_area(
    val replaceInfoFields: ReplaceInfoFields
)
