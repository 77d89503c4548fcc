/*
 * Wraps a single ReplaceInfoFields value; toString stays the data-class default.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Description2(
    val replaceInfoFields: ReplaceInfoFields,
)
