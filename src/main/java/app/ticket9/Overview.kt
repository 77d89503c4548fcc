/*
 * Wraps one ReplaceInfoFields value and keeps the data class's generated toString.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Overview(
    val replaceInfoFields: ReplaceInfoFields
)
