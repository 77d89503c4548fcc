package app.ticket2

import app.common.ReplaceInfoFields

/**
 * Holds only a non-null ReplaceInfoFields; Ticket refers to ConditionText, not this type.
 */
data class Condition_text(
    val replaceInfoFields: ReplaceInfoFields
)
