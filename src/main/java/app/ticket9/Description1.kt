/*
 * Wraps replacement-info fields with the data-class equals, hashCode and toString.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Description1(
    val replaceInfoFields: ReplaceInfoFields
)
