/*
 * Wraps one ReplaceInfoFields value, and toString labels it Benefits_text, the same label
 * BenefitsTextAlt uses.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText8(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}
