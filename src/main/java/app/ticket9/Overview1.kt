/*
 * Wraps one ReplaceInfoFields value and keeps the default data-class toString.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Overview1(
    val replaceInfoFields: ReplaceInfoFields,
)
