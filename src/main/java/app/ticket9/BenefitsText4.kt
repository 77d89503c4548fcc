/*
 * Wraps replacement-info fields; toString prints them under a Benefits_text label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText4(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}
