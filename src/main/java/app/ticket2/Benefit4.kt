/*
 * Wraps exactly one non-null ReplaceInfoFields; the generated equality compares only that field.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefit4(
        val replaceInfoFields: ReplaceInfoFields
)
