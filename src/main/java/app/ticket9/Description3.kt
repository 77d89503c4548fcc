package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * Same shape as Description2, but prints the schema name "Description".
 */
data class Description3(
    val replaceInfoFields: ReplaceInfoFields,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Description(replaceInfoFields=$replaceInfoFields)"
}
