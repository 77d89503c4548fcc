package app.ticket2

import app.common.ReplaceInfoFields

/**
 * Holds only a non-null ReplaceInfoFields.
 */
data class ConditionText(
    val replaceInfoFields: ReplaceInfoFields
)
