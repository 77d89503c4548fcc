/*
 * Wraps one ReplaceInfoFields value, printed under the label Benefit.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Benefit3(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefit(replaceInfoFields=$replaceInfoFields)"
}
