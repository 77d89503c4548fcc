/*
 * Wraps one non-null ReplaceInfoFields value, and equality compares only that value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefits_text(
    val replaceInfoFields: ReplaceInfoFields
)
