/*
 * Wraps one ReplaceInfoFields value as an immutable data holder.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Detail(
    val replaceInfoFields: ReplaceInfoFields
)
