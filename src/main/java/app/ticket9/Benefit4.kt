/*
 * Wraps a single ReplaceInfoFields value, which toString prints under the Benefit label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Benefit4(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefit(replaceInfoFields=$replaceInfoFields)"
}
