/*
 * Mirrors BenefitsText8, including the Benefits_text label, so the printed strings of the two
 * types look identical.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsTextAlt(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}
