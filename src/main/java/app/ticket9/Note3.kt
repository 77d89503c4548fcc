/*
 * Wraps one ReplaceInfoFields value, which toString prints under the label Note.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Note3(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Note(replaceInfoFields=$replaceInfoFields)"
}
