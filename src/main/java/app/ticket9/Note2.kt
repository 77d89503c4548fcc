/*
 * Wraps one ReplaceInfoFields value, printed under the label Note.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Note2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Note(replaceInfoFields=$replaceInfoFields)"
}
