/*
 * Wraps one ReplaceInfoFields value as an accent area, printed under the label Accent_area.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AccentArea(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Accent_area(replaceInfoFields=$replaceInfoFields)"
}
