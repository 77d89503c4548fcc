/*
 * Holds one required ReplaceInfoFields; data-class equality compares only that field.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefits_text4(
    val replaceInfoFields: ReplaceInfoFields
)
