/*
 * Wraps one ReplaceInfoFields value, and toString prints it labelled Name(...).
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class NameInfo(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String =
        "Name(replaceInfoFields=$replaceInfoFields)"
}
