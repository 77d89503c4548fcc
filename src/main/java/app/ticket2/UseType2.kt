/*
 * Data holder wrapping one non-null UseTypeFields value, with no other fields.
 */
package app.ticket2

import app.common.UseTypeFields

data class UseType2(
    val useTypeFields: UseTypeFields,
)
