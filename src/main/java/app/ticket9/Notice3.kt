/*
 * Wraps one ReplaceInfoFields value, and toString prints it labelled Notice(...).
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Notice3(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String =
        "Notice(replaceInfoFields=$replaceInfoFields)"
}
