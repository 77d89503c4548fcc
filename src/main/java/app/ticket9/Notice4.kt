/*
 * Wraps one ReplaceInfoFields value, printed under the label Notice.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Notice4(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Notice(replaceInfoFields=$replaceInfoFields)"
}
